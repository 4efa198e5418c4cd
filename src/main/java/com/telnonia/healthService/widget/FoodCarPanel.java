/*
 * Manages a food cart bar with a bottom sheet that lists the selected foods. attachTo inflates it
 * into a caller's container and must run before any other method, because it binds the views and
 * creates the adapter. Callers feed items through setItems, addItem and setItemAt. Every change,
 * including removals and clears made inside the sheet, ends in refreshSummary, which updates the
 * count badge and the calorie total. Tapping a listed food opens HsFoodSelectDialogV1, and the
 * edited item replaces the entry with the same id. Removals are reported to FoodCarListener before
 * the list changes, and the sheet's slide callbacks drive the mask and the sheetSliding flag.
 */
package com.telnonia.healthService.widget;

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
import com.telnonia.baselib.entity.HsFoodSelectEntityV1;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.healthService.serviceitem.adapter.SelectListAdapter;
import com.telnonia.healthService.widget.dialog.HsFoodSelectDialogV1;

import java.util.ArrayList;
import java.util.List;

public class FoodCarPanel {

    //食物车面板
    private View rootView;
    //已选食物蒙层
    private View maskView;
    //已选食物
    private BottomSheetBehavior bottomSheetBehavior;
    //已选食物列表
    private RecyclerView selectedList;
    //清空
    private TextView clearButton;

    /**
     * Shows the number of selected foods and is hidden while the list is empty.
     */
    private TextView badgeText;
    /**
     * Shows the summed calories of the list, or empty text when there are none.
     */
    private TextView hotText;
    public View carView;

    private Context context;

    /**
     * May be null; every call on it is guarded.
     */
    private FoodCarListener listener;

    public SelectListAdapter adapter;
    /**
     * True from the first onSlide until the next state change. While it is true, taps on the cart
     * area are ignored so a drag is not interrupted by a toggle.
     */
    public boolean sheetSliding;


    /**
     * Also marks the views as bound: initViews runs its body only while this is null.
     */
    public ImageView carImage;
    /**
     * Window coordinates of the cart image, filled by a post after layout; until that runs both
     * entries are 0.
     */
    public int[] carLocation;


    public FoodCarPanel(Context context) {
        this.context = context;
    }

    public FoodCarPanel(Context context, FoodCarListener listener) {
        this.context = context;
        this.listener = listener;
    }


    public void attachTo(ViewGroup container) {
        // With a non-null container, View.inflate attaches the layout to it and returns the
        // container, so rootView is the container itself and the lookups below search all of it.
        rootView = View.inflate(context, R.layout.hs_layout_food_car, container);
        initViews();
    }

    /**
     * Binds the views once. maskView is looked up before setupBottomSheet, which uses it, and
     * selectedList is looked up before initList, which sets its adapter.
     */
    private void initViews() {
        if (carImage == null) {
            maskView = rootView.findViewById(R.id.v_mark);
            bottomSheetBehavior = BottomSheetBehavior.from(rootView.findViewById(R.id.ll_food_selected_pop));
            setupBottomSheet();
            selectedList = rootView.findViewById(R.id.selected_list);
            clearButton = rootView.findViewById(R.id.tv_clear);
            clearButton.setOnClickListener(new FoodCarClickHandler());
            View carTitle=rootView.findViewById(R.id.rl_food_selected_top);
            carTitle.setOnClickListener(new FoodCarClickHandler());
            carImage = rootView.findViewById(R.id.iv_food_car);
            badgeText = rootView.findViewById(R.id.tv_car_badge);
            TextView saveButton = rootView.findViewById(R.id.tv_save);
            hotText = rootView.findViewById(R.id.tv_hot);
            carView = rootView.findViewById(R.id.cl_car);
            carView.setOnClickListener(new FoodCarClickHandler());
            carLocation = new int[2];
            // Posting defers the read until the image has been laid out and its position and width
            // are known.
            carImage.post(() -> {
                carImage.getLocationInWindow(carLocation);
                // The x coordinate is moved to the image's centre minus 10 dp, once it is laid out.
                // E.g. left 300 px, width 80 px and 10 dp = 30 px gives 310 px.
                carLocation[0] += carImage.getWidth() / 2 - ScreenUtils.dpToPx(context, 10.0F);
            });
            initList();

        }
    }

