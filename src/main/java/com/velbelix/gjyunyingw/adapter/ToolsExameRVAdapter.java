/*
 * Fills rows of an examination schedule list. For each ExameBean, bindData copies the exam times,
 * week range, tips and inspection items into four TextViews from the layout passed to the
 * constructor.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.ExameBean;

import java.util.List;

/**
 * 检查列表
 */
public class ToolsExameRVAdapter extends BaseRecyclerViewAdapter<ExameBean> {

    public ToolsExameRVAdapter(Context context, List<ExameBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, ExameBean data, int position) {

        TextView exameTimes = holder.getView(R.id.tools_exame_times);
        TextView weekRange = holder.getView(R.id.tools_week_range);
        TextView tips = holder.getView(R.id.tools_tips);
        TextView inspection = holder.getView(R.id.tools_inspection);

        // Every field is rewritten on each bind, because rows are recycled between items.
        exameTimes.setText(data.getExameTimes());
        weekRange.setText(data.getWeekRange());
        tips.setText(data.getTips());
        inspection.setText(data.getInspection());

    }
}
