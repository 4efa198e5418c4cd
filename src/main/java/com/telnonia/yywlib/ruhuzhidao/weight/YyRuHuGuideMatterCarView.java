/*
 * Keeps a bottom-sheet cart of selected guide matters inside a host ViewGroup. attachTo inflates
 * the layout, binds the views once, builds the adapter that holds the selected ItemInfo list and
 * hooks the sheet callbacks. Every change made through the add, set and remove methods is followed
 * by updateBottomTv, so the badge and count text track the list size. The cart bar expands or
 * collapses the sheet, and a mask view fades with the slide and collapses the sheet when touched.
 * Row removal and the clear dialog call OnRemoveListener before the adapter changes, and every
 * method except getData and setBehavior(BottomSheetBehavior) uses fields that attachTo sets up, so
 * it must run first.
 */
package com.telnonia.yywlib.ruhuzhidao.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telnonia.R;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.yywlib.lib.data.YyGuideMatterGroupedItem;
import com.telnonia.yywlib.ruhuzhidao.adapter.YyAddRuHuGuideMatterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 添加入户指导需求的下方购物车Dialog View
 */
public class YyRuHuGuideMatterCarView {
    private Context mContext;
    private View mRoot;
    public YyAddRuHuGuideMatterAdapter mAdapter;
    private TextView mTvClearPop;
    private RecyclerView mRvPop;
    public ImageView mIvCar;
    public View mClCar;
    private TextView mTvCarBadge;
    private TextView mTvSave;
    private TextView mTvHot;
    /**
     * Window position of the cart icon with x moved to the icon's horizontal centre minus 10dp; it
     * stays {0, 0} until the posted task in initView runs after layout.
     */
    public int[] carLoc;
    /**
     * Null when the one-argument constructor is used; each call site checks for null first.
     */
    private OnRemoveListener mOnRemoveListener;

    public YyRuHuGuideMatterCarView(Context context) {
        mContext = context;
    }

    public YyRuHuGuideMatterCarView(Context context, OnRemoveListener onRemoveListener) {
        mContext = context;
        mOnRemoveListener = onRemoveListener;
    }

    public void attachTo(ViewGroup view) {
        // With a non-null root, View.inflate attaches the layout to view and returns view itself,
        // so mRoot is the host group and findViewById searches the whole host.
        mRoot = View.inflate(mContext, R.layout.yy_layout_ruhu_guide_matter_car, view);
        initView();
    }

    private void initView() {
        // Once the views are bound this returns early, so a second attachTo does not rebuild the
        // adapter or register the listeners twice.
        if(mIvCar != null) return;
        // mVMark and mBsbPop must be set before setBehavior(), because its callback and touch
        // listener use both.
        mVMark = mRoot.findViewById(R.id.v_mark);
        View llPop = mRoot.findViewById(R.id.ll_food_selected_pop);
        mBsbPop = BottomSheetBehavior.from(llPop);
        setBehavior();
        mRvPop = mRoot.findViewById(R.id.selected_list);
        mTvClearPop = mRoot.findViewById(R.id.tv_clear);
        mTvClearPop.setOnClickListener(new toggleCar());
        mRoot.findViewById(R.id.rl_food_selected_top).setOnClickListener(new toggleCar());

        mIvCar = mRoot.findViewById(R.id.iv_food_car);
        mTvCarBadge = mRoot.findViewById(R.id.tv_car_badge);

        mTvSave = mRoot.findViewById(R.id.tv_save);
        mTvHot = mRoot.findViewById(R.id.tv_hot);
        mClCar = mRoot.findViewById(R.id.cl_car);
        mClCar.setOnClickListener(new toggleCar());
        carLoc = new int[2];
        // Posting defers the read until the icon has been laid out, when getLocationInWindow and
        // getWidth are real; e.g. left 100px, width 60px, 10dp = 30px gives x = 100 + 30 - 30 =
        // 100.
        mIvCar.post(() -> {
            mIvCar.getLocationInWindow(carLoc);
            carLoc[0] += mIvCar.getWidth()/2 - ScreenUtils.dp2px(mContext, 10.0F);
        });
        initSelectedFoodList();
    }

    /**
     * Swaps in another behavior without registering the slide callback or mask listener on it;
     * those are only attached by setBehavior().
     */
    public void setBehavior(BottomSheetBehavior behavior) {
        this.mBsbPop = behavior;
    }

    public List<YyGuideMatterGroupedItem.ItemInfo> getData() {
        return mAdapter == null ? new ArrayList<>() : mAdapter.getData();
    }

    public void addSelectList(YyGuideMatterGroupedItem.ItemInfo selectedItem) {
        this.mAdapter.addData(selectedItem);
        updateBottomTv();
    }


