package com.telnonia.baselib.http.converter;

/**
 * A failed answer: the status code, its message and whether the login has expired.
 */
public class HttpStatus {

    private String code;
    private String message;
    private boolean goLogin;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
