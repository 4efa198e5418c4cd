/*
 * Shows matter items as rows whose title carries a suffix taken from the item's type, with an add
 * or delete icon. The icon's visibility comes from the int getSelected() and its image from the
 * boolean isSelect(). Icon taps are passed to the owner as child clicks.
 */
package com.telnonia.yywlib.ruhuzhidao.adapter;

import android.text.TextUtils;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.yywlib.lib.data.YyGuideMatterGroupedItem;

public class YyAddRuHuGuideMatterAdapter extends BaseQuickAdapter<YyGuideMatterGroupedItem.ItemInfo, BaseViewHolder> {

    public YyAddRuHuGuideMatterAdapter() {
        super(R.layout.yy_add_ru_hu_guide_matter_item);
    }

    /**
     * isCar picks the car-specific row layout; false gives the same layout as the no-argument
     * constructor.
     */
    public YyAddRuHuGuideMatterAdapter(boolean isCar) {
        super(isCar ? R.layout.yy_add_ru_hu_guide_matter_car_item : R.layout.yy_add_ru_hu_guide_matter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YyGuideMatterGroupedItem.ItemInfo item) {
        helper.setGone(R.id.v_top_line, helper.getAdapterPosition() == 0);
        helper.setGone(R.id.iv_add, item.getSelected() == 0)
                .setImageResource(R.id.iv_add,item.isSelect()? R.drawable.yy_ic_ruhu_delete1 : R.drawable.yy_ic_ruhu_add)
                .setText(R.id.tv_name,item.getTitle() + (TextUtils.equals("1", item.getType()) ? "(必做)" : (TextUtils.equals("2", item.getType()) ? "" : "(选做)")))
                .addOnClickListener(R.id.iv_add);
    }
}