    /**
     * Matches by id with TextUtils.equals and removes only the first match; when no id matches,
     * nothing changes and the counters are not refreshed.
     */
    public void removeSelect(YyGuideMatterGroupedItem.ItemInfo selectedItem) {
        int position = -1;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (TextUtils.equals(mAdapter.getData().get(i).getId(), selectedItem.getId())) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            mAdapter.remove(position);
            updateBottomTv();
        }
    }

    public void removeSelect(int position) {
        mAdapter.remove(position);
        updateBottomTv();
    }

    public void setSelectList(int position, YyGuideMatterGroupedItem.ItemInfo selectedItem) {
        this.mAdapter.setData(position, selectedItem);
        updateBottomTv();
    }

    public void setSelectNewList(List<YyGuideMatterGroupedItem.ItemInfo> selectedItems) {
        this.mAdapter.setNewData(selectedItems);
        updateBottomTv();
    }


    public void addSelectList(int position, YyGuideMatterGroupedItem.ItemInfo selectedItem) {
        this.mAdapter.addData(position, selectedItem);
        updateBottomTv();
    }

    public void addSelectList(List<YyGuideMatterGroupedItem.ItemInfo> selectedItemList) {
        this.mAdapter.addData(selectedItemList);
        updateBottomTv();
    }

    /**
     * E.g. 3 items show badge "3" and "已添加3个"; with 0 items the badge is hidden but the text still
     * shows the count 0.
     */
    public void updateBottomTv() {
        int count = mAdapter.getData().size();
        if (count > 0) {
            mTvCarBadge.setVisibility(View.VISIBLE);
            mTvCarBadge.setText(count + "");
        } else {
            mTvCarBadge.setVisibility(View.GONE);
        }
        mTvHot.setText("已添加" + count + "个");
    }

    private void initSelectedFoodList() {
        mAdapter = new YyAddRuHuGuideMatterAdapter(true);
        mRvPop.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRvPop.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the iv_add child removes that row from the cart.
                if (view.getId() == R.id.iv_add) {
                    // Rapid repeated taps are ignored, so one tap cannot remove two rows.
                    if (AppUtils.isFastClick()) return;
                    if (mOnRemoveListener != null) {
                        // The listener gets the item before remove, because afterwards position
                        // points at a different row or past the end.
                        mOnRemoveListener.onRemove(mAdapter.getData().get(position));
                    }
                    mAdapter.remove(position);
                    // An empty cart has nothing to show, so the sheet collapses.
                    if (mAdapter.getData().size() == 0) {
                        mBsbPop.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    updateBottomTv();
                }
            }
        });
    }

    public boolean isPopExpanded() {
        // SETTLING counts as expanded, so this returns true while the sheet animates in either
        // direction.
        return mBsbPop.getState() == BottomSheetBehavior.STATE_EXPANDED || mBsbPop.getState() == BottomSheetBehavior.STATE_SETTLING;
    }

    public void popCollapsed() {
        mBsbPop.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private View mVMark;
    private BottomSheetBehavior mBsbPop;
    /**
     * Set true during any slide and reset on the next state change; the cart-bar click is ignored
     * while it is true.
     */
    public boolean sheetScrolling = false;

    public interface OnRemoveListener<T> {
        void onRemove(T selectedItem);
        void onRemoveAll();
    }

    /**
     * One listener class is shared by the cart bar, the clear button and the sheet header, and it
     * branches on the clicked view's id.
     */
    private class toggleCar implements View.OnClickListener {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.cl_car) {
                if (sheetScrolling) return;
                if (mAdapter.getData().size() == 0) {
                    ToastUtils.showLongToast("您还未选择事项");
                } else {
                    if (mBsbPop.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        mBsbPop.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        mBsbPop.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            } else if (id == R.id.tv_clear) {
                // The confirm dialog appears only for a non-empty cart. On confirm, the listener
                // is told first, then the backing list is cleared in place and every row is
                // redrawn.
                if (getData().size()> 0){
                    new AlertDialog(mContext)
                            .setTitle("确认清空？")
                            .setCancelText("取消").setConfirmText("确认")
                            .setConfirmListener(v -> {
                                if (mOnRemoveListener != null) {
                                    mOnRemoveListener.onRemoveAll();
                                }
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                                updateBottomTv();
                                mBsbPop.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            })
                            .show();
                }
            }
        }
    }

    public void setBehavior() {
        // The mask is only made visible from onSlide and only hidden when the sheet reaches
        // COLLAPSED or HIDDEN.
        mBsbPop.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            public void onStateChanged(View view, int state) {
                sheetScrolling = false;
                if (state == BottomSheetBehavior.STATE_HIDDEN
                        || state == BottomSheetBehavior.STATE_COLLAPSED) {
                    mVMark.setVisibility(View.GONE);
                }
            }

            public void onSlide(View view, float v) {
                sheetScrolling = true;
                mVMark.setVisibility(View.VISIBLE);
                // The mask alpha follows the slide offset, e.g. a sheet halfway open (0.5) gives a
                // half-opaque mask.
                mVMark.setAlpha(v);
            }
        });
        mVMark.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the visible mask collapses the sheet and consumes the event, so
                // views beneath it get no touches.
                mBsbPop.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            }
        });
    }
}
