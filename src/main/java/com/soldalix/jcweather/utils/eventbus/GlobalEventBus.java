/*
 * Holds one EventBus, built at class load with a subscriber index; events posted here reach only
 * objects registered on this bus, not on EventBus.getDefault().
 */
package com.soldalix.jcweather.utils.eventbus;

import com.soldalix.jcweather.MyEventBusIndex;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 应用唯一的EventBus，使用MyEventBusIndex查找订阅方法
 */
public class GlobalEventBus {
    private static final EventBus sBus = EventBus.builder().addIndex(new MyEventBusIndex()).build();

    public static EventBus getBus() {
        return sBus;
    }
}
