/*
 * Eager singleton that keeps strong references to registered activities in a stack until each one
 * is removed again.
 */
package com.soldalix.jcweather.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Description: 已打开Activity的栈
 */
public class AppActivityManager {
    private static final AppActivityManager instance = new AppActivityManager();
    private final Stack<Activity> mActivityStack = new Stack<>();

    private AppActivityManager() {

    }

    public static AppActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first matching entry; an activity that was never added is ignored.
        mActivityStack.remove(activity);
    }
}
