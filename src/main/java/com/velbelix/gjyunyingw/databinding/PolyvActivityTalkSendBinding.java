/*
 * Binds the polyv_activity_talk_send layout, whose LinearLayout root holds two EditTexts, a close
 * ImageView and a send TextView. The inflate overloads inflate the layout and hand it to bind.
 * bind checks the four children in declaration order and creates the binding only if all are
 * present, so every public field is non-null once construction has finished.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class PolyvActivityTalkSendBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * etMsg and etTopic are separate EditTexts, found under the ids et_msg and et_topic.
     */
    public final EditText etMsg;

    public final EditText etTopic;

    public final ImageView ivFinish;

    public final TextView tvSend;

    private PolyvActivityTalkSendBinding(LinearLayout rootView, EditText etMsg, EditText etTopic,
            ImageView ivFinish, TextView tvSend) {
        this.rootView = rootView;
        this.etMsg = etMsg;
        this.etTopic = etTopic;
        this.ivFinish = ivFinish;
        this.tvSend = tvSend;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PolyvActivityTalkSendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies only layout params during inflation. Attaching happens afterwards
     * through addView, which needs a non-null parent when attachToParent is true.
     */
    public static PolyvActivityTalkSendBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.polyv_activity_talk_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PolyvActivityTalkSendBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run et_msg, et_topic, iv_finish, tv_send. For example, if iv_finish is absent,
        // id is left at R.id.iv_finish and tv_send is never looked up.
        missingId: {
            id = R.id.et_msg;
            EditText etMsg = ViewBindings.findChildViewById(rootView, id);
            if (etMsg == null) {
                break missingId;
            }

            id = R.id.et_topic;
            EditText etTopic = ViewBindings.findChildViewById(rootView, id);
            if (etTopic == null) {
                break missingId;
            }

            id = R.id.iv_finish;
            ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
            if (ivFinish == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four children are found. A different
            // root type throws ClassCastException here.
            return new PolyvActivityTalkSendBinding((LinearLayout) rootView, etMsg, etTopic,
                    ivFinish, tvSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it reaches the caller of inflate or bind unless they catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
