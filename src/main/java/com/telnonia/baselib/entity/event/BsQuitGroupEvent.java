/*
 * A field-less marker type; only its class identity carries meaning.
 */
package com.telnonia.baselib.entity.event;

/**
 * 说明：退出群聊
 */
public class BsQuitGroupEvent {

    public BsQuitGroupEvent() {
    }
}
