/*
 * Holds a single success flag, set once in the constructor and public to readers.
 */
package com.mellaza.gjyyw.web;

public class WechatPayEvent {

    public boolean isSuccess;

    public WechatPayEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
