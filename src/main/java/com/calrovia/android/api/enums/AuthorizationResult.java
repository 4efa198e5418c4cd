// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.android.api.enums;

public enum AuthorizationResult {
    SUCCESS(0), UNAUTHORIZED(1);

    private final int code;

    AuthorizationResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
