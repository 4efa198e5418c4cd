/*
 * Shows a guide section with two entry views. Each view opens QuestionsActivity, and the two
 * differ only in the int argument passed: ys_view passes 1 and yes_view passes 0. The Integer data
 * list is not read in bindData.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseNestingAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.module.housewifery.QuestionsActivity;

import java.util.List;

public class HomemakingGuideAdapter extends BaseNestingAdapter<Integer> {
    public HomemakingGuideAdapter(Context context, List<Integer> dataList, int layoutId, LayoutHelper helper) {
        super(context, dataList, layoutId, helper);
    }

    @Override
    protected void bindData(BaseViewHolder holder, List<Integer> list, int position) {
        View ysView = holder.getView(R.id.ys_view);
        View yesView = holder.getView(R.id.yes_view);
        // Each listener captures the adapter's context, which is used to start the activity.
        ysView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionsActivity.actionStart(context, 1);
            }
        });
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionsActivity.actionStart(context, 0);
            }
        });

    }
}
