/*
 * Adds an untyped Object data payload to BaseEntity, with a getter only.
 */
package com.telnonia.baselib.entity;

public class LibBaseEntity extends BaseEntity{

    private Object data;


    public Object getData() {
        return data;
    }

}
