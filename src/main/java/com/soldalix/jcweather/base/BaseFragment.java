/*
 * Fragment counterpart of BaseActivity. onCreateView creates the presenter, runs init, registers
 * on the event bus, inflates the layout, binds views and calls initView. onDestroyView undoes
 * these steps and resets the state. Three flags support lazy loading: isReading is true only once
 * the activity is created, the fragment is visible and nothing has loaded yet, and subclasses set
 * mHasLoadedOnce after loading. Toasts and the progress dialog go through the host activity, which
 * is cast to MainActivity.
 */
package com.soldalix.jcweather.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldalix.jcweather.mvp.BasePresenter;
import com.soldalix.jcweather.utils.eventbus.EventBusHelper;
import com.soldalix.jcweather.view.activity.MainActivity;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    /**
     * Updated both by pager visibility (setUserVisibleHint) and by show/hide (onHiddenChanged).
     */
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean mHasLoadedOnce;

    private Unbinder mUnbinder;
    protected T mPresenter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisibleToUser = !hidden;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter = setPresenter();
        init();
        EventBusHelper.register(this);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(setLayoutId(), container,false);
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
    }

    /**
     * Example: prepared true, visible true, loaded false gives true; once a subclass sets
     * mHasLoadedOnce it gives false until onDestroyView resets the flags.
     */
    protected boolean isReading() {
        return isPrepared && isVisibleToUser && !mHasLoadedOnce;
    }

    public void init() {

    }

    public void showToast(String message){
        if (getActivity() != null) {
            // Does nothing when detached; a host that is not MainActivity makes the cast throw
            // ClassCastException.
            MainActivity activity = (MainActivity) getActivity();
            activity.showToast(message);
        }
    }

    public abstract T setPresenter();

    public void showCenterProgressDialog(boolean isShow) {
        if (getActivity() != null) {
            MainActivity activity = (MainActivity) getActivity();
            activity.showCenterProgressDialog(isShow);
        }
    }

    public abstract int setLayoutId();

    public abstract void initView(View view);

    public void openActivity(Class clazz) {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), clazz));
        }
    }

    public void openActivityForResult(Class clazz, int requestCode) {
        if (getActivity() != null) {
            startActivityForResult(new Intent(getActivity(), clazz), requestCode);
        }
    }

    public void openActivityForResult(Class clazz, Bundle bundle, int requestCode) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), clazz);
            intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder comes from onCreateView, so this assumes the view was created; unbinding
        // releases the bound view references.
        mUnbinder.unbind();
        EventBusHelper.unregister(this);
        if (mPresenter != null){
            mPresenter.unSubscribe();
        }
        // Cleared so that a recreated view starts unloaded and isReading can trigger a load again.
        isPrepared=false;
        isVisibleToUser=false;
        mHasLoadedOnce=false;
    }
}
