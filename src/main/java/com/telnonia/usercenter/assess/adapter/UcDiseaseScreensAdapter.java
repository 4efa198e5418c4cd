/*
 * Renders disease-screening results as cards. The risk level from isSick (0, 1 or 2) sets the
 * card's border colour and the background of the name badge. Levels 1 and 2 also colour the value
 * text. A separate switch picks the icon from the item's type (0 to 3) and the same level.
 */
package com.telnonia.usercenter.assess.adapter;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.baselib.widget.roundview.RoundLinearLayout;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.usercenter.entity.UcHealthReportEntity;

import java.util.List;

public class UcDiseaseScreensAdapter extends BaseQuickAdapter<UcHealthReportEntity.DataBean.DiseaseScreensBean.HighBloodPressureBean, BaseViewHolder> {


    public UcDiseaseScreensAdapter(List<UcHealthReportEntity.DataBean.DiseaseScreensBean.HighBloodPressureBean> data) {
        super(R.layout.uc_layout_disease_screens_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UcHealthReportEntity.DataBean.DiseaseScreensBean.HighBloodPressureBean item) {


        RoundLinearLayout ll_parent = helper.getView(R.id.ll_parent);
        RoundTextView tv_name = helper.getView(R.id.tv_name);


        // Held as a CharSequence so that levels 1 and 2 can replace it with a coloured span.
        CharSequence value = item.getValue();
        String name = item.getName();
        // Level 0 leaves the value text uncoloured. Any value other than 0, 1 or 2 changes no
        // colours.
        switch (item.isSick()) {
            case 0:
                ll_parent.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.base_color_00A4B7));
                tv_name.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_00A4B7));
                break;
            case 1:
                value = new SpanUtil().append(value).setColor(ContextCompat.getColor(mContext, R.color.uc_color_F68335)).build();
                ll_parent.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.uc_color_FEB34B));
                tv_name.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.uc_color_FEB34B));
                break;
            case 2:
                value = new SpanUtil().append(value).setColor(ContextCompat.getColor(mContext, R.color.uc_color_FF6F67)).build();
                ll_parent.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.base_color_FE706B));
                tv_name.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_FE706B));
                break;
        }
        helper.setText(R.id.tv_value, value)
                .setText(R.id.tv_name, name);

        JingjueImageView iv_img = helper.getView(R.id.iv_img);

        // The type picks the icon row and isSick picks the column. For example, type 2 with isSick
        // 1 gives uc_ic_report_disease_22. Any isSick other than 0 or 1 gives the third icon, such
        // as _23. A type outside 0 to 3 sets no image.
        switch (item.getType()) {
            case 0:
                iv_img.setImageResId(item.isSick()==0?R.drawable.uc_ic_report_disease_01:item.isSick()==1?R.drawable.uc_ic_report_disease_02:R.drawable.uc_ic_report_disease_03);
                break;
            case 1:
                iv_img.setImageResId(item.isSick()==0?R.drawable.uc_ic_report_disease_11:item.isSick()==1?R.drawable.uc_ic_report_disease_12:R.drawable.uc_ic_report_disease_13);
                break;
            case 2:
                iv_img.setImageResId(item.isSick()==0?R.drawable.uc_ic_report_disease_21:item.isSick()==1?R.drawable.uc_ic_report_disease_22:R.drawable.uc_ic_report_disease_23);
                break;
            case 3:
                iv_img.setImageResId(item.isSick()==0?R.drawable.uc_ic_report_disease_31:item.isSick()==1?R.drawable.uc_ic_report_disease_32:R.drawable.uc_ic_report_disease_33);
                break;
        }

    }
}
