/*
 * Drives a bottom sheet that lists the selected YyRuhuGuideEntity users. attachTo inflates the
 * layout into a parent, and initView finds the views, registers the sheet callback and builds the
 * adapter. Each add, set and remove method edits the adapter's data and then calls updateBottomTv
 * so the badge and count text match the list size. A single-row delete or a clear-all made inside
 * the sheet is reported to the optional OnRemoveListener before the data changes. The other
 * methods use the adapter or sheet that attachTo creates, so call attachTo first; before that,
 * getData returns an empty list.
 */
package com.telnonia.yywlib.ruhuzhidao.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telnonia.R;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.yywlib.lib.data.YyRuhuGuideEntity;
import com.telnonia.yywlib.ruhuzhidao.adapter.YyAddRuHuCarAdapter;

import java.util.ArrayList;
import java.util.List;

public class YyRuHuCarView {

    /**
     * Set on each onSlide and cleared on the next state change; while it is set, taps on the cart
     * are ignored.
     */
    public boolean sheetScrolling;
    private TextView mTvClearPop;
    private RecyclerView mRvPop;
    private View  mRoot;
    private Context mContext;
    private BottomSheetBehavior mBsbPop;
    public YyAddRuHuCarAdapter mAdapter;
    public ImageView mIvCar;
    private TextView mTvCarBadge;
    private TextView mTvSave;
    private TextView mTvHot;
    public View mClCar;
    /**
     * Position of the cart icon in the window, filled in after layout by the post in initView.
     */
    public int[] carLoc;
    private View mVMark;
    /**
     * Optional. It is told only about deletes made inside the sheet, not about calls to the public
     * remove methods.
     */
    private OnRemoveListener mOnRemoveListener;

    public YyRuHuCarView(Context context) {
        this.mContext = context;
    }

    public YyRuHuCarView(Context context, OnRemoveListener onRemoveListener) {
        this.mContext = context;
        this.mOnRemoveListener = onRemoveListener;
    }


