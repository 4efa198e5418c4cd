/*
 * Supplies a section whose bindData leaves the inflated layout unchanged, so rows show only what
 * the layout itself contains.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.base.BaseNestingAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;

import java.util.List;

public class HomemakingGuaranteeAdapter extends BaseNestingAdapter<Integer> {
    public HomemakingGuaranteeAdapter(Context context, List<Integer> dataList, int layoutId, LayoutHelper helper) {
        super(context, dataList, layoutId, helper);
    }

    @Override
    protected void bindData(BaseViewHolder holder, List<Integer> list, int position) {

    }
}
