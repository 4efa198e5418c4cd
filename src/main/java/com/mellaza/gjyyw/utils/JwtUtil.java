/*
 * Builds a compact JWT as header.payload.signature. Each part is base64url without padding, and
 * the signature is HMAC-SHA256 over "header.payload" with the fixed key.
 */
package com.mellaza.gjyyw.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signed tokens (JWT, HS256) that partner pages accept in place of a login.
 */
public class JwtUtil {
    private static final String MEILIYUNMA_SECRET = "YOUR_MEILIYUNMA_JWT_SECRET";

    public static String createForMeiliyunma(String mobile) {
        // The iat claim is in whole seconds since the epoch, not milliseconds.
        long now = System.currentTimeMillis() / 1000;
        String header = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = encode(("{\"mobile\":\"" + mobile + "\",\"iat\":" + now + "}").getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(MEILIYUNMA_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String signature = encode(mac.doFinal((header + "." + payload).getBytes(StandardCharsets.UTF_8)));
            return header + "." + payload + "." + signature;
        } catch (Exception e) {
            // Checked crypto exceptions are turned into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        // URL_SAFE uses '-' and '_', NO_PADDING drops '=', NO_WRAP adds no newlines, as JWT
        // segments need.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
