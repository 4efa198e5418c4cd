/*
 * Shows one row per ChangeBean. Each row has a day label built from its 1-based position, colours
 * taken from the gender flag in the app-wide state, a "today" marker on the row at todayPosition,
 * and text from either the baby description or the focus content, depending on type.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.ChangeBean;
import com.velbelix.gjyunyingw.utils.ProrateUtils;

import java.util.List;

/**
 * 宝宝变化适配器
 */
public class BabyChangeRVAdapter extends BaseRecyclerViewAdapter<ChangeBean>{

    //今天哪一天
    private int todayPosition;
    //显示类型
    private int type;

    public BabyChangeRVAdapter(Context context, List<ChangeBean> beanList, int layoutId,int todayPosition,int type) {
        super(context, beanList, layoutId);
        this.todayPosition = todayPosition;
        this.type = type;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ChangeBean data, int position) {
        TextView days = holder.getView(R.id.baby_change_days);
        TextView isToday = holder.getView(R.id.baby_change_today);
        TextView text = holder.getView(R.id.baby_change_text);

        // Positions start at 0, so the first row passes "1" to getWeekDay and the eighth passes
        // "8".
        days.setText(ProrateUtils.getWeekDay(String.valueOf(position + 1)));

        // The flag is read on every bind, so a change in BaseApp.stateBean shows up as rows are
        // rebound.
        if (BaseApp.stateBean.isWomen()){
            //女人的颜色
            days.setTextColor(context.getResources().getColor(R.color.public_women_color));
            isToday.setTextColor(context.getResources().getColor(R.color.public_women_color));
        }else {
            //男人的颜色
            days.setTextColor(context.getResources().getColor(R.color.public_men_color));
            isToday.setTextColor(context.getResources().getColor(R.color.public_men_color));
        }

        // todayPosition is compared with the 0-based position. INVISIBLE keeps the marker's layout
        // space on the other rows.
        if (todayPosition == position){
            isToday.setVisibility(View.VISIBLE);
        }else {
            isToday.setVisibility(View.INVISIBLE);
        }

        // Only type 1 shows the baby description; any other value shows the focus content.
        if (type==1){
            text.setText(data.getBaby().getBb_desc());
        }else {
            text.setText(data.getFocus().getContent());
        }

    }

}
