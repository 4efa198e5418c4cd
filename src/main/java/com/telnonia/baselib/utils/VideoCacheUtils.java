/*
 * Compresses a video into a cache folder when its file is 30 MB or larger and reports the outcome
 * through the caller's Compressor.CompressListener; smaller files are reported as successful with
 * their own path. While Compressor runs, a non-cancelable horizontal ProgressDialog on the given
 * Activity shows progress, and each Compressor callback is forwarded to the caller's listener.
 */
package com.telnonia.baselib.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Environment;

import com.telnonia.baselib.compress.Compressor;

import java.io.File;
import java.util.UUID;

public class VideoCacheUtils {

    private static final String externalRoot = Environment.getExternalStorageDirectory().getPath();
    private static final String dataRoot = Environment.getDataDirectory().getPath();
    /**
     * Storage state is read once when the class loads, so later mounting or unmounting does not
     * change which root getVideoCacheDir picks.
     */
    private static final String storageState = Environment.getExternalStorageState();
    public static String getVideoCacheDir(){
        StringBuilder sb = new StringBuilder();

        if(storageState.equals(Environment.MEDIA_MOUNTED)){
            sb.append(externalRoot);
        }else{
            sb.append(dataRoot);
        }
        // The result always ends with a separator, e.g. the chosen root plus "/jj_health/", so a
        // file name can be appended directly.
        sb.append(File.separator)
            .append("jj_health")
            .append(File.separator);

        return sb.toString();
    }

    public static void compressVideo(Activity activity, String path , Compressor.CompressListener listener){
        // A null listener ends the call before anything is read, compressed or shown.
        if(listener == null){
            return;
        }

        try {
            File video = new File(path);
            // Integer division truncates: 31,457,279 bytes gives 29 and is passed through
            // unchanged, while 31,457,280 bytes gives 30 and is compressed; a missing file has
            // length 0 and is also reported as success.
            long mb = video.length() / 1024 / 1024; //转为 mb
            if(mb < 30){
                if(listener!=null){
                    listener.onSuccess(path);
                }
                return;
            }

            String videoDirStr = getVideoCacheDir();
            File videoDir = new File(videoDirStr);
            if(!videoDir.exists()){
                if(!videoDir.mkdirs()){
                    ToastUtils.showShortToast("创建文件失败");
                    listener.onFail();
                    return;
                }
            }

            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("视频处理中....");
            Compressor.compress(path, getVideoCacheDir() + UUID.randomUUID().toString() + ".mp4", new Compressor.CompressListener() {
                @Override
                public void onStart() {
                    progressDialog.show();
                    if(listener!=null){
                        listener.onStart();
                    }
                }

                @Override
                public void onProgress(float percent) {
                    AppLogger.debug(String.format("%s progress:%f", path, percent));
                    // The percent is truncated for the dialog, e.g. 42.7 shows as 42, against the
                    // dialog's default maximum of 100.
                    progressDialog.setProgress((int)percent);
                    if(listener !=null){
                        listener.onProgress(percent);
                    }
                }

                @Override
                public void onSuccess(String video) {
                    progressDialog.dismiss();
                    if(listener!=null){
                        listener.onSuccess(video);
                    }
                    AppLogger.debug(String.format("path onSuccess:%s", video));
                    // These hold byte counts, and the last logged value is their ratio, e.g. 60 MB
                    // compressed to 20 MB logs 3.0.
                    float originalMb = new File(path).length();
                    float newMb = new File(video).length();
                    AppLogger.debug(String.format("%f to %f   compress  %f ", originalMb, newMb, originalMb/newMb));
                }

                @Override
                public void onFail() {
                    progressDialog.dismiss();
                    if(listener !=null){
                        listener.onFail();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during setup, including one thrown by Compressor.compress itself,
            // reaches the listener as a failure and is shown as a toast.
            listener.onFail();
            ToastUtils.showShortToast("视频处理失败");
        }
    }
}
