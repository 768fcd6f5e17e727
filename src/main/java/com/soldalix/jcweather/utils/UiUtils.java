/*
 * Toast, string resource and dp helpers that take their Context from MyApplication, so they must
 * not run before MyApplication.onCreate has stored it.
 */
package com.soldalix.jcweather.utils;

import android.widget.Toast;

import com.soldalix.jcweather.application.MyApplication;

/**
 * <p class="note">界面相关的公共方法，使用应用的Context</p>
 */
public class UiUtils {

    public static void showToast(String message, int duration) {
        Toast.makeText(MyApplication.getContext(), message, duration).show();
    }

    public static String getString(int resId) {
        return MyApplication.getContext().getString(resId);
    }

    public static int dip2px(int dpValue) {
        return CommonUtils.dip2px(MyApplication.getContext(), dpValue);
    }
}
