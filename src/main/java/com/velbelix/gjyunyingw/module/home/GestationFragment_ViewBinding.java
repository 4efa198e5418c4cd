/*
 * Connects a GestationFragment to the views of its inflated layout. The constructor looks up each
 * resource ID under the given root and stores the result in the matching fragment field, and
 * unbind clears those same fields. The single target field is the state both methods share, and
 * unbind uses it to detect a second call. The constructor must run after the layout holding every
 * ID exists, and unbind may run only once per binding.
 */
package com.velbelix.gjyunyingw.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.AutoLocateHorizontalView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GestationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. The constructor sets it and unbind nulls it, so null means the
   * bindings were already released.
   */
  private GestationFragment target;

  /**
   * findRequiredView throws if an ID is absent under source, and findRequiredViewAsType also casts
   * to the given class. A layout that drops one of these IDs, or puts another widget type at a
   * typed one, therefore fails here at bind time rather than later in the fragment. The quoted
   * field name only feeds the error message.
   */
  public GestationFragment_ViewBinding(GestationFragment target, View source) {
    this.target = target;

    target.mCurtain = Utils.findRequiredView(source, R.id.curtain_layout, "field 'mCurtain'");
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mBarLayout = Utils.findRequiredView(source, R.id.home_bar_layout, "field 'mBarLayout'");
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRightBt = Utils.findRequiredView(source, R.id.curtain_right_bt, "field 'mRightBt'");
    target.mLeftBt = Utils.findRequiredView(source, R.id.curtain_left_bt, "field 'mLeftBt'");
    target.mTodayIcon = Utils.findRequiredViewAsType(source, R.id.curtain_today_icon, "field 'mTodayIcon'", TextView.class);
    target.mCenterDown = Utils.findRequiredViewAsType(source, R.id.curtain_center_down, "field 'mCenterDown'", TextView.class);
    target.mRadianText = Utils.findRequiredViewAsType(source, R.id.curtain_radian_text, "field 'mRadianText'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.curtain_right_img, "field 'mRightImg'", ImageView.class);
    target.mTitleDays = Utils.findRequiredViewAsType(source, R.id.curtain_title_days, "field 'mTitleDays'", TextView.class);
    target.mLeftImg = Utils.findRequiredViewAsType(source, R.id.curtain_left_img, "field 'mLeftImg'", ImageView.class);
    target.mLetter = Utils.findRequiredViewAsType(source, R.id.home_letter, "field 'mLetter'", ImageView.class);
    target.mLetterView = Utils.findRequiredViewAsType(source, R.id.letter_view, "field 'mLetterView'", ImageView.class);
    target.mScanView = Utils.findRequiredView(source, R.id.home_scan, "field 'mScanView'");
    target.mScan = Utils.findRequiredView(source, R.id.curtain_home_scan, "field 'mScan'");
    target.mSearchLayout = Utils.findRequiredView(source, R.id.home_search_layout, "field 'mSearchLayout'");
    target.mSearch = Utils.findRequiredView(source, R.id.home_search, "field 'mSearch'");
    target.mCenterImg = Utils.findRequiredViewAsType(source, R.id.curtain_center_img, "field 'mCenterImg'", ImageView.class);
    // AutoLocateHorizontalView is a project widget, so the layout must declare that class, or a
    // subclass of it, at this ID or the cast check throws.
    target.mHorizontalView = Utils.findRequiredViewAsType(source, R.id.curtain_horizontal_view, "field 'mHorizontalView'", AutoLocateHorizontalView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing the views. A repeated call then
    // hits the null check and throws instead of silently passing.
    GestationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment no longer holds the view
    // tree. A field added to one list must also be added to the other.
    target.mCurtain = null;
    target.mRefresh = null;
    target.mBarLayout = null;
    target.mAppbarLayout = null;
    target.mRecyclerView = null;
    target.mRightBt = null;
    target.mLeftBt = null;
    target.mTodayIcon = null;
    target.mCenterDown = null;
    target.mRadianText = null;
    target.mRightImg = null;
    target.mTitleDays = null;
    target.mLeftImg = null;
    target.mLetter = null;
    target.mLetterView = null;
    target.mScanView = null;
    target.mScan = null;
    target.mSearchLayout = null;
    target.mSearch = null;
    target.mCenterImg = null;
    target.mHorizontalView = null;
  }
}
