/*
 * Binds the polyv_center_loadlayout layout, whose RelativeLayout root holds a loading ProgressBar
 * and two TextViews found under the ids tv_empty and tv_reload. Both inflate overloads end in
 * bind. bind resolves the three children in order and builds the binding only when all exist,
 * otherwise it throws naming the first absent id.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class PolyvCenterLoadlayoutBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ProgressBar pbLoading;

    public final TextView tvEmpty;

    public final TextView tvReload;

    private PolyvCenterLoadlayoutBinding(RelativeLayout rootView, ProgressBar pbLoading,
            TextView tvEmpty, TextView tvReload) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.tvEmpty = tvEmpty;
        this.tvReload = tvReload;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PolyvCenterLoadlayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to generate layout params. Attaching is done by addView when
     * attachToParent is true, which requires parent to be non-null.
     */
    public static PolyvCenterLoadlayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.polyv_center_loadlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PolyvCenterLoadlayoutBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run pb_loading, tv_empty, tv_reload. If tv_empty is absent, id holds
        // R.id.tv_empty at the break and tv_reload is not looked up.
        missingId: {
            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_reload;
            TextView tvReload = ViewBindings.findChildViewById(rootView, id);
            if (tvReload == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after the child checks, so a missing child is reported
            // before a wrong root type.
            return new PolyvCenterLoadlayoutBinding((RelativeLayout) rootView, pbLoading, tvEmpty,
                    tvReload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the resource name of the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
