/*
 * Drives a category list in which each row shows one category name. The row whose isSelect flag is
 * true is highlighted with a white background, black text and a scrolling marquee. The selected
 * row is stored in the data items, so changing the selection means updating those flags and
 * rebinding.
 */
package com.telnonia.healthService.serviceitem.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.entity.HsFoodSelectEntityV1;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;

import java.util.ArrayList;

public class ScrollLeftAdapter extends BaseQuickAdapter<HsFoodSelectEntityV1.DataBean, BaseViewHolder> {

    public ScrollLeftAdapter() {
        super(R.layout.hs_item_scroll_left);
        new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder holder, HsFoodSelectEntityV1.DataBean s) {
        holder.setText(R.id.left_text, s.getCategoryName());
        TextView tvLeftText = holder.getView(R.id.left_text);

        // Rows are recycled, so each branch resets every property the other one sets. Leaving one
        // out would let a reused row keep an old highlight or marquee.
        if (s.isSelect()) {
            tvLeftText.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tvLeftText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            tvLeftText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A marquee runs only while its TextView is focused or selected, so the selected row
            // is marked selected and repeats without limit (-1).
            tvLeftText.setSelected(true);
            tvLeftText.setFocusable(true);
            tvLeftText.setFocusableInTouchMode(true);
            tvLeftText.setMarqueeRepeatLimit(-1);
        } else {
            tvLeftText.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_F8));
            tvLeftText.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_56));
            // Unselected rows are cut off with a trailing ellipsis and lose focus, so their text
            // does not scroll.
            tvLeftText.setEllipsize(TextUtils.TruncateAt.END);
            tvLeftText.setSelected(false);
            tvLeftText.setFocusable(false);
            tvLeftText.setFocusableInTouchMode(false);
            tvLeftText.setMarqueeRepeatLimit(0);
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }
}
