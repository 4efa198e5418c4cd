// Stand-in for the lzh Router library (not served): told how each open ended.
package com.lzh.nonview.router.route;

import android.net.Uri;

import com.lzh.nonview.router.exception.NotFoundException;
import com.lzh.nonview.router.module.RouteRule;

public interface RouteCallback {
    void notFound(Uri uri, NotFoundException e);

    void onOpenSuccess(Uri uri, RouteRule rule);

    void onOpenFailed(Uri uri, Throwable e);
}
