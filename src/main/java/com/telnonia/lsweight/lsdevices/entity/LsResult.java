/*
 * Wraps a response with a numeric code, a message and a raw JSON data string, parsing data into a
 * typed object on demand and caching it.
 */
package com.telnonia.lsweight.lsdevices.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

public class LsResult<T> {
    private int code;
    private String msg;
    private String data;
    private T entity;  // 用来缓存data对象

    public LsResult() {
    }

    public int getCode() {
        return this.code;
    }

    public String getData() {
        return data == null ? "" : data;
    }

    /**
     * 返回解析后的实体对象
     */
    public T getEntity(Class<T> clazz) {
        // Parses only once: a cached entity is returned as is, even after setData changes the
        // text, and empty or null data yields null.
        if (entity == null && !TextUtils.isEmpty(data)) {
            entity = new Gson().fromJson(data, clazz);
        }
        return entity;
    }

    public String getMsg() {
        return this.msg == null ? "" : msg;
    }

    public boolean isSuccessful() {
        // Success means code 0, which is also the int default, so a new instance reports success.
        return code == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "TorvovikResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                ", entity=" + entity +
                '}';
    }
}
