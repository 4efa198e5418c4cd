/*
 * Connects a WeightMeaFragment to the views of its layout, using the ButterKnife library's
 * Unbinder pattern. The constructor looks up each required view under source, stores six of them
 * in fragment fields, and gives five clickable views a debouncing listener that forwards to
 * fragment.onClick. The clickable views are also kept in this binding so that unbind can later
 * detach their listeners. unbind may run once after construction; a second call throws
 * IllegalStateException.
 */
package com.telnonia.lsweight.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.roundview.RoundTextView;

public class WeightMeaFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; unbind sets it to null, which is how a second unbind is detected.
   */
  private WeightMeaFragment fragment;

  /**
   * Kept only so unbind can remove the listener. Of the five clickable views, only tv_question is
   * also stored in a fragment field.
   */
  private View questionView;

  private View backView;

  private View getView;

  private View ignoreView;

  private View rightImgView;

  public WeightMeaFragment_ViewBinding(final WeightMeaFragment fragment, View source) {
    this.fragment = fragment;

    // Scratch variable reused for each view that needs both a lookup and a listener.
    View view;
    fragment.cl_weighting = Utils.findRequiredViewAsType(source, R.id.cl_weighting, "field 'cl_weighting'", ConstraintLayout.class);
    fragment.ll_weighted = Utils.findRequiredViewAsType(source, R.id.ll_weighted, "field 'll_weighted'", LinearLayout.class);
    fragment.mTvBg = Utils.findRequiredViewAsType(source, R.id.rtv_bg, "field 'mTvBg'", RoundTextView.class);
    fragment.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", RelativeLayout.class);
    // Looked up as a plain View and then cast, so the one instance both fills tv_question and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tv_question' and method 'onClick'");
    fragment.tv_question = Utils.castView(view, R.id.tv_question, "field 'tv_question'", TextView.class);
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    // The back, get, ignore and right-image views have no fragment field, so this binding holds
    // the only reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.lib_tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get, "method 'onClick'");
    getView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ignore, "method 'onClick'");
    ignoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lib_iv_right_img, "method 'onClick'");
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WeightMeaFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that any later unbind call fails at the guard above.
    fragment = null;

    target.cl_weighting = null;
    target.ll_weighted = null;
    target.mTvBg = null;
    target.topAction = null;
    target.tv_question = null;
    target.tv_weight = null;

    // Each listener captures the fragment, so it is removed before the reference to its view is
    // dropped.
    questionView.setOnClickListener(null);
    questionView = null;
    backView.setOnClickListener(null);
    backView = null;
    getView.setOnClickListener(null);
    getView = null;
    ignoreView.setOnClickListener(null);
    ignoreView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
