/*
 * Drives a food list that mixes three row kinds by view type: 0 is a category header, 1 is a large
 * food card with title and remark, and 2 is a compact food cell with name and tip. The constructor
 * registers one layout per type. Convert fills each kind and registers the clickable container of
 * types 1 and 2. When the list sits in a grid or staggered grid, types 0 and 1 span every column,
 * while type 2 keeps the normal width.
 */
package com.telnonia.healthService.serviceitem.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telnonia.R;
import com.telnonia.baselib.entity.HsFoodSelectEntityV1;
import com.telnonia.baselib.widget.baseadapter.BaseMultiItemQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class ScrollRightAdapter extends BaseMultiItemQuickAdapter<HsFoodSelectEntityV1.ItemBean, BaseViewHolder> {

    public ScrollRightAdapter() {
        super(null);

        // Header rows of type 0 get only tv_header, filled with the category name in convert.
        addItemType(0, R.layout.hs_item_food_option_type_header);
        addItemType(1, R.layout.hs_item_food_option_type_one);
        addItemType(2, R.layout.hs_item_food_option_type_two);
    }

    @Override
    protected void convert(BaseViewHolder holder, HsFoodSelectEntityV1.ItemBean item) {
        // Any type other than 1 or 2 falls into the header branch.
        if (holder.getItemViewType() == 2) {
            JingjueImageView ivImg = holder.getView(R.id.iv_img);
            ivImg.setImageURL(item.getFullImageUrl());
            holder.setText(R.id.tv_name, item.getFoodName());
            holder.setText(R.id.tv_tips,item.getTuInfo());

            holder.addOnClickListener(R.id.ll_food_container_two);
        } else if (holder.getItemViewType() == 1) {
            JingjueImageView ivImgParent = holder.getView(R.id.iv_imgParent);
            ivImgParent.setImageURL(item.getFullImageUrl());
            holder.setText(R.id.tv_title, item.getFoodName());
            holder.setText(R.id.tv_subTitle,item.getRemark());
            holder.addOnClickListener(R.id.ll_food_container_one);
        } else {
            holder.setText(R.id.tv_header,item.getCategoryName());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read at this point. A GridLayoutManager must therefore be set on
        // the RecyclerView before this adapter is attached, or the full-width rule is not applied.
        applyGridSpanLookup(recyclerView,this);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Runs on both attach and detach, so the full-span flag follows the row's current
        // position.
        applyStaggeredFullSpan(holder,this);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        applyStaggeredFullSpan(holder,this);
    }


    /**
     * 针对{@link RecyclerView.LayoutManager}是{@link androidx.recyclerview.widget.GridLayoutManager}的情况处理，
     * 让viewType为0或1的item占满列数
     *
     * @param recyclerView {@link RecyclerView}
     * @param adapter      {@link RecyclerView.Adapter}
     */
    public void applyGridSpanLookup(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers are left unchanged.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The previous lookup is kept so narrow rows still follow it. If it is null, each
            // narrow row takes one column.
            GridLayoutManager.SpanSizeLookup originalLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, headers and type 1 cards take all 3 columns, while
                    // type 2 cells take 1 each, so three sit side by side.
                    return adapter.getItemViewType(position) == 0 || adapter.getItemViewType(position) == 1 ? gridManager.getSpanCount() :
                            (originalLookup != null ? originalLookup.getSpanSize(position) : 1);
                }
            });
        }
    }


    /**
     * 针对{@link RecyclerView.LayoutManager}是{@link androidx.recyclerview.widget.StaggeredGridLayoutManager}的情况处理，
     * 用于{@link #onViewAttachedToWindow(BaseViewHolder)}和{@link #onViewDetachedFromWindow(BaseViewHolder)}中，让viewType为0或1的item占满列数
     *
     * @param holder  {@link RecyclerView.ViewHolder}
     * @param adapter {@link RecyclerView.Adapter}
     */
    public void applyStaggeredFullSpan(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Only StaggeredGridLayoutManager params carry a full-span flag, so other params are
        // skipped.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(adapter.getItemViewType(holder.getLayoutPosition())
                    == 0 || adapter.getItemViewType(holder.getLayoutPosition()) == 1);
        }
    }
}
