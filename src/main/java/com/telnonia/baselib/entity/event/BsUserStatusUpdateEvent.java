/*
 * A field-less marker type; only its class identity carries meaning.
 */
package com.telnonia.baselib.entity.event;

/**
 * 说明：用户信息更新后
 */
public class BsUserStatusUpdateEvent {

    public BsUserStatusUpdateEvent() {
    }
}
