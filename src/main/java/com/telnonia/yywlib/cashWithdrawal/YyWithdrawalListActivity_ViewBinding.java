/*
 * Finds the transaction record screen's tab strip and pager by id in the given source view, or in
 * the activity's decor view by default, and stores them in the activity's fields. unbind clears
 * both fields and the stored activity, and throws if it is called a second time.
 */
package com.telnonia.yywlib.cashWithdrawal;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.CommonTabScrollLayout;

public class YyWithdrawalListActivity_ViewBinding implements Unbinder {

    private YyWithdrawalListActivity target;

    public YyWithdrawalListActivity_ViewBinding(YyWithdrawalListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YyWithdrawalListActivity_ViewBinding(YyWithdrawalListActivity target, View source) {
        this.target = target;

        // Throws if either id is missing from the source view or belongs to a view of a different
        // type.
        target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.ct_common_tab_layout, "field 'mCommonTabLayout'", CommonTabScrollLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        YyWithdrawalListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTabLayout = null;
        target.mViewPager = null;
    }
}
