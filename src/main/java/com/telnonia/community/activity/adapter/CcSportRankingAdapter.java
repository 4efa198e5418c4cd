/*
 * Binds each sport ranking entry to one row layout: avatar, rank number, name, step and calorie
 * figures with a grey 16-unit-size suffix, the praise count and icon, and a divider hidden on the
 * last row. Taps on ll_praise are registered with addOnClickListener, so they reach the adapter's
 * child-click callback instead of being handled here.
 */
package com.telnonia.community.activity.adapter;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.baselib.utils.FontUtils;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.StringUtils2;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.community.entity.CcSportBankEntity;

public class CcSportRankingAdapter extends BaseQuickAdapter<CcSportBankEntity.DataBean.SportBankBean, BaseViewHolder> {
    //开始名次
    private int startRank;

    public CcSportRankingAdapter() {
        super(R.layout.cc_layout_sport_ranking_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CcSportBankEntity.DataBean.SportBankBean item) {
        JingjueImageView ivImage = helper.getView(R.id.iv_img);
        if (!StringUtils2.isEmpty(item.getImgUrlShow())) {
            ivImage.setImageURL(item.getImgUrlShow());
        }
        int position = helper.getAdapterPosition();
        // startRank is private and never assigned, so it stays 0 and each row shows its position
        // plus one: position 0 shows "1" and position 4 shows "5". The divider check compares
        // against size()-1, so only the final row loses it.
        helper.setText(R.id.tv_ranking,  position>= startRank?   position+1 + "" : position  +"" )
                .setText(R.id.tv_name, item.getNickNameShow())
                .setText(R.id.tv_step, new SpanUtil().append(item.getTotalSteps() + "").setTypeface(FontUtils.getHeadlineTypeface()).append(" 步").setForegroundColor(ContextCompat.getColor(mContext, R.color.base_black_25)).setFontSize(16, true).create())
                .setText(R.id.tv_consume, new SpanUtil().append(item.getValid() + "").setTypeface(FontUtils.getHeadlineTypeface()).append(" 千卡").setForegroundColor(ContextCompat.getColor(mContext, R.color.base_black_25)).setFontSize(16, true).create())
                .setText(R.id.tv_praise, item.getApprovalShow() + "")
                .setImageResource(R.id.iv_praise, item.isHasApproval() ? R.drawable.cc_ic_praise_select : R.drawable.cc_ic_praise_unselect)
                .setVisible(R.id.v_divider, helper.getAdapterPosition() == getData().size() - 1 ? false : true);
        helper.addOnClickListener(R.id.ll_praise);
    }
}
