package com.telnonia.baselib.entity;

/**
 * A web page's request to open a native page: the route path and its data.
 */
public class H5JumpNativeEntity {

    private String path;
    private String data;

    public String getPath() {
        return path;
    }

    public String getData() {
        return data;
    }
}
