/*
 * Connects a ParentingFragment to the views of its inflated layout. The constructor resolves each
 * required ID under the root view into the fragment's matching field, and unbind nulls those
 * fields again. The target field is the only shared state, and it makes unbind usable once. The
 * lookups match the gestation binding apart from a baby-name text and a child-avatar image, so
 * both fragments' layouts share most of their IDs.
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
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParentingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null marks a binding already released.
   */
  private ParentingFragment target;

  /**
   * Each lookup throws if its ID is missing under source. The typed lookups also throw if the view
   * found is not of the stated class. A layout change that breaks either rule fails here, when the
   * fragment binds, and the quoted field name appears in the message.
   */
  public ParentingFragment_ViewBinding(ParentingFragment target, View source) {
    this.target = target;

    target.mCurtain = Utils.findRequiredView(source, R.id.curtain_layout, "field 'mCurtain'");
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mBarLayout = Utils.findRequiredView(source, R.id.home_bar_layout, "field 'mBarLayout'");
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRightBt = Utils.findRequiredView(source, R.id.curtain_right_bt, "field 'mRightBt'");
    target.mLeftBt = Utils.findRequiredView(source, R.id.curtain_left_bt, "field 'mLeftBt'");
    target.mBabyName = Utils.findRequiredViewAsType(source, R.id.baby_name, "field 'mBabyName'", TextView.class);
    target.mTodayIcon = Utils.findRequiredViewAsType(source, R.id.curtain_today_icon, "field 'mTodayIcon'", TextView.class);
    target.mCenterDown = Utils.findRequiredViewAsType(source, R.id.curtain_center_down, "field 'mCenterDown'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.curtain_right_img, "field 'mRightImg'", ImageView.class);
    target.mTitleDays = Utils.findRequiredViewAsType(source, R.id.curtain_title_days, "field 'mTitleDays'", TextView.class);
    target.mLeftImg = Utils.findRequiredViewAsType(source, R.id.curtain_left_img, "field 'mLeftImg'", ImageView.class);
    target.mLetter = Utils.findRequiredViewAsType(source, R.id.home_letter, "field 'mLetter'", ImageView.class);
    target.mLetterView = Utils.findRequiredViewAsType(source, R.id.letter_view, "field 'mLetterView'", ImageView.class);
    target.mScanView = Utils.findRequiredView(source, R.id.home_scan, "field 'mScanView'");
    target.mScan = Utils.findRequiredView(source, R.id.curtain_home_scan, "field 'mScan'");
    target.mSearchLayout = Utils.findRequiredView(source, R.id.home_search_layout, "field 'mSearchLayout'");
    target.mSearch = Utils.findRequiredView(source, R.id.home_search, "field 'mSearch'");
    // The layout must declare RoundAngleImageView, or a subclass of it, at this ID, otherwise the
    // cast check fails.
    target.mChildAvatar = Utils.findRequiredViewAsType(source, R.id.curtain_child_avatar, "field 'mChildAvatar'", RoundAngleImageView.class);
    target.mHorizontalView = Utils.findRequiredViewAsType(source, R.id.curtain_horizontal_view, "field 'mHorizontalView'", AutoLocateHorizontalView.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before any view is cleared, so a second unbind finds null and throws
    // instead of doing nothing.
    ParentingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments mirror the constructor one for one, so the fragment drops every reference
    // into the view tree. Keep both lists in step when adding a field.
    target.mCurtain = null;
    target.mRefresh = null;
    target.mBarLayout = null;
    target.mAppbarLayout = null;
    target.mRecyclerView = null;
    target.mRightBt = null;
    target.mLeftBt = null;
    target.mBabyName = null;
    target.mTodayIcon = null;
    target.mCenterDown = null;
    target.mRightImg = null;
    target.mTitleDays = null;
    target.mLeftImg = null;
    target.mLetter = null;
    target.mLetterView = null;
    target.mScanView = null;
    target.mScan = null;
    target.mSearchLayout = null;
    target.mSearch = null;
    target.mChildAvatar = null;
    target.mHorizontalView = null;
  }
}
