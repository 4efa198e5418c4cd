/*
 * Binds the polyv_activity_talk_edittext layout, a RelativeLayout root holding an EditText and a
 * send TextView. The inflate overloads inflate the layout and pass it to bind, which looks up both
 * children and fails on the first one that is missing.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class PolyvActivityTalkEdittextBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final EditText etTalk;

    public final TextView tvSend;

    private PolyvActivityTalkEdittextBinding(RelativeLayout rootView, EditText etTalk,
            TextView tvSend) {
        this.rootView = rootView;
        this.etTalk = etTalk;
        this.tvSend = tvSend;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PolyvActivityTalkEdittextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only for layout params, then attaches with addView when asked. A
     * true flag with a null parent throws at addView.
     */
    public static PolyvActivityTalkEdittextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.polyv_activity_talk_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PolyvActivityTalkEdittextBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The order is et_talk, then tv_send. If et_talk is absent, the tv_send lookup never runs
        // and the message names et_talk.
        missingId: {
            id = R.id.et_talk;
            EditText etTalk = ViewBindings.findChildViewById(rootView, id);
            if (etTalk == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException, even
            // when both children were found.
            return new PolyvActivityTalkEdittextBinding((RelativeLayout) rootView, etTalk, tvSend);
        }
        // The int id is converted to its full resource name so the message identifies which of the
        // two views is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
