package com.telnonia.baselib.entity;

/**
 * Common part of every server answer: status "200" means success, goLogin asks for a new login.
 */
public class BaseEntity {

    private String status;
    private String message;
    private boolean goLogin;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isGoLogin() {
        return goLogin;
    }
}
