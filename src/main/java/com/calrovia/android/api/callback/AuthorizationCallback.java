// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.android.api.callback;

import com.calrovia.android.api.enums.AuthorizationResult;

public interface AuthorizationCallback {
    void callback(AuthorizationResult result);
}
