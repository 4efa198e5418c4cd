package com.velbelix.gjyunyingw.module.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.velbelix.gjyunyingw.module.update.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Checks the update address for a newer version than the installed one; showDialog offers to download and install it.
 */
public class UpdateAppManager {

    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final int topPic;
    private final int themeColor;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        topPic = builder.topPic;
        themeColor = builder.themeColor;
    }

    /** Asks the update address for the newest version and tells the callback whether it is newer. */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        Map<String, String> params = new HashMap<>();
        params.put("app_type", "2");
        params.put("app_name", "国家孕婴");
        httpManager.asyncPost(updateUrl, params, new HttpManager.Callback() {
            @Override
            public void onError(String message) {
                callback.onAfter();
                callback.noNewApp();
            }

            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean;
                int version;
                try {
                    bean = new Gson().fromJson(result, UpdateAppBean.class);
                    version = Integer.parseInt(bean.getEntity().getAppVersionManage().getVersion_number().trim());
                } catch (RuntimeException e) {
                    callback.noNewApp();
                    return;
                }
                if (bean.isSuccess() && version > Utils.getVersionCode(activity)) {
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp();
                }
            }
        });
    }

    /** Offers the newer version found by checkNewApp; upgrading downloads it and opens the installer. */
    public void showDialog() {
        if (updateApp == null || activity.isFinishing()) return;
        final UpdateAppBean.AppVersionManageBean version = updateApp.getEntity().getAppVersionManage();
        String name = version.getVersion_name() == null ? version.getVersion_number() : version.getVersion_name();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setIcon(topPic)
                .setTitle("发现新版本")
                .setMessage("是否升级到" + name + "版本？")
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即升级", (d, which) -> download(version.getDownload_url()))
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, themeColor));
    }

    private void download(String url) {
        if (url == null) return;
        httpManager.download(url, activity.getCacheDir().getAbsolutePath(), "update.apk", new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onResponse(File file) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private int topPic;
        private int themeColor;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
