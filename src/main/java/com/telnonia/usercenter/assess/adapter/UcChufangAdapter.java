/*
 * Shows plan packages as selectable cards. The layout of each card changes with how many packages
 * there are. A selected card gets a highlighted border and fill, and a recommended card gets a
 * badge. The card lists the package items and shows a price whose integer part is enlarged.
 */
package com.telnonia.usercenter.assess.adapter;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.roundview.RoundLinearLayout;
import com.telnonia.usercenter.entity.UcHealthPlanEntity;

public class UcChufangAdapter extends BaseQuickAdapter<UcHealthPlanEntity.DataBean.PlanNoPayPackageBean, com.telnonia.baselib.widget.baseadapter.BaseViewHolder> {

    public UcChufangAdapter() {
        super(R.layout.uc_layout_chufang_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UcHealthPlanEntity.DataBean.PlanNoPayPackageBean item) {

        // With exactly one package, the card gets 80dp side margins. The layout params object is
        // changed in place.
        if (getData().size() == 1) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.rl_parent).getLayoutParams();
            layoutParams.setMargins(ScreenUtils.dpToPx(mContext, 80.0F), 0, ScreenUtils.dpToPx(mContext, 80.0F), 0);
        }

        RoundLinearLayout view = helper.getView(R.id.rll_select);
        // With fewer than three packages, the card's content is centred and its padding is
        // removed.
        if (getData().size() < 3) {
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 0, 0, 0);
        }


        view.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, item.isSelect() ? R.color.base_color_EC6A9C : R.color.base_color_cc));
        view.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, item.isSelect() ? R.color.base_color_EC6E98_10 : R.color.transparent));

        helper.setVisible(R.id.iv_recommend, item.isDefaultX());

        String content = "";
        if (!TextUtils.isEmpty(item.getPackageText())) {
            // Each comma becomes a line break, a "+" and another line break, so "A,B" is shown as
            // "A", "+", "B" on three lines.
            content = item.getPackageText().replaceAll(",", "\n+\n");
        }
        // The formatted price is split at the literal dot: "199.00" gives ["199", "00"], and the
        // result reads "￥199.00". A price without a dot gives one part and no decimal.
        String[] price = AppUtils.formatDecimal(item.getPackagePirce()).split("\\.");

        SpanUtil spanUtil = new SpanUtil();
        spanUtil.append("￥");
        for (int i = 0; i < price.length; i++) {
            if (i != 0) spanUtil.append(".");
            spanUtil.append(price[i]);
            // Only the span appended at i == 0, the integer part, gets size 24.
            if (i == 0)
                spanUtil.setSize(24, true);

        }
        helper.setText(R.id.tv_price, spanUtil.build())
                .setText(R.id.tv_content, content)
                .setText(R.id.tv_unit, item.getPackageUnit());

    }
}
