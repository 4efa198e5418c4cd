/*
 * Binds SportHistoryActivity's tab strip and pager from the inflated layout into its fields. Each
 * lookup is required and type-checked. unbind clears both fields and may run only once.
 */
package com.telnonia.sport.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.tablayout.SlidingTabLayout;
import com.telnonia.baselib.widget.NoScrollViewPager;

public class SportHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private SportHistoryActivity target;

    public SportHistoryActivity_ViewBinding(SportHistoryActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        SportHistoryActivity target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
