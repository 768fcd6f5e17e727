/*
 * Stores the application Context in a static field at process start and initializes logging.
 */
package com.soldalix.jcweather.application;

import android.app.Application;
import android.content.Context;

import com.soldalix.jcweather.utils.LogUtil;

/**
 * Description: 应用入口，保存全局Context并初始化日志
 */
public class MyApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this line runs, so static helpers that rely on it need
        // onCreate to have finished first.
        sContext = getApplicationContext();
        LogUtil.init(true);
    }

    public static Context getContext() {
        return sContext;
    }
}
