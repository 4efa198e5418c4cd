/*
 * Looks up the nine views JoinGroupsFragment needs by id when it is built. unbind nulls all of
 * them, so the fragment keeps no references to a discarded view tree.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JoinGroupsFragment_ViewBinding implements Unbinder {
  private JoinGroupsFragment target;

  public JoinGroupsFragment_ViewBinding(JoinGroupsFragment target, View source) {
    this.target = target;

    // Typed lookups check the view's class as well as its presence; a missing or mismatched view
    // throws.
    target.mGroupsRlv = Utils.findRequiredViewAsType(source, R.id.groups_rlv, "field 'mGroupsRlv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.groups_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.groups_indicator, "field 'mIndicator'", MagicIndicator.class);
    // The layout, empty-state and login views are held as plain View, so only their presence is
    // checked.
    target.mJoinedLayout = Utils.findRequiredView(source, R.id.groups_joined_layout, "field 'mJoinedLayout'");
    target.mNotLayout = Utils.findRequiredView(source, R.id.groups_not_layout, "field 'mNotLayout'");
    target.mNotJoin = Utils.findRequiredView(source, R.id.groups_not_join, "field 'mNotJoin'");
    target.mNotLogin = Utils.findRequiredView(source, R.id.groups_not_login, "field 'mNotLogin'");
    target.mGoLogin = Utils.findRequiredView(source, R.id.groups_go_login, "field 'mGoLogin'");
  }

  @Override
  public void unbind() {
    JoinGroupsFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, matching the nine assignments in the constructor.
    target.mGroupsRlv = null;
    target.mRefresh = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mJoinedLayout = null;
    target.mNotLayout = null;
    target.mNotJoin = null;
    target.mNotLogin = null;
    target.mGoLogin = null;
  }
}
