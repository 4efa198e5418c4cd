package com.velbelix.gjyunyingw.model;

/**
 * The answer of the content endpoints: status "1" on success, the data, a message and an activity link.
 */
public class BaseObject<T> {

    private String status;
    private String msg;
    private T data;
    private String active_url;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getActive_url() {
        return active_url;
    }
}
