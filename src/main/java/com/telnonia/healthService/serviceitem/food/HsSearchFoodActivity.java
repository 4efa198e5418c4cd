/*
 * Lets the user search foods by name, open a selection dialog from a two-column result grid, and
 * collect the chosen foods in a bottom basket panel before uploading them. The intent extras
 * "type", "foodPlanData" and "data" give the meal type, the meal plan and the basket's starting
 * items. initData fills the panel that initHeaderView creates, so the code needs initHeaderView to
 * run first. Back collapses an expanded basket first; otherwise it returns the basket as JSON
 * under "foodList". Save uploads the basket, sets "save" true on the result, posts a bus event and
 * finishes.
 */
package com.telnonia.healthService.serviceitem.food;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.HsFoodSelectEntityV1;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.event.BsFoodSaveSuccessEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.impl.SearchTitleBarView;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.healthService.entity.HsFoodRequest;
import com.telnonia.healthService.entity.HsFoodSearchEntity;
import com.telnonia.healthService.entity.HsRecipesEntity;
import com.telnonia.healthService.serviceitem.adapter.HsFoodOptionAdapter;
import com.telnonia.healthService.widget.FoodCarPanel;
import com.telnonia.healthService.widget.dialog.HsFoodSelectDialogV1;
import com.telnonia.http.api.HealthServiceClient;

