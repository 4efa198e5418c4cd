/*
 * Turns the activity_personage_group layout into typed references to its views. inflate builds the
 * view tree, then hands the root to bind. bind looks up eight child views by id and passes them,
 * with the root LinearLayout, to the private constructor. Every field is final and set once, so a
 * binding keeps the views that existed when it was made. Either entry point ends in the same
 * lookups, and a missing child stops with an exception rather than leaving a null field.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPersonageGroupBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mineHeaderShade;

    @NonNull
    public final FrameLayout mineRegisterHeader;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView topicsRlv;

    @NonNull
    public final ImageView userHeaderImg;

    @NonNull
    public final ImageView userTopicBack;

    @NonNull
    public final RoundAngleImageView userTopicImage;

    @NonNull
    public final TextView userTopicName;

    private ActivityPersonageGroupBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView mineHeaderShade, @NonNull FrameLayout mineRegisterHeader,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView topicsRlv,
            @NonNull ImageView userHeaderImg, @NonNull ImageView userTopicBack,
            @NonNull RoundAngleImageView userTopicImage, @NonNull TextView userTopicName) {
        this.rootView = rootView;
        this.mineHeaderShade = mineHeaderShade;
        this.mineRegisterHeader = mineRegisterHeader;
        this.refreshLayout = refreshLayout;
        this.topicsRlv = topicsRlv;
        this.userHeaderImg = userHeaderImg;
        this.userTopicBack = userTopicBack;
        this.userTopicImage = userTopicImage;
        this.userTopicName = userTopicName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonageGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonageGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below. A given
        // parent therefore only supplies layout parameters. If attachToParent is true, parent must
        // not be null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_personage_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonageGroupBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the view that
        // was not found.
        int id;
        // The labeled block sends every failed lookup to the single throw below. Control only
        // leaves the block normally through the return, so the code after it runs only on a failed
        // lookup.
        missingId: {
            id = R.id.mine_header_shade;
            // ViewBindings.findChildViewById searches below rootView and returns null when no view
            // has the id.
            ImageView mineHeaderShade = ViewBindings.findChildViewById(rootView, id);
            if (mineHeaderShade == null) {
                break missingId;
            }

            id = R.id.mine_register_header;
            FrameLayout mineRegisterHeader = ViewBindings.findChildViewById(rootView, id);
            if (mineRegisterHeader == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.topics_rlv;
            RecyclerView topicsRlv = ViewBindings.findChildViewById(rootView, id);
            if (topicsRlv == null) {
                break missingId;
            }

            id = R.id.user_header_img;
            ImageView userHeaderImg = ViewBindings.findChildViewById(rootView, id);
            if (userHeaderImg == null) {
                break missingId;
            }

            id = R.id.user_topic_back;
            ImageView userTopicBack = ViewBindings.findChildViewById(rootView, id);
            if (userTopicBack == null) {
                break missingId;
            }

            id = R.id.user_topic_image;
            RoundAngleImageView userTopicImage = ViewBindings.findChildViewById(rootView, id);
            if (userTopicImage == null) {
                break missingId;
            }

            id = R.id.user_topic_name;
            TextView userTopicName = ViewBindings.findChildViewById(rootView, id);
            if (userTopicName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ActivityPersonageGroupBinding((LinearLayout) rootView, mineHeaderShade,
                    mineRegisterHeader, refreshLayout, topicsRlv, userHeaderImg, userTopicBack,
                    userTopicImage, userTopicName);
        }
        // Example: if user_topic_back is absent, id still holds R.id.user_topic_back, and
        // getResourceName gives a "package:id/user_topic_back" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
