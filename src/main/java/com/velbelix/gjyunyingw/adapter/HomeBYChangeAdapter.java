/*
 * Binds a single header row with a fixed title string and an icon that follows the app-wide gender
 * state. The data list given to the base is null, and bindData ignores the list it receives.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseNestingAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;

import java.util.List;

public class HomeBYChangeAdapter extends BaseNestingAdapter<String> {

    public HomeBYChangeAdapter(Context context, int layoutId, LayoutHelper helper) {
        super(context, null, layoutId, helper);
    }

    @Override
    protected void bindData(BaseViewHolder holder, List<String> dataList, int position) {
        TextView title = holder.getView(R.id.home_change_txt);
        title.setText(R.string.public_by_knowledge);
        ImageView changeImg = holder.getView(R.id.home_title_image);
        // The state is read at bind time, so a change to it shows only after this row is rebound.
        // When the state is true the default label icon is used, and otherwise its blue variant.
        if (BaseApp.stateBean.isWomen()) {
            changeImg.setImageResource(R.mipmap.home_pro_label_science);
        } else {
            changeImg.setImageResource(R.mipmap.home_pro_label_science_blue);
        }
    }
}
