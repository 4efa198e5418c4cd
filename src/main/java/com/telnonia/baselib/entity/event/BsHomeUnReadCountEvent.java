package com.telnonia.baselib.entity.event;

/**
 * Posted on RxBus with the number of unread messages for the home badge.
 */
public class BsHomeUnReadCountEvent {

    private final int count;

    public BsHomeUnReadCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
