package com.telnonia.baselib.entity.event;

/**
 * Posted on RxBus when the network connection comes or goes.
 */
public class ConnectionChangeEvent {

    private final boolean connected;

    public ConnectionChangeEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
