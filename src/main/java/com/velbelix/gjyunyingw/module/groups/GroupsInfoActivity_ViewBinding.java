/*
 * Looks up each bound view of GroupsInfoActivity by id under a root view and stores it in the
 * matching field, then nulls those fields again on unbind, so the binding must be created after
 * the layout is set.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GroupsInfoActivity_ViewBinding implements Unbinder {
  private GroupsInfoActivity target;

  /**
   * Uses the window's decor view as root, so the ids are searched across the whole activity
   * layout.
   */
  public GroupsInfoActivity_ViewBinding(GroupsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupsInfoActivity_ViewBinding(GroupsInfoActivity target, View source) {
    this.target = target;

    // A missing id makes the lookup fail, and the quoted field name is what the error message
    // reports; mBarBack uses findRequiredView because its field is a plain View and needs no cast.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarImage = Utils.findRequiredViewAsType(source, R.id.title_bar_image, "field 'mBarImage'", ImageView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.recommend_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.recommend_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.recommend_content, "field 'mContent'", TextView.class);
    target.mHot = Utils.findRequiredViewAsType(source, R.id.recommend_hot, "field 'mHot'", TextView.class);
    target.mMember = Utils.findRequiredViewAsType(source, R.id.recommend_member, "field 'mMember'", TextView.class);
    target.mJoin = Utils.findRequiredViewAsType(source, R.id.recommend_join, "field 'mJoin'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupsInfoActivity target = this.target;
    // Target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references means the activity no longer holds its views after unbind.
    target.mViewPager = null;
    target.mBarText = null;
    target.mBarImage = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.magicIndicator = null;
    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mHot = null;
    target.mMember = null;
    target.mJoin = null;
  }
}
