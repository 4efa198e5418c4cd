/*
 * Looks up the fragment's views in an inflated layout root, stores them in the fragment's fields,
 * and routes taps on many of them to the fragment's single onClick(View) through debounced
 * listeners. The constructor does every lookup at once, so a missing or mistyped view fails
 * binding there rather than later when the fragment uses it. Views that carry a listener are also
 * kept in this object's own fields, because unbind needs them to detach the listeners after the
 * fragment's fields are nulled. unbind may run once per binding; a second call throws.
 */
package com.telnonia.lsweight.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.CircleIndicatorView;
import com.telnonia.baselib.widget.ScrollChartView;
import com.telnonia.baselib.widget.WeightTargetLineView;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bindings from construction until unbind; while target is non-null the bindings count
 * as live, and unbind relies on that to refuse a second call.
 */
public class WeightDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private WeightDataFragment target;

  /**
   * Clickable views are held here as plain View so unbind can remove their listeners; this one is
   * also cast into the fragment's cv_bmi field.
   */
  private View viewCvBmi;

  /**
   * Same for rl_tips, which the fragment also receives as a RelativeLayout.
   */
  private View viewRlTips;

  /**
   * Views from here down get a listener only; the fragment has no field for them and sees them
   * solely as the argument passed to onClick.
   */
  private View viewBack;

  private View viewRightImg;

  private View viewRlTw;

  private View viewCvXw;

  private View viewCvYw;

  private View viewCvTw;

  private View viewCvSbw;

  private View viewCvDtw;

  private View viewCvXtw;

  private View viewTvHistory;

  private View viewTvHowTarget;

  private View viewCvTzl;

  private View viewCvJrl;

  private View viewCvStnl;

  private View viewCvZfl;

  private View viewCvNzzfdj;

  private View viewCvJcdxl;

  private View viewCvQztz;

  private View viewCvJrlv;

  private View viewCvSfl;

  private View viewCvGl;

  private View viewCvDbz;

  private View viewCvGgj;

  /**
   * source is the root searched for every id; the quoted strings name the field or method and only
   * feed the exception message when a lookup fails.
   */
  public WeightDataFragment_ViewBinding(final WeightDataFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType looks up one id and casts it, throwing IllegalStateException if
    // the id is absent under source or the view is of another class, so the layout and the
    // declared field types must agree.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", RelativeLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mtvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mtvWeight'", TextView.class);
    target.mTvBodyRate = Utils.findRequiredViewAsType(source, R.id.tv_bodyRate, "field 'mTvBodyRate'", TextView.class);
    target.mScrollChart = Utils.findRequiredViewAsType(source, R.id.scroll_chart_main, "field 'mScrollChart'", ScrollChartView.class);
    target.civ_main = Utils.findRequiredViewAsType(source, R.id.civ_main, "field 'civ_main'", CircleIndicatorView.class);
    target.targetLine = Utils.findRequiredViewAsType(source, R.id.targetLine, "field 'targetLine'", WeightTargetLineView.class);
    target.iv_weight = Utils.findRequiredViewAsType(source, R.id.iv_weight, "field 'iv_weight'", ImageView.class);
    target.rl_blc = Utils.findRequiredViewAsType(source, R.id.rl_blc, "field 'rl_blc'", RelativeLayout.class);
    // Two-step form for views that are both a field and a click target: fetch as View first so the
    // same object can be kept in viewCvBmi, then cast it for the fragment.
    viewCvBmi = Utils.findRequiredView(source, R.id.cv_bmi, "field 'cv_bmi' and method 'onClick'");
    target.cv_bmi = Utils.castView(viewCvBmi, R.id.cv_bmi, "field 'cv_bmi'", CardView.class);
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread turn, so a fast double tap does not fire onClick twice.
    viewCvBmi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter captured by the closure, not the field,
        // so nulling this.target in unbind does not stop the listener; only removing it does.
        target.onClick(p0);
      }
    });
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    target.ll_four = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'll_four'", LinearLayout.class);
    // The divider lines are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.v_line_one = Utils.findRequiredView(source, R.id.v_line_one, "field 'v_line_one'");
    target.v_line_two = Utils.findRequiredView(source, R.id.v_line_two, "field 'v_line_two'");
    target.tv_bmiScore = Utils.findRequiredViewAsType(source, R.id.tv_bmiScore, "field 'tv_bmiScore'", TextView.class);
    target.tv_bmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tv_bmi'", TextView.class);
    target.tv_tzl = Utils.findRequiredViewAsType(source, R.id.tv_tzl, "field 'tv_tzl'", TextView.class);
    target.tv_jrl = Utils.findRequiredViewAsType(source, R.id.tv_jrl, "field 'tv_jrl'", TextView.class);
    target.tv_stnl = Utils.findRequiredViewAsType(source, R.id.tv_stnl, "field 'tv_stnl'", TextView.class);
    target.tv_zfl = Utils.findRequiredViewAsType(source, R.id.tv_zfl, "field 'tv_zfl'", TextView.class);
    target.tv_nzzfdj = Utils.findRequiredViewAsType(source, R.id.tv_nzzfdj, "field 'tv_nzzfdj'", TextView.class);
    target.tv_jcdxl = Utils.findRequiredViewAsType(source, R.id.tv_jcdxl, "field 'tv_jcdxl'", TextView.class);
    target.tv_qztz = Utils.findRequiredViewAsType(source, R.id.tv_qztz, "field 'tv_qztz'", TextView.class);
    target.tv_jrlv = Utils.findRequiredViewAsType(source, R.id.tv_jrlv, "field 'tv_jrlv'", TextView.class);
    target.tv_sfl = Utils.findRequiredViewAsType(source, R.id.tv_sfl, "field 'tv_sfl'", TextView.class);
    target.tv_gl = Utils.findRequiredViewAsType(source, R.id.tv_gl, "field 'tv_gl'", TextView.class);
    target.tv_dbz = Utils.findRequiredViewAsType(source, R.id.tv_dbz, "field 'tv_dbz'", TextView.class);
    target.tv_ggj = Utils.findRequiredViewAsType(source, R.id.tv_ggj, "field 'tv_ggj'", TextView.class);
    target.tv_yw = Utils.findRequiredViewAsType(source, R.id.tv_yw, "field 'tv_yw'", TextView.class);
    target.tv_xw = Utils.findRequiredViewAsType(source, R.id.tv_xw, "field 'tv_xw'", TextView.class);
    target.tv_tw = Utils.findRequiredViewAsType(source, R.id.tv_tw, "field 'tv_tw'", TextView.class);
    target.tv_sbw = Utils.findRequiredViewAsType(source, R.id.tv_sbw, "field 'tv_sbw'", TextView.class);
    target.tv_dtw = Utils.findRequiredViewAsType(source, R.id.tv_dtw, "field 'tv_dtw'", TextView.class);
    target.tv_xtw = Utils.findRequiredViewAsType(source, R.id.tv_xtw, "field 'tv_xtw'", TextView.class);
    // Same fetch-then-cast pattern as cv_bmi, because rl_tips is both a fragment field and a click
    // target.
    viewRlTips = Utils.findRequiredView(source, R.id.rl_tips, "field 'rl_tips' and method 'onClick'");
    target.rl_tips = Utils.castView(viewRlTips, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    viewRlTips.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_targetWeight = Utils.findRequiredViewAsType(source, R.id.tv_targetWeight, "field 'tv_targetWeight'", TextView.class);
    // No fragment field is assigned for this view; only the listener is attached, and the View is
    // kept in viewBack so unbind can detach it.
    viewBack = Utils.findRequiredView(source, R.id.lib_tv_back, "method 'onClick'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewRightImg = Utils.findRequiredView(source, R.id.lib_iv_right_img, "method 'onClick'");
    viewRightImg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All these listeners forward the tapped View unchanged, so the only way the fragment can tell
    // them apart is the View passed in.
    viewRlTw = Utils.findRequiredView(source, R.id.rl_tw, "method 'onClick'");
    viewRlTw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvXw = Utils.findRequiredView(source, R.id.cv_xw, "method 'onClick'");
    viewCvXw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvYw = Utils.findRequiredView(source, R.id.cv_yw, "method 'onClick'");
    viewCvYw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvTw = Utils.findRequiredView(source, R.id.cv_tw, "method 'onClick'");
    viewCvTw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvSbw = Utils.findRequiredView(source, R.id.cv_sbw, "method 'onClick'");
    viewCvSbw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvDtw = Utils.findRequiredView(source, R.id.cv_dtw, "method 'onClick'");
    viewCvDtw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvXtw = Utils.findRequiredView(source, R.id.cv_xtw, "method 'onClick'");
    viewCvXtw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener-only binding: the description string names just the method, which is what appears
    // in the exception if tv_history is missing from the layout.
    viewTvHistory = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    viewTvHistory.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewTvHowTarget = Utils.findRequiredView(source, R.id.tv_howTarget, "method 'onClick'");
    viewTvHowTarget.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Start of the listener-only cards whose names match TextViews bound above, such as tv_tzl and
    // cv_tzl; the text views and their cards are separate objects under separate ids.
    viewCvTzl = Utils.findRequiredView(source, R.id.cv_tzl, "method 'onClick'");
    viewCvTzl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvJrl = Utils.findRequiredView(source, R.id.cv_jrl, "method 'onClick'");
    viewCvJrl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvStnl = Utils.findRequiredView(source, R.id.cv_stnl, "method 'onClick'");
    viewCvStnl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvZfl = Utils.findRequiredView(source, R.id.cv_zfl, "method 'onClick'");
    viewCvZfl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvNzzfdj = Utils.findRequiredView(source, R.id.cv_nzzfdj, "method 'onClick'");
    viewCvNzzfdj.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvJcdxl = Utils.findRequiredView(source, R.id.cv_jcdxl, "method 'onClick'");
    viewCvJcdxl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvQztz = Utils.findRequiredView(source, R.id.cv_qztz, "method 'onClick'");
    viewCvQztz.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvJrlv = Utils.findRequiredView(source, R.id.cv_jrlv, "method 'onClick'");
    viewCvJrlv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvSfl = Utils.findRequiredView(source, R.id.cv_sfl, "method 'onClick'");
    viewCvSfl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvGl = Utils.findRequiredView(source, R.id.cv_gl, "method 'onClick'");
    viewCvGl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCvDbz = Utils.findRequiredView(source, R.id.cv_dbz, "method 'onClick'");
    viewCvDbz.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding; if any lookup before it threw, the constructor never completes, no Unbinder is
    // obtained, and listeners already set stay on their views.
    viewCvGgj = Utils.findRequiredView(source, R.id.cv_ggj, "method 'onClick'");
    viewCvGgj.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    WeightDataFragment target = this.target;
    // Guards against a double unbind; the first call always leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the binding counts as released even if a later line throws.
    this.target = null;

    // Dropping these references means the fragment no longer keeps the old view tree reachable
    // through its fields.
    target.mSmartRefreshLayout = null;
    target.topAction = null;
    target.mIvBg = null;
    target.mtvWeight = null;
    target.mTvBodyRate = null;
    target.mScrollChart = null;
    target.civ_main = null;
    target.targetLine = null;
    target.iv_weight = null;
    target.rl_blc = null;
    target.cv_bmi = null;
    target.ll_one = null;
    target.ll_two = null;
    target.ll_three = null;
    target.ll_four = null;
    target.v_line_one = null;
    target.v_line_two = null;
    target.tv_bmiScore = null;
    target.tv_bmi = null;
    target.tv_tzl = null;
    target.tv_jrl = null;
    target.tv_stnl = null;
    target.tv_zfl = null;
    target.tv_nzzfdj = null;
    target.tv_jcdxl = null;
    target.tv_qztz = null;
    target.tv_jrlv = null;
    target.tv_sfl = null;
    target.tv_gl = null;
    target.tv_dbz = null;
    target.tv_ggj = null;
    target.tv_yw = null;
    target.tv_xw = null;
    target.tv_tw = null;
    target.tv_sbw = null;
    target.tv_dtw = null;
    target.tv_xtw = null;
    target.rl_tips = null;
    target.tv_targetWeight = null;

    // Each listener is removed before its field is nulled; the listener holds the fragment, so a
    // view that outlives this binding would otherwise keep calling onClick on it and keep it
    // reachable.
    viewCvBmi.setOnClickListener(null);
    viewCvBmi = null;
    viewRlTips.setOnClickListener(null);
    viewRlTips = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightImg.setOnClickListener(null);
    viewRightImg = null;
    viewRlTw.setOnClickListener(null);
    viewRlTw = null;
    viewCvXw.setOnClickListener(null);
    viewCvXw = null;
    viewCvYw.setOnClickListener(null);
    viewCvYw = null;
    viewCvTw.setOnClickListener(null);
    viewCvTw = null;
    viewCvSbw.setOnClickListener(null);
    viewCvSbw = null;
    viewCvDtw.setOnClickListener(null);
    viewCvDtw = null;
    viewCvXtw.setOnClickListener(null);
    viewCvXtw = null;
    viewTvHistory.setOnClickListener(null);
    viewTvHistory = null;
    viewTvHowTarget.setOnClickListener(null);
    viewTvHowTarget = null;
    viewCvTzl.setOnClickListener(null);
    viewCvTzl = null;
    viewCvJrl.setOnClickListener(null);
    viewCvJrl = null;
    viewCvStnl.setOnClickListener(null);
    viewCvStnl = null;
    viewCvZfl.setOnClickListener(null);
    viewCvZfl = null;
    viewCvNzzfdj.setOnClickListener(null);
    viewCvNzzfdj = null;
    viewCvJcdxl.setOnClickListener(null);
    viewCvJcdxl = null;
    viewCvQztz.setOnClickListener(null);
    viewCvQztz = null;
    viewCvJrlv.setOnClickListener(null);
    viewCvJrlv = null;
    viewCvSfl.setOnClickListener(null);
    viewCvSfl = null;
    viewCvGl.setOnClickListener(null);
    viewCvGl = null;
    viewCvDbz.setOnClickListener(null);
    viewCvDbz = null;
    // Last listener view; after this line the object holds no view or fragment references and
    // cannot be unbound again.
    viewCvGgj.setOnClickListener(null);
    viewCvGgj = null;
  }
}
