/*
 * Binds home_banner_layout, whose root is the BGABanner itself, so rootView and banner are the
 * same object. bind does no child lookup: it rejects a null view and casts. Both inflate overloads
 * route through it.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.velbelix.gjyunyingw.R;

import java.util.Objects;

public final class HomeBannerLayoutBinding implements ViewBinding {
    @NonNull
    private final BGABanner rootView;

    @NonNull
    public final BGABanner banner;

    private HomeBannerLayoutBinding(@NonNull BGABanner rootView, @NonNull BGABanner banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public BGABanner getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated detached with the parent used only for layout parameters. attachToParent true
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.home_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBannerLayoutBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message rootView. Any root that is not
        // a BGABanner throws ClassCastException on the cast.
        Objects.requireNonNull(rootView, "rootView");
        BGABanner banner = (BGABanner) rootView;
        return new HomeBannerLayoutBinding((BGABanner) rootView, banner);
    }
}