    /**
     * Counts and sums calories from the adapter's data; this needs attachTo first, because the
     * adapter is created there.
     */
    public void refreshSummary() {
        List<HsFoodSelectEntityV1.ItemBean> selectList = adapter.getData();
        int count = selectList.size();
        if (count > 0) {
            int calorie = 0;
            for (HsFoodSelectEntityV1.ItemBean itemBean : selectList) {
                // Each energy is parsed as a float and truncated to int before adding, e.g. 120.7
                // and 80.5 give 120 + 80 = 200.
                calorie += (int) Float.valueOf(itemBean.getFoodEnergy()).floatValue();
            }
            badgeText.setVisibility(View.VISIBLE);
            badgeText.setText(count + "");
            hotText.setText("热量：" + calorie + "千卡");
        } else {
            badgeText.setVisibility(View.GONE);
            hotText.setText("");
        }

    }


    /**
     * Told about removals made in the sheet before the item leaves the list, so the callee can
     * still see it.
     */
    public interface FoodCarListener {
        void onItemRemoved(HsFoodSelectEntityV1.ItemBean foodInfo);

        void onRemoveAll();
    }

    private class FoodCarClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The sheet title also routes clicks here, but its id matches neither branch, so such
            // a click only gets consumed.
            int id = v.getId();
            if (id == R.id.cl_car) {
                if (sheetSliding) {
                    return;
                }
                // An empty cart never opens the sheet; the user gets a toast instead.
                if(adapter.getData().size()==0){
                    ToastUtils.showLongToast("您还未选择食物。");
                    return;
                }
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            } else if (id == R.id.tv_clear) {
                // The listener is told before the data is cleared.
                if (listener != null) {
                    listener.onRemoveAll();
                }
                // The adapter's list is cleared in place, so notifyDataSetChanged is needed for
                // the RecyclerView to redraw.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                refreshSummary();
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

    }

    public void collapse() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void initList() {
        adapter = new SelectListAdapter();
        selectedList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        selectedList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog gets the listed item itself; on confirm the returned item replaces
                // the entry with the same id.
                new HsFoodSelectDialogV1(context).setItem(FoodCarPanel.this.adapter.getItem(position))
                        .setSelectListener(new HsFoodSelectDialogV1.ItemSelectListener() {
                            @Override
                            public void onItemSelected(HsFoodSelectEntityV1.ItemBean item) {
                                replaceItem(item);
                            }


                        }).show();

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    if (listener != null) {
                        // The item is read before remove, which shifts later positions down.
                        listener.onItemRemoved(FoodCarPanel.this.adapter.getData().get(position));
                    }
                    FoodCarPanel.this.adapter.remove(position);
                    // Collapses the sheet once the last item is deleted, since the cart-area
                    // toggle refuses to open an empty list.
                    if (FoodCarPanel.this.adapter.getData().size() == 0) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    refreshSummary();
                }

            }
        });
    }

    /**
     * Replaces only the first entry whose id equals the item's id, and two null ids count as
     * equal. With no match the list is unchanged, though the summary is still refreshed.
     */
    private void replaceItem(HsFoodSelectEntityV1.ItemBean item) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TextUtils.equals(adapter.getData().get(i).getId(), item.getId())) {
                adapter.setData(i, item);
                break;
            }
        }

        refreshSummary();
    }

    /**
     * SETTLING counts as expanded whichever way the sheet is moving, so a sheet animating closed
     * still reports true.
     */
    public boolean isExpanded() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED ||
                bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_SETTLING;
    }

    public void setItems(List<HsFoodSelectEntityV1.ItemBean> items) {
        adapter.setNewData(items);
        refreshSummary();
    }

    /**
     * Appends without checking for an entry with the same id.
     */
    public void addItem(HsFoodSelectEntityV1.ItemBean item) {
        adapter.addData(item);
        refreshSummary();
    }


    public void setItemAt(int position, HsFoodSelectEntityV1.ItemBean item) {
        adapter.setData(position, item);
        refreshSummary();
    }

    public List<HsFoodSelectEntityV1.ItemBean> getItems() {
        // Before attachTo the adapter is null, so a new empty list is returned; after that,
        // whatever the adapter's getData returns comes back.
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }


    public void setupBottomSheet() {
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any state change ends the sliding period that onSlide started.
                sheetSliding = false;
                if (newState == BottomSheetBehavior.STATE_COLLAPSED
                        || newState == BottomSheetBehavior.STATE_HIDDEN
                ) {
                    maskView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                sheetSliding = true;
                maskView.setVisibility(View.VISIBLE);
                // The mask fades with the slide offset, from 0 when collapsed to 1 when fully
                // expanded.
                maskView.setAlpha(slideOffset);
            }

        });
        maskView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the mask collapses the sheet, and returning true keeps the touch
                // from reaching the views beneath.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            }
        });
    }
}
