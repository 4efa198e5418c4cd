/*
 * Looks up the activity's five views by id under a given root view and stores them in its fields;
 * unbind later clears those fields. The one-argument constructor uses the window's decor view as
 * the root. The required-view lookups fail with an exception naming the field if a view is missing
 * or has the wrong type.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GroupsActivity_ViewBinding implements Unbinder {
  private GroupsActivity target;

  public GroupsActivity_ViewBinding(GroupsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupsActivity_ViewBinding(GroupsActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is not found or the view is not a
    // ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    GroupsActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views.
    target.mViewPager = null;
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.magicIndicator = null;
  }
}
