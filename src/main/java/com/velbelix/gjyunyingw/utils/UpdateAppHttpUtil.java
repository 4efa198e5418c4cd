/*
 * Implements HttpManager by building OkHttp requests and enqueuing them on the client that
 * RetrofitHelper returns. GET puts the params in the query, POST sends them as a URL-encoded form,
 * and download is a plain GET streamed to a file. OkHttp runs its callbacks on its own threads, so
 * each result, error and progress step is posted to MAIN before it reaches the caller's callback.
 * A malformed address is reported at once on the caller's thread, and no request is sent.
 */
package com.velbelix.gjyunyingw.utils;

import android.os.Handler;
import android.os.Looper;

import com.velbelix.gjyunyingw.module.update.HttpManager;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update manager's HTTP calls, made with the app's shared OkHttp client; every answer comes back on the main
 * thread.
 */
public class UpdateAppHttpUtil implements HttpManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static OkHttpClient client() {
        return RetrofitHelper.getOkHttpClient();
    }

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        // HttpUrl.parse returns null instead of throwing on a malformed address, so a null check
        // does the job of the try/catch used on the POST path.
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            callBack.onError("bad url " + url);
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        send(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for an address it cannot parse;
            // its message goes to onError on the caller's thread.
            request = new Request.Builder().url(url).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            callBack.onError(e.getMessage());
            return;
        }
        send(request, callBack);
    }

    private void send(Request request, final Callback callBack) {
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callBack.onError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's thread before posting, because string() blocks and
                // consumes the body. On a non-2xx status that same text goes to onError.
                final String text = response.body() == null ? "" : response.body().string();
                final boolean ok = response.isSuccessful();
                MAIN.post(() -> {
                    if (ok) {
                        callBack.onResponse(text);
                    } else {
                        callBack.onError(text);
                    }
                });
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // onBefore runs first and synchronously, even when the address then proves bad.
        callback.onBefore();
        final File file = new File(path, fileName);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onError(e.getMessage());
            return;
        }
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // On a failed status or a missing body, whatever body exists is closed and only
                // the code is reported, for example "HTTP 404".
                if (!response.isSuccessful() || body == null) {
                    if (body != null) {
                        body.close();
                    }
                    MAIN.post(() -> callback.onError("HTTP " + response.code()));
                    return;
                }
                // contentLength is -1 when the server sends no length; progress then stays 0 and
                // total is passed on as -1.
                final long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Progress is the fraction written so far: 4096 of 16384 bytes gives 0.25.
                        // There is one post per buffer read.
                        final float progress = total > 0 ? (float) done / total : 0f;
                        MAIN.post(() -> callback.onProgress(progress, total));
                    }
                } catch (IOException e) {
                    // A read or write error reports onError and skips onResponse; the partly
                    // written file is not removed.
                    MAIN.post(() -> callback.onError(e.getMessage()));
                    return;
                }
                // Reached only after try-with-resources has closed both streams, so the file is
                // fully written when onResponse gets it.
                MAIN.post(() -> callback.onResponse(file));
            }
        });
    }
}
