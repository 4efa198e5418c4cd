/*
 * Wraps the inflated home_act_home layout, whose root is a DrawerLayout, and exposes that root and
 * its homeContainer child as final fields. Both inflate overloads end in bind, and callers may
 * also pass an existing view straight to bind. bind either returns an instance with every field
 * set or throws, so a caller never holds a partly filled binding.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class HomeActHomeBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Same object as the root, because bind casts rootView once and passes the result both as the
     * root and as this field.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout homeContainer;

    private HomeActHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
                               @NonNull FrameLayout homeContainer) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.homeContainer = homeContainer;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout_ attributes on the root element until
        // the view is later added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates detached, so the parent only supplies layout parameters. When attachToParent is
        // true the view is added below, and a null parent then throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.home_act_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActHomeBinding bind(@NonNull View rootView) {
        // This cast runs before the lookup, so a root of another type fails with
        // ClassCastException rather than with the missing-view error.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.homeContainer;
            FrameLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
            if (homeContainer == null) {
                break missingId;
            }

            return new HomeActHomeBinding((DrawerLayout) rootView, drawerLayout, homeContainer);
        }
        // getResourceName returns the full package:type/entry form, so a missing homeContainer
        // gives a message ending in id/homeContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
