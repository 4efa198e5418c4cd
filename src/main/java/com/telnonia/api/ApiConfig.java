/*
 * Holds the base URL and the host used by the HTTP clients. setEnvironment switches between a main
 * and an alternate address, then rebuilds both clients so new requests use the new address. A
 * server.url system property, if set, overrides both addresses.
 */
package com.telnonia.api;

import com.telnonia.yywlib.lib.http.HttpClient;

public class ApiConfig {

    /** The system property that points every base URL at a replacement server, e.g. "http://127.0.0.1:8080/". */
    public static final String SERVER_PROPERTY = "server.url";

    private static String host = hostOf(System.getProperty(SERVER_PROPERTY, "https://api-main.example/"));

    private static String baseUrl = System.getProperty(SERVER_PROPERTY, "https://api-main.example/");

    public static int environment = 0;
    public static void setEnvironment(int environment) {
        ApiConfig.environment = environment;
        // Only the value 1 selects the alternate address; 0 and any other value select the main
        // one.
        if (environment == 1) {//1 使用备用地址
            baseUrl = System.getProperty(SERVER_PROPERTY, "https://api-alt.example/");
        } else {//其他值使用默认地址
            baseUrl = System.getProperty(SERVER_PROPERTY, "https://api-main.example/");
        }
        host = hostOf(baseUrl);
        // Both clients cache the old base URL, so they must be reset after baseUrl changes.
        ApiClient.reset();
        HttpClient.getSingleton().resetHttpClient();
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getHost() {
        return host;
    }

    private static String hostOf(String url) {
        // Strips at most one trailing slash, and leaves a URL without one unchanged.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
