/*
 * Sets up and wraps the Logger library for the whole app. init installs one pretty-format adapter
 * whose output goes through CustomLogCatStrategy. Its isLoggable answers with the flag given to
 * init for every priority and tag, so that flag turns all output on or off. The static d, i, w, e
 * and json methods pass straight through to Logger.
 */
package com.soldalix.jcweather.utils;

import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * <p class="note">控制整个应用的log输出</p>
 */

public class LogUtil {

    /**
     * 初始化Logger
     *
     * @param isLogEnable Log是否允许打印
     */
    public static void init(boolean isLogEnable) {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // （可选）是否显示线程信息。 默认值为true
                .methodCount(3)         // （可选）要显示的方法行数。 默认2
                .methodOffset(7)        // （可选）设置调用堆栈的函数偏移值，0的话则从打印该Log的函数开始输出堆栈信息，默认是0
                .tag("LoggerInfo")   // （可选）每个日志的全局标记。 默认PRETTY_LOGGER
                .logStrategy(new CustomLogCatStrategy())
                .build();
        // Each call to init adds another adapter, so init is meant to be called once.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // The flag is captured when init runs, so changing the app's setting later has no
                // effect until another adapter is added.
                return isLogEnable;
            }
        });
    }

    /**
     * <h2>用于输出一段普通数据</h2>
     * <p>Debug类型的Log</p>
     */
    public static void d(String normal) {
        Logger.d(normal);
    }

    /**
     * <h2>用于输出一段普通流程信息</h2>
     * <p>Information类型的Log</p>
     */
    public static void i(String normal) {
        Logger.i(normal);
    }

    /**
     * <h2>用于输出一段警告</h2>
     * <p>Warning类型的Log</p>
     */
    public static void w(String desc, Throwable ex) {
        // A null exception is logged as the text "null" after the description; only the
        // exception's toString is printed, not its stack trace.
        String info = desc + "：" + (ex != null ? ex.toString() : "null");
        Logger.w(info);
    }

    /**
     * <h2>用于输出一段异常信息</h2>
     * <p>Error类型的Log</p>
     **/
    public static void e(String desc, Throwable ex) {
        // Passing the throwable lets Logger print its stack trace along with desc.
        Logger.e(ex, desc);
    }

    /**
     * <h2>用于输出一段JSON数据</h2>
     * jsonStr 是一段JSON数据
     */
    public static void json(String jsonStr) {
        Logger.json(jsonStr);
    }

}
