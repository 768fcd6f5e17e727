/*
 * Runs the weather query and the advice submission in the background and reports the results to a
 * view callback. Each request is subscribed on the io scheduler and observed on the main thread.
 * Its Disposable goes into a shared CompositeDisposable so that unSubscribe can cancel every
 * pending request at once. A successful result goes to statusChange with CALLBACK_SUCCESS and a
 * tag naming the request; a weather result is also kept in the app-wide
 * CommonUtils.curShowWeatherData. Any failure goes through errorCallbackHandler, which shows
 * either the server's own message or a generic network-error string.
 */
package com.soldalix.jcweather.mvp.presenter;

import android.text.TextUtils;

import com.soldalix.jcweather.R;
import com.soldalix.jcweather.bean.WeatherContentBean;
import com.soldalix.jcweather.data.BaseCallbackData;
import com.soldalix.jcweather.mvp.IViewCallback;
import com.soldalix.jcweather.mvp.JCWeatherContract;
import com.soldalix.jcweather.mvp.model.JCWeatherModelImpl;
import com.soldalix.jcweather.utils.CommonUtils;
import com.soldalix.jcweather.utils.LogUtil;
import com.soldalix.jcweather.utils.UiUtils;
import com.soldalix.jcweather.utils.retrofit.ErrorCallBackException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JCWeatherPresentImpl implements JCWeatherContract.Presenter {

    private IViewCallback mView;
    private JCWeatherContract.Model mModel;
    private CompositeDisposable mCompositeDisposable;

    public JCWeatherPresentImpl(IViewCallback view) {
        this.mView = view;
        // The model is a shared singleton, so every presenter instance issues requests through the
        // same model object.
        mModel = JCWeatherModelImpl.getInstance();
        // Holds the subscription of every request started by this presenter until unSubscribe
        // clears them.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void getWeather(String cityName, Map<String, String> params) {
        mModel.getWeather(cityName, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeatherContentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here, before any result arrives, lets
                        // unSubscribe cancel a request that is still in flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WeatherContentBean t) {
                        if (t != null) {
                            // Stored in shared static state so that code outside this presenter
                            // can read the weather now on screen; a null result updates neither
                            // the state nor the view.
                            CommonUtils.curShowWeatherData = t;
                            // The "queryWeather" tag lets the single statusChange callback tell
                            // this result apart from "addAdvice".
                            mView.statusChange(CommonUtils.CALLBACK_SUCCESS, "queryWeather", t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorCallbackHandler(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addadvice(String param) {
        mModel.addadvice(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseCallbackData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseCallbackData t) {
                        // Unlike the weather path, there is no null check here, so the view
                        // receives t as it is.
                        mView.statusChange(CommonUtils.CALLBACK_SUCCESS, "addAdvice", t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorCallbackHandler(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 错误回调处理
     */
    private void errorCallbackHandler(Throwable e) {
        // Only an ErrorCallBackException whose message equals REQUEST_ERROR_CALLBACK carries a
        // server body worth parsing; every other throwable gets the generic network-error text.
        if (e instanceof ErrorCallBackException) {
            if (TextUtils.equals(e.getMessage(), CommonUtils.REQUEST_ERROR_CALLBACK)) {
                //错误回调
                String content = ((ErrorCallBackException) e).getJsonContent();
                try {
                    // If the body is not JSON or lacks a "message" key, the JSONException falls
                    // back to the generic message. This branch calls showNetworkError directly,
                    // without the isActive check in showErrorMsg.
                    JSONObject jsonObject = new JSONObject(content);
                    String msg = jsonObject.getString("message");
                    mView.showNetworkError(msg);
                } catch (JSONException e1) {
                    showErrorMsg(e1);
                }
            } else {
                //其他错误
                networkErrorHandler(e);
            }
        } else {
            networkErrorHandler(e);
        }
    }

    /**
     * 网络异常显示
     */
    private void networkErrorHandler(Throwable e) {
        showErrorMsg(e);
    }

    /**
     * 页面仍活跃时记录并提示网络请求异常
     */
    private void showErrorMsg(Throwable e) {
        // Returning early when the view is no longer active skips both the log and the UI call.
        if (!mView.isActive()) {
            return;
        }
        String errorMsg = UiUtils.getString(R.string.Network_requestException);
        LogUtil.e(errorMsg, e);
        //提示网络请求异常
        mView.showNetworkError(errorMsg);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        if (mCompositeDisposable != null) {
            // clear() disposes every registered request but leaves the container usable, so later
            // getWeather or addadvice calls can still register new ones.
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }
}
