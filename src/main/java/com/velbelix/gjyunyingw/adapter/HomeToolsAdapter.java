/*
 * Binds the home tools block by making the adapter itself the shared click listener of four button
 * views; onClick then dispatches on the clicked view's id. "More" posts EBMessageBean(3, "tools")
 * on the default EventBus. The expected-date button opens EDDActivity, and the table and
 * vaccination buttons open ExameInjectionActivity with 0 and 1.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseNestingAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.module.tools.EDDActivity;
import com.velbelix.gjyunyingw.module.tools.ExameInjectionActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeToolsAdapter extends BaseNestingAdapter<String> implements View.OnClickListener {

    public HomeToolsAdapter(Context context, List<String> dataList, int layoutId, LayoutHelper layoutHelper) {
        super(context, dataList, layoutId, layoutHelper);
    }

    @Override
    protected void bindData(BaseViewHolder holder, List<String> stringList, int position) {
        // The list is not read; registering this adapter lets one listener instance serve every
        // bind.
        holder.getView(R.id.tools_more).setOnClickListener(this);
        holder.getView(R.id.tools_expected).setOnClickListener(this);
        holder.getView(R.id.tools_table).setOnClickListener(this);
        holder.getView(R.id.tools_vaccination).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view id outside the four cases falls through without any action.
        switch (v.getId()) {
            case R.id.tools_more:
                // Posting leaves the reaction to whichever EventBus subscriber handles
                // EBMessageBean; if none is registered, the tap has no effect.
                EventBus.getDefault().post(new EBMessageBean(3, "tools"));
                break;
            case R.id.tools_expected:
                EDDActivity.actionStart(context);
                break;
            case R.id.tools_table:
                ExameInjectionActivity.actionStart(context, 0);
                break;
            case R.id.tools_vaccination:
                ExameInjectionActivity.actionStart(context, 1);
                break;
        }
    }

}
