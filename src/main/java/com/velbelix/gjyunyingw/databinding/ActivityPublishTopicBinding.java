/*
 * Turns the activity_publish_topic layout into typed references: a LinearLayout root holding two
 * EditText fields. inflate builds the tree and delegates to bind, which finds both fields by id or
 * throws naming the first one that is absent.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActivityPublishTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText topicContent;

    @NonNull
    public final EditText topicTitle;

    private ActivityPublishTopicBinding(@NonNull LinearLayout rootView,
            @NonNull EditText topicContent, @NonNull EditText topicTitle) {
        this.rootView = rootView;
        this.topicContent = topicContent;
        this.topicTitle = topicTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublishTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; attaching happens by hand below. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_publish_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishTopicBinding bind(@NonNull View rootView) {
        int id;
        // topic_content is checked before topic_title, so if both are absent the error names
        // topic_content.
        missingId: {
            id = R.id.topic_content;
            EditText topicContent = ViewBindings.findChildViewById(rootView, id);
            if (topicContent == null) {
                break missingId;
            }

            id = R.id.topic_title;
            EditText topicTitle = ViewBindings.findChildViewById(rootView, id);
            if (topicTitle == null) {
                break missingId;
            }

            return new ActivityPublishTopicBinding((LinearLayout) rootView, topicContent,
                    topicTitle);
        }
        // id holds the failed lookup's id, which is resolved to its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
