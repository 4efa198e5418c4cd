/*
 * Binds the polyv_activity_upload layout, whose RelativeLayout root holds a close ImageView, a
 * ListView, two RelativeLayout sections and a divider view. Callers either inflate through an
 * overload, which ends in bind, or call bind on a root inflated elsewhere. bind checks the five
 * child ids in a fixed order and constructs the binding only when each one resolves, so every
 * public field is non-null on any instance it returns.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class PolyvActivityUploadBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView ivFinish;

    public final ListView lvUpload;

    public final RelativeLayout rlBot;

    public final RelativeLayout rlTop;

    /**
     * Held as a plain View, so any view class placed under the id v_line in the layout is
     * accepted.
     */
    public final View vLine;

    private PolyvActivityUploadBinding(RelativeLayout rootView, ImageView ivFinish,
            ListView lvUpload, RelativeLayout rlBot, RelativeLayout rlTop, View vLine) {
        this.rootView = rootView;
        this.ivFinish = ivFinish;
        this.lvUpload = lvUpload;
        this.rlBot = rlBot;
        this.rlTop = rlTop;
        this.vLine = vLine;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PolyvActivityUploadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent, the inflater uses it only for layout params. addView does the attaching, and
     * a null parent with attachToParent set throws there.
     */
    public static PolyvActivityUploadBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.polyv_activity_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PolyvActivityUploadBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Order is iv_finish, lv_upload, rl_bot, rl_top, v_line. If rl_bot is missing, id stays
        // R.id.rl_bot and the last two lookups are skipped.
        missingId: {
            id = R.id.iv_finish;
            ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
            if (ivFinish == null) {
                break missingId;
            }

            id = R.id.lv_upload;
            ListView lvUpload = ViewBindings.findChildViewById(rootView, id);
            if (lvUpload == null) {
                break missingId;
            }

            id = R.id.rl_bot;
            RelativeLayout rlBot = ViewBindings.findChildViewById(rootView, id);
            if (rlBot == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.v_line;
            // No type is checked here beyond View, so a null result is the only way this step
            // fails.
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The root must be a RelativeLayout or
            // the cast throws ClassCastException.
            return new PolyvActivityUploadBinding((RelativeLayout) rootView, ivFinish, lvUpload,
                    rlBot, rlTop, vLine);
        }
        // Converts the failing int id into its full resource name for the message. An id with no
        // resource entry makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
