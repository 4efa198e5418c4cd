/*
 * Lets the user edit the foods eaten at each of four meals and save them as a diet habit. Loading
 * fetches the stored habit, sets the ring's maximum from the plan total and its value from the
 * intake total, binds each meal layout and copies their data into updateEntity, the save payload.
 * Tapping a meal opens a food selector with the meal type and current items. The choice returns as
 * a bus event that rebinds that meal, recomputes the kcal strings in mealsIntake and refreshes
 * updateEntity. Confirm uploads updateEntity once breakfast, lunch and dinner are filled. The
 * title's right button clears everything after a dialog.
 */
package com.telnonia.healthService.serviceitem.food;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.HsFoodSelectEntityV1;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.UserInfoEntity;
import com.telnonia.baselib.entity.event.BsCommitSelectFoodEvent;
import com.telnonia.baselib.entity.event.ClearFoodHabitEvent;
import com.telnonia.baselib.entity.event.MealType;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.baselib.widget.CircleBarView;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.router.RouteNavigator;
import com.telnonia.healthService.entity.FoodHabitUpdateEntity;
import com.telnonia.healthService.entity.HsRecipesEntity;
import com.telnonia.healthService.widget.FoodHabitItemLay;
import com.telnonia.http.api.HealthServiceClient;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * @describe 我的膳食习惯
 */
