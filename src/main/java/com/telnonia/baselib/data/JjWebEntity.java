/*
 * Generic pair of a payload of type T and a method-name string, both null until set.
 */
package com.telnonia.baselib.data;

public class JjWebEntity<T> {

    public T getData() {
        return data;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    private T data;
    private String methodName;
}
