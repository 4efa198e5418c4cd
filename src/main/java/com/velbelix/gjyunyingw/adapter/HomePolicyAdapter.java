/*
 * Binds a block of two policy image views, each handled through NoDoubleClickListener. A tap plays
 * ViewAnimationUtils.buttonAn on the tapped view and then opens InformationActivity with that
 * image's own fixed long id. bindData never reads the string list; the block's content comes from
 * the layout itself.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseNestingAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.module.other.InformationActivity;
import com.velbelix.gjyunyingw.utils.ViewAnimationUtils;
import com.velbelix.gjyunyingw.widgets.NoDoubleClickListener;

import java.util.List;

public class HomePolicyAdapter extends BaseNestingAdapter<String> {

    public HomePolicyAdapter(Context context, List<String> dataList, int layoutId, LayoutHelper layoutHelper) {
        super(context, dataList, layoutId, layoutHelper);
    }

    @Override
    protected void bindData(BaseViewHolder holder, List<String> stringList, int position) {
        View policy01 = holder.getView(R.id.home_image_01);
        View policy02 = holder.getView(R.id.home_image_02);

        // The ids passed to InformationActivity are constants in this code, so changing which item
        // an image opens means editing them here.
        policy01.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The button animation is started first, and the activity launch follows in the
                // same callback.
                ViewAnimationUtils.buttonAn(context, policy01);
                InformationActivity.actionStart(context, 591346607849472L);
            }
        });
        policy02.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ViewAnimationUtils.buttonAn(context, policy02);
                InformationActivity.actionStart(context, 591537473847296L);
            }
        });
    }
}
