/*
 * Carries the fields of a question message: its content, receiver, type, size and time length, all
 * kept as strings, with plain getters and setters and no checks.
 */
package com.telnonia.chat.entity;

import com.telnonia.baselib.entity.BaseEntity;

public class Question extends BaseEntity {

    private String content;
    private String receiver;
    /**
     * Stored as text, so numeric sizes or durations must be parsed by whoever reads them.
     */
    private String size;
    private String timeLength;
    private String type;

    public String getContent() {
        return content;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSize() {
        return size;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public void setType(String type) {
        this.type = type;
    }
}
