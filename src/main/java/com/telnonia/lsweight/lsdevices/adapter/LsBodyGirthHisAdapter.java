/*
 * Binds each body-girth record to a history row showing its time and waist-to-hip ratio, plus a
 * check icon used for multi-select. The owning screen switches editMode through the setter.
 * convert reads the flag only when a row is bound, so rows already on screen keep their old look
 * until they are rebound.
 */
package com.telnonia.lsweight.lsdevices.adapter;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.BigDecimalUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.lsweight.lsdevices.data.LsBodyGirthListEntity;

/**
 * 身体围度记录列表
 */
public class LsBodyGirthHisAdapter extends BaseQuickAdapter<LsBodyGirthListEntity.DataBean, BaseViewHolder> {

    private boolean editMode = false;

    public LsBodyGirthHisAdapter() {
        super(R.layout.ls_layout_body_girth_his_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LsBodyGirthListEntity.DataBean item) {
        // The check icon's visibility follows editMode. Its image is set only while editing, from
        // the item's isCheck flag.
        helper.setGone(R.id.iv_check, editMode);
        if (editMode) {
            helper.setImageResource(R.id.iv_check, item.isCheck() ? R.drawable.bs_ic_checked_red : R.drawable.bs_ic_unchecked);
        }

        // waist-to-hip ratio
        helper.setText(R.id.tv_time, item.getAddTime())
                .setText(R.id.tv_value, AppUtils.formatDecimalPattern(BigDecimalUtils.divideStrings(item.getWaistline(), item.getHipline(), 2) + "", "#.##"));

        // Both the check area and the content area are registered for child-click callbacks on
        // every bind.
        helper.addOnClickListener(R.id.ll_check, R.id.ll_content);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return this.editMode;
    }
}
