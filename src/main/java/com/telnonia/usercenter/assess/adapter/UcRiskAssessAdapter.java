/*
 * Shows risk-assessment rows: an icon loaded with Glide, a name, and an introduction line that
 * joins the minimum value and the value. The same square image is used as the placeholder while
 * the icon loads and as the error image if loading fails.
 */
package com.telnonia.usercenter.assess.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telnonia.R;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.usercenter.entity.UcHealthReportEntity;

public class UcRiskAssessAdapter extends BaseQuickAdapter<UcHealthReportEntity.DataBean.AssessmentBean, BaseViewHolder> {


    public UcRiskAssessAdapter(String familyUserName) {
        super(R.layout.uc_layout_risk_assess_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UcHealthReportEntity.DataBean.AssessmentBean item) {

        ImageView imageView = helper.getView(R.id.iv_icon);
        // setDefaultRequestOptions sets the defaults on the request manager for mContext, and the
        // load then uses those options.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().error(
                R.drawable.bs_default_img_square).placeholder(
                R.drawable.bs_default_img_square)).load(item.getImgUrl()).into(imageView);


        SpanUtil spanUtil = new SpanUtil();
        spanUtil.append("");
        // A non-empty minimum value is styled with colour and size 12, then followed by two
        // spaces. For example, min "120" and value "Normal" give "120  Normal". Each part is
        // skipped when it is empty, so if both are empty the introduction is blank.
        if (!TextUtils.isEmpty(item.getMinValue())) {

            spanUtil.append(item.getMinValue())
                    .setColor(ContextCompat.getColor(mContext, R.color.base_color_33))
                    .setSize(12, true)
                    .append("  ");


        }
        if (!TextUtils.isEmpty(item.getValue())) {
            spanUtil.append(item.getValue());
        }
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_introduce, spanUtil.build());


    }
}
