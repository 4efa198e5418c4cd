/*
 * Runs the update flow. checkNewApp posts the app type and app label to the update address and
 * parses the reply with Gson; if the reply's version code beats the installed one, it keeps the
 * reply in updateApp and calls hasNewApp. showDialog reads that kept reply, so it shows something
 * only after a successful check on the same manager. The dialog's button downloads the package
 * into the app cache through the HttpManager, drives the progress bar, and hands the file to the
 * package installer through a FileProvider URI.
 */
package com.velbelix.gjyunyingw.module.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.update.utils.Utils;
import com.velbelix.gjyunyingw.module.update.view.NumberProgressBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Checks the update address for a newer version than the installed one and offers to download and install it.
 * Built with {@link Builder}. The update address's host is replaced by the address in the system property
 * "server.url" when that is set.
 */
public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    /**
     * topPic and themeColor are resource ids; 0 leaves the dialog's own image and colours.
     */
    private final int topPic;
    private final int themeColor;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        // The update address is rewritten once, here. A later change of the property only affects
        // download addresses, which are rewritten when the button is tapped.
        updateUrl = serverUrl(builder.updateUrl);
        topPic = builder.topPic;
        themeColor = builder.themeColor;
    }

    /**
     * Replaces scheme and host but keeps the path. Trailing slashes are cut from the property,
     * then everything from the first "/" after "://" is appended. An address without "://", or
     * with no "/" after the host, is returned unchanged. So is any address when the property or
     * the url is null.
     */
    static String serverUrl(String url) {
        String server = System.getProperty("server.url");
        if (server == null || url == null) {
            return url;
        }
        int host = url.indexOf("://");
        int path = host < 0 ? -1 : url.indexOf('/', host + 3);
        return path < 0 ? url : server.replaceAll("/+$", "") + url.substring(path);
    }

    /**
     * Asks the update address for the newest version (app type 2, this app's name).
     */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        Map<String, String> params = new HashMap<>();
        params.put("app_type", "2");
        // The app's visible label, not its package name, is sent as app_name.
        params.put("app_name", activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        httpManager.asyncPost(updateUrl, params, new HttpManager.Callback() {
            @Override
            public void onError(String message) {
                // A failed request is reported the same way as no update.
                callback.onAfter();
                callback.noNewApp();
            }

            @Override
            public void onResponse(String result) {
                // In both branches here, onAfter is called before the result callback.
                callback.onAfter();
                UpdateAppBean bean;
                try {
                    bean = new Gson().fromJson(result, UpdateAppBean.class);
                } catch (RuntimeException e) {
                    // Malformed JSON ends as null, which isNewer rejects.
                    bean = null;
                }
                if (isNewer(bean)) {
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp();
                }
            }
        });
    }

    private boolean isNewer(UpdateAppBean bean) {
        // A missing level anywhere in the reply means no update.
        if (bean == null || !bean.isSuccess() || bean.getEntity() == null || bean.getEntity().getAppVersionManage() == null) {
            return false;
        }
        try {
            // The comparison is strictly greater: a server code of " 12 " is trimmed to 12 and
            // beats an installed 11, but not an installed 12. A non-numeric or null version_number
            // throws, is caught below, and counts as no update. Utils.getVersionCode gives 0 when
            // it cannot read the code, which makes any positive server code newer.
            return Integer.parseInt(bean.getEntity().getAppVersionManage().getVersion_number().trim()) > Utils.getVersionCode(activity);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Shows the found version with 升级, which downloads the package with a progress bar and then opens the installer.
     */
    public void showDialog() {
        // Needs an earlier check that found a newer version. It also skips a finishing activity
        // rather than attaching a dialog to it.
        if (updateApp == null || activity.isFinishing()) {
            return;
        }
        final UpdateAppBean.AppVersionManageBean version = updateApp.getEntity().getAppVersionManage();
        final Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.lib_update_app_dialog, null);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            // A transparent window lets the layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ImageView top = view.findViewById(R.id.iv_top);
        if (topPic != 0) {
            top.setImageResource(topPic);
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(activity.getString(R.string.update_title,
                version.getVersion_name() == null ? version.getVersion_number() : version.getVersion_name()));
        ((TextView) view.findViewById(R.id.tv_update_info)).setText(version.getUpdate_log());
        final Button ok = view.findViewById(R.id.btn_ok);
        final NumberProgressBar bar = view.findViewById(R.id.npb);
        if (themeColor != 0) {
            ok.setBackgroundColor(ContextCompat.getColor(activity, themeColor));
            bar.setReachedBarColor(ContextCompat.getColor(activity, themeColor));
        }
        // The bar stays hidden until the button is tapped.
        bar.setVisibility(View.GONE);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            // Hiding the button stops a second tap from starting a second download.
            ok.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            // The download address goes through the same host rewrite as the update address.
            download(serverUrl(version.getDownload_url()), bar, dialog);
        });
        dialog.show();
    }

    private void download(String url, final NumberProgressBar bar, final Dialog dialog) {
        // Uses the external cache directory when there is one, else the internal cache. The file
        // name is the package name plus ".apk".
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        httpManager.download(url, dir.getAbsolutePath(), activity.getPackageName() + ".apk", new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                bar.setProgress(0);
            }

            @Override
            public void onProgress(float progress, long total) {
                // A fraction of 0.456 becomes 46; setProgress clamps any value outside 0 to max.
                bar.setProgress(Math.round(progress * 100));
            }

            @Override
            public void onError(String message) {
                // A failed download only closes the dialog, and nothing is installed.
                dialog.dismiss();
            }

            @Override
            public void onResponse(File file) {
                dialog.dismiss();
                Intent install = new Intent(Intent.ACTION_VIEW);
                // The authority must match a FileProvider declared by the app whose paths cover
                // the chosen cache directory; otherwise getUriForFile throws
                // IllegalArgumentException.
                install.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file),
                        "application/vnd.android.package-archive");
                // The read grant lets the installer open the content URI, and NEW_TASK starts the
                // installer as its own task.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(install);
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

        /**
         * Nothing is checked here. activity and httpManager must be set, or checkNewApp fails
         * later on a null reference.
         */
        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
