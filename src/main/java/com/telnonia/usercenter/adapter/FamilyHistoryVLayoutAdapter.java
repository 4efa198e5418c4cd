/*
 * Shows a list of strings as tappable chips inside a vlayout section. Each chip's selection is
 * kept in a boolean array indexed by position. The array is created on the first bind and sized to
 * the data at that moment. A tap toggles its flag, and in single-select mode it first clears the
 * one other selected flag. Only the affected rows are redrawn. getSelectedItems maps the true
 * flags back to their strings in list order.
 */
package com.telnonia.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.baselib.widget.vlayout.LayoutAdapter;
import com.telnonia.baselib.widget.vlayout.LayoutHelper;
import com.telnonia.baselib.widget.vlayout.LayoutViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FamilyHistoryVLayoutAdapter extends LayoutAdapter<String> {

    /**
     * Index i mirrors getData().get(i). The array is sized once and never resized, so the data
     * must not grow after the first bind.
     */
    boolean[] selected;
    /**
     * False by default, so each tap toggles its chip independently of the others.
     */
    boolean singleSelect;

    public FamilyHistoryVLayoutAdapter(Context context, LayoutHelper layoutHelper, int verticalSpanSize, List<String> data) {
        super(context, layoutHelper, R.layout.uc_layout_item_family_history_select, 1, verticalSpanSize, data);
    }

    @Override
    public void onBindViewHolder(LayoutViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Created on the first bind, so getSelectedItems returns an empty list until a row has
        // been shown.
        if (selected == null) {
            selected = new boolean[getData().size()];
        }
        // Both branches set the color and the background, because a recycled holder may still
        // carry the other state.
        if(selected[position]) {
            holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.uc_color_white));
            ((TextView)holder.getView(R.id.tv_content)).setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_actionbar_rd4));
        } else {
            holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.black_4A));
            ((TextView)holder.getView(R.id.tv_content)).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_grey_rd10));
        }
        holder.setText(R.id.tv_content, getData().get(position));
        holder.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While singleSelect stays on, at most one item is selected, so clearing the first
                // one found is enough. Only the changed rows are refreshed.
                if (singleSelect && !selected[position]) {
                    for (int i=0;i<selected.length;i++) {
                        if(selected[i]) {
                            selected[i] = !selected[i];
                            notifyItemChanged(i);
                            break;
                        }
                    }
                }
                // Example in single mode with flags [false,true,false]: tapping position 2 clears
                // index 1 and redraws that row, then this line sets index 2 to true.
                selected[position] = !selected[position];
                notifyItemChanged(position);
            }
        });
    }

    public List<String> getSelectedItems(){
        List<String> items = new ArrayList<>();
        if (selected == null) {
            return items;
        }
        for (int i=0;i<selected.length;i++) {
            if(selected[i]) {
                items.add(getData().get(i));
            }
        }
        return items;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the data list, so binding before the data is set would
        // fail.
        return data.size();
    }

    public FamilyHistoryVLayoutAdapter setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        // Redraws every row but leaves existing flags as they are, so turning this on while
        // several chips are selected keeps them all selected.
        notifyDataSetChanged();
        return this;
    }
}
