package com.telnonia.baselib.entity.event;

/**
 * Posted on RxBus when a payment in a web page has finished.
 */
public class BsPaymentFinishEvent {
}
