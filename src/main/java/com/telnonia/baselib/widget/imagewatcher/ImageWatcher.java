/*
 * Black, initially hidden FrameLayout that hosts a ViewPager. show copies the urls, installs a
 * fresh Pages adapter and jumps to the tapped picture; close hides the viewer and detaches the
 * adapter. Pages builds one ImageView per position the pager asks for, records it in the pages map
 * so getCurrentImageView can find it, and asks the Loader to fill it through a LoadCallback. The
 * urls list and pages map are shared by the outer view and the adapter, and both are cleared on
 * each show.
 */
package com.telnonia.baselib.widget.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer over the screen: one page per url, starting at the picture that was
 * tapped. The loader fetches each picture; a tap on a picture closes the viewer and a long press
 * is handed to the long-press listener.
 */
public class ImageWatcher extends FrameLayout {

    public interface Loader {
        void load(Context context, String url, LoadCallback callback);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView pictureView, String url, int pos);
    }

    public interface OnStateChangedListener {
        void onPictureDragged(ImageWatcher imageWatcher, ImageView currentImageView, int currentPos, String uri, float moveX, int moveY);

        void onPageChanged(ImageWatcher imageWatcher, int currentPos, String uri, int insideStatus);
    }

    private final ViewPager pager;
    /**
     * Holds only the pages the pager currently keeps, keyed by position: filled in instantiateItem
     * and emptied in destroyItem, show and close.
     */
    private final SparseArray<ImageView> pages = new SparseArray<>();
    /**
     * A copy, refilled by show, so later changes to the caller's list do not reach the adapter.
     */
    private final List<String> urls = new ArrayList<>();
    private Loader loader;
    private OnPictureLongPressListener longPressListener;
    private OnStateChangedListener stateChangedListener;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        // Visibility doubles as the open state that close and getCurrentImageView test.
        setVisibility(GONE);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (stateChangedListener != null) {
                    // Reports the newly selected position with its url and always passes 0 as the
                    // last argument.
                    stateChangedListener.onPageChanged(ImageWatcher.this, position, urls.get(position), 0);
                }
            }
        });
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        longPressListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    /** Shows urls, starting at the one whose thumbnail in imageGroupList is i. */
    public void show(ImageView i, SparseArray<ImageView> imageGroupList, List<String> urlList) {
        // The urls must be filled before the new adapter is set, because getCount reads this list.
        urls.clear();
        urls.addAll(urlList);
        pages.clear();
        // Uses the key of the entry holding the tapped view as the start page: keys {0: a, 1: b,
        // 2: c} with b tapped gives index 1 and start 1. A null group or a view not in it starts
        // at 0.
        int index = imageGroupList == null ? -1 : imageGroupList.indexOfValue(i);
        int start = index < 0 ? 0 : imageGroupList.keyAt(index);
        pager.setAdapter(new Pages());
        // Clamps to the last page: start 5 with 3 urls gives min(5, 2) = 2, and an empty list
        // gives 0. false jumps without the scroll animation.
        pager.setCurrentItem(Math.min(start, Math.max(0, urls.size() - 1)), false);
        setVisibility(VISIBLE);
    }

    /** Closes the viewer; false when it was not showing. */
    public boolean close() {
        // false tells the caller there was nothing to close.
        if (getVisibility() != VISIBLE) {
            return false;
        }
        setVisibility(GONE);
        // Detaching the adapter makes the pager drop its pages; clearing the map afterwards leaves
        // it empty either way.
        pager.setAdapter(null);
        pages.clear();
        return true;
    }

    /** The picture on screen, or null while the viewer is closed. */
    public ImageView getCurrentImageView() {
        // Also null when the current position has no page in the map yet.
        return getVisibility() == VISIBLE ? pages.get(pager.getCurrentItem()) : null;
    }

    /**
     * A new instance per show, reading the outer urls and writing the outer pages map.
     */
    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is the ImageView itself, which instantiateItem returns as its key object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tap anywhere on the picture closes the whole viewer.
            page.setOnClickListener(v -> close());
            page.setOnLongClickListener(v -> {
                if (longPressListener != null) {
                    // Position is captured when the page is made; the count cannot change while
                    // this adapter lives, because show installs a new adapter along with new urls.
                    longPressListener.onPictureLongPress(page, urls.get(position), position);
                }
                // Returning true consumes the long press even without a listener, so the release
                // does not also count as a click and close the viewer.
                return true;
            });
            container.addView(page);
            pages.put(position, page);
            // Without a loader the page stays blank.
            if (loader != null) {
                // The callback writes into this page's view, wherever the load's result arrives
                // from.
                loader.load(container.getContext(), urls.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        page.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        page.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        page.setImageDrawable(errorDrawable);
                    }
                });
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Removed from the map too, so getCurrentImageView never hands out a detached view.
            pages.remove(position);
        }
    }
}
