/*
 * Binds each report row's time, score text and check icon from a FhRecordEntity.DataBean, using
 * the row layout fixed in the constructor. Every row shares the editMode flag, and it is read only
 * when a row is bound. After setEditMode, the caller has to refresh the list for the rows already
 * on screen to change.
 */
package com.telnonia.fetalheart.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.fetalheart.bean.FhRecordEntity;

/**
 * The fetal-heart reports: time and score of each; in edit mode each row shows whether it is
 * checked.
 */
public class FhRecordListAdapterV1 extends BaseQuickAdapter<FhRecordEntity.DataBean, BaseViewHolder> {
    private boolean editMode;

    public FhRecordListAdapterV1() {
        super(R.layout.fh_item_record);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, FhRecordEntity.DataBean item) {
        // The score is shown with the 分 suffix only when scoreSuccess is true, so score 85 shows
        // as 85分; otherwise 未评分 is shown. The icon uses the checked or unchecked drawable
        // according to item.isCheck().
        helper.setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_score, item.isScoreSuccess() ? item.getScore() + "分" : "未评分")
                .setGone(R.id.iv_check, editMode)
                .setImageResource(R.id.iv_check, item.isCheck() ? R.drawable.bs_ic_checked_red : R.drawable.bs_ic_unchecked);
    }
}
