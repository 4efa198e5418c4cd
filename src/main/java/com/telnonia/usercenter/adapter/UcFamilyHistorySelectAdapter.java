/*
 * Shows a list of strings as toggleable chips whose selection lives in a boolean array indexed by
 * layout position. The array is sized from the list in the constructor and never resized. A tap
 * toggles its flag, and in single-select mode it clears the others first. Every row is then
 * redrawn so that the chip colors match the flags. getSelectedItems returns the selected strings
 * in list order.
 */
package com.telnonia.usercenter.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class UcFamilyHistorySelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Sized once from the constructor's list, so the data must keep that length.
     */
    boolean[] selected;
    boolean singleSelect;

    public UcFamilyHistorySelectAdapter(List<String> data) {
        super(R.layout.uc_layout_item_family_history_select, data);
        // data must be non-null, because its size is read here.
        selected = new boolean[data.size()];
    }

    public UcFamilyHistorySelectAdapter setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        // No redraw happens here; the new mode applies from the next tap.
        return this;
    }

    public List<String> getSelectedItems(){
        List<String> items = new ArrayList<>();
        for (int i=0;i<selected.length;i++) {
            if(selected[i]) {
                items.add(getData().get(i));
            }
        }
        return items;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The chip is recolored through RoundTextView's delegate, and both branches set a color so
        // recycled rows drop the previous state.
        if(selected[helper.getLayoutPosition()]) {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.uc_color_white));
            ((RoundTextView)helper.getView(R.id.tv_content)).getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_FF9780));
        } else {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.black_4A));
            ((RoundTextView)helper.getView(R.id.tv_content)).getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e));
        }
        helper.setText(R.id.tv_content, item);
        helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With singleSelect set, an unselected tap clears the rest first, leaving at most
                // one selected; notifyDataSetChanged then recolors every row.
                if (singleSelect && !selected[helper.getLayoutPosition()]) {
                    // Replacing the array clears every flag, so after this tap at most one is set.
                    selected = new boolean[getData().size()];
                }
                selected[helper.getLayoutPosition()] = !selected[helper.getLayoutPosition()];
                notifyDataSetChanged();
            }
        });
    }

}
