/*
 * Renders one growth record per row: the date, a month value and four measurements. Each
 * measurement is converted to a float and then to a string, and that string goes through
 * NumberFormatterUtil.formatDoubleNotShowZero before it is shown. A type flag given to the
 * constructor decides whether every row shows the edit icon.
 */
package com.telnonia.yywlib.growthrecord.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.yywlib.lib.data.BabyGrowingDataBean;
import com.telnonia.yywlib.lib.utils.NumberFormatterUtil;

public class GrowingCareAdapter extends BaseQuickAdapter<BabyGrowingDataBean, BaseViewHolder> {
    /**
     * A value of 0 hides the edit icon on all rows, and any other value shows it. The no-argument
     * constructor keeps 0.
     */
    private int mType = 0;
    public GrowingCareAdapter() {
        super(R.layout.yy_layout_growing_care_item);
    }

    public GrowingCareAdapter(int type) {
        super(R.layout.yy_layout_growing_care_item);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyGrowingDataBean item) {

        helper.setGone(R.id.v_line_top,helper.getAdapterPosition()==0);
        helper.setGone(R.id.iv_edit,mType == 0);

        // Each measurement getter must return a non-null number, since floatValue() is called on
        // it directly. A height of 75.5, for example, becomes the string "75.5" before formatting.
        helper.setText(R.id.tv_time,item.getToday_date())
                .setText(R.id.tv_value,item.getMouth())
                .setText(R.id.tv_value1, NumberFormatterUtil.formatDoubleNotShowZero(""+item.getHeight().floatValue()))
                .setText(R.id.tv_value2, NumberFormatterUtil.formatDoubleNotShowZero(""+item.getWeight().floatValue()))
                .setText(R.id.tv_value3, NumberFormatterUtil.formatDoubleNotShowZero(""+item.getHead_circumference().floatValue()))
                .setText(R.id.tv_value4, NumberFormatterUtil.formatDoubleNotShowZero(""+item.getBust().floatValue()))
        ;
    }
}
