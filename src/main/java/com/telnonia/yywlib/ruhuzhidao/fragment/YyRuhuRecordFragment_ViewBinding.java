/*
 * Connects YyRuhuRecordFragment to its inflated layout. The constructor looks up the five required
 * views by id and stores them in the fragment's fields. It also attaches a debouncing click
 * listener to the year row that forwards to the fragment's onClick. unbind undoes this by nulling
 * the fields and removing the listener. It can run only once, because a second call finds target
 * null and throws.
 */
package com.telnonia.yywlib.ruhuzhidao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class YyRuhuRecordFragment_ViewBinding implements Unbinder {
  private YyRuhuRecordFragment target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View yearClickView;

  @UiThread
  public YyRuhuRecordFragment_ViewBinding(final YyRuhuRecordFragment target, View source) {
    this.target = target;

    View view;
    target.mRlYear = Utils.findRequiredViewAsType(source, R.id.rl_year, "field 'mRlYear'", RelativeLayout.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.list_record = Utils.findRequiredViewAsType(source, R.id.list_record, "field 'list_record'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onClick'");
    yearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YyRuhuRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlYear = null;
    target.tv_year = null;
    target.iv_arrow = null;
    target.list_record = null;
    target.tv_noData = null;

    yearClickView.setOnClickListener(null);
    yearClickView = null;
  }
}
