/*
 * Binds the tab layout from the given root view into the activity's field on construction and
 * clears that field on unbind.
 */
package com.telnonia.lsweight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.CommonTabScrollLayout;

public class WeightHomeActivity_ViewBinding implements Unbinder {
    private WeightHomeActivity target;

    public WeightHomeActivity_ViewBinding(WeightHomeActivity target, View source) {
        this.target = target;

        target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.ct_common_tab_layout, "field 'mCommonTabLayout'", CommonTabScrollLayout.class);
    }

    @Override
    public void unbind() {
        WeightHomeActivity target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTabLayout = null;
    }
}
