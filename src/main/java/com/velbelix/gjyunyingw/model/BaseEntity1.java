package com.velbelix.gjyunyingw.model;

/**
 * The mall server's answer: an error code (0 = none) and the data.
 */
public class BaseEntity1<T> {

    private int errCode;
    private T data;

    public int getErrCode() {
        return errCode;
    }

    public T getData() {
        return data;
    }
}
