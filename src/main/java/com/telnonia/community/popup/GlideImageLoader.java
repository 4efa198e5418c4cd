/*
 * Lets ImageWatcher fetch images through Glide. load starts a Glide request for the URL and relays
 * its start, success and failure events one-to-one to the supplied LoadCallback.
 */
package com.telnonia.community.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnonia.baselib.widget.imagewatcher.ImageWatcher;

public class GlideImageLoader implements ImageWatcher.Loader {
    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback callback) {
        // A SimpleTarget built with no size asks Glide for the image at its original dimensions,
        // and Glide.with ties the request to the given context.
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                callback.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onLoadFailed(errorDrawable);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                callback.onLoadStarted(placeholder);
            }
        });
    }
}
