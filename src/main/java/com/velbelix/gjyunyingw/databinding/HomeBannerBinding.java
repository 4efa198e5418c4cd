/*
 * Binds home_banner, a FrameLayout root containing a BGABanner, and exposes the banner plus the
 * root itself under the name llAll. bind looks up the banner first and only then casts the root. A
 * missing banner is therefore reported by its id even when the root has the wrong type.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.velbelix.gjyunyingw.R;

public final class HomeBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BGABanner banner;

    /**
     * Not a separate view: bind sets it to the root itself, so llAll and getRoot return the same
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout llAll;

    private HomeBannerBinding(@NonNull FrameLayout rootView, @NonNull BGABanner banner,
                              @NonNull FrameLayout llAll) {
        this.rootView = rootView;
        this.banner = banner;
        this.llAll = llAll;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent only shapes layout parameters here; attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBannerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.banner;
            // This is the only lookup, so on failure the message always names id/banner.
            BGABanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // This cast runs inside the labelled block after the banner check; a root of another
            // type throws ClassCastException here.
            FrameLayout llAll = (FrameLayout) rootView;

            return new HomeBannerBinding((FrameLayout) rootView, banner, llAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
