/*
 * Wraps every Call-style response: a numeric code, a message, and the payload kept as a JSON
 * string. getEntity parses that string on demand into the class the caller names, then caches the
 * result. isSuccessful treats only code 0 as success.
 */
package com.telnonia.torvovik.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

public class TorvovikResult<T> {
    private int code;
    private String msg;
    private String data;//返回的数据实体的json字符串
    private T entity;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data == null ? "" : data;
    }

    /**
     * The first non-null parse is cached. Later calls return it and ignore tClass, so asking for
     * Config and then UploadResult on one result still returns the Config. An empty or missing
     * data string returns whatever entity holds, null unless setEntity was called.
     */
    public T getEntity(Class<T> tClass) {
        if (entity == null && !TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            entity = gson.fromJson(data, tClass);
        }
        return entity;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public boolean isSuccessful() {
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
