/*
 * Assigns HsBloodOxygenActivity's tab bar and pager fields from the views under source, and clears
 * both fields on unbind. A missing id, or a view of another type, throws IllegalStateException. No
 * click listeners are bound, so the only reference kept is the target.
 */
package com.telnonia.healthService.serviceitem;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;

public class HsBloodOxygenActivity_ViewBinding implements Unbinder {
    private HsBloodOxygenActivity target;


    public HsBloodOxygenActivity_ViewBinding(HsBloodOxygenActivity target, View source) {
        this.target = target;


        target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HsBloodOxygenActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mCommonTabLayout = null;
        target.mViewPager = null;

    }
}
