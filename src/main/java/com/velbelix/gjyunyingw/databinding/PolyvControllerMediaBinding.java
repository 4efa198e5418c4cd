/*
 * Wraps the polyv_controller_media layout and exposes only its RelativeLayout root. No child views
 * are looked up, so bind just validates and casts the root.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.velbelix.gjyunyingw.R;

public final class PolyvControllerMediaBinding implements ViewBinding {

    private final RelativeLayout rootView;

    private PolyvControllerMediaBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PolyvControllerMediaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only for layout params, then attaches through addView when asked. A
     * null parent with a true flag throws there.
     */
    public static PolyvControllerMediaBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.polyv_controller_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PolyvControllerMediaBinding bind(View rootView) {
        // This null check is the only validation, since there are no children to look up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root that is not a RelativeLayout fails this cast with ClassCastException.
        return new PolyvControllerMediaBinding((RelativeLayout) rootView);
    }
}
