package com.soldalix.jcweather.mvp;

/**
 * Lets a view receive status codes, messages, data and network errors.
 */
public interface IViewCallback {
    void statusChange(int callbackStatus,String message,Object data);
    void showNetworkError(String message);
    boolean isActive();
}
