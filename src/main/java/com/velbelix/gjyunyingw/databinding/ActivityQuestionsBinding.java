/*
 * Turns the activity_questions layout into typed references: a LinearLayout root and one
 * RecyclerView. inflate builds the tree and delegates to bind. bind returns a binding only if
 * data_rlv is found below the root, and otherwise throws naming that id.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActivityQuestionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView dataRlv;

    private ActivityQuestionsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView dataRlv) {
        this.rootView = rootView;
        this.dataRlv = dataRlv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached here; when attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.activity_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuestionsBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so a break always reports data_rlv.
        missingId: {
            id = R.id.data_rlv;
            RecyclerView dataRlv = ViewBindings.findChildViewById(rootView, id);
            if (dataRlv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ActivityQuestionsBinding((LinearLayout) rootView, dataRlv);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