public class HsSearchFoodActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    private int mealType;//选择餐的类型
    private HsRecipesEntity foodPlan;//膳食计划

    private HsFoodOptionAdapter foodOptionAdapter;
    private View emptyView;
    private EditText searchEdit;
    /**
     * Created in initHeaderView rather than bound from the layout, so it is null until the header
     * is built.
     */
    FoodCarPanel foodCarPanel;
    FrameLayout bottomView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.hs_activity_search_food;
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the caller passes no "type" extra.
        mealType = getIntent().getIntExtra("type", 0);
        // submitFoods later reads getData().getMealsintake() from this plan, so the caller must
        // pass a plan whose data is present.
        foodPlan = JsonUtils2.fromJson(getIntent().getStringExtra("foodPlanData"), HsRecipesEntity.class);

        //初始化
        foodCarPanel.setItems(JsonUtils2.fromJsonList(getIntent().getStringExtra("data"), HsFoodSelectEntityV1.ItemBean.class));
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        // Replaces whatever header the base class attached with a search bar whose text field and
        // right button drive the search.
        mTitleView = new SearchTitleBarView(mActivity);
        mTitleFl = (FrameLayout) findViewById(R.id.fl_header);
        mTitleFl.removeAllViews();
        mTitleView.attachTo(mTitleFl);

        View backView = ((SearchTitleBarView) mTitleView).getBackView();
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only when onTitleBack does not handle the tap does it fall through to
                    // onBack, which applies the two-step basket logic.
                    if (!onTitleBack()) {
                        onBack();
                    }
                }
            });
        }

        foodCarPanel = new FoodCarPanel(mActivity);
        bottomView = (FrameLayout)findViewById(R.id.fl_bottom);
        bottomView.removeAllViews();
        foodCarPanel.attachTo(bottomView);
    }

    @Override
    protected void initViews() {
        emptyView = View.inflate(mActivity, R.layout.hs_layout_food_search_empty, null);
        searchEdit = ((SearchTitleBarView)mTitleView).getTextView();
        ((SearchTitleBarView)mTitleView).getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchContent =  searchEdit.getText().toString();
                // Whitespace-only input such as "  " is rejected, but valid input is sent
                // untrimmed.
                if (TextUtils.isEmpty(searchContent.trim())) {
                    ToastUtils.showCustomToast("请输入膳食名称");
                } else {
                    searchFood(searchContent);
                }
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        foodOptionAdapter = new HsFoodOptionAdapter();
        mRecyclerView.setAdapter(foodOptionAdapter);
        foodOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                //防止重复点击
                if (AppUtils.isFastClick()) return;//不允许连续点击；
                // Copies the weight already in the basket for the same food id onto the tapped
                // result, so the dialog opens with the earlier choice; only the first match is
                // used.
                for (int i = 0; i < foodCarPanel.getItems().size(); i++) {
                    if (TextUtils.equals(foodOptionAdapter.getData().get(position).getId(), foodCarPanel.getItems().get(i).getId())) {
                        foodOptionAdapter.getData().get(position).setFoodWeight(foodCarPanel.getItems().get(i).getFoodWeight());
                        break;
                    }
                }

                //选择食物的dialog
                HsFoodSelectDialogV1 foodSelectDialog = new HsFoodSelectDialogV1(mActivity);
                foodSelectDialog.setItem(foodOptionAdapter.getData().get(position)).setSelectListener(new HsFoodSelectDialogV1.ItemSelectListener() {
                    @Override
                    public void onItemSelected(HsFoodSelectEntityV1.ItemBean item) {
                        // The confirmed item goes through putFood, which replaces by id instead of
                        // duplicating.
                        putFood(item);
                    }
                }).show();
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter: network calls are made directly from this activity.
        return null;
    }

    @Override
    protected void onBack() {
        // The first back press only collapses the expanded basket; the next one leaves with the
        // basket as the result.
        if (foodCarPanel.isExpanded()) {
            foodCarPanel.collapse();
        } else {
            Intent data = new Intent();
            data.putExtra("foodList", JsonUtils2.toJson(foodCarPanel.getItems()));
            setResult(RESULT_OK, data);
            super.onBack();
        }
    }

    @Override
    protected void attachView() {

    }

    @OnClick({R2.id.tv_save})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            // An empty basket is not uploaded and only shows a toast.
            if (foodCarPanel!=null && foodCarPanel.getItems().size() > 0) {
                submitFoods();
            } else {
                ToastUtils.showShortToast("您还未选择食物。");
            }
        }

    }

    private void submitFoods() {
        // Builds the upload body from every basket item, the meal type and the plan's existing
        // intake, serialized to JSON.
        String mealsintake = JsonUtils2.toJson(new HsFoodRequest().newInstance(foodCarPanel.getItems(), mealType, foodPlan.getData().getMealsintake()));
        HealthServiceClient.getInstance().uploadDietPrescription(mealsintake, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
            @Override
            protected void onSuccess(LibBaseEntity dataEntity) {
                // Unlike onBack, this result carries only "save" and no "foodList"; the bus event
                // lets other listeners react to the save.
                ToastUtils.showCustomToast("上传成功");
                final Intent data = new Intent();
                data.putExtra("save", true);
                setResult(RESULT_OK, data);
                RxBus.getInstance().post(new BsFoodSaveSuccessEvent());
                finish();
            }

            @Override
            protected void onStatusError(HttpStatus status) {
            }
        });
    }

    /**
     * 搜索食物
     */
    private void searchFood(String searchContent) {
        HealthServiceClient.getInstance().searchFoods(searchContent, this, new BaseSubscriber<HsFoodSearchEntity>(mActivity, true) {
            @Override
            protected void onSuccess(HsFoodSearchEntity foodSearchEntity) {
                // A null or empty response clears the grid and shows the empty layout instead of
                // leaving the previous results.
                if (foodSearchEntity == null || foodSearchEntity.getData()==null || foodSearchEntity.getData().size()==0) {
                    foodOptionAdapter.getData().clear();
                    foodOptionAdapter.setEmptyView(emptyView);
                    foodOptionAdapter.notifyDataSetChanged();
                } else {
                    // Each new result starts with an empty weight; a tap then restores the
                    // basket's weight for that id, if there is one.
                    for (int i = 0; i < foodSearchEntity.getData().size(); i++) {
                        foodSearchEntity.getData().get(i).setFoodWeight("");
                    }
                    foodOptionAdapter.setNewData(foodSearchEntity.getData());
                }
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {
            }
        });
    }

    private void putFood(HsFoodSelectEntityV1.ItemBean item) {
        boolean exist = false;
        // Example: with basket [A, B], picking B again replaces index 1 and the size stays 2;
        // picking C appends and the size becomes 3.
        for (int i = 0; i < foodCarPanel.getItems().size(); i++) {
            if (TextUtils.equals(foodCarPanel.getItems().get(i).getId(), item.getId())) {
                foodCarPanel.setItemAt(i, item);//相同的食物替换
                exist = true;
                break;
            }
        }
        if (!exist) {//不存在才添加。
            foodCarPanel.addItem(item);
        }
    }
}
