/*
 * Looks up five views of a YyHuoDongActivity by resource id and stores them in its fields, then
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * it must run after the activity's content view is set; the other constructor searches any given
 * root. Each lookup is required and typed, so a missing id or a view of another class stops
 * construction with an exception.
 */
package com.telnonia.yywlib.huodong;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telnonia.R;
import com.telnonia.baselib.widget.ultraviewpager.UltraViewPager;

public class YyHuoDongActivity_ViewBinding implements Unbinder {
    private YyHuoDongActivity target;

    public YyHuoDongActivity_ViewBinding(YyHuoDongActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YyHuoDongActivity_ViewBinding(YyHuoDongActivity target, View source) {
        this.target = target;

        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mClBanner = Utils.findRequiredViewAsType(source, R.id.cl_banner, "field 'mClBanner'", ConstraintLayout.class);
        target.mUvpBanner = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'mUvpBanner'", UltraViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        YyHuoDongActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call throw instead of nulling
        // the fields twice.
        this.target = null;

        target.mAppBarLayout = null;
        target.mClBanner = null;
        target.mUvpBanner = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
