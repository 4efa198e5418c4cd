/*
 * A field-less marker type; only its class identity carries meaning.
 */
package com.telnonia.baselib.entity.event;

/**
 * 说明：创建用户群成功
 */
public class BsGroupCreateSuccessEvent {

    public BsGroupCreateSuccessEvent() {
    }
}
