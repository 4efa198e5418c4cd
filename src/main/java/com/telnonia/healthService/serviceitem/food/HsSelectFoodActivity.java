/*
 * Loads the full food catalog from the server and shows it as a category list, with badges on each
 * category, above a cart panel of chosen foods. bindFoodData flattens the catalog, tags each item
 * with its group index and then restores earlier choices from the launching intent's JSON extras.
 * The cart listener, the food dialog, the restore steps and the search-screen result all edit the
 * same foodSelectData counts, then push them to the badges and the cart. Saving posts a
 * BsCommitSelectFoodEvent when a meal type was passed in, and otherwise uploads a diet
 * prescription.
 */
package com.telnonia.healthService.serviceitem.food;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.HsFoodSelectEntityV1;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.event.BsCommitSelectFoodEvent;
import com.telnonia.baselib.entity.event.BsFoodSaveSuccessEvent;
import com.telnonia.baselib.entity.event.MealType;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.impl.RedHeaderTitleBar;
import com.telnonia.healthService.entity.HsFoodEntity;
import com.telnonia.healthService.entity.HsFoodHabitEntity;
import com.telnonia.healthService.entity.HsFoodRequest;
import com.telnonia.healthService.entity.HsFoodSelectEntity;
import com.telnonia.healthService.entity.HsRecipesEntity;
import com.telnonia.healthService.widget.FoodCarPanel;
import com.telnonia.healthService.widget.dialog.HsFoodSelectDialogV1;
import com.telnonia.healthService.widget.linklist.FoodLinkageController;
import com.telnonia.http.api.HealthServiceClient;
import com.telnonia.router.RouteNavigator;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HsSelectFoodActivity extends BaseActivity {
    /**
     * Request code for the search screen; onActivityResult handles only results that carry this
     * code.
     */
    private final static int REQ_SEARCH_FOOD = 257;

    FrameLayout centerContainer;

    FrameLayout bottomContainer;

    FoodLinkageController foodGroupListAdapter;
    FoodCarPanel foodSelectBottomBar;
    /**
     * Null until getAllFoods succeeds; onActivityResult checks it before rebuilding counts.
     */
    private HsFoodSelectEntityV1 foodSelectData;
    private String mealType;
    /**
     * Stays 0 when the intent title matches none of the four meal titles or restoreSelectedFoods
     * returns early.
     */
    private int mealTypeIndex;
    /**
     * Read from the "foodPlanData" extra in restoreSelectedFoods; submitFoodPlan sends its meals
     * intake with the upload.
     */
    private HsRecipesEntity foodPlan;

    // 底部购物车监听
    private FoodCarPanel.FoodCarListener bottomBarListener = new FoodCarPanel.FoodCarListener() {
        @Override
        public void onItemRemoved(final HsFoodSelectEntityV1.ItemBean item) {
            //更新数据
            HsFoodSelectEntityV1.DataBean group = foodSelectData.getData().get(item.getmGroupPosition());
            // For example, a group holding 3 cart items drops to 2 when one is removed, and only
            // that group's badge is redrawn.
            int count = group.getCount();
            group.setCount(count - 1);
            //更新badge
            foodGroupListAdapter.updateBadge(item.getmGroupPosition(), group);
        }

        @Override
        public void onRemoveAll() {
            //更新数据
            for (int i = 0; i < foodSelectData.getData().size(); i++) {
                HsFoodSelectEntityV1.DataBean group = foodSelectData.getData().get(i);
                group.setCount(0);
            }
            //更新badge
            foodGroupListAdapter.updateBadges(foodSelectData.getData());
        }
    };
    // 食物选择弹框监听
    private HsFoodSelectDialogV1.ItemSelectListener dialogSelectListener = new HsFoodSelectDialogV1.ItemSelectListener() {
        @Override
        public void onItemSelected(HsFoodSelectEntityV1.ItemBean item) {
            // Drops rapid repeated taps so that a second dialog does not stack on the first.
            if (AppUtils.isFastClick()) {
                return;
            }
            // If the food is already in the cart, its current weight is copied onto the tapped
            // item so the dialog opens with that weight.
            for (int i = 0; i < foodSelectBottomBar.getItems().size(); i++) {
                if (TextUtils.equals(foodSelectBottomBar.getItems().get(i).getId(), item.getId())) {
                    item.setFoodWeight(foodSelectBottomBar.getItems().get(i).getFoodWeight());
                    break;
                }
            }
            // A separate listener receives the dialog's confirm and passes the item to
            // addSelectedFood.
            new HsFoodSelectDialogV1(mActivity).setItem(item).setSelectListener(new HsFoodSelectDialogV1.ItemSelectListener() {
                @Override
                public void onItemSelected(HsFoodSelectEntityV1.ItemBean item) {
                    //加入购物车
                    addSelectedFood(item);
                }
            }).show();
        }
    };

    /**
     * When an item with the same id is already in the cart, it is replaced in place and the count
     * is left alone. Otherwise the group count goes up by one and the item is appended, so counts
     * track distinct ids per group.
     */
    private void addSelectedFood(HsFoodSelectEntityV1.ItemBean item) {
        boolean isExisted = false;
        for (int i = 0; i < foodSelectBottomBar.getItems().size(); i++) {
            if (TextUtils.equals(foodSelectBottomBar.getItems().get(i).getId(), item.getId())) {
                foodSelectBottomBar.setItemAt(i, item);
                isExisted = true;
                break;
            }
        }
        if (isExisted) {
            return;
        }
        // mGroupPosition indexes getData(), as set in bindFoodData.
        HsFoodSelectEntityV1.DataBean selectedGroup = foodSelectData.getData().get(item.getmGroupPosition());
        int count = selectedGroup.getCount();
        selectedGroup.setCount(count + 1);
        foodGroupListAdapter.updateBadge(item.getmGroupPosition(), selectedGroup);
        foodSelectBottomBar.addItem(item);
    }

    /**
     * Parses the "data" and "foodPlanData" extras and returns early if either parses to null. In
     * that case the cart stays empty and mealTypeIndex keeps its current value.
     */
    private void restoreSelectedFoods() {
        List<HsFoodSelectEntityV1.ItemBean> selectedFoods = new ArrayList<>();
        HsFoodEntity foodList = JsonUtils2.fromJson(getIntent().getStringExtra("data"),HsFoodEntity.class);
        foodPlan =  JsonUtils2.fromJson(getIntent().getStringExtra("foodPlanData"),HsRecipesEntity.class);
        if (foodList==null||foodPlan==null){
            return;
        }
        // The four meal title strings map to indices 0 to 3 in the order checked.
        if (TextUtils.equals("早餐",foodList.getmTitle())){
            mealTypeIndex =0;
        }else if (TextUtils.equals("午餐",foodList.getmTitle())){
            mealTypeIndex =1;
        }else if (TextUtils.equals("晚餐",foodList.getmTitle())){
            mealTypeIndex =2;
        }else if (TextUtils.equals("其他",foodList.getmTitle())){
            mealTypeIndex =3;
        }
        // For each saved food, every group is searched. The break ends only the current group's
        // scan, so the search goes on into later groups.
        for (int i = 0; i < foodList.getmData().size(); i++) {
            for (int j = 0; j < foodSelectData.getData().size(); j++) {
                HsFoodSelectEntityV1.DataBean selectedGroup = foodSelectData.getData().get(j);
                for (int k = 0; k < selectedGroup.getFoods().size(); k++) {
                    if (TextUtils.equals(foodList.getmData().get(i).getId(), selectedGroup.getFoods().get(k).getId())) {
                        // The saved weight and energy are written onto the catalog item itself, so
                        // the cart shows the earlier values.
                        selectedGroup.getFoods().get(k).setFoodWeight(foodList.getmData().get(i).getFoodWeight());
                        selectedGroup.getFoods().get(k).setFoodEnergy(foodList.getmData().get(i).getFoodEnergy());
                        selectedGroup.setCount(selectedGroup.getCount() + 1);
                        selectedFoods.add(selectedGroup.getFoods().get(k));
                        break;
                    }
                }
            }
        }
        //更新分类角标和底栏
        foodGroupListAdapter.updateBadges(foodSelectData.getData());
        // setItems replaces the cart contents instead of adding to them.
        foodSelectBottomBar.setItems(selectedFoods);
    }

    /**
     * Reads the habit list from the "mealData" extra and matches it by food id like
     * restoreSelectedFoods. When the list is non-empty, its setItems call replaces the cart built
     * just before, while group counts keep the increments from both passes.
     */
    private void restoreFoodHabits() {
        List<HsFoodHabitEntity> foodHabits = JsonUtils2.fromJsonList(getIntent().getStringExtra("mealData"),HsFoodHabitEntity.class);
        if (foodHabits == null || foodHabits.size() <= 0){
            return;
        }
        List<HsFoodSelectEntityV1.ItemBean> selectedFoods = new ArrayList<>();
        for (int i = 0; i < foodHabits.size(); i++) {
            for (int j = 0; j < foodSelectData.getData().size(); j++) {
                HsFoodSelectEntityV1.DataBean selectedGroup = foodSelectData.getData().get(j);
                for (int k = 0; k < selectedGroup.getFoods().size(); k++) {
                    if (TextUtils.equals(foodHabits.get(i).getFoodid(), selectedGroup.getFoods().get(k).getId())) {
                        selectedGroup.getFoods().get(k).setFoodWeight(foodHabits.get(i).getFoodweight());
                        selectedGroup.getFoods().get(k).setFoodEnergy(foodHabits.get(i).getEnergy());
                        selectedGroup.setCount(selectedGroup.getCount() + 1);
                        selectedFoods.add(selectedGroup.getFoods().get(k));
                        break;
                    }
                }
            }
        }
        //更新分类角标和底栏
        foodGroupListAdapter.updateBadges(foodSelectData.getData());
        foodSelectBottomBar.setItems(selectedFoods);
    }

    /**
     * Builds the flat list the controller shows. Each non-empty group gets a header item at index
     * 0, made from its category name and the flag true. The header then goes through the same loop
     * as real foods, so it also gets a cleared weight, the category name and the group index.
     */
    private void bindFoodData() {
        List<HsFoodSelectEntityV1.ItemBean> all = new ArrayList<>();
        for (int i = 0; i < foodSelectData.getData().size(); i++) {
            // Groups with no foods get no header row.
            if (foodSelectData.getData().get(i).getFoods() != null && foodSelectData.getData().get(i).getFoods().size() > 0) {
                foodSelectData.getData().get(i).getFoods().add(0, new HsFoodSelectEntityV1.ItemBean(foodSelectData.getData().get(i).getCategoryName(), true));
            }
            for (int j = 0; j < foodSelectData.getData().get(i).getFoods().size(); j++) {
               String  categoryName = foodSelectData.getData().get(i).getCategoryName();
                // Weights are cleared here so that only the restore steps that follow give chosen
                // foods a weight.
                foodSelectData.getData().get(i).getFoods().get(j).setFoodWeight("");
                foodSelectData.getData().get(i).getFoods().get(j).setCategoryName(categoryName);
                foodSelectData.getData().get(i).getFoods().get(j).setmGroupPosition(i);
                all.add(foodSelectData.getData().get(i).getFoods().get(j));
            }
        }
        //绑定分类和食物列表
        foodGroupListAdapter.setCategories(foodSelectData.getData());
        foodGroupListAdapter.setItems(all);
        //恢复已选食物
        restoreSelectedFoods();
        // 饮食习惯
        restoreFoodHabits();
    }

    /**
     * Any BsFoodSaveSuccessEvent closes this screen. bindToLifecycle ties the subscription to this
     * activity's lifecycle.
     */
    private void observeSaveSuccess() {
        RxBus.getInstance().observe(BsFoodSaveSuccessEvent.class).compose(bindToLifecycle()).subscribe(new Action1<BsFoodSaveSuccessEvent>() {
            @Override
            public void call(BsFoodSaveSuccessEvent event) {
              finish();
            }
        });
    }

    /**
     * Serializes a request built from the cart items, mealTypeIndex and the plan's meals intake,
     * then uploads it. onStatusError is empty here, so a failed status adds nothing beyond
     * BaseSubscriber's own handling.
     */
    private void submitFoodPlan() {
        HealthServiceClient.getInstance()
                .uploadDietPrescription(JsonUtils2.toJson(new HsFoodRequest().newInstance(foodSelectBottomBar.getItems(),mealTypeIndex,foodPlan.getData().getMealsintake()))
                        , this
                        , new BaseSubscriber<LibBaseEntity>(mActivity, true) {
                            @Override
                            protected void onSuccess(LibBaseEntity response) {
                                ToastUtils.showCustomToast("上传成功");
                                // Posting lets any other BsFoodSaveSuccessEvent subscriber react;
                                // this screen also finishes directly on the next line.
                                RxBus.getInstance().post(new BsFoodSaveSuccessEvent());
                                finish();
                            }

                            @Override
                            protected void onStatusError(HttpStatus httpStatus) {}
                        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.hs_activity_select_food;
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initData() {
        // Decides the save path in onClick: when it is non-empty, the choice is posted as an event
        // instead of being uploaded.
        mealType = getIntent().getStringExtra("mealType");
        // Loads the catalog asynchronously, and bindFoodData runs only on success.
        HealthServiceClient.getInstance().getAllFoods(
                this
                , new BaseSubscriber<HsFoodSelectEntityV1>(mActivity, true) {
                    @Override
                    protected void onSuccess(HsFoodSelectEntityV1 response) {
                        foodSelectData = response;
                        //绑定数据
                        bindFoodData();
                    }

                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {

                    }
                });
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mTitleView = new RedHeaderTitleBar(mActivity);
        mTitleFl = (FrameLayout) findViewById(R.id.fl_header);
        mTitleFl.setVisibility(View.VISIBLE);
        mTitleFl.removeAllViews();
        mTitleView.attachTo(mTitleFl);
        View backView = mTitleView.getBackView();
        TextView titleTv = mTitleView.getTextView();
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When onTitleBack returns false, the call falls through to onBack, which
                    // collapses an expanded cart before leaving.
                    if (!onTitleBack()) {
                        onBack();
                    }
                }
            });
        }
        if (titleTv != null) {
            titleTv.setText(R.string.hs_title_food_select);
        }

        //初始化餐品列表
        foodGroupListAdapter = new FoodLinkageController(mActivity, dialogSelectListener);
        centerContainer = (FrameLayout) findViewById(R.id.fl_center);
        centerContainer.removeAllViews();
        foodGroupListAdapter.inflate(centerContainer);
        //初始化美食购物车
        foodSelectBottomBar = new FoodCarPanel(mActivity, bottomBarListener);
        bottomContainer = (FrameLayout) findViewById(R.id.fl_bottom);
        bottomContainer.removeAllViews();
        foodSelectBottomBar.attachTo(bottomContainer);
    }

    @Override
    protected void initViews() {
        observeSaveSuccess();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A "save" flag from the search screen means the choice was already saved there, so this
        // screen simply finishes. Otherwise the returned "foodList" JSON becomes the new cart and
        // the counts are rebuilt.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_SEARCH_FOOD) {
                if (data == null) {
                    return;
                }
                boolean isSaved = data.getBooleanExtra("save", false);
                if (isSaved) {
                    finish();
                    return;
                }
                String foodListStr = data.getStringExtra("foodList");
                // Does nothing when the catalog has not loaded yet, because there is nothing to
                // match ids against.
                if (TextUtils.isEmpty(foodListStr) || foodSelectData == null) {
                    return;
                }

                // Counts are reset before recounting, so they come only from the returned list;
                // two returned foods in group 1 give that group a count of 2.
                for (int i = 0; i < foodSelectData.getData().size(); i++) {
                    HsFoodSelectEntityV1.DataBean selectedGroup = foodSelectData.getData().get(i);
                    selectedGroup.setCount(0);
                }
                List<HsFoodSelectEntityV1.ItemBean> selectedFoods = new ArrayList<>();
                List<HsFoodSelectEntityV1.ItemBean> selected = JsonUtils2.fromJsonList(foodListStr,HsFoodSelectEntityV1.ItemBean.class);
                for (int i = 0; i < selected.size(); i++) {
                    for (int j = 0; j < foodSelectData.getData().size(); j++) {
                        HsFoodSelectEntityV1.DataBean selectedGroup = foodSelectData.getData().get(j);
                        for (int k = 0; k < selectedGroup.getFoods().size(); k++) {
                            if (TextUtils.equals(selected.get(i).getId(), selectedGroup.getFoods().get(k).getId())) {
                                selectedGroup.getFoods().get(k).setFoodWeight(selected.get(i).getFoodWeight());
                                selectedGroup.getFoods().get(k).setFoodEnergy(selected.get(i).getFoodEnergy());
                                selectedGroup.setCount(selectedGroup.getCount() + 1);
                                selectedFoods.add(selectedGroup.getFoods().get(k));
                                break;
                            }
                        }
                    }
                }
                //更新底栏和分类角标
                foodSelectBottomBar.setItems(selectedFoods);
                foodGroupListAdapter.updateBadges(foodSelectData.getData());
            }
        }
    }

    @Override
    protected void onBack() {
        // The first back press collapses an expanded cart; only a later press leaves the screen.
        if (foodSelectBottomBar.isExpanded()) {
            foodSelectBottomBar.collapse();
        } else {
            super.onBack();
        }
    }

    @OnClick({R.id.tv_search, R.id.tv_save})
    public void onClick(View v) {
        // Search opens the search route for a result and passes the cart items, the meal index,
        // mealType and the food plan. Save rejects an empty cart, then either posts the items with
        // the parsed MealType and finishes, or uploads them through submitFoodPlan.
        int id = v.getId();
        if (id == R.id.tv_search) {
            Bundle bundle = new Bundle();
            bundle.putString("data", JsonUtils2.toJson(foodSelectBottomBar.getItems()));
            bundle.putInt("type",mealTypeIndex);
            bundle.putString("mealType",mealType);
            bundle.putString("foodPlanData", JsonUtils2.toJson(foodPlan));
            RouteNavigator.startPathForResultWithBundleByName("/healthService/searchFood", bundle, this, REQ_SEARCH_FOOD);
        } else if (id == R.id.tv_save) {
            if (foodSelectBottomBar == null || foodSelectBottomBar.getItems().size() <= 0) {
                ToastUtils.showShortToast("您还未选择食物。");
                return;
            }
            if (!TextUtils.isEmpty(mealType)){
                RxBus.getInstance().post(new BsCommitSelectFoodEvent(foodSelectBottomBar.getItems(), MealType.fromString(mealType)) );
                finish();
            }else{
                submitFoodPlan();

            }
        }
    }

}
