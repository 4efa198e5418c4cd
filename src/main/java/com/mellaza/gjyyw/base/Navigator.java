/*
 * Opens app screens through the router library by gjyyw URLs; loading the class registers one
 * global route callback, so it is in place before the first toActivity call.
 */
package com.mellaza.gjyyw.base;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.velbelix.gjyunyingw.utils.ToastUtils;
import com.lzh.nonview.router.Router;
import com.lzh.nonview.router.RouterConfiguration;
import com.lzh.nonview.router.exception.NotFoundException;
import com.lzh.nonview.router.module.RouteRule;
import com.lzh.nonview.router.route.RouteCallback;

public class Navigator {
    static {
        RouterConfiguration.get().setCallback(new RouteCallback() {
            @Override
            public void onOpenSuccess(Uri uri, RouteRule rule) {

            }

            @Override
            public void onOpenFailed(Uri uri, Throwable e) {

            }

            @Override
            public void notFound(Uri uri, NotFoundException e) {
                // Only unknown routes give feedback, as a short toast; open success and failure
                // are ignored.
                ToastUtils.showShort("即将上线");
            }
        });
    }

    public static void toActivity(Context context, String url) {
        if (!url.startsWith("gjyyw://"))
            url = "gjyyw://" + url;

        Router.create(url).open(context);
    }

    public static void toActivity(Context context, String url, Bundle bundle) {
        if (!url.startsWith("gjyyw://"))
            url = "gjyyw://" + url;

        Router.create(url).addExtras(bundle).open(context);
    }
}
