package com.torvovik.network;

import java.util.Map;

/**
 * One request to the ECG cloud: the full URL and its signed parameters.
 */
public class TorvovikRequest {
    private final String url;
    private final Map<String, String> params;

    public TorvovikRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
