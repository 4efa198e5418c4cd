// Calrovia SDK authorization classes, written from their callers (com.calrovia.android.authorization.biz.network).
package com.calrovia.weidong.lzsimplenetlibs.base;

import com.calrovia.weidong.lzsimplenetlibs.net.invoker.JsonResponse;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** A request to the vendor's service: parameters in order, sent as a query (GET) or a form (POST). */
public abstract class BaseRequest {
    /**
     * The LinkedHashMap keeps insertion order, so the encoded parameters follow the order of the
     * add calls. Adding a key again replaces its value but keeps its first position.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private String requestMethod = "GET";

    protected void addStringValue(String key, String value) {
        // A null value is stored as "", so encodeParams never hands null to URLEncoder.
        params.put(key, value == null ? "" : value);
    }

    protected void addIntValue(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    protected void setRequestMethod(String method) {
        requestMethod = method;
    }

    /**
     * Returns the map itself, not a copy, so changes made through it change what is sent.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public abstract String getResponseClassName();

    public abstract String getUrlWithoutProtocol();

    public String encodeParams() throws java.io.UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Only values are URL-encoded, not keys. For example, a=1 then b="x y" gives
            // "a=1&b=x+y".
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /** Sends this request to {@code baseUrl} and parses the reply into the response class. */
    public JsonResponse execute(String baseUrl) throws Exception {
        // The comparison is case-sensitive: only exactly "POST" sends the parameters as a body,
        // and any other method puts them in the URL.
        boolean post = "POST".equals(requestMethod);
        String query = encodeParams();
        // getUrlWithoutProtocol has no scheme, so baseUrl must supply it. The "?query" part is
        // added only for non-POST requests that have parameters.
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + getUrlWithoutProtocol() + (post || query.isEmpty() ? "" : "?" + query)).openConnection();
        c.setRequestMethod(requestMethod);
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        if (post) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(query.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // A status of 400 or more reads the error stream, which may be null. The in != null test
        // then leaves the body empty, and parsing "" as JSON throws.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] buf = new byte[4096];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        // The class named by getResponseClassName is created reflectively. It needs an accessible
        // no-argument constructor and must extend JsonResponse, or the cast fails.
        JsonResponse response = (JsonResponse) Class.forName(getResponseClassName()).newInstance();
        response.parse(new JSONObject(body.toString("UTF-8")));
        return response;
    }
}
