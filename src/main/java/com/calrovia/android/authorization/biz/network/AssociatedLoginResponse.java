/*
 * Reads the associated-login reply into an access token, a user id and a needInfo flag.
 */
package com.calrovia.android.authorization.biz.network;

import android.text.TextUtils;

import com.calrovia.weidong.lzsimplenetlibs.net.invoker.JsonResponse;

import org.json.JSONObject;

public class AssociatedLoginResponse extends JsonResponse {
    private String accessToken;
    public long userId;
    private boolean needInfo;

    @Override
    protected void parseJsonData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns an empty string when userId is absent, so such a reply leaves all
        // three fields at null, 0 and false.
        if (!TextUtils.isEmpty(jsonObject.optString("userId"))) {
            this.accessToken = jsonObject.optString("accessToken");
            this.userId = jsonObject.optLong("userId");
            this.needInfo = jsonObject.optBoolean("needInfo");
        }
    }
}
