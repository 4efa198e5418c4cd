/*
 * Keeps process-wide settings (host, app id, secret and logged-in user) in static fields and turns
 * a path plus parameters into a signed TorvovikRequest. Parameters are copied into a TreeMap, so
 * they are already sorted by name when sign() joins them. The app id and timestamp are added
 * before signing and "sign" is added after, so the signature covers every parameter except itself.
 * init() must run first; until then, requests carry an empty app id and secret, and paths are used
 * unchanged as URLs.
 */
package com.torvovik.network;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds requests to the ECG cloud. Every request carries the app id and a timestamp, and a signature: the
 * MD5 of the parameters sorted by name ({@code k=v&...}) followed by the app secret. Requests of a logged-in
 * user also carry its id and token.
 */
public class TorvovikHttp {
    static final String CONFIG_PATH = "config";
    private static String appId = "";
    private static String host = "";
    private static String secret = "";
    /**
     * Stays -1 until loginSuccess(). Signed requests made before login carry user_id -1 and an
     * empty token.
     */
    private static int userId = -1;
    private static String token;

    public static void init(String appId, String host, String secret) {
        TorvovikHttp.appId = appId == null ? "" : appId;
        TorvovikHttp.host = host == null ? "" : host;
        TorvovikHttp.secret = secret == null ? "" : secret;
    }

    public static TorvovikRequest getConfig() {
        return getTorvovikRequest(CONFIG_PATH, new HashMap<String, String>());
    }

    public static TorvovikRequest getTorvovikRequest(String path, Map<String, String> params) {
        // Copying leaves the caller's map untouched, and with String keys the TreeMap orders
        // entries by name for the signature.
        Map<String, String> signed = new TreeMap<>(params);
        signed.put("app_id", appId);
        // Unix time in whole seconds: the milliseconds are divided by 1000 and truncated.
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        signed.put("sign", sign(signed));
        return new TorvovikRequest(url(path), signed);
    }

    public static TorvovikRequest getSignedTorvovikRequest(String path) {
        return getSignedTorvovikRequest(path, new HashMap<String, String>());
    }

    /**
     * user_id and token are merged into a copy and then go through getTorvovikRequest, so they are
     * signed like any other parameter. A caller value under either name is replaced.
     */
    public static TorvovikRequest getSignedTorvovikRequest(String path, Map<String, String> params) {
        Map<String, String> withUser = new HashMap<>(params);
        withUser.put("user_id", String.valueOf(userId));
        withUser.put("token", token == null ? "" : token);
        return getTorvovikRequest(path, withUser);
    }

    public static void loginSuccess(int id, String userToken) {
        userId = id;
        token = userToken;
    }

    static String url(String path) {
        // Absolute URLs pass through unchanged. Otherwise a slash is inserted only when the host
        // has no trailing slash and the path has no leading one: host "h" with "config" gives
        // "h/config", and "h/" with "/config" gives "h//config".
        if (path.startsWith("http://") || path.startsWith("https://") || host.isEmpty()) {
            return path;
        }
        return host.endsWith("/") || path.startsWith("/") ? host + path : host + "/" + path;
    }

    static String sign(Map<String, String> sorted) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            // Any existing "sign" entry is skipped, so re-signing a map gives the same digest.
            // Each pair ends in "&", so the secret follows straight after the last "&".
            if (!"sign".equals(e.getKey())) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        text.append(secret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns each byte into two lowercase hex digits, so the 16-byte
                // MD5 digest becomes 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this only turns the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
