/*
 * Owns one ImageWatcher, built with the loader passed to create. The first show attaches it to the
 * activity's android.R.id.content; every call after that only passes through to the viewer. The
 * listener setters return the helper so they can be chained.
 */
package com.telnonia.baselib.widget.imagewatcher;

import android.app.Activity;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Puts an ImageWatcher over an activity's content the first time pictures are shown, and passes
 * the calls on to it.
 */
public class ImageWatcherHelper {

    /** An activity that lends its viewer to the fragments it holds. */
    public interface Provider {
        ImageWatcherHelper getImageWatcherHelper();
    }

    private final Activity activity;
    private final ImageWatcher watcher;

    /**
     * Private, so create is the only way to make a helper.
     */
    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        watcher = new ImageWatcher(activity);
        watcher.setLoader(loader);
    }

    public static ImageWatcherHelper create(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        watcher.setOnPictureLongPressListener(listener);
        return this;
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        watcher.setOnStateChangedListener(listener);
        return this;
    }

    public void show(ImageView i, SparseArray<ImageView> imageGroupList, List<String> urlList) {
        // Attaches only once; adding a view that already has a parent would throw
        // IllegalStateException.
        if (watcher.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Added as the last child of the content frame at full size, so it draws over the
            // activity's own layout.
            content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        watcher.show(i, imageGroupList, urlList);
    }

    public boolean close() {
        // false when the viewer was not showing.
        return watcher.close();
    }

    public ImageView getCurrentImageView() {
        return watcher.getCurrentImageView();
    }
}
