/*
 * Single helper that changes the status bar of an activity's window.
 */
package com.soldalix.jcweather.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * <p class="note">状态栏设置</p>
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色并使用深色图标（浅色模式），Android 6.0 以上有效
     */
    public static void setStatusBarLightMode(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // setStatusBarColor takes effect only while the window draws the system bar
            // backgrounds, so this flag is set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
            // Replaces all system UI visibility flags on the decor view with just this one,
            // clearing any set earlier.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
