/*
 * Connects UcHistoryOperationActivity to its layout. The date text view, tip, title, reason field
 * and list are looked up by id and stored in the activity. Both the date text view and the commit
 * button forward clicks to onClick. unbind clears all of them and throws if called twice.
 */
package com.telnonia.usercenter.archives;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcHistoryOperationActivity_ViewBinding implements Unbinder {
  private UcHistoryOperationActivity target;

  private View chooseTimeView;

  private View commitView;

  public UcHistoryOperationActivity_ViewBinding(final UcHistoryOperationActivity target,
      View source) {
    this.target = target;

    View view;
    // The date view is both a field and a click target, so it is found once here and then cast to
    // TextView; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_choose_time_value, "field 'mTvChooseTime' and method 'onClick'");
    // castView throws if the view with this id is not a TextView.
    target.mTvChooseTime = Utils.castView(view, R.id.tv_choose_time_value, "field 'mTvChooseTime'", TextView.class);
    // chooseTimeView and commitView are kept only so unbind can detach their listeners.
    chooseTimeView = view;
    // Both listeners pass the clicked view on, and onClick tells the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTip'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UcHistoryOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind call hits the exception above.
    this.target = null;

    target.mTvChooseTime = null;
    target.mTvTip = null;
    target.mTvTitle = null;
    target.mEtReason = null;
    target.mRecyclerView = null;

    chooseTimeView.setOnClickListener(null);
    chooseTimeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
