/*
 * Sends JSON POST requests through one lazily created wrapper around an OkHttpClient, and hands
 * OkHttp's asynchronous failure or response straight to a caller-supplied ResponseCallback.
 */
package com.telnonia.sport.chart;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient2 {

    private static HttpClient2 instance = null;

    private HttpClient2(Context context) {
    }

    /**
     * Follows redirects, including those that switch between HTTP and HTTPS.
     */
    private OkHttpClient client = new OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .build();

    /**
     * Creates the instance on the first call and returns that same instance afterwards; the
     * context is not kept.
     */
    public static HttpClient2 getInstance(Context context) {
        if (instance == null) {
            instance = new HttpClient2(context);
        }
        return instance;
    }

    public interface ResponseCallback {
        void onFailure(IOException exception);

        void onResponse(Response response) throws IOException;
    }

    /**
     * Sends data as a JSON body. The call is queued on OkHttp's dispatcher threads, so both
     * callbacks run off the main thread, and onResponse must close the response.
     */
    public void postJson(String url, String accessToken, String data, final ResponseCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The data string is sent unchanged as the body, typed as UTF-8 JSON.
        RequestBody body = FormBody.create(JSON,data);
        Request.Builder builder = new Request.Builder();
        // The access token travels in a custom _token header rather than in the body.
        builder.addHeader("_token", accessToken);
        final Request request = builder.post(body)
                .url(url)
                .build();

        // enqueue returns at once; the outcome arrives later on exactly one of the two callback
        // methods.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                callback.onFailure(exception);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(response);
            }
        });
    }

}
