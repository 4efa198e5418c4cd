/*
 * Binds the fragment's four annotated view fields to views looked up by id in the given root and
 * clears them again on unbind. Butter Knife's findRequiredViewAsType rejects a missing or wrongly
 * typed view and uses the quoted field name in its message.
 */
package com.telnonia.usercenter.assess;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcAssessChoiceQuestionTCMFragment_ViewBinding implements Unbinder {
    /**
     * Kept from construction until unbind, which nulls it.
     */
    private UcAssessChoiceQuestionTCMFragment target;

    public UcAssessChoiceQuestionTCMFragment_ViewBinding(UcAssessChoiceQuestionTCMFragment target, View source) {
        this.target = target;

        target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        UcAssessChoiceQuestionTCMFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlParent = null;
        target.mRecyclerView = null;
        target.mTvTitle = null;
        target.mProgressBar = null;
    }
}
