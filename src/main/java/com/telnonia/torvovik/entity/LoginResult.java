package com.telnonia.torvovik.entity;

/**
 * The ECG cloud's answer to a login: the patient account and the session token.
 */
public class LoginResult {
    private Account user;
    private String token;

    public Account getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }
}
