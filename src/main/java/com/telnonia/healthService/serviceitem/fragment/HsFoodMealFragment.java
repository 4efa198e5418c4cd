/*
 * Shows one meal's plan: a title, a target-over-total energy line, a two-column grid of foods, and
 * a radio group for how much of the meal was eaten. A host pushes data through setData, and
 * refreshViews draws it once the views exist; loadData draws again so data set earlier still
 * appears. Picking a new intake level posts it to the server and, on success, records it and
 * broadcasts BsFoodSaveSuccessEvent.
 */
package com.telnonia.healthService.serviceitem.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.event.BsFoodSaveSuccessEvent;
import com.telnonia.baselib.entity.event.MealType;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.FontUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.healthService.entity.HsFoodEntity;
import com.telnonia.healthService.entity.HsFoodRecordEntity;
import com.telnonia.healthService.entity.HsFoodRequest;
import com.telnonia.healthService.entity.HsFoodSelectEntity;
import com.telnonia.http.api.HealthServiceClient;
import com.telnonia.router.RouteNavigator;

public class HsFoodMealFragment extends BaseLazyLoadFragment2 {

    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.tv_value)
    TextView tv_value;
    @BindView(R2.id.iv_edit)
    ImageView iv_edit;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.radiogroup)
    RadioGroup radiogroup;
    private View emptyView;
    private JJBaseAdapter foodAdapter;
    private HsFoodEntity foodEntity;
    private MealType mealType;
    private HsFoodRecordEntity foodRecord;
    /**
     * Total passed in through setData; it appears after the target as target/total.
     */
    private int totalEnergy;
    /**
     * The last level the server accepted. It is empty until a save succeeds, so the first checked
     * button always differs from it and triggers a save.
     */
    private String savedLevel = "";
    /**
     * Level for the current radio selection, least, equal or more. It starts at equal, but nothing
     * is saved until the group reports a check.
     */
    private String intakeLevel = "equal";

    /**
     * Returns the MealType set by newInstance. It is null if the fragment was built any other
     * way.
     */
    public MealType getMealType() {
        if (mealType == null && getArguments() != null) {
            mealType = (MealType) getArguments().getSerializable("mealType");
        }
        return mealType;
    }

    @OnClick(R2.id.iv_edit)
    public void onClick() {
        // Sends the plan as data and the record as foodPlanData, both as JSON. Either may still be
        // null if setData has not run yet.
        Bundle bundle = new Bundle();
        bundle.putString("data", JsonUtils2.toJson(foodEntity));
        bundle.putString("foodPlanData", JsonUtils2.toJson(foodRecord));
        JsonUtils2.toJson(foodRecord);
        RouteNavigator.openPathWithBundle(mContext, "/healthService/selectFoodV1", bundle);
    }

    public static HsFoodMealFragment newInstance(MealType mealType) {
        HsFoodMealFragment fragment = new HsFoodMealFragment();
        // Stored as a field and in the arguments bundle.
        fragment.mealType = mealType;
        Bundle args = new Bundle();
        // The arguments bundle survives recreation, so getMealType can still read the type back.
        args.putSerializable("mealType", mealType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.hs_fragment_food_meal;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The empty view is inflated without a parent so the adapter can attach it.
        emptyView = View.inflate(mContext, R.layout.hs_food_item_empty, null);
        (foodAdapter = new JJBaseAdapter<HsFoodSelectEntity.DataBean>(R.layout.hs_item_food_habit) {
            @Override
            protected void convert(BaseViewHolder helper, HsFoodSelectEntity.DataBean item) {
                super.convert(helper, item);
                // Each cell reads as name, shown weight, unit and a slash, then the energy value
                // in size 22 headline type, then kcal, with the energy and kcal in
                // base_color_EC6A9C.
                helper.setText(R.id.tv_content, new SpanUtil()
                        .append(item.getFoodName() + item.getFoodweightShow() + item.getUnitName() + "/ ")
                        .append(item.getFoodEnergy()).setFontSize(22, true).setTypeface(FontUtils.getHeadlineTypeface()).setForegroundColor(ContextCompat.getColor(mContext,R.color.base_color_EC6A9C))
                        .append("kcal").setTypeface(FontUtils.getHeadlineTypeface()).setForegroundColor(getResources().getColor(R.color.base_color_EC6A9C))
                        .create());
                JingjueImageView jjiv = helper.getView(R.id.iv_food);
                jjiv.setImageURL(item.getFullImageUrl());
            }
        }).setEmptyView(emptyView);
        recyclerView.setAdapter(foodAdapter);

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the three button ids to least, equal and more. Any other id leaves
                // intakeLevel unchanged.
                if (checkedId == R.id.radio_btn_little)
                {
                    intakeLevel = "least";
                } else if (checkedId == R.id.radio_btn_mid)
                {
                    intakeLevel = "equal";
                } else if (checkedId == R.id.radio_btn_lot)
                {
                    intakeLevel = "more";
                }
                // For example, once equal has been saved, checking the middle button again sends
                // nothing, while checking the first button sends least.
                if (!savedLevel.equals(intakeLevel)) {
                    //等于已经保存过了再不用保存了 否则是新模式再保存一下
                    saveIntakeLevel(intakeLevel);
                }
            }
        });
    }

    /**
     * Does nothing until the view exists and setData has supplied a plan. A target of 600 with a
     * totalEnergy of 450 reads 600/450. The grid is replaced only when the plan has foods, so an
     * empty or null list leaves the earlier rows in place.
     */
    public void refreshViews() {
        if (mViewCreated && null != foodEntity) {
            tv_title.setText(foodEntity.getmTitle());
            tv_value.setTypeface(FontUtils.getHeadlineTypeface());
            tv_value.setText(new SpanUtil().append(foodEntity.getmTargetEnergy())
                    .setForegroundColor(ContextCompat.getColor(mContext,R.color.base_color_EC6A9C)).append("/" + totalEnergy)
                    .create());
            if (foodEntity.getmData() != null && foodEntity.getmData().size() > 0) {
                foodAdapter.setNewData(foodEntity.getmData());
            }

        }
    }

    @Override
    protected void loadData() {
        refreshViews();

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    //刷新界面
    public void setData(HsFoodEntity foodEntity, HsFoodRecordEntity foodRecord, int totalEnergy) {
        // The values are kept even when the view is not ready, so the later call from loadData can
        // draw them.
        this.foodEntity = foodEntity;
        this.foodRecord = foodRecord;
        this.totalEnergy = totalEnergy;
        refreshViews();
    }


    /**
     * 保存食物摄取量
     */
    private void saveIntakeLevel(String intakeValue) {

        // Without both objects no request is built, and the choice is neither sent nor marked as
        // saved.
        if (foodEntity != null && foodRecord != null) {
            HealthServiceClient.getInstance().uploadDietPrescriptionFromBase(JsonUtils2.toJson
                            (new HsFoodRequest().newInstance(foodEntity, intakeValue,
                                            foodRecord.getData().getMealsintake())),
                    this, new BaseSubscriber<LibBaseEntity>(mContext, true) {
                        @Override
                        protected void onSuccess(LibBaseEntity data) {

                            // The level is marked saved only after success, so after a failure the
                            // same choice is sent again when it is next checked.
                            savedLevel = intakeValue;
                            //当前界面的吃的情况保存成功后  子界面也要刷新哦
                            RxBus.getInstance().post(new BsFoodSaveSuccessEvent());
                        }

                        // Status errors are dropped: savedLevel keeps its old value and no event
                        // is posted.
                        @Override
                        protected void onStatusError(HttpStatus status) {
                        }
                    });

        }
    }
}
