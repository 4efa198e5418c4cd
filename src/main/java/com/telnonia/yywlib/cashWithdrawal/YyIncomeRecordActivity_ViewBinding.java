/*
 * Looks up the four views that YyIncomeRecordActivity declares with @BindView and assigns them to
 * its fields. The single-argument constructor searches the activity's decor view. Each lookup
 * throws an exception naming the field if the id is missing or the view has another type. unbind
 * nulls those fields and the stored target, and a second call throws IllegalStateException.
 */
package com.telnonia.yywlib.cashWithdrawal;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.CommonTabScrollLayout;

public class YyIncomeRecordActivity_ViewBinding implements Unbinder {
    private YyIncomeRecordActivity target;

    public YyIncomeRecordActivity_ViewBinding(YyIncomeRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YyIncomeRecordActivity_ViewBinding(YyIncomeRecordActivity target, View source) {
        this.target = target;

        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'mTvAmount1'", TextView.class);
        target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.ct_common_tab_layout, "field 'mCommonTabLayout'", CommonTabScrollLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        YyIncomeRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAmount = null;
        target.mTvAmount1 = null;
        target.mCommonTabLayout = null;
        target.mViewPager = null;
    }
}
