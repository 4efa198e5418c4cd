/*
 * Fills one life-style row per SleepBean with its value and name. The icon is picked by the item's
 * type code, 0 to 5, and the ll_img background color by its status code, 0 to 3. A code outside
 * those ranges changes nothing. A recycled row then keeps the icon or color of whatever item it
 * showed before.
 */
package com.telnonia.usercenter.adapter;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.roundview.RoundLinearLayout;
import com.telnonia.usercenter.entity.UcHealthReportEntity;

import java.util.List;

public class UcLifeStyleAdapter extends BaseQuickAdapter<UcHealthReportEntity.DataBean.WayOfLifesBean.SleepBean, BaseViewHolder> {

    public UcLifeStyleAdapter(List<UcHealthReportEntity.DataBean.WayOfLifesBean.SleepBean> data) {
        super(R.layout.uc_layout_life_style_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UcHealthReportEntity.DataBean.WayOfLifesBean.SleepBean item) {
        helper.setText(R.id.tv_value,item.getValue()).setText(R.id.tv_name,item.getName());
        // Type n selects uc_ic_report_life_style for 0 and uc_ic_report_life_styleN for 1 to 5;
        // any other type leaves iv_icon untouched.
        switch (item.getType()) {
            case 0:
                helper.setImageResource(R.id.iv_icon,R.drawable.uc_ic_report_life_style);
                break;
            case 1:
                helper.setImageResource(R.id.iv_icon,R.drawable.uc_ic_report_life_style1);
                break;
            case 2:
                helper.setImageResource(R.id.iv_icon,R.drawable.uc_ic_report_life_style2);
                break;
            case 3:
                helper.setImageResource(R.id.iv_icon,R.drawable.uc_ic_report_life_style3);
                break;
            case 4:
                helper.setImageResource(R.id.iv_icon,R.drawable.uc_ic_report_life_style4);
                break;
            case 5:
                helper.setImageResource(R.id.iv_icon,R.drawable.uc_ic_report_life_style5);
                break;
        }
        // ll_img must be a RoundLinearLayout, because its color is set through the delegate rather
        // than through a plain background.
        RoundLinearLayout roundLinearLayout = helper.getView(R.id.ll_img);
        // Each status 0 to 3 maps to its own color; any other status keeps the background already
        // on the view.
        switch (item.getStatus()) {
            case 0:
                roundLinearLayout.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext,R.color.base_color_01CCA1));
                break;
            case 1:
                roundLinearLayout.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext,R.color.base_color_00A4B7));
                break;
            case 2:
                roundLinearLayout.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext,R.color.uc_color_FEB34B));
                break;
            case 3:
                roundLinearLayout.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext,R.color.base_color_FE706B));
                break;
        }

    }
}
