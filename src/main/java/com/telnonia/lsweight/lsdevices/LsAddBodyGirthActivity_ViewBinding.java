/*
 * Connects LsAddBodyGirthActivity to the views of its layout through the ButterKnife library. The
 * constructor finds eighteen required views under source: six value texts, six clear buttons and
 * six rulers. It assigns them to the activity's fields, then finds the confirm button. The six
 * clear buttons and the confirm button each get a debouncing listener that forwards to
 * activity.onClick, and this binding keeps those seven views so unbind can detach the listeners.
 * unbind nulls every activity field it set and may run only once. After unbind, code that still
 * uses those fields would dereference null.
 */
package com.telnonia.lsweight.lsdevices;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.DecimalScaleRulerView;

public class LsAddBodyGirthActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind to mark the bindings as cleared.
   */
  private LsAddBodyGirthActivity activity;

  /**
   * The clear-button references here duplicate the activity's TextView fields. They are kept
   * separately so that removing listeners does not depend on the activity's fields.
   */
  private View bustClearView;

  private View waistClearView;

  private View buttockClearView;

  private View upButtockClearView;

  private View bigLegClearView;

  private View smallLegClearView;

  /**
   * The confirm button has no activity field, so this is its only stored reference.
   */
  private View confirmView;

  public LsAddBodyGirthActivity_ViewBinding(final LsAddBodyGirthActivity activity, View source) {
    this.activity = activity;

    // Scratch variable reused for each view that needs a listener.
    View view;
    activity.mTvBust = Utils.findRequiredViewAsType(source, R.id.tv_bust_value, "field 'mTvBust'", TextView.class);
    // Looked up once and cast, so the same instance is both stored in mTvBustClear and given the
    // listener. The same pattern repeats for the other five clear buttons.
    view = Utils.findRequiredView(source, R.id.tv_bust_clear, "field 'mTvBustClear' and method 'onClick'");
    activity.mTvBustClear = Utils.castView(view, R.id.tv_bust_clear, "field 'mTvBustClear'", TextView.class);
    bustClearView = view;
    // Debounced listener: a rapid repeat tap is suppressed, which keeps a double tap from doing
    // the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Rulers are bound only as fields. Their value listeners are set later, in initViews.
    activity.mBustRulerView = Utils.findRequiredViewAsType(source, R.id.srv_bust, "field 'mBustRulerView'", DecimalScaleRulerView.class);
    activity.mTvWaist = Utils.findRequiredViewAsType(source, R.id.tv_waist_value, "field 'mTvWaist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_waist_clear, "field 'mTvWaistClear' and method 'onClick'");
    activity.mTvWaistClear = Utils.castView(view, R.id.tv_waist_clear, "field 'mTvWaistClear'", TextView.class);
    waistClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mWaistRulerView = Utils.findRequiredViewAsType(source, R.id.srv_waist, "field 'mWaistRulerView'", DecimalScaleRulerView.class);
    activity.mTvButtock = Utils.findRequiredViewAsType(source, R.id.tv_buttock_value, "field 'mTvButtock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buttock_clear, "field 'mTvButtockClear' and method 'onClick'");
    activity.mTvButtockClear = Utils.castView(view, R.id.tv_buttock_clear, "field 'mTvButtockClear'", TextView.class);
    buttockClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mButtockRulerView = Utils.findRequiredViewAsType(source, R.id.srv_buttock, "field 'mButtockRulerView'", DecimalScaleRulerView.class);
    activity.mTvUpButtock = Utils.findRequiredViewAsType(source, R.id.tv_up_buttock_value, "field 'mTvUpButtock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_up_buttock_clear, "field 'mTvUpButtockClear' and method 'onClick'");
    activity.mTvUpButtockClear = Utils.castView(view, R.id.tv_up_buttock_clear, "field 'mTvUpButtockClear'", TextView.class);
    upButtockClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mUpButtockRulerView = Utils.findRequiredViewAsType(source, R.id.srv_up_buttock, "field 'mUpButtockRulerView'", DecimalScaleRulerView.class);
    activity.mTvBigLeg = Utils.findRequiredViewAsType(source, R.id.tv_big_leg_value, "field 'mTvBigLeg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_big_leg_clear, "field 'mTvBigLegClear' and method 'onClick'");
    activity.mTvBigLegClear = Utils.castView(view, R.id.tv_big_leg_clear, "field 'mTvBigLegClear'", TextView.class);
    bigLegClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mBigLegRulerView = Utils.findRequiredViewAsType(source, R.id.srv_big_leg, "field 'mBigLegRulerView'", DecimalScaleRulerView.class);
    activity.mTvSmallLeg = Utils.findRequiredViewAsType(source, R.id.tv_small_leg_value, "field 'mTvSmallLeg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_small_leg_clear, "field 'mTvSmallLegClear' and method 'onClick'");
    activity.mTvSmallLegClear = Utils.castView(view, R.id.tv_small_leg_clear, "field 'mTvSmallLegClear'", TextView.class);
    smallLegClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mSmallLegRulerView = Utils.findRequiredViewAsType(source, R.id.srv_small_leg, "field 'mSmallLegRulerView'", DecimalScaleRulerView.class);
    // Looked up as a click target only. The activity tells this click apart from the others by
    // comparing v.getId() with R.id.tv_confirm.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LsAddBodyGirthActivity target = activity;
    // Guards against a second unbind, since activity is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any repeat call is caught by the guard above.
    activity = null;

    // All eighteen fields set in the constructor are nulled, including the clear-button TextViews
    // that are also held below.
    target.mTvBust = null;
    target.mTvBustClear = null;
    target.mBustRulerView = null;
    target.mTvWaist = null;
    target.mTvWaistClear = null;
    target.mWaistRulerView = null;
    target.mTvButtock = null;
    target.mTvButtockClear = null;
    target.mButtockRulerView = null;
    target.mTvUpButtock = null;
    target.mTvUpButtockClear = null;
    target.mUpButtockRulerView = null;
    target.mTvBigLeg = null;
    target.mTvBigLegClear = null;
    target.mBigLegRulerView = null;
    target.mTvSmallLeg = null;
    target.mTvSmallLegClear = null;
    target.mSmallLegRulerView = null;

    // Each listener captures the activity, so it is detached before the reference to its view is
    // dropped.
    bustClearView.setOnClickListener(null);
    bustClearView = null;
    waistClearView.setOnClickListener(null);
    waistClearView = null;
    buttockClearView.setOnClickListener(null);
    buttockClearView = null;
    upButtockClearView.setOnClickListener(null);
    upButtockClearView = null;
    bigLegClearView.setOnClickListener(null);
    bigLegClearView = null;
    smallLegClearView.setOnClickListener(null);
    smallLegClearView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
