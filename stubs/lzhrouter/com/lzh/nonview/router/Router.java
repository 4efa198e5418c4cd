// Stand-in for the lzh Router library (not served): matches a URI (scheme, host and path, exactly) to a registered
// activity rule and starts it with the query parameters and extras; the callback hears of success, failure or no match.
package com.lzh.nonview.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lzh.nonview.router.exception.NotFoundException;
import com.lzh.nonview.router.module.ActivityRouteRule;
import com.lzh.nonview.router.route.RouteCallback;

public final class Router {
    private final Uri uri;
    private final Bundle extras = new Bundle();

    private Router(Uri uri) {
        this.uri = uri;
    }

    public static Router create(String url) {
        return new Router(Uri.parse(url));
    }

    public Router addExtras(Bundle bundle) {
        if (bundle != null) extras.putAll(bundle);
        return this;
    }

    public void open(Context context) {
        RouteCallback callback = RouterConfiguration.get().getCallback();
        String route = uri.getScheme() + "://" + uri.getAuthority() + (uri.getPath() == null ? "" : uri.getPath());
        ActivityRouteRule rule = RouterConfiguration.get().find(route);
        if (rule == null) {
            if (callback != null) callback.notFound(uri, new NotFoundException(uri.toString()));
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setClassName(context, rule.getRuleClz());
            for (String name : uri.getQueryParameterNames()) intent.putExtra(name, uri.getQueryParameter(name));
            intent.putExtras(extras);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (callback != null) callback.onOpenSuccess(uri, rule);
        } catch (RuntimeException e) {
            if (callback != null) callback.onOpenFailed(uri, e);
        }
    }
}
