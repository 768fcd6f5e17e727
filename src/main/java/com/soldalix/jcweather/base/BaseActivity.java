/*
 * Base for screens that each supply a layout id and a presenter. onCreate runs a fixed order:
 * register on the event bus, drop the title bar, lock to portrait, join the activity stack, create
 * the presenter, run the pre-layout hook, set the layout, bind views, then initView and initData.
 * onDestroy undoes this by unregistering, leaving the stack, clearing input-method references to
 * this activity and telling the presenter to unsubscribe. It also holds a lazily created centered
 * progress dialog that subclasses show or hide with one boolean.
 */
package com.soldalix.jcweather.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.soldalix.jcweather.mvp.BasePresenter;
import com.soldalix.jcweather.utils.LogUtil;
import com.soldalix.jcweather.utils.UiUtils;
import com.soldalix.jcweather.utils.eventbus.EventBusHelper;
import com.soldalix.jcweather.view.custom.CenterProgressDialog;

import java.lang.reflect.Field;

/**
 * Description: BaseActivity的基类
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {
    /**
     * mPresenter: 注明泛型为BasePresenter 的基类,解耦,与其他Presenter一起用
     */
    public T mPresenter;
    /**
     * Null until first shown or initialized; each initCenterProgressDialog call replaces it.
     */
    private CenterProgressDialog mCenterProgressWin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        // requestWindowFeature must run before setContentView below, or Android throws when the
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除TitleBar
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //加入Activity栈
        AppActivityManager.getInstance().addActivity(this);
        // The presenter is created before init() and the layout, so both hooks can already use
        // mPresenter.
        mPresenter = setPresenter();//mPresenter：注明子类泛型实际类型
        init();
        setContentView(setLayoutId());//设置视图的ID
        // Binding needs the view tree from setContentView, and initView runs after it, so bound
        // fields are set by then; reordering these lines leaves them null.
        ButterKnife.bind(this);// 绑定在各种布局中的各种控件

        initView();
        initData();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public void openActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void openActivityForResult(Class clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    public void openActivityForResult(Class clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the register call in onCreate, so each activity receives events for its whole
        // lifetime.
        EventBusHelper.unregister(this);
        AppActivityManager.getInstance().removeActivity(this);
        fixInputMethodManagerLeak(this);
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    //解决输入框内存泄露问题
    private static void fixInputMethodManagerLeak(Context destContext) {
        // Reads three hidden InputMethodManager fields by reflection and nulls any that holds a
        // View from this activity, so the system service stops referencing it. Null or non-View
        // values are skipped. The loop stops at the first View from another context. Any failure,
        // such as a field that does not exist, is printed and the loop goes on.
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        String[] arr = new String[] { "mCurRootView", "mServedView", "mNextServedView" };
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // A match clears the field; a View from another context ends the loop and
                    // leaves the remaining fields untouched.
                    if (v_get.getContext() == destContext) {
                        f.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Always a short toast.
     */
    public void showToast(String message) {UiUtils.showToast(message,Toast.LENGTH_SHORT);}

    //设置视图id
    protected abstract int setLayoutId();

    //初始化控件
    protected abstract void initView();

    //初始化数据
    protected void initData() {

    }

    //设置Presenter
    protected abstract T setPresenter();

    //设置布局之前的初始化
    protected void init() {

    }

    public CenterProgressDialog getCenterProgressWin() {
        return mCenterProgressWin;
    }

    /**
     * Both branches do the same thing: build a fresh dialog for the given context and drop the
     * earlier reference.
     */
    public void initCenterProgressDialog(Context activity) {
        LogUtil.i("initCenterProgressDialog()");
        if (mCenterProgressWin != null) {
            mCenterProgressWin = null;
            mCenterProgressWin = new CenterProgressDialog(activity);
        } else {
            mCenterProgressWin = new CenterProgressDialog(activity);

        }
    }

    /**
     * Same as above, but the dialog shows the given text.
     */
    public void initCenterProgressDialog(Context context, String textMsg) {
        if (mCenterProgressWin != null) {
            mCenterProgressWin = null;
            mCenterProgressWin = new CenterProgressDialog(context, textMsg);
        } else {
            mCenterProgressWin = new CenterProgressDialog(context, textMsg);
        }
    }

    public void showCenterProgressDialog(boolean isShow) {
        LogUtil.i("showCenterProgressDialog() isShow = " + isShow);
        // Errors from show or dismiss are logged, not rethrown.
        try {
            if (isShow) {
                showCenterProgressDialog();
            } else {
                closeCenterProgressDialog();
            }
        } catch (Exception e) {
            LogUtil.e("", e);
        }
    }

    private void closeCenterProgressDialog() {
            if(mCenterProgressWin!=null&&mCenterProgressWin.isShowing()){
                mCenterProgressWin.dismiss();
            }
    }

    /**
     * If no dialog exists yet, one is built with the default text and shown; an existing dialog is
     * shown only when it is not already showing.
     */
    private void showCenterProgressDialog() {
        if (mCenterProgressWin != null) {
            if(!mCenterProgressWin.isShowing()){
                mCenterProgressWin.show();
            }
        } else {
            initCenterProgressDialog(this);
            mCenterProgressWin.show();
        }
    }
}
