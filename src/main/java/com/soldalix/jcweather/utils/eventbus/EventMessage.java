/*
 * Immutable bus event that carries only an int type code, fixed at construction.
 */
package com.soldalix.jcweather.utils.eventbus;

/**
 * Description: EventBus消息，msgType为102时表示城市数据加载完成
 */
public class EventMessage {
    private int msgType;

    public EventMessage(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgType() {
        return msgType;
    }
}