    private void initSelectedFoodList(){
        mAdapter = new YyAddRuHuCarAdapter();

        mRvPop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mRvPop.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_add) {
                    // isFastClick drops rapid repeated taps.
                    if (AppUtils.isFastClick()){
                        return;
                    }
                    if (mOnRemoveListener != null){
                        // The listener gets the item before it is removed, while position still
                        // points at it.
                        mOnRemoveListener.onRemove(mAdapter.getData().get(position));
                    }
                    mAdapter.remove(position);
                    // Removing the last row collapses the sheet.
                    if (mAdapter.getData().size() == 0){
                        mBsbPop.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    updateBottomTv();
                }
            }
        });

    }

    private void initView(){
        // mIvCar serves as the already-initialised check, so a later attachTo does not rebind
        // views or rebuild the adapter.
        if (mIvCar == null){
            mVMark = mRoot.findViewById(R.id.v_mark);

            // The behaviour has to be found before setBehavior(), which registers a callback on it
            // and uses mVMark found above.
            mBsbPop = BottomSheetBehavior.from(mRoot.findViewById(R.id.ll_food_selected_pop));

            setBehavior();

            mRvPop = mRoot.findViewById(R.id.selected_list);
            mTvClearPop = mRoot.findViewById(R.id.tv_clear);
            // One listener class serves the clear button, the sheet header and the cart, switching
            // on view id; header taps match neither id and do nothing.
            mTvClearPop.setOnClickListener(new toggleCar());
            mRoot.findViewById(R.id.rl_food_selected_top).setOnClickListener(new toggleCar());
            mIvCar = mRoot.findViewById(R.id.iv_food_car);
            mTvCarBadge = mRoot.findViewById(R.id.tv_car_badge);
            mTvSave = mRoot.findViewById(R.id.tv_save);
            mTvHot = mRoot.findViewById(R.id.tv_hot);
            mClCar = mRoot.findViewById(R.id.cl_car);
            mClCar.setOnClickListener(new toggleCar());

            carLoc = new int[2];
            // The x value becomes the icon's centre minus 10dp, once the icon is laid out. Example:
            // left 100px, width 60px, density 3 gives 100 + 30 - 30 = 100.
            mIvCar.post(() -> {
                mIvCar.getLocationInWindow(carLoc);
                carLoc[0] = carLoc[0] + mIvCar.getWidth() / 2 - ScreenUtils.dpToPx(mContext, 10.0f);
            });

            // Comes after the lookups because it needs mRvPop.
            initSelectedFoodList();
        }
    }

    public void attachTo(ViewGroup root){
        // With a non-null root, View.inflate adds the layout to root and returns root, so the
        // lookups search the whole parent.
        mRoot = View.inflate(mContext, R.layout.yy_layout_ruhu_car, root);
        initView();
    }

    public void addSelectList(YyRuhuGuideEntity selectedEntity){
        mAdapter.addData(selectedEntity);
        updateBottomTv();
    }

    /**
     * Matches by user id, not by object, and removes only the first match. With no match, the list
     * and the text stay unchanged.
     */
    public void removeSelect(YyRuhuGuideEntity selectedEntity){
        int position = -1;
        for (int i=0;i<mAdapter.getData().size();i++){
            if (TextUtils.equals(mAdapter.getData().get(i).getUserId(),selectedEntity.getUserId())){
                position = i;
                break;
            }
        }
        if (position >=0){
            mAdapter.remove(position);
            updateBottomTv();
        }
    }

    /**
     * Unlike the delete inside the sheet, this neither notifies the listener nor collapses an
     * emptied sheet.
     */
    public void removeSelect(int position){
        mAdapter.remove(position);
        updateBottomTv();
    }

    public void setSelectList(int index,YyRuhuGuideEntity selectedEntity){
        mAdapter.setData(index,selectedEntity);
        updateBottomTv();
    }

    public void addSelectList(int index,YyRuhuGuideEntity selectedEntity){
        mAdapter.addData(index,selectedEntity);
        updateBottomTv();
    }

    public void setSelectNewList(List<YyRuhuGuideEntity> commodity){
        mAdapter.setNewData(commodity);
        updateBottomTv();
    }

    public void addSelectList(List<YyRuhuGuideEntity> commodity){
        mAdapter.addData(commodity);
        updateBottomTv();
    }


    /**
     * Three items show the badge "3" and the text "已添加3个". Zero hides the badge but still writes
     * the count "0".
     */
    public void updateBottomTv(){
        int selectCount = mAdapter.getData().size();
        if (selectCount > 0){
            mTvCarBadge.setVisibility(View.VISIBLE);
            mTvCarBadge.setText(selectCount + "");
        }else{
            mTvCarBadge.setVisibility(View.GONE);
        }

        mTvHot.setText("已添加" + selectCount + "个");

    }

    public List<YyRuhuGuideEntity> getData(){
        // Before attachTo the adapter is null, so a new empty list is returned. Otherwise the
        // adapter's list is returned as it is.
        if (mAdapter == null){
            return new ArrayList<>();
        }
        return mAdapter.getData();
    }

    private class toggleCar implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.cl_car) {
                if (sheetScrolling){
                    return;
                }
                // An empty cart shows a toast instead of opening. Otherwise the sheet switches
                // between expanded and collapsed.
                if (mAdapter.getData().size() == 0){
                    ToastUtils.showLongToast("您还未选择用户");
                    return;
                }
                if (mBsbPop.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    mBsbPop.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }else{
                    mBsbPop.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            } else if (id == R.id.tv_clear) {
                // With nothing to clear, no dialog is shown.
                if (getData().size() <=0){
                    return;
                }
                new AlertDialog(mContext).setMessage("确认清空？").
                        setNegativeText("取消").
                        setPositiveText("确认").
                        setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnRemoveListener != null){
                                    mOnRemoveListener.onRemoveAll();
                                }
                                // The list is cleared in place and fully refreshed, then the count
                                // text and the sheet are reset.
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                                updateBottomTv();
                                mBsbPop.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            }
                        }).show();
            }
        }
    }

    /**
     * SETTLING also counts, so a sheet still moving in either direction reports true.
     */
    public boolean isPopExpanded(){
        return mBsbPop.getState() == BottomSheetBehavior.STATE_EXPANDED ||
                mBsbPop.getState() == BottomSheetBehavior.STATE_SETTLING;
    }

    public void popCollapsed() {
        mBsbPop.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Only replaces the stored behaviour; it registers no callback and no overlay listener.
     */
    public void setBehavior(BottomSheetBehavior bottomSheetBehavior){
        this.mBsbPop = bottomSheetBehavior;
    }

    public void setBehavior() {
        mBsbPop.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any state change clears the scrolling flag. The overlay hides only when the
                // sheet is collapsed or hidden.
                sheetScrolling = false;
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mVMark.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                sheetScrolling = true;
                mVMark.setVisibility(View.VISIBLE);
                // The overlay's alpha follows the slide offset, so a sheet halfway open gives 0.5.
                mVMark.setAlpha(slideOffset);
            }
        });
        mVMark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the overlay collapses the sheet and returns true, consuming the
                // touch.
                mBsbPop.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            }
        });
    }

    /**
     * Generic in the item type; this class passes it YyRuhuGuideEntity items.
     */
    public interface OnRemoveListener<T>{
        void onRemove(T item);
        void onRemoveAll();
    }
}
