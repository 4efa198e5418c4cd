/*
 * Lists guide records (view type 0) and an empty placeholder with an add button (view type 1).
 * Each record's state string picks a status label and button color: "0" is to-do, "1" done and "2"
 * expired. Two flags set by setMulChoice control which buttons are enabled and which rows show a
 * delete icon. Delete and status taps go to the owner as child clicks.
 */
package com.telnonia.yywlib.ruhuzhidao.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseMultiItemQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.yywlib.lib.data.YyRuhuGuideEntity;

import java.util.List;

public class YyRuHuGuideAdapter extends BaseMultiItemQuickAdapter<YyRuhuGuideEntity, BaseViewHolder> {

    /**
     * In multi-choice mode, rows not in state "1" get their delete icon flag set, and state-"1"
     * buttons turn grey and are disabled.
     */
    private boolean isMulChoice = false;
    /**
     * 是否为当前入户
     */
    private boolean isCurrent = true;

    public YyRuHuGuideAdapter(List<YyRuhuGuideEntity> data) {
        super(data);
        addItemType(0, R.layout.yy_ru_hu_guide_item);
        addItemType(1, R.layout.yy_ru_hu_guide_empty);
    }

    /**
     * Sets both flags and redraws every row. isCurrent is true only for position 3 or higher, so 0
     * to 2 give false and 3 gives true.
     */
    public void setMulChoice(boolean isMulChoice, int position) {
        this.isMulChoice = isMulChoice;
        isCurrent = position >= 3;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, YyRuhuGuideEntity item) {
        int itemViewType = getItemViewType(helper.getLayoutPosition());
        switch (itemViewType) {
            case 0:
                RoundTextView roundTextView = helper.getView(R.id.tv_status);
                // Rows are recycled, so the button is re-enabled first and each branch below
                // disables it again where needed.
                roundTextView.setEnabled(true);
                if (TextUtils.equals("0", item.getState())) {
                    helper.setText(R.id.tv_status, "去完成");
                    // A to-do record's button keeps the active color and stays enabled only while
                    // isCurrent is true.
                    if (isCurrent) {
                        roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_EC6D99));
                    } else {
                        roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_cc));
                        roundTextView.setEnabled(false);
                    }
                } else if (TextUtils.equals("1", item.getState())) {
                    helper.setText(R.id.tv_status, "已完成");
                    if (isMulChoice) {
                        roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_cc));
                        roundTextView.setEnabled(false);
                    } else {
                        roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_3DABEE));
                    }
                } else if (TextUtils.equals("2", item.getState())) {
                    // Expired records always get a grey, disabled button.
                    helper.setText(R.id.tv_status, "已过期");
                    roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_cc));
                    roundTextView.setEnabled(false);
                }
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_address, item.getAddress())
                        .setText(R.id.tv_tips, item.getMessage());
                // The tips flag is true for a non-empty message. The delete flag is true in
                // multi-choice mode for records not in state "1". The status flag is true only
                // with an empty message and either multi-choice off or state "1": in multi-choice
                // mode, state "0" gives false and state "1" gives true.
                helper.setGone(R.id.tv_tips, !TextUtils.isEmpty(item.getMessage()))
                        .setGone(R.id.iv_delete, isMulChoice && !TextUtils.equals("1", item.getState()))
                        .setVisible(R.id.tv_status, (!isMulChoice || TextUtils.equals("1", item.getState())) && TextUtils.isEmpty(item.getMessage()));
                helper.addOnClickListener(R.id.iv_delete)
                        .addOnClickListener(R.id.tv_status);
                break;
            case 1:
                LinearLayout layout = helper.getView(R.id.ll_parent);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
                // When the placeholder is the only item it fills the list's height; otherwise it
                // wraps its content.
                if (getData().size() == 1) {
                    layoutParams.height = RecyclerView.LayoutParams.MATCH_PARENT;
                } else {
                    layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                }
                // Reassigned so the changed height is applied.
                layout.setLayoutParams(layoutParams);
                helper.addOnClickListener(R.id.tv_add);
                break;
            default:
                break;
        }
    }
}
