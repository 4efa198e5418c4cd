/*
 * Shows a sectioned list in which header rows carry a title and item rows are toggleable chips.
 * The selection flags are indexed by layout position, so header rows take slots in the array too.
 * The array is recreated empty whenever the data size no longer matches its length. A tap toggles
 * a flag, and in single-select mode it clears the rest first, then redraws the whole list.
 * getSelectedNames reads back the names of selected item rows.
 */
package com.telnonia.usercenter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseSectionQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.usercenter.entity.UcDiseaseHistoryRespond;

import java.util.ArrayList;
import java.util.List;

public class LsDiseaseHisAdapter extends BaseSectionQuickAdapter<UcDiseaseHistoryRespond.DataBean, BaseViewHolder> {

    /**
     * Headers never get a click listener, so their slots stay false.
     */
    boolean[] selected;
    boolean singleSelect;

    public LsDiseaseHisAdapter(List<UcDiseaseHistoryRespond.DataBean> data) {
        super(R.layout.uc_layout_item_family_history_select,R.layout.uc_layout_item_family_history_select_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UcDiseaseHistoryRespond.DataBean item) {
        // Replacing the data with a list of a different size drops every selection; a list of the
        // same size keeps the old flags.
        if (selected == null || selected.length != getData().size()) {
            selected = new boolean[getData().size()];
        }
        if (selected[helper.getLayoutPosition()]) {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.uc_color_white));
            ((TextView) helper.getView(R.id.tv_content)).setBackground(ContextCompat.getDrawable(mContext, R.drawable.gradient_actionbar_rd4));
        } else {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.black_4A));
            ((TextView) helper.getView(R.id.tv_content)).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_grey_rd10));
        }
        helper.setText(R.id.tv_content, item.t.getName());
        helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With singleSelect set, tapping an unselected item clears all others first, so at
                // most one stays selected; otherwise each tap toggles freely.
                if (singleSelect && !selected[helper.getLayoutPosition()]) {
                    // Example in single mode with flags set at 2 and 5: tapping 3 starts from an
                    // empty array, so afterwards only 3 is set.
                    selected = new boolean[getData().size()];
                }
                selected[helper.getLayoutPosition()] = !selected[helper.getLayoutPosition()];
                // The whole list is redrawn because the fresh array may have cleared any number of
                // rows.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convertHead(BaseViewHolder helper, UcDiseaseHistoryRespond.DataBean item) {
        // A header row shows the section title in the same tv_content view that item rows use.
        helper.setText(R.id.tv_content, item.header);
    }

    public List<String> getSelectedNames(){
        List<String> names = new ArrayList<>();
        if (selected == null) {
            return names;
        }
        for (int i=0;i<selected.length;i++) {
            // Header entries have a null t, so the null check leaves them out even if their flag
            // were set.
            if(selected[i] && getData().get(i).t!=null) {
                names.add(getData().get(i).t.getName());
            }
        }
        return names;
    }

}
