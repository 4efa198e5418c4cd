// Calrovia SDK authorization classes, written from their callers (com.calrovia.android.authorization.biz.network).
package com.calrovia.android.authorization.biz.network;

import com.calrovia.weidong.lzsimplenetlibs.net.invoker.JsonResponse;

import org.json.JSONObject;

/** The licence server's answer for one app (and device): authorised only with code 200 and data.authorized. */
public class AppAuthorizeResponse extends JsonResponse {
    private boolean authorized;

    @Override
    protected void parseJsonData(JSONObject data) {
        authorized = data != null && data.optBoolean("authorized");
    }

    public boolean isAuthorized() {
        return getCode() == 200 && authorized;
    }
}
