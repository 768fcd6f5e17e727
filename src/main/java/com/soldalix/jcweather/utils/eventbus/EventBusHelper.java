/*
 * Wraps registration on the app's single GlobalEventBus so that repeated calls and subscribers
 * without @Subscribe methods do not throw.
 */
package com.soldalix.jcweather.utils.eventbus;

import com.soldalix.jcweather.utils.LogUtil;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 页面注册、注销GlobalEventBus，没有订阅方法的页面不注册
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        // EventBus throws when an object is registered twice, so an already registered subscriber
        // returns early.
        if (GlobalEventBus.getBus().isRegistered(subscriber)) {
            return;
        }
        try {
            GlobalEventBus.getBus().register(subscriber);
        } catch (EventBusException e) {
            // EventBus raises this for a class with no @Subscribe method; such a page is only
            // logged and stays unregistered.
            LogUtil.i("EventBusHelper register() " + subscriber.getClass().getSimpleName() + " 没有订阅方法");
        }
    }

    public static void unregister(Object subscriber) {
        if (GlobalEventBus.getBus().isRegistered(subscriber)) {
            GlobalEventBus.getBus().unregister(subscriber);
        }
    }

    /**
     * Receives EventBusHelper objects posted on the bus, delivered on the main thread, and only
     * logs them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusHelper helper) {
        LogUtil.i("EventBusHelper onEventBus()");
    }
}
