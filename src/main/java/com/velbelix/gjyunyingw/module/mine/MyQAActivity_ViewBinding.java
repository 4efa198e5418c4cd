/*
 * Fills MyQAActivity's five view fields from the layout by id and clears them on unbind. The
 * one-argument constructor looks inside the activity window's decor view, so the content view must
 * already be set. A missing id, or a view of another type, makes the lookup throw and name the
 * field through the quoted description.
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

public class MyQAActivity_ViewBinding implements Unbinder {
    private MyQAActivity target;

    public MyQAActivity_ViewBinding(MyQAActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyQAActivity_ViewBinding(MyQAActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
        target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        MyQAActivity target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mBarText = null;
        target.mBarBack = null;
        target.mBarLayout = null;
        target.magicIndicator = null;
    }
}
