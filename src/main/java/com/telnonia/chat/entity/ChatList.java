/*
 * Holds a list of chat message records as a response entity and defines message type strings; its
 * LINK value differs from ChatMsg.LINK, so the two sets of constants are not interchangeable.
 */
package com.telnonia.chat.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class ChatList extends BaseEntity {
    private List<ChatMsg.DataBean> data;


    public List<ChatMsg.DataBean> getData() {
        return data;
    }

    public void setData(List<ChatMsg.DataBean> data) {
        this.data = data;
    }
    public static final String TEXT = "text";
    public static final String IMAGE = "image";
    public static final String VIDEO = "video";
    public static final String VOICE = "voice";
    public static final String LINK= "link";
    public static final String LIST= "list";
}
