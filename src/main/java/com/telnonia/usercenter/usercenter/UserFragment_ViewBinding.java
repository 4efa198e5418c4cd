/*
 * Binds a UserFragment to its inflated view tree. The constructor looks up every required view,
 * stores each one in the fragment's fields, and gives six containers debounced click listeners
 * that forward to target.onClick. Those containers are also kept here so that unbind() can detach
 * their listeners. unbind() nulls the fragment's fields and this object's own references, and it
 * may run only once per binding.
 */
package com.telnonia.usercenter.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: it is non-null from construction until the first unbind().
   */
  private UserFragment target;

  /**
   * These six fields are read only by unbind(), which needs each view in order to remove the
   * listener the constructor put on it.
   */
  private View viewTopContent1;

  private View viewMyDevices;

  private View viewCheckReport;

  private View viewHealthArchives;

  private View viewHealthManageTarget;

  private View viewAccumulatePoints;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused as a scratch holder for each click-bound lookup below.
    View view;
    // Looks up the id under source and casts it to the given class. The quoted description names
    // the field in the failure message if the view is absent, so a layout missing any of these ids
    // fails here, at bind time.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mCvParent2 = Utils.findRequiredViewAsType(source, R.id.cv_content2, "field 'mCvParent2'", CardView.class);
    target.mCvParent3 = Utils.findRequiredViewAsType(source, R.id.cv_content3, "field 'mCvParent3'", CardView.class);
    target.mCvParent4 = Utils.findRequiredViewAsType(source, R.id.cv_content4, "field 'mCvParent4'", CardView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.uc_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.uc_recyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.uc_recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mIvProfilePhoto = Utils.findRequiredViewAsType(source, R.id.iv_profile_photo, "field 'mIvProfilePhoto'", JingjueImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPoints = Utils.findRequiredViewAsType(source, R.id.tv_accumulate_points, "field 'mTvPoints'", TextView.class);
    target.mTvOrg = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'mTvOrg'", TextView.class);
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
    // The description names the method rather than a field because this view is needed only as a
    // click source, not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_top_content1, "method 'onClick'");
    viewTopContent1 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler receives the clicked view p0 for all six containers.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_devices, "method 'onClick'");
    viewMyDevices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_report, "method 'onClick'");
    viewCheckReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_archives, "method 'onClick'");
    viewHealthArchives = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_manage_target, "method 'onClick'");
    viewHealthManageTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accumulate_points, "method 'onClick'");
    viewAccumulatePoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind() fails loudly instead of touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above catches any later call even if a step below
    // throws.
    this.target = null;

    // Dropping the view references lets the fragment outlive its view hierarchy without keeping it
    // in memory.
    target.mSmartRefreshLayout = null;
    target.mCvParent2 = null;
    target.mCvParent3 = null;
    target.mCvParent4 = null;
    target.mRecyclerView = null;
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mIvProfilePhoto = null;
    target.mTvName = null;
    target.mTvPoints = null;
    target.mTvOrg = null;
    target.tv_unread = null;

    // Each anonymous listener captures target, so leaving it attached would keep the fragment
    // reachable through these views.
    viewTopContent1.setOnClickListener(null);
    viewTopContent1 = null;
    viewMyDevices.setOnClickListener(null);
    viewMyDevices = null;
    viewCheckReport.setOnClickListener(null);
    viewCheckReport = null;
    viewHealthArchives.setOnClickListener(null);
    viewHealthArchives = null;
    viewHealthManageTarget.setOnClickListener(null);
    viewHealthManageTarget = null;
    viewAccumulatePoints.setOnClickListener(null);
    viewAccumulatePoints = null;
  }
}
