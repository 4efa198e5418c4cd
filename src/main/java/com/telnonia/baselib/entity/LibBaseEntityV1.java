/*
 * Like LibBaseEntity, but data is typed by T, with a getter only.
 */
package com.telnonia.baselib.entity;

public class LibBaseEntityV1<T> extends BaseEntity{

    private T data;


    public T getData() {
        return data;
    }

}
