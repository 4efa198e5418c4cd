/*
 * Copies the activity's five views, looked up by id, into its package-visible fields and nulls
 * them again on unbind. The one-argument constructor searches the window's decor view, so the
 * layout must already be set. Each lookup throws, naming the quoted field description, if the id
 * is missing or the view has another type.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineGroupsActivity_ViewBinding implements Unbinder {
    private MineGroupsActivity target;

    public MineGroupsActivity_ViewBinding(MineGroupsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineGroupsActivity_ViewBinding(MineGroupsActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
        target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        MineGroupsActivity target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mBarText = null;
        target.mBarBack = null;
        target.mBarLayout = null;
        target.magicIndicator = null;
    }
}
