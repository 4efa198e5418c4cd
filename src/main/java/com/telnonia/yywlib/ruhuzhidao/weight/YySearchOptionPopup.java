/*
 * Shows a popup list of YyGroupEntity names that spans the screen width minus 32dp. The content
 * list and the ListSelectListener come from the constructors or the setters. initViews binds the
 * RecyclerView, builds an adapter that rounds only the last row's bottom corners, and forwards
 * PopupWindow dismissal to this class's own OnDismissListener. Tapping a row dismisses the popup,
 * then reports the row's position to the selection listener.
 */
package com.telnonia.yywlib.ruhuzhidao.weight;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.popup.BasePopup;
import com.telnonia.baselib.widget.dialog.BottomListDialog;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.yywlib.lib.data.YyGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class YySearchOptionPopup extends BasePopup<YySearchOptionPopup> {


    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Starts empty and can be replaced by a constructor; if null or empty is passed, initViews
     * skips setNewData and the adapter starts with no rows.
     */
    private List<YyGroupEntity> mContents = new ArrayList<>();

    private JJBaseAdapter mAdapter;
    private BottomListDialog.ListSelectListener mOnListSelectListener;
    private OnDismissListener mOnDismissListener;
    /**
     * Every constructor stores mContext, which initAttributes and initViews both use.
     */
    private Context mContext;

    public YySearchOptionPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    public YySearchOptionPopup(Context context, BottomListDialog.ListSelectListener listener) {
        super(context);
        this.mContext = context;
        this.setOnListSelectListener(listener);
    }

    public YySearchOptionPopup(Context context, List<YyGroupEntity> contents) {
        super(context);
        this.mContext = context;
        this.mContents = contents;
    }

    public YySearchOptionPopup(Context context, List<YyGroupEntity> contents, BottomListDialog.ListSelectListener listener) {
        super(context);
        this.mContext = context;
        this.mContents = contents;
        this.setOnListSelectListener(listener);
    }

    @Override
    public void initAttributes() {
        setContentView(R.layout.yy_pop_select,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 菜单宽度为屏幕宽度-左右边距
        setWidth(ScreenUtils.getScreenWidth((Activity) mContext) - ScreenUtils.dp2px(mContext, 32));
        // 获取焦点并响应外部点击
        setFocusAndOutsideEnable(true)
                // 开启背景变暗，变暗值为0
                .setBackgroundDimEnable(true)
                .setDimValue(0f);
    }

    /**
     * Returns this so calls can be chained after construction.
     */
    public YySearchOptionPopup setOnListSelectListener(BottomListDialog.ListSelectListener onListSelectListener) {
        mOnListSelectListener = onListSelectListener;
        return this;
    }

    /**
     * Stores the popup-level listener; the PopupWindow's own dismiss listener set in initViews
     * forwards to it.
     */
    public YySearchOptionPopup setmOnDismissListener(OnDismissListener mOnDismissListener) {
        this.mOnDismissListener = mOnDismissListener;
        return this;
    }

    @Override
    public void initViews(View view, YySearchOptionPopup yySearchOptionPopup) {
        // Binding must come first, because mRecyclerView is null until ButterKnife fills it.
        ButterKnife.bind(this, view);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new JJBaseAdapter<YyGroupEntity>(R.layout.yy_item_select_bottom) {
            @Override
            protected void convert(BaseViewHolder holder, YyGroupEntity item) {
                super.convert(holder, item);
                RoundTextView tvContent = holder.getView(R.id.tv_content);
                // Holders are recycled, so rows other than the last reset their corners to 0; e.g.
                // with 4 items only position 3 gets 16dp bottom corners.
                if (holder.getLayoutPosition() == mAdapter.getData().size() - 1) {
                    tvContent.getDelegate().setCornerRadiusBottomLeft(ScreenUtils.dp2px(mContext, 16));
                    tvContent.getDelegate().setCornerRadiusBottomRight(ScreenUtils.dp2px(mContext, 16));
                } else {
                    tvContent.getDelegate().setCornerRadiusBottomLeft(0);
                    tvContent.getDelegate().setCornerRadiusBottomRight(0);
                }
                holder.setText(R.id.tv_content, item.getName());
                // The divider is hidden on every row.
                holder.getView(R.id.v_divider).setVisibility(View.GONE);
            }
        };
        if (mContents != null && mContents.size() > 0) {
            mAdapter.setNewData(mContents);
        }
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses before calling the listener, so the popup is already closing when the
                // selection is handled.
                YySearchOptionPopup.this.dismiss();
                if (mOnListSelectListener != null) {
                    mOnListSelectListener.onListSelect(position);
                }
            }
        });
    }

    /**
     * popup dismiss
     */
    public interface OnDismissListener {
        void onDismiss();
    }

}
