/*
 * Turns the activity_qainfo layout, whose root is a CoordinatorLayout, into typed references to
 * its views. inflate builds the tree and passes its root to bind. bind finds eleven child views by
 * id and hands them, with the root, to the private constructor. Lookups run in a fixed order and
 * stop at the first id with no view, which is named in the exception. All fields are final, so the
 * binding always points at the views found at bind time.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.AutoSplitTextView;
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityQainfoBinding implements ViewBinding {
    /**
     * Private; getRoot returns it as a CoordinatorLayout, not a LinearLayout as in the other
     * layouts.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView qaAnswerCreate;

    @NonNull
    public final EditText qaAnswerInput;

    @NonNull
    public final LinearLayout qaAnswerLayout;

    /**
     * A project widget type, so the view with this id must be that class for bind to return it.
     */
    @NonNull
    public final AutoSplitTextView qaInfoContent;

    @NonNull
    public final TextView qaInfoDate;

    @NonNull
    public final RecyclerView qaInfoRlv;

    @NonNull
    public final TextView qaInfoTitle;

    /**
     * Typed as the project's RoundAngleImageView; the view in the layout must be that class.
     */
    @NonNull
    public final RoundAngleImageView qaInfoTitleImage;

    @NonNull
    public final TextView qaInfoTitleName;

    @NonNull
    public final LinearLayout qaInfoUser;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivityQainfoBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView qaAnswerCreate, @NonNull EditText qaAnswerInput,
            @NonNull LinearLayout qaAnswerLayout, @NonNull AutoSplitTextView qaInfoContent,
            @NonNull TextView qaInfoDate, @NonNull RecyclerView qaInfoRlv,
            @NonNull TextView qaInfoTitle, @NonNull RoundAngleImageView qaInfoTitleImage,
            @NonNull TextView qaInfoTitleName, @NonNull LinearLayout qaInfoUser,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.qaAnswerCreate = qaAnswerCreate;
        this.qaAnswerInput = qaAnswerInput;
        this.qaAnswerLayout = qaAnswerLayout;
        this.qaInfoContent = qaInfoContent;
        this.qaInfoDate = qaInfoDate;
        this.qaInfoRlv = qaInfoRlv;
        this.qaInfoTitle = qaInfoTitle;
        this.qaInfoTitleImage = qaInfoTitleImage;
        this.qaInfoTitleName = qaInfoTitleName;
        this.qaInfoUser = qaInfoUser;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQainfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQainfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; a non-null parent only supplies layout parameters.
        // With attachToParent true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_qainfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQainfoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, which after a break is the id that was not
        // found.
        int id;
        // The labeled block sends all eleven failure checks to one throw below. Normal completion
        // always returns, so that throw only runs after a break.
        missingId: {
            id = R.id.qa_answer_create;
            // ViewBindings.findChildViewById returns null when nothing below rootView has this id.
            TextView qaAnswerCreate = ViewBindings.findChildViewById(rootView, id);
            if (qaAnswerCreate == null) {
                break missingId;
            }

            id = R.id.qa_answer_input;
            EditText qaAnswerInput = ViewBindings.findChildViewById(rootView, id);
            if (qaAnswerInput == null) {
                break missingId;
            }

            id = R.id.qa_answer_layout;
            LinearLayout qaAnswerLayout = ViewBindings.findChildViewById(rootView, id);
            if (qaAnswerLayout == null) {
                break missingId;
            }

            id = R.id.qa_info_content;
            AutoSplitTextView qaInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (qaInfoContent == null) {
                break missingId;
            }

            id = R.id.qa_info_date;
            TextView qaInfoDate = ViewBindings.findChildViewById(rootView, id);
            if (qaInfoDate == null) {
                break missingId;
            }

            id = R.id.qa_info_rlv;
            RecyclerView qaInfoRlv = ViewBindings.findChildViewById(rootView, id);
            if (qaInfoRlv == null) {
                break missingId;
            }

            id = R.id.qa_info_title;
            TextView qaInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (qaInfoTitle == null) {
                break missingId;
            }

            id = R.id.qa_info_title_image;
            RoundAngleImageView qaInfoTitleImage = ViewBindings.findChildViewById(rootView, id);
            if (qaInfoTitleImage == null) {
                break missingId;
            }

            id = R.id.qa_info_title_name;
            TextView qaInfoTitleName = ViewBindings.findChildViewById(rootView, id);
            if (qaInfoTitleName == null) {
                break missingId;
            }

            id = R.id.qa_info_user;
            // qa_info_user is another LinearLayout, like qa_answer_layout; each field keeps its
            // own id, so they are not mixed up.
            LinearLayout qaInfoUser = ViewBindings.findChildViewById(rootView, id);
            if (qaInfoUser == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // CoordinatorLayout.
            return new ActivityQainfoBinding((CoordinatorLayout) rootView, qaAnswerCreate,
                    qaAnswerInput, qaAnswerLayout, qaInfoContent, qaInfoDate, qaInfoRlv,
                    qaInfoTitle, qaInfoTitleImage, qaInfoTitleName, qaInfoUser, refreshLayout);
        }
        // Example: a tree that has every view except refresh_layout passes ten checks, breaks at
        // the eleventh, and reports an id ending in "id/refresh_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
