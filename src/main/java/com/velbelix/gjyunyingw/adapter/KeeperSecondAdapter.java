/*
 * Shows salary filter options as chips and keeps the tapped one highlighted, writing the chosen
 * option's id into the shared HFilterBean as salaryStart. oldView remembers the highlighted chip,
 * so a tap can restyle both it and the new chip directly without rebinding the list. Option id "0"
 * is stored as null, and the bind step treats null as selecting position 0.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseDelegateAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.ConditionChildBean;
import com.velbelix.gjyunyingw.model.HFilterBean;

import java.util.List;

public class KeeperSecondAdapter extends BaseDelegateAdapter<ConditionChildBean> {

    private TextView oldView;
    /**
     * These initializers run after the super constructor returns, so they rely on the inherited
     * context having been set there.
     */
    private Drawable noChecked = context.getResources().getDrawable(R.drawable.keeper_filter);
    private Drawable isChecked = context.getResources().getDrawable(R.drawable.keeper_filter_checked);
    private HFilterBean filterBean;

    public KeeperSecondAdapter(Context context, List<ConditionChildBean> list, HFilterBean bean, int itemLayoutId, LayoutHelper layoutHelper) {
        super(context, list, itemLayoutId, layoutHelper);
        this.filterBean = bean;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final ConditionChildBean data, final int position) {
        final TextView contentText = (TextView) holder.getView(R.id.content_text);
        // For filter type "1" the labels show as given. For any other type, "26天" in a label
        // becomes "月" so the options match the monthly unit.
        if ("1".equals(filterBean.getType())) {
            contentText.setText(data.getName());
        } else {
            contentText.setText(data.getName().replace("26天", "月"));
        }
        // && binds tighter than ||, so a chip is highlighted in two cases: no salary is chosen and
        // the chip is at position 0, or the chip's id equals the chosen salaryStart.
        if (filterBean.getSalaryStart() == null && position == 0 || data.getId().equals(filterBean.getSalaryStart())) {
            oldView = contentText;
            contentText.setBackground(isChecked);
            contentText.setTextColor(Color.WHITE);
        } else {
            contentText.setBackground(noChecked);
            contentText.setTextColor(ContextCompat.getColor(context, R.color.h_text_color));
        }
        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(data.getId())) {
                    filterBean.setSalaryStart(null);
                } else {
                    filterBean.setSalaryStart(data.getId());
                }
                oldView.setBackground(noChecked);
                oldView.setTextColor(ContextCompat.getColor(context, R.color.h_text_color));
                contentText.setBackground(isChecked);
                contentText.setTextColor(Color.WHITE);
                oldView = contentText;
            }
        });
    }
}
