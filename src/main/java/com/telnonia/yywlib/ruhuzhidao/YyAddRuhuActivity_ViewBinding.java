/*
 * Connects the activity's fields to its layout views and sends clicks on the option, save and
 * search views to its onClick method. Lookups are made from the window's decor view unless another
 * root view is given. Lookups fail when a required view is missing or has the wrong type, and
 * click handling goes through debouncing listeners. unbind clears the fields and listeners, and a
 * second call throws.
 */
package com.telnonia.yywlib.ruhuzhidao;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.roundview.RoundLinearLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class YyAddRuhuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private YyAddRuhuActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvOptionView;

  private View tvSaveView;

  private View ivSearchView;

  public YyAddRuhuActivity_ViewBinding(YyAddRuhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YyAddRuhuActivity_ViewBinding(final YyAddRuhuActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", RoundLinearLayout.class);
    // The option view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'mTvOption' and method 'onClick'");
    target.mTvOption = Utils.castView(view, R.id.tv_option, "field 'mTvOption'", TextView.class);
    tvOptionView = view;
    // The debouncing wrapper passes the click on to the activity's shared onClick, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The save and search views only route clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YyAddRuhuActivity target = this.target;
    // Unbinding twice is an error, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mLlSearch = null;
    target.mTvOption = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;

    // The listeners are removed so the views no longer call into the activity after unbinding.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
