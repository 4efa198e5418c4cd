/*
 * Turns the activity_qa layout into typed references to its views, under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind finds five child views by id, reuses
 * the root itself as linerLayout, and gives all seven to the private constructor. A missing child
 * stops binding with an exception that names the absent id.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityQaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Holds the same object as rootView, since bind takes it from the root rather than by lookup.
     */
    @NonNull
    public final LinearLayout linerLayout;

    @NonNull
    public final FloatingActionButton qaFloating;

    @NonNull
    public final EditText qaInput;

    @NonNull
    public final RecyclerView qaRlv;

    @NonNull
    public final TextView qaSearch;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivityQaBinding(@NonNull LinearLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout linerLayout,
            @NonNull FloatingActionButton qaFloating, @NonNull EditText qaInput,
            @NonNull RecyclerView qaRlv, @NonNull TextView qaSearch,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.linerLayout = linerLayout;
        this.qaFloating = qaFloating;
        this.qaInput = qaInput;
        this.qaRlv = qaRlv;
        this.qaSearch = qaSearch;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left to the code below. When attachToParent is true, parent must be
        // non-null, or addView fails.
        View root = inflater.inflate(R.layout.activity_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQaBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id naming the absent view.
        missingId: {
            id = R.id.coordinator_layout;
            // coordinator_layout is looked up first, so it is the one reported when several views
            // are absent.
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            // The root view itself is the liner_layout view
            LinearLayout linerLayout = (LinearLayout) rootView;

            id = R.id.qa_floating;
            FloatingActionButton qaFloating = ViewBindings.findChildViewById(rootView, id);
            if (qaFloating == null) {
                break missingId;
            }

            id = R.id.qa_input;
            EditText qaInput = ViewBindings.findChildViewById(rootView, id);
            if (qaInput == null) {
                break missingId;
            }

            id = R.id.qa_rlv;
            RecyclerView qaRlv = ViewBindings.findChildViewById(rootView, id);
            if (qaRlv == null) {
                break missingId;
            }

            id = R.id.qa_search;
            TextView qaSearch = ViewBindings.findChildViewById(rootView, id);
            if (qaSearch == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            // The id is resolved below rootView only, so views with the same name in other layouts
            // are never matched.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new ActivityQaBinding((LinearLayout) rootView, coordinatorLayout, linerLayout,
                    qaFloating, qaInput, qaRlv, qaSearch, refreshLayout);
        }
        // Example: a tree missing qa_search breaks with id equal to R.id.qa_search, and the
        // exception message ends with "id/qa_search".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
