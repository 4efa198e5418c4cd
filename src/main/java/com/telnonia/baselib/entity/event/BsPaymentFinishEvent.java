package com.telnonia.baselib.entity.event;

/**
 * Posted on RxBus when a payment in a web page has finished.
 */
public class BsPaymentFinishEvent {

    /** Whether the payment went through. */
    public final boolean success;

    public BsPaymentFinishEvent() {
        this(true);
    }

    public BsPaymentFinishEvent(boolean success) {
        this.success = success;
    }
}
