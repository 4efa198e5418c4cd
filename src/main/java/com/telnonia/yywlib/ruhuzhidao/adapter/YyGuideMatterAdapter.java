/*
 * Drives a two-level expandable list in which view type 0 rows are YyGuideMatterItemEntity groups
 * and type 1 rows are YyGuideMatterChildItemEntity children. Tapping a group collapses or expands
 * it. In the default only-expand-one mode, every other expanded group is collapsed first. After a
 * group expands, its first selected child is reported through OnClickListener. Tapping an
 * unselected child moves the selection to it within its group, redraws both rows and reports it.
 * Shared state is the expanded flag on groups and the isSelect flag on children, both kept on the
 * entities themselves.
 */
package com.telnonia.yywlib.ruhuzhidao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.widget.baseadapter.BaseMultiItemQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.baseadapter.entity.IExpandable;
import com.telnonia.baselib.widget.baseadapter.entity.MultiItemEntity;
import com.telnonia.yywlib.lib.data.YyGuideMatterChildItemEntity;
import com.telnonia.yywlib.lib.data.YyGuideMatterItemEntity;

import java.util.List;

public class YyGuideMatterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Read inside the group click handler, so a change takes effect at the next tap without
     * rebinding.
     */
    private boolean isOnlyExpandOne = true;
    /**
     * May stay null; every call site checks it before use.
     */
    private OnClickListener onClickListener;

    /**
     * Each entity's item type selects the layout: 0 for group rows, 1 for child rows.
     */
    public YyGuideMatterAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.yy_layout_guide_matter_left_item);
        addItemType(1, R.layout.default_adapter_linkage_primary);
    }

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    /**
     * Receives the group and child indices stored on the child entity, not adapter positions.
     */
    public interface OnClickListener {
        void onClick(int groupPosition, int childPosition);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }

    public YyGuideMatterAdapter(List<MultiItemEntity> data, OnClickListener onClickListener) {
        super(data);
        setOnClickListener(onClickListener);
        addItemType(0, R.layout.yy_layout_guide_matter_left_item);
        addItemType(1, R.layout.default_adapter_linkage_primary);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                final YyGuideMatterItemEntity lv0 = (YyGuideMatterItemEntity) item;
                TextView tvGroup2 = (TextView) helper.getView(R.id.tv_group);
                // Highlighted only when the group is expanded and has no data; otherwise the plain
                // text color is used.
                tvGroup2.setTextColor(ContextCompat.getColor(mContext, lv0.isExpanded() && !lv0.isHasData() ? R.color.base_color_EC6D99 : R.color.base_black_56));
                // A trailing arrow appears only for groups with data, pointing up when expanded
                // and down when collapsed.
                tvGroup2.setCompoundDrawablesWithIntrinsicBounds(
                        null
                        , null
                        , lv0.isHasData() ? mContext.getResources().getDrawable(lv0.isExpanded() ? R.drawable.yy_ic_ruhu_arrow_up : R.drawable.yy_ic_ruhu_arrow_dwon) : null,
                        null);
                tvGroup2.setText(lv0.getTitle());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at tap time rather than bind time, so it reflects rows inserted or
                        // removed since binding.
                        int pos = helper.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            if (isOnlyExpandOne) {
                                // The tapped entity is kept before collapsing because removing the
                                // children of groups above it shifts its index. If group A at 0 is
                                // expanded with 3 children and group B at 4 is tapped, collapsing
                                // A moves B to 1, which indexOf then finds.
                                IExpandable iExpandable = (IExpandable) getData().get(pos);
                                for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                                    IExpandable item = (IExpandable) getData().get(i);
                                    if (item.isExpanded()) {
                                        collapse(i);
                                    }
                                }
                                expand(getData().indexOf(iExpandable) + getHeaderLayoutCount());
                                // Reports the first selected child of the newly expanded group so
                                // the listener can sync to it; if none is selected, nothing is
                                // reported.
                                if (null != onClickListener) {
                                    for (int i = 0; i < lv0.getSubItems().size(); i++) {
                                        YyGuideMatterChildItemEntity lv1 = lv0.getSubItems().get(i);
                                        if (lv1.isSelect()) {
                                            if (null != onClickListener) {
                                                onClickListener.onClick(lv1.getGourpPosition(), lv1.getChildPosition());
                                            }
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // Other groups stay expanded in this mode, so pos is still valid
                                // and is expanded directly.
                                expand(pos);
                                if (null != onClickListener) {
                                    for (int i = 0; i < lv0.getSubItems().size(); i++) {
                                        YyGuideMatterChildItemEntity lv1 = lv0.getSubItems().get(i);
                                        // Logs each child's group index, child index and selection
                                        // while scanning.
                                        AppLogger.warn(lv1.getGourpPosition() + "---" + lv1.getChildPosition() + "---" + lv1.isSelect());
                                        if (lv1.isSelect()) {
                                            if (null != onClickListener) {
                                                onClickListener.onClick(lv1.getGourpPosition(), lv1.getChildPosition());
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                break;
            case 1:
                final YyGuideMatterChildItemEntity lv1 = (YyGuideMatterChildItemEntity) item;
                TextView tvGroup = (TextView) helper.getView(R.id.tv_group);
                // The selected child gets the highlight color; the others use the plain color.
                tvGroup.setTextColor(ContextCompat.getColor(mContext, lv1.isSelect() ? R.color.base_color_EC6D99 : R.color.base_black_56));
                tvGroup.setText(lv1.getTitle());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the already-selected child does nothing, not even a listener
                        // call.
                        if (!lv1.isSelect()) {
                            int pos = helper.getAdapterPosition();
                            // If no parent is found (-1), the selection flags stay as they are,
                            // but the listener below is still called.
                            int parentPositionInAll = getParentPositionInAll(pos);
                            if (parentPositionInAll != -1) {
                                IExpandable iExpandable = (IExpandable) getData().get(parentPositionInAll);
                                // Clears the first selected sibling only, then redraws that row at
                                // its current index in the data.
                                for (int i = 0; i < iExpandable.getSubItems().size(); i++) {
                                    YyGuideMatterChildItemEntity item = (YyGuideMatterChildItemEntity) iExpandable.getSubItems().get(i);
                                    if (item.isSelect()) {
                                        item.setSelect(false);
                                        notifyItemChanged(getData().indexOf(item));
                                        break;
                                    }
                                }
                                // Selects the tapped child and redraws its row at the tap-time
                                // position.
                                lv1.setSelect(true);
                                notifyItemChanged(pos);
                            }
                            if (null != onClickListener) {
                                onClickListener.onClick(lv1.getGourpPosition(), lv1.getChildPosition());
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