public class HsFoodHabitActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.tv_tips)
    TextView tv_tips;
    @BindView(R2.id.mCircleBarView)
    CircleBarView mCircleBarView;

    @BindView(R2.id.lay_breakfast)
    FoodHabitItemLay lay_breakfast;
    @BindView(R2.id.lay_lunch)
    FoodHabitItemLay lay_lunch;
    @BindView(R2.id.lay_dinner)
    FoodHabitItemLay lay_dinner;
    @BindView(R2.id.lay_other)
    FoodHabitItemLay lay_other;

    /**
     * Payload for the upload. Its four meal lists are re-read from the layouts' getUpDateData
     * after loading, after each selection and after clearing. Its date is fixed when the views are
     * set up.
     */
    private FoodHabitUpdateEntity updateEntity;

    /**
     * Per-meal and total kcal strings from the server. Null until loadFoodHabit succeeds.
     */
    private HsRecipesEntity.DataBean.MealsintakeBean mealsIntake;


    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.hs_activity_food_habit;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; network calls go straight through HealthServiceClient.
        return null;
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected void initData() {
        loadFoodHabit();

    }

    @Override
    protected void initViews() {
        mTitleView.getTextView().setText("我的膳食习惯");
        mTitleView.getRightView().setVisibility(View.VISIBLE);
        mTitleView.getRightView().setText("清空");
        // The right button starts visible with the clear text. loadFoodHabit then hides it unless
        // breakfast has items.
        mTitleView.getRightView().setOnClickListener(this);

        // Selections posted while this activity lives reach addSelectedFoods through this
        // subscription. updateEntity is created only at the end of this method, and the load
        // callback and click handlers dereference it, so it must exist before they run.
        subscribeSelectFoodEvent();
        bindMealClickListeners();

        updateEntity = new FoodHabitUpdateEntity();
        // The date is taken once, from the current time, and is not updated later.
        updateEntity.setMdate(DateUtil.formatDay(System.currentTimeMillis()));
    }


    /**
     * One handler serves both the confirm button and the title bar's right (clear) view, told
     * apart by id.
     */
    @OnClick({R2.id.tv_ok,R2.id.lib_tv_right})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            // Snack may be empty, but breakfast, lunch and dinner must each be non-null and
            // non-empty. For example, two breakfast items, one lunch item and no dinner shows the
            // toast and uploads nothing.
            if (updateEntity.getBreakfast() == null ||
                    updateEntity.getBreakfast().size() == 0 ||
                    updateEntity.getLunch() == null ||
                    updateEntity.getLunch().size() == 0 ||
                    updateEntity.getDinner() == null ||
                    updateEntity.getDinner().size() == 0) {
                ToastUtils.showShortToast("请将膳食习惯填写完整");
            } else {
                submitFoodHabit();
            }
        }else if (v.getId() == R.id.lib_tv_right) {
            // Nothing changes unless the user confirms the dialog.
            new AlertDialog(mActivity).setMessage("确定清空数据吗？").setCancelText("取消").setConfirmText("确定").setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Layouts, ring and intake strings are reset before the server clear is
                    // requested, whatever its outcome.
                    lay_breakfast.clear();
                    lay_lunch.clear();
                    lay_dinner.clear();
                    lay_other.clear();

                    mCircleBarView.animateToValue(0,1000, 10f);

                    // If the load never succeeded, mealsIntake is null and updateEntity receives a
                    // null intake.
                    if (mealsIntake != null) {
                        mealsIntake.setBreakfast("0");
                        mealsIntake.setLunch("0");
                        mealsIntake.setDinner("0");
                        mealsIntake.setSnack("0");
                        mealsIntake.setTotal("0");
                    }


                    // Re-syncs the payload from the now-cleared layouts so it matches the screen.
                    updateEntity.setMealsintake(mealsIntake);
                    updateEntity.setBreakfast(lay_breakfast.getUpDateData());
                    updateEntity.setLunch(lay_lunch.getUpDateData());
                    updateEntity.setDinner(lay_dinner.getUpDateData());
                    updateEntity.setSnack(lay_other.getUpDateData());

                    HsFoodHabitActivity.this.clearFoodHabit();
                }
            }).show();
        }
    }


    private void submitFoodHabit() {
        HealthServiceClient.getInstance().uploadDietHabit(updateEntity, this, new BaseSubscriber<LibBaseEntity>(mActivity,true) {
            @Override
            protected void onSuccess(LibBaseEntity base) {
                // The has-habit flag is written back to the stored account only when it changes
                // from false to true.
                UserInfoEntity userInfoEntity = SettingData.getInstance().getCurrentAccount().getUserInfo();
                if (!userInfoEntity.isHashabit()) {
                    userInfoEntity.setHashabit(true);
                    SettingData.getInstance().setCurrentAccount(userInfoEntity);
                }
                // Posts ClearFoodHabitEvent for any bus observers, then opens the food route and
                // finishes this screen so the back stack does not return to it.
                RxBus.getInstance().post(new ClearFoodHabitEvent());
                RouteNavigator.openPath(HsFoodHabitActivity.this, "/healthService/food");
                HsFoodHabitActivity.this.finish();

            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

    /**
     * Mirrors the submit flow. On success it sets the has-habit flag to false if it was set, posts
     * the same event and hides the clear button, but keeps this screen open.
     */
    private void clearFoodHabit() {
        HealthServiceClient.getInstance().clearRecipes(this, new BaseSubscriber<LibBaseEntity>(mActivity,true) {
            @Override
            protected void onSuccess(LibBaseEntity base) {
                UserInfoEntity userInfoEntity = SettingData.getInstance().getCurrentAccount().getUserInfo();
                if (userInfoEntity.isHashabit()) {
                    userInfoEntity.setHashabit(false);
                    SettingData.getInstance().setCurrentAccount(userInfoEntity);
                }
                RxBus.getInstance().post(new ClearFoodHabitEvent());

                mTitleView.getRightView().setVisibility(View.GONE);


            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

    private void loadFoodHabit() {
        HealthServiceClient.getInstance().fetchDietHabitRecipes(this, new BaseSubscriber<HsRecipesEntity>(mActivity,true) {
            @Override
            protected void onSuccess(HsRecipesEntity hsRecipesEntity) {
                mCircleBarView.setOpen(true);
                // Both totals are read with Integer.parseInt, so the server must send them as
                // whole-number strings. A value such as "1350.5" throws NumberFormatException.
                mCircleBarView.setMaxNum(Integer.parseInt(hsRecipesEntity.getData().getPlanintake().getTotal()));


                mealsIntake = hsRecipesEntity.getData().getMealsintake();

                mCircleBarView.animateToValue(Integer.parseInt(mealsIntake.getTotal()),1000, 10f);

                // The snack layout gets false where the other three get true.
                lay_breakfast.bind("早餐", true, hsRecipesEntity.getData().getBreakfast());
                lay_lunch.bind("午餐", true, hsRecipesEntity.getData().getLunch());
                lay_dinner.bind("晚餐", true, hsRecipesEntity.getData().getDinner());
                lay_other.bind("其他", false, hsRecipesEntity.getData().getSnack());


                tv_tips.setText(hsRecipesEntity.getData().getLampText());

                // Seeds the payload from the freshly bound layouts, so the completeness check in
                // onClick sees the loaded meals.
                updateEntity.setMealsintake(mealsIntake);
                updateEntity.setBreakfast(lay_breakfast.getUpDateData());
                updateEntity.setLunch(lay_lunch.getUpDateData());
                updateEntity.setDinner(lay_dinner.getUpDateData());
                updateEntity.setSnack(lay_other.getUpDateData());

                // Only breakfast decides whether the clear button shows; lunch, dinner and snack
                // are not checked.
                if (hsRecipesEntity.getData().getBreakfast() != null &&
                        hsRecipesEntity.getData().getBreakfast().size() >0) {
                    mTitleView.getRightView().setVisibility(View.VISIBLE);
                }else {
                    mTitleView.getRightView().setVisibility(View.GONE);
                }

            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }    

    private void bindMealClickListeners() {
        lay_breakfast.setOnClickListener(breakfastClickListener);
        lay_lunch.setOnClickListener(lunchClickListener);
        lay_dinner.setOnClickListener(dinnerClickListener);
        lay_other.setOnClickListener(snackClickListener);
    }

    private void subscribeSelectFoodEvent() {
        // bindToLifecycle() ends the subscription with the activity's lifecycle, so events after
        // that no longer reach this screen.
        RxBus.getInstance().observe(BsCommitSelectFoodEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<BsCommitSelectFoodEvent>() {
                    @Override
                    public void call(BsCommitSelectFoodEvent bsCommitSelectFoodEvent) {
                        addSelectedFoods(bsCommitSelectFoodEvent.getMealType(), bsCommitSelectFoodEvent.getmNoticeEntity());
                    }

                });

    }

    /**
     * Turns the selector's items into FoodBean entries for the given meal, rebinds that layout and
     * recomputes intake and payload. Events that arrive before the load succeeds are dropped,
     * because mealsIntake is still null.
     */
    private void addSelectedFoods(MealType mealType, List<HsFoodSelectEntityV1.ItemBean> selectedFoods) {
        if (mealsIntake == null) {
            return;
        }
        // A null or empty selection only hides the clear button. Layouts, totals and the payload
        // stay as they were, even if other meals still hold foods.
        if (selectedFoods != null && selectedFoods.size() > 0) {

            List<HsRecipesEntity.DataBean.FoodBean> list =new ArrayList<>();
            for (HsFoodSelectEntityV1.ItemBean bean : selectedFoods) {
                // Field-by-field copy of id, energy, name, weight, full image URL and unit.
                HsRecipesEntity.DataBean.FoodBean foodBean = new HsRecipesEntity.DataBean.FoodBean();
                foodBean.setFoodid(bean.getId());
                foodBean.setEnergy(bean.getFoodEnergy());
                foodBean.setFoodname(bean.getFoodName());
                foodBean.setFoodweight(bean.getFoodWeight());
                foodBean.setPicture(bean.getFullImageUrl());
                foodBean.setUnit(bean.getUnit());
                list.add(foodBean);
            }

            // Only the chosen meal is rebound, and its kcal string comes from that layout's
            // getTotleKcal. A meal type outside these four rebinds nothing but still recomputes
            // the total.
            if (mealType == MealType.Breakfast) {
                lay_breakfast.bind("早餐", true,list);
                mealsIntake.setBreakfast(lay_breakfast.getTotleKcal()+"");
            } else if (mealType == MealType.Lunch) {
                lay_lunch.bind("午餐", true,list);
                mealsIntake.setLunch(lay_lunch.getTotleKcal()+"");
            } else if (mealType == MealType.Dinner) {
                lay_dinner.bind("晚餐", true,list);
                mealsIntake.setDinner(lay_dinner.getTotleKcal()+"");
            }else if (mealType == MealType.Snack) {
                lay_other.bind("其他", false,list);
                mealsIntake.setSnack(lay_other.getTotleKcal()+"");
            }

            // The ring value is the sum of the four per-meal strings, and the total is set from it
            // as a whole number. For example, "300" + "450.5" + "600" + "0" gives 1350.5.
            // Every field must parse as a float.
            float cal = Float.parseFloat(mealsIntake.getBreakfast()) + Float.parseFloat(mealsIntake.getLunch())+
                    Float.parseFloat(mealsIntake.getDinner()) + Float.parseFloat(mealsIntake.getSnack());
            // Math.round keeps the stored total a whole-number string, so 1350.5 becomes "1351",
            // the form loadFoodHabit's Integer.parseInt expects.
            mealsIntake.setTotal(String.valueOf(Math.round(cal)));

            // The ring gets the unrounded sum, so it can differ by up to half a unit from the
            // stored total.
            mCircleBarView.animateToValue(cal,1000,10f);

            //更新实体类数据
            updateEntity.setMealsintake(mealsIntake);
            // All four meals are re-read, not only the changed one, so the payload reflects every
            // layout.
            updateEntity.setBreakfast(lay_breakfast.getUpDateData());
            updateEntity.setLunch(lay_lunch.getUpDateData());
            updateEntity.setDinner(lay_dinner.getUpDateData());
            updateEntity.setSnack(lay_other.getUpDateData());

            mTitleView.getRightView().setVisibility(View.VISIBLE);

        }else {
            //没选择到数据
            mTitleView.getRightView().setVisibility(View.GONE);
        }

    }

    /**
     * Sends the meal type as a string. Only when breakfast already has items are they added as
     * JSON under "mealData"; with no items that key is absent. The lunch and dinner listeners
     * below follow the same pattern for their own layouts.
     */
    private View.OnClickListener breakfastClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("mealType",String.valueOf(MealType.Breakfast));
            if (lay_breakfast.getData() != null && lay_breakfast.getData().size() > 0) {
                bundle.putString("mealData", JsonUtils2.toJson(lay_breakfast.getData()));
            }
            RouteNavigator.openPathWithBundle(HsFoodHabitActivity.this, "/healthService/selectFoodV1",bundle);
        }
    };

    private View.OnClickListener lunchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("mealType",String.valueOf(MealType.Lunch));
            if (lay_lunch.getData() != null && lay_lunch.getData().size() > 0) {
                bundle.putString("mealData", JsonUtils2.toJson(lay_lunch.getData()));
            }
            RouteNavigator.openPathWithBundle(HsFoodHabitActivity.this, "/healthService/selectFoodV1",bundle);
        }
    };

    private View.OnClickListener dinnerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("mealType",String.valueOf(MealType.Dinner));
            if (lay_dinner.getData() != null && lay_dinner.getData().size() > 0) {
                bundle.putString("mealData", JsonUtils2.toJson(lay_dinner.getData()));
            }
            RouteNavigator.openPathWithBundle(HsFoodHabitActivity.this, "/healthService/selectFoodV1",bundle);
        }
    };

    /**
     * Snack uses lay_other, the layout bound as the fourth meal.
     */
    private View.OnClickListener snackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("mealType",String.valueOf(MealType.Snack));
            if (lay_other.getData() != null && lay_other.getData().size() > 0) {
                bundle.putString("mealData", JsonUtils2.toJson(lay_other.getData()));
            }
            RouteNavigator.openPathWithBundle(HsFoodHabitActivity.this, "/healthService/selectFoodV1",bundle);
        }
    };
}
