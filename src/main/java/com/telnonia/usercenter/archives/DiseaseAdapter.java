/*
 * Binds each disease entry to a row showing its name and year, and gives the row's delete control
 * a fresh DeleteClickListener on every bind; the activity reference is shared with those listeners
 * for dialogs and updates.
 */
package com.telnonia.usercenter.archives;

import com.telnonia.R;
import com.telnonia.baselib.entity.BsHealthArchivesEntity;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;

import java.util.List;

class DiseaseAdapter extends JJBaseAdapter<BsHealthArchivesEntity.DieasesBean> {

    final UcHealthArchivesStepDiseaseHistoryActivity activity;

    DiseaseAdapter(UcHealthArchivesStepDiseaseHistoryActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BsHealthArchivesEntity.DieasesBean item) {
        super.convert(helper, item);

        // Text is taken from getData() at the holder's layout position, not from the item
        // parameter.
        helper.setText(R.id.tv_name, this.getData().get(helper.getLayoutPosition()).getName())
                .setText(R.id.tv_relation, "确诊：" + this.getData().get(helper.getLayoutPosition()).getYear());

        helper.getView(R.id.ll_delete).setOnClickListener(new DeleteClickListener(this, helper));
    }
};
