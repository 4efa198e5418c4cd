/*
 * A field-less marker type; only its class identity carries meaning.
 */
package com.telnonia.baselib.entity.event;

/**
 * 说明：好友圈发布成功
 */
public class BsFriendCirclePublishSuccessEvent {

    public BsFriendCirclePublishSuccessEvent() {
    }
}
