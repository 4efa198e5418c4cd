/*
 * Binds the fragment's four @BindView fields to views in the inflated layout by id, failing if a
 * view is missing or has the wrong type. unbind nulls those same fields and throws if called a
 * second time.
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

public class UcAssessChoiceQuestionFragment_ViewBinding implements Unbinder {
  private UcAssessChoiceQuestionFragment target;

  public UcAssessChoiceQuestionFragment_ViewBinding(UcAssessChoiceQuestionFragment target,
      View source) {
    this.target = target;

    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UcAssessChoiceQuestionFragment target = this.target;
    // A second unbind fails loudly because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlParent = null;
    target.mRecyclerView = null;
    target.mTvTitle = null;
    target.mProgressBar = null;
  }
}
