/*
 * Wires a FhMonitorTocoActivity to its layout. The constructor looks up fifteen views in source
 * and casts each into a field of the target. It attaches debounced click listeners to the beat
 * button, the toco reset image and the control button, and all three forward to target.onClick.
 * unbind reverses this only once: it nulls the fields and removes the three listeners, and a
 * second call throws.
 */
package com.telnonia.fetalheart.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.fetalheart.view.MonitorTocoEcgView;
import com.telnonia.fetalheart.view.indicatorseekbar.IndicatorSeekBar;

public class FhMonitorTocoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; unbind reads null here as a sign it
   * has already run.
   */
  private FhMonitorTocoActivity target;

  /**
   * The three clickable views are kept here as well as in the target, so unbind can still detach
   * their listeners after it has nulled the target's fields.
   */
  private View beatIbView;
  private View tocoResetView;
  private View contorlBtnView;

  public FhMonitorTocoActivity_ViewBinding(final FhMonitorTocoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, so a layout lacking any of
    // these views fails at binding rather than later through a null field. The quoted text only
    // names the field and method in that error message.
    target.fhrAlertTv = Utils.findRequiredViewAsType(source, R.id.fl_fh_high_tv, "field 'fhrAlertTv'", TextView.class);
    target.beatTimesTv = Utils.findRequiredViewAsType(source, R.id.fl_beat_times_tv, "field 'beatTimesTv'", TextView.class);
    View view;
    // Clickable views are first found as plain Views, so the same instance can be cast into the
    // target field, kept for unbinding, and given a listener.
    view = Utils.findRequiredView(source, R.id.fl_beat_ib, "field 'beatIb' and method 'onClick'");
    target.beatIb = Utils.castView(view, R.id.fl_beat_ib, "field 'beatIb'", ImageButton.class);
    beatIbView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches target.onClick once. The target tells the three sources apart by the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tocoreset_ib, "field 'tocoReset' and method 'onClick'");
    target.tocoReset = Utils.castView(view, R.id.fl_tocoreset_ib, "field 'tocoReset'", ImageView.class);
    tocoResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tocoValueTv = Utils.findRequiredViewAsType(source, R.id.fl_toco_tv, "field 'tocoValueTv'", TextView.class);
    target.heartRateTv = Utils.findRequiredViewAsType(source, R.id.fl_heart_rate_tv, "field 'heartRateTv'", TextView.class);
    target.volumeSb = Utils.findRequiredViewAsType(source, R.id.fl_volume_sb, "field 'volumeSb'", IndicatorSeekBar.class);
    target.mTvVolume = Utils.findRequiredViewAsType(source, R.id.volume_tv, "field 'mTvVolume'", TextView.class);
    target.heartBeatIv = Utils.findRequiredViewAsType(source, R.id.fl_heart_beat_iv, "field 'heartBeatIv'", ImageView.class);
    target.signalIv = Utils.findRequiredViewAsType(source, R.id.fl_signal_iv, "field 'signalIv'", ImageView.class);
    target.batteryIv = Utils.findRequiredViewAsType(source, R.id.fl_battery, "field 'batteryIv'", ImageView.class);
    target.timingTv = Utils.findRequiredViewAsType(source, R.id.fl_timing_tv, "field 'timingTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.fl_time_tv, "field 'timeTv'", TextView.class);
    target.ecgView = Utils.findRequiredViewAsType(source, R.id.fl_self_ev, "field 'ecgView'", MonitorTocoEcgView.class);
    view = Utils.findRequiredView(source, R.id.fl_contorl_btn, "field 'contorlBtn' and method 'onClick'");
    target.contorlBtn = Utils.castView(view, R.id.fl_contorl_btn, "field 'contorlBtn'", TextView.class);
    contorlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FhMonitorTocoActivity target = this.target;
    // Bindings are single-use: after the first unbind the target is null and any later call fails
    // here before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fhrAlertTv = null;
    target.beatTimesTv = null;
    target.beatIb = null;
    target.tocoReset = null;
    target.tocoValueTv = null;
    target.heartRateTv = null;
    target.volumeSb = null;
    target.mTvVolume = null;
    target.heartBeatIv = null;
    target.signalIv = null;
    target.batteryIv = null;
    target.timingTv = null;
    target.timeTv = null;
    target.ecgView = null;
    target.contorlBtn = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, each of which
    // captures the target activity.
    beatIbView.setOnClickListener(null);
    beatIbView = null;
    tocoResetView.setOnClickListener(null);
    tocoResetView = null;
    contorlBtnView.setOnClickListener(null);
    contorlBtnView = null;
  }
}
