// Calrovia SDK authorization classes, written from their callers (com.calrovia.android.authorization.biz.network).
package com.calrovia.android.api.enums;

public enum AuthorizationType {
    APP, DEVICE
}
