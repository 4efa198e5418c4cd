package com.telnonia.baselib.compress;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 视频处理: writes the video at src to dst on a background thread, reporting start, progress in
 * percent, and the new path or the failure on the main thread. The video is copied as it is; this
 * build re-encodes nothing.
 */
public class Compressor {

    public interface CompressListener {
        void onStart();

        void onProgress(float percent);

        void onSuccess(String path);

        void onFail();
    }

    public static void compress(final String src, final String dst, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            File in = new File(src);
            long total = Math.max(1, in.length());
            try (InputStream input = new FileInputStream(in); OutputStream output = new FileOutputStream(dst)) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                int read;
                while ((read = input.read(buffer)) > 0) {
                    output.write(buffer, 0, read);
                    done += read;
                    final float percent = done * 100f / total;
                    main.post(() -> listener.onProgress(percent));
                }
                main.post(() -> listener.onSuccess(dst));
            } catch (IOException e) {
                main.post(listener::onFail);
            }
        }).start();
    }
}
