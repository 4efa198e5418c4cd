/*
 * Runs the diet screen: a guide pager at the top shows habit data, and a tab strip over a view
 * pager holds four meal fragments. initViews subscribes to three bus events and builds the meal
 * pager once. initData chains two requests, so records are fetched only after the habit data has
 * arrived. The records become four HsFoodEntity objects, and only the fragment now selected is
 * filled; selecting another page fills that one from the same stored data. Any failure or null
 * data shows the error page, whose refresh runs initData again.
 */
package com.telnonia.healthService.serviceitem.food;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.HsTabEntity;
import com.telnonia.baselib.entity.event.BsFoodSaveSuccessEvent;
import com.telnonia.baselib.entity.event.BsUserStatusUpdateEvent;
import com.telnonia.baselib.entity.event.ClearFoodHabitEvent;
import com.telnonia.baselib.entity.event.MealType;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.baselib.widget.ultraviewpager.PageViewHolder;
import com.telnonia.baselib.widget.ultraviewpager.UltraPagerAdapter;
import com.telnonia.baselib.widget.ultraviewpager.UltraViewPager;
import com.telnonia.baselib.widget.ultraviewpager.ViewHolderCreator;
import com.telnonia.healthService.entity.HsFoodEntity;
import com.telnonia.healthService.entity.HsFoodHabitDietReturnEntity;
import com.telnonia.healthService.entity.HsFoodRecordEntity;
import com.telnonia.healthService.entity.HsFoodSelectEntity;
import com.telnonia.healthService.entity.HsRecipesEntity;
import com.telnonia.healthService.serviceitem.adapter.FoodHabitTopHolder;
import com.telnonia.healthService.serviceitem.fragment.HsFoodMealFragment;
import com.telnonia.http.api.HealthServiceClient;
import com.telnonia.yywlib.lib.widget.BsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * @ClassName HsFoodV1Activity
 * @Description 饮食
 */
