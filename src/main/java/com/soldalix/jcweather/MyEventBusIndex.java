/*
 * Maps each subscriber class to a prebuilt list of its event-handler methods, so EventBus can look
 * handlers up in this table. The static block fills the map once, when the class loads, through
 * putIndex. getSubscriberInfo is then a plain map lookup. All three entries deliver their events
 * on ThreadMode.MAIN.
 */
package com.soldalix.jcweather;

import com.soldalix.jcweather.bean.CityDataBean;
import com.soldalix.jcweather.utils.eventbus.EventBusHelper;
import com.soldalix.jcweather.utils.eventbus.EventMessage;
import com.soldalix.jcweather.view.activity.CitySelectActivity;
import com.soldalix.jcweather.view.activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus subscriber index.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class and written only from the static block, so lookups later only read
     * it.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // In SimpleSubscriberInfo the true flag asks EventBus to also check the superclass; each
        // SubscriberMethodInfo names a handler method, its event type and its delivery thread.
        putIndex(new SimpleSubscriberInfo(EventBusHelper.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventBus", EventBusHelper.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CitySelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("cityDataLoadFinishHandler",EventMessage.class,ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("selectCityHandler",CityDataBean.ResultBean.class,ThreadMode.MAIN),
        }));
    }

    private static void putIndex(SubscriberInfo info) {
        // A second entry for the same class would replace the first, because the key is the
        // subscriber class.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not registered above.
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}
