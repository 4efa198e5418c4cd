// Calrovia SDK authorization classes, written from their callers (com.calrovia.android.authorization.biz.network).
package com.calrovia.weidong.lzsimplenetlibs.net.invoker;

import org.json.JSONObject;

/** A reply {"code":..,"msg":..,"data":{..}}; subclasses read their fields from data. */
public abstract class JsonResponse {
    private int code = -1;
    private String msg;

    public void parse(JSONObject json) {
        code = json.optInt("code", -1);
        msg = json.optString("msg");
        parseJsonData(json.optJSONObject("data"));
    }

    protected abstract void parseJsonData(JSONObject data);

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