public class HsFoodV1Activity extends BaseActivity {
    @BindView(R2.id.ultra_viewpager)
    UltraViewPager uvpGuide;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.tab_layout)
    CommonTabLayout mCommonTabLayout;

    /**
     * Tab labels for the meal strip, kept in the same order as fragments.
     */
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The fragment that receives data. It starts as the breakfast fragment and is replaced in
     * selectFragment whenever a page is selected.
     */
    private HsFoodMealFragment mealFragment;
    /**
     * True until loadRecords first succeeds. While it is true, initData shows the loading dialog,
     * so later reloads from onRestart or bus events run without it.
     */
    private boolean firstLoad = true;
    /**
     * Pages of the guide pager; setupGuideItems fills it with the same habit data object twice.
     */
    private List<HsFoodHabitDietReturnEntity.DataBean> habitItems;

    private HsFoodRecordEntity recordEntity;
    private HsFoodEntity breakfastEntity;
    private HsFoodEntity lunchEntity;
    private HsFoodEntity dinnerEntity;
    private HsFoodEntity snackEntity;

    /**
     * Latest habit response; refreshMealFragment takes each meal's habit part from its data.
     */
    private HsFoodHabitDietReturnEntity habitEntity;

    @Override
    protected int attachLayoutRes() {
        return R.layout.hs_activity_food_v1;
    }

    @Override
    protected int getTitleResId() {
        return R.string.hs_title_food;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected void initViews() {
        // Bus subscriptions and the meal pager are set up only once, here. initData runs again on
        // restart, on retry and on the save and status events, but it never rebuilds the meal
        // pager.
        subscribeStatusEvent();
        subscribeSaveEvent();
        subscribeClearEvent();
        setupMealPager();
    }

    @Override
    protected void initData() {
        // Example: on the first call firstLoad is true and the dialog shows. Once loadRecords has
        // succeeded it is false, so a reload from onRestart updates the data with no dialog.
        if (firstLoad) {
            showLoadingDialog("加载中...");
        }
        loadHabitDiet();
    }

    @Override
    protected void onErrorRefresh() {
        super.onErrorRefresh();
        // A retry from the error page repeats the whole chain, starting with the habit request.
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    private void loadHabitDiet() {
        // First request of the chain. loadRecords is called only from its success path, so a
        // failure here shows the error page without requesting records.
        HealthServiceClient.getInstance().fetchDietHabitAndPrescription(this, new BaseSubscriber<HsFoodHabitDietReturnEntity>(mActivity) {
            @Override
            protected void onSuccess(HsFoodHabitDietReturnEntity entity) {
                // Null data counts as a failure: the dialog is hidden, the error page is shown,
                // and habitEntity keeps its previous value.
                if (entity.getData() == null) {
                    hideLoadingDialog();
                    showErrorPage(0);
                    return;
                }
                habitEntity = entity;
                // The guide pager is rebuilt before records are requested, so it shows the new
                // habit data even if the records request then fails.
                setupGuideItems();
                loadRecords();
            }

            @Override
            protected void onStatusError(HttpStatus status) {
                showErrorPage(0);
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                showErrorPage(0);
                hideLoadingDialog();
            }
        });
    }

    private void loadRecords() {
        HealthServiceClient.getInstance().getDietRecord(this, new BaseSubscriber<HsFoodRecordEntity>(mActivity) {
            @Override
            protected void onSuccess(HsFoodRecordEntity entity) {
                // The dialog is hidden and firstLoad is cleared before the data check, so both
                // happen even when data is null, and later reloads show no dialog.
                hideLoadingDialog();
                if (firstLoad) {
                    firstLoad = false;
                }
                if (entity.getData() == null) {
                    showErrorPage(0);
                    return;
                }
                recordEntity = entity;
                showContent();
                fillMealEntities();
            }

            @Override
            protected void onStatusError(HttpStatus status) {
                hideLoadingDialog();
                showErrorPage(0);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                hideLoadingDialog();
                showErrorPage(0);
            }
        });
    }

    private void setupGuideItems() {
        // A new list is made on each call and holds the same data object twice. The guide pager
        // therefore always gets two pages, and the branch that builds its indicator always runs.
        habitItems = new ArrayList<>();
        habitItems.add(habitEntity.getData());
        habitItems.add(habitEntity.getData());
        setupGuidePager();
    }

    private void setupMealPager() {
        // Clearing first keeps the list at exactly four fragments, in tab order.
        fragments.clear();
        mealFragment = HsFoodMealFragment.newInstance(MealType.Breakfast);
        fragments.add(mealFragment);
        fragments.add(HsFoodMealFragment.newInstance(MealType.Lunch));
        fragments.add(HsFoodMealFragment.newInstance(MealType.Dinner));
        fragments.add(HsFoodMealFragment.newInstance(MealType.Snack));
        BsPagerAdapter pagerAdapter = new BsPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so neighbouring meal
        // fragments are not torn down on every swipe.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe moves the tab indicator and selects the fragment. A tab tap sets the
                // pager item, which comes back through this callback, so both paths end in
                // selectFragment.
                mCommonTabLayout.setCurrentTab(i);
                selectFragment(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Labels for breakfast, lunch, dinner and other. Their order must match fragments so that
        // tab i and page i show the same meal.
        String[] stateArr = {"早餐", "午餐", "晚餐", "其他"};
        for (int i = 0; i < stateArr.length; i++) {
            tabItems.add(new HsTabEntity(stateArr[i]));
        }
        mCommonTabLayout.setTabData(tabItems);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                mViewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        mCommonTabLayout.setCurrentTab(0);
    }

    private void setupGuidePager() {
        //横向滚动
        uvpGuide.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // The indicator is initialised on every rebuild, but it is only styled and built when
        // there is more than one page.
        uvpGuide.initIndicator();
        //设置Indicator
        if (habitItems.size() > 1) {
            uvpGuide.getIndicator()
                    .setRadius(ScreenUtils.dp2px(mActivity, 4.0F)).setMargin(0, 0, 0, ScreenUtils.dp2px(mActivity, 5.0F))
                    .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(ContextCompat.getColor(mActivity, R.color.base_color_02CFA4))
                    .setNormalColor(ContextCompat.getColor(mActivity, R.color.base_color_D8D8D8))
                    .setIndicatorPadding(ScreenUtils.dp2px(mActivity, 4.0F));
            //底部居中
            uvpGuide.getIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            uvpGuide.getIndicator().build();
            uvpGuide.setInfiniteLoop(false);
        }
        //构造适配器
        PagerAdapter adapter = new UltraPagerAdapter<>(
                habitItems,
                new ViewHolderCreator() {
                    @Override
                    public PageViewHolder createViewHolder() {
                        return new FoodHabitTopHolder();
                    }
                });
        // Each rebuild sets a fresh adapter over habitItems, and each page gets its own
        // FoodHabitTopHolder from the creator.
        uvpGuide.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    //清空本次饮食数据
    private void subscribeClearEvent() {
        // Like the other two subscriptions, this one goes through bindToLifecycle, so it ends with
        // the activity's lifecycle.
        RxBus.getInstance().observe(ClearFoodHabitEvent.class)
                .compose(this.<ClearFoodHabitEvent>bindToLifecycle())
                .subscribe(new Action1<ClearFoodHabitEvent>() {
                    @Override
                    public void call(ClearFoodHabitEvent event) {
                        // Clearing the meal data closes this screen instead of reloading it.
                        finish();
                    }
                });
    }

    private void subscribeSaveEvent() {
        RxBus.getInstance().observe(BsFoodSaveSuccessEvent.class)
                .compose(this.<BsFoodSaveSuccessEvent>bindToLifecycle())
                .subscribe(new Action1<BsFoodSaveSuccessEvent>() {
                    @Override
                    public void call(BsFoodSaveSuccessEvent event) {
                        // A saved meal reloads both requests, which rebuilds the meal entities and
                        // refills the selected fragment.
                        initData();
                    }
                });
    }

    private void subscribeStatusEvent() {
        RxBus.getInstance().observe(BsUserStatusUpdateEvent.class)
                .compose(this.<BsUserStatusUpdateEvent>bindToLifecycle())
                .subscribe(new Action1<BsUserStatusUpdateEvent>() {
                    @Override
                    public void call(BsUserStatusUpdateEvent event) {
                        // Rebuilds the guide pages from the habitEntity already held, before the
                        // reload replaces it. If none has been loaded yet, the reload builds them.
                        if (habitEntity != null) {
                            setupGuideItems();
                        }
                        initData();
                    }
                });
    }

    @Override
    protected boolean hasErrorPage() {
        // Enables the error page that every failure path in the load chain shows through
        // showErrorPage(0).
        return true;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    /**
     * Turns each of the record's four meal lists into an HsFoodEntity marked as saved. Each gets a
     * title, a target energy from the record's mealsintake and a total energy from the record's
     * meal total. Only the selected fragment is then filled.
     */
    private void fillMealEntities() {
        breakfastEntity = buildFoodEntity(recordEntity.getData().getBreakfast(), true);
        breakfastEntity.setmTitle("早餐");
        breakfastEntity.setmTargetEnergy(recordEntity.getData().getMealsintake().getBreakfast());
        breakfastEntity.setSaved(true);
        breakfastEntity.setmTotalEnergy(recordEntity.getData().getBreakfastTotal());

        lunchEntity = buildFoodEntity(recordEntity.getData().getLunch(), true);
        lunchEntity.setmTitle("午餐");
        lunchEntity.setmTargetEnergy(recordEntity.getData().getMealsintake().getLunch());
        lunchEntity.setSaved(true);
        lunchEntity.setmTotalEnergy(recordEntity.getData().getLunchTotal());

        dinnerEntity = buildFoodEntity(recordEntity.getData().getDinner(), true);
        dinnerEntity.setmTitle("晚餐");
        dinnerEntity.setmTargetEnergy(recordEntity.getData().getMealsintake().getDinner());
        dinnerEntity.setSaved(true);
        dinnerEntity.setmTotalEnergy(recordEntity.getData().getDinnerTotal());

        snackEntity = buildFoodEntity(recordEntity.getData().getSnack(), true);
        snackEntity.setmTitle("其他");
        snackEntity.setmTargetEnergy(recordEntity.getData().getMealsintake().getSnack());
        snackEntity.setSaved(true);
        snackEntity.setmTotalEnergy(recordEntity.getData().getSnackTotal());

        // The other fragments get these entities later, when their page is selected.
        refreshMealFragment();
    }

    private void refreshMealFragment() {
        if (mealFragment == null)
            return;
        // The branch is chosen by the fragment's own meal type, not by page index. It passes the
        // matching meal entity, the whole records response and that meal's part of the habit data.
        if (mealFragment.getMealType() == MealType.Breakfast) {
            mealFragment.setData(breakfastEntity, recordEntity, habitEntity.getData().getBreakfast());
        } else if (mealFragment.getMealType() == MealType.Lunch) {
            mealFragment.setData(lunchEntity, recordEntity, habitEntity.getData().getLunch());
        } else if (mealFragment.getMealType() == MealType.Dinner) {
            mealFragment.setData(dinnerEntity, recordEntity, habitEntity.getData().getDinner());
        } else if (mealFragment.getMealType() == MealType.Snack) {
            mealFragment.setData(snackEntity, recordEntity, habitEntity.getData().getSnack());
        }
    }

    private void selectFragment(int i) {
        mealFragment = (HsFoodMealFragment) fragments.get(i);
        refreshMealFragment();
    }

    /**
     * Copies food beans into select-entity items. When inited is false, the entity gets an empty
     * list.
     */
    private HsFoodEntity buildFoodEntity(List<HsRecipesEntity.DataBean.FoodBean> foodBeans, boolean inited) {
        HsFoodEntity entity = new HsFoodEntity();
        List<HsFoodSelectEntity.DataBean> datas = new ArrayList<>();
        if (inited) {
            HsFoodSelectEntity.DataBean dataBean;
            for (int i = 0; i < foodBeans.size(); i++) {
                // A bean is kept only if at least one of imgUrl, picture or unit is non-empty; a
                // bean with all three empty is dropped.
                if (!TextUtils.isEmpty(foodBeans.get(i).getImgUrl()) || !TextUtils.isEmpty(foodBeans.get(i).getPicture()) || !TextUtils.isEmpty(foodBeans.get(i).getUnit())) {
                    dataBean = new HsFoodSelectEntity.DataBean();
                    dataBean.setId(foodBeans.get(i).getFoodid());
                    dataBean.setFoodName(foodBeans.get(i).getFoodname());
                    dataBean.setFoodEnergy(foodBeans.get(i).getEnergy());
                    dataBean.setUnit(foodBeans.get(i).getUnit());
                    // The weight falls back from foodweight to weight, and the image falls back
                    // from picture to imgUrl. For example, an empty foodweight with a weight of
                    // 100 gives 100.
                    dataBean.setFoodWeight(TextUtils.isEmpty(foodBeans.get(i).getFoodweight()) ? foodBeans.get(i).getWeight() : foodBeans.get(i).getFoodweight());
                    dataBean.setFullImageUrl(TextUtils.isEmpty(foodBeans.get(i).getPicture()) ? foodBeans.get(i).getImgUrl() : foodBeans.get(i).getPicture());
                    dataBean.setUnitName(foodBeans.get(i).getUnitName());
                    dataBean.setFoodweightShow(foodBeans.get(i).getFoodweightShow());
                    datas.add(dataBean);
                }
            }
        }
        entity.setmData(datas);
        return entity;
    }
}
