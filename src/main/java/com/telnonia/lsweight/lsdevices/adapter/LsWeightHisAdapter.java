/*
 * Binds weight records to history rows showing the record time and the weight formatted with the
 * #.## pattern, followed by a kg suffix sized through setFontSize(14, true). editMode, set by the
 * owning screen, decides whether each row shows a check icon that reflects the item's isCheck
 * flag.
 */
package com.telnonia.lsweight.lsdevices.adapter;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.lsweight.lsdevices.data.LsWeightListEntity;

/**
 * 体重记录列表
 */
public class LsWeightHisAdapter extends BaseQuickAdapter<LsWeightListEntity.DataBean, BaseViewHolder> {

    private boolean editMode = false;

    public LsWeightHisAdapter() {
        super(R.layout.ls_layout_weight_his_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LsWeightListEntity.DataBean item) {
        helper.setGone(R.id.iv_check, editMode);
        if (editMode) {
            helper.setImageResource(R.id.iv_check, item.isCheck() ? R.drawable.bs_ic_checked_red : R.drawable.bs_ic_unchecked);
        }
        helper.setText(R.id.tv_time, item.getAddTime())
                .setText(R.id.tv_value, new SpanUtil().append(AppUtils.formatDecimalPattern(item.getWeight(), "#.##")).append("kg").setFontSize(14, true).create());
    }

    /**
     * Only changes the flag; rows already bound keep their state until the list is refreshed.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return this.editMode;
    }
}
