/*
 * Handles an incoming deep-link URI, routes it once, then closes itself. It reads the URI path and
 * its data query parameter, logs the URI and accepts only paths listed in the bs_all_pager_path
 * array. The /base/yywjump path starts JjSplashActivity with the parameter as an extra. The web
 * pager path opens a web page, and any other listed path goes through RouteNavigator with the
 * parameter in a bundle.
 */
package com.telnonia.baselib.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.jjhostlibrary.module.JjSplashActivity;
import com.telnonia.router.RouteNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YyJumpPointActivity extends BaseActivity {
    @Override
    protected int attachLayoutRes() {
        // With no title or error page, this layout becomes the content root directly.
        return R.layout.base_activity_jump_point;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; BaseActivity skips detaching a null one.
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {


        // The launching intent must carry a data URI; the data query parameter may be absent, and
        // then it is null.
        Uri uri = getIntent().getData();
        String param = uri.getQueryParameter("data");
        String path = uri.getPath();
        AppLogger.warn(param);
        AppLogger.warn(uri.getScheme()+"://"+uri.getHost() + path + "?"  + uri.getQuery());
        AppLogger.warn(uri.getHost() + path + "?"  + uri.getQuery());
        AppLogger.warn(uri.getQuery());
        List<String> strings = new ArrayList<>();
        // Only paths in this string array are routed, including the special path checked next; an
        // empty or unlisted path leads straight to finish.
        strings.addAll(Arrays.asList(getResources().getStringArray(R.array.bs_all_pager_path)));
        if (!TextUtils.isEmpty(path) && strings.contains(path)) {
            // This branch finishes and returns on its own, so the routing below never runs for it.
            if (TextUtils.equals("/base/yywjump", path)) {
                Intent intent = new Intent(YyJumpPointActivity.this, JjSplashActivity.class);
                // The param is passed as an extra under the data key, null if absent.
                intent.putExtra("data", param);
                startActivity(intent);
                finish();
                return;
            }
            if (TextUtils.equals(path, "/base/web/pager")) {
                if (!TextUtils.isEmpty(param)) {
                    // Any param starting with https also starts with http; such absolute URLs open
                    // only when their host equals the host of WebUrls.currentHost(), and are
                    // dropped otherwise.
                    if (param.startsWith("http") || param.startsWith("https")) {
                        if (TextUtils.equals(Uri.parse(param).getHost(), Uri.parse(WebUrls.currentHost()).getHost())) {
                            RouteNavigator.openWebUrl(YyJumpPointActivity.this, param);
                        }
                    } else {
                        // Any other non-empty param is treated as relative and expanded by
                        // WebUrls.buildUrl.
                        String url = WebUrls.buildUrl(param);
                        RouteNavigator.openWebUrl(YyJumpPointActivity.this, url);
                    }
                }
            } else {
                // Other listed paths receive the raw param under the data key.
                Bundle bundle = new Bundle();
                bundle.putString("data", param);
                RouteNavigator.openPathWithBundle(this, path, bundle);
            }
        }
        // Reached by every path except the early return, so this activity never stays open.
        finish();
    }
}
