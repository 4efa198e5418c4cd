/*
 * Connects ShareActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields, and gives five share buttons a debouncing listener that forwards to
 * ShareActivity.onClick. unbind undoes all of this and may be called only once.
 */
package com.telnonia.sport.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.sport.view.AvatarImageView;
import com.telnonia.sport.view.MyTextView;
import com.telnonia.sport.view.SportBarChart;
import com.telnonia.sport.view.SportTargetView;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ShareActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View viewShareWx;

  private View viewSharePyq;

  private View viewShareSave;

  private View viewShareSq;

  private View viewShareWb;

  /**
   * findRequiredViewAsType and findRequiredView throw if an id is missing from the source view or
   * has the wrong type, so the layout must contain all of them.
   */
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.mSportBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mSportBarChart'", SportBarChart.class);
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.userhead, "field 'mUserHead'", AvatarImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUserName'", TextView.class);
    target.mDateTime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'mDateTime'", TextView.class);
    target.mDayGainValue = Utils.findRequiredViewAsType(source, R.id.daygainvalue, "field 'mDayGainValue'", MyTextView.class);
    target.mAllSteps = Utils.findRequiredViewAsType(source, R.id.text_steps, "field 'mAllSteps'", MyTextView.class);
    target.mEffectSteps = Utils.findRequiredViewAsType(source, R.id.effect_steps, "field 'mEffectSteps'", MyTextView.class);
    target.mEffectEnergys = Utils.findRequiredViewAsType(source, R.id.effectEnergy, "field 'mEffectEnergys'", MyTextView.class);
    target.mEffectTimes = Utils.findRequiredViewAsType(source, R.id.effectTime, "field 'mEffectTimes'", MyTextView.class);
    target.mShareLinear = Utils.findRequiredViewAsType(source, R.id.shareLinear, "field 'mShareLinear'", LinearLayout.class);
    target.mDownLoadImg = Utils.findRequiredViewAsType(source, R.id.downloadImg, "field 'mDownLoadImg'", ImageView.class);
    target.mDownLoadInfo = Utils.findRequiredViewAsType(source, R.id.downloadinfo, "field 'mDownLoadInfo'", TextView.class);
    target.mDownLoadTitle = Utils.findRequiredViewAsType(source, R.id.downloadtitle, "field 'mDownLoadTitle'", TextView.class);
    target.sportTarget = Utils.findRequiredViewAsType(source, R.id.sportTarget, "field 'sportTarget'", SportTargetView.class);
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'onClick'");
    viewShareWx = view;
    // DebouncingOnClickListener drops taps that come too soon after an accepted one, so a quick
    // double tap does not save or share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_pyq, "method 'onClick'");
    viewSharePyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_save, "method 'onClick'");
    viewShareSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sq, "method 'onClick'");
    viewShareSq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wb, "method 'onClick'");
    viewShareWb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSportBarChart = null;
    target.mUserHead = null;
    target.mUserName = null;
    target.mDateTime = null;
    target.mDayGainValue = null;
    target.mAllSteps = null;
    target.mEffectSteps = null;
    target.mEffectEnergys = null;
    target.mEffectTimes = null;
    target.mShareLinear = null;
    target.mDownLoadImg = null;
    target.mDownLoadInfo = null;
    target.mDownLoadTitle = null;
    target.sportTarget = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    viewShareWx.setOnClickListener(null);
    viewShareWx = null;
    viewSharePyq.setOnClickListener(null);
    viewSharePyq = null;
    viewShareSave.setOnClickListener(null);
    viewShareSave = null;
    viewShareSq.setOnClickListener(null);
    viewShareSq = null;
    viewShareWb.setOnClickListener(null);
    viewShareWb = null;
  }
}
