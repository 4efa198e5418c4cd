package com.telnonia.api;

import com.telnonia.yywlib.lib.http.HttpClient;

public class ApiConfig {

    private static String host = "https://api-main.example";

    /**
     * Keep the trailing slash on the base URL because Retrofit requires it. The host is the same
     * address without it.
     */
    private static String baseUrl = "https://api-main.example/";

    public static int environment = 0;
    /**
     * Only the value 1 picks the alternate address; every other value falls back to the main one.
     * Both clients are rebuilt so they use the new URL.
     */
    public static void setEnvironment(int environment) {
        ApiConfig.environment = environment;
        if (environment == 1) {//1 使用备用地址
            baseUrl = "https://api-alt.example/";
            host = "https://api-alt.example";
        } else {//其他值使用默认地址
            baseUrl = "https://api-main.example/";
            host = "https://api-main.example";
        }
        ApiClient.reset();
        HttpClient.getSingleton().resetHttpClient();
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getHost() {
        return host;
    }
}
