/*
 * Static Glide loaders; Glide.with(view) ties each request to the view's lifecycle. The options
 * differ only in scaling, placeholders, caching and, for videos, the frame taken.
 */
package com.mellaza.gjyyw.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide helpers for the app's images.
 */
public class ImageLoader {

    public static void centerCrop(ImageView view, String url) {
        Glide.with(view).load(url).apply(new RequestOptions().centerCrop()).into(view);
    }

    public static void centerInside(ImageView view, String url) {
        Glide.with(view).load(url).apply(new RequestOptions().centerInside()).into(view);
    }

    public static void centerInside(ImageView view, String url, int placeholder) {
        // The same drawable shows while loading and when loading fails.
        Glide.with(view).load(url).apply(new RequestOptions().centerInside().placeholder(placeholder).error(placeholder)).into(view);
    }

    public static void loadRes(ImageView view, int resId) {
        Glide.with(view).load(resId).into(view);
    }

    public static void loadVideoThumbnail(ImageView view, String path) {
        // Glide takes the frame time in microseconds, so 1000000 picks the frame at 1 s.
        Glide.with(view).load(path).apply(new RequestOptions().frame(1000000).centerCrop()).into(view);
    }

    /** The graphic code changes on every request, so it is never cached. */
    public static void loadGraphCode(ImageView view, String url) {
        Glide.with(view).load(url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(view);
    }
}
