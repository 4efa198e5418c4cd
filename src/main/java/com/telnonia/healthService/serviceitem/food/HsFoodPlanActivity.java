/*
 * Shows a diet prescription. initData requests it once through HealthServiceClient, and on success
 * the response is kept in planEntity and its values are written into eight text views. The day's
 * energy and each meal's energy get the kilocalorie suffix, and the three rates get a percent
 * sign. A failed request leaves the views as the layout draws them.
 */
package com.telnonia.healthService.serviceitem.food;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.healthService.entity.HsFoodPlanEntity;
import com.telnonia.http.api.HealthServiceClient;

public class HsFoodPlanActivity extends BaseActivity {
    @BindView(R2.id.tv_total_energy)
    TextView mTvTotal;
    @BindView(R2.id.tv_breakfast_energy)
    TextView mTvBreakfast;
    @BindView(R2.id.tv_lunch_energy)
    TextView mTvLunch;
    @BindView(R2.id.tv_dinner_energy)
    TextView mTvDinner;
    @BindView(R2.id.tv_other_energy)
    TextView mTvOther;
    @BindView(R2.id.tv_crate_rate)
    TextView mTvCrate;
    @BindView(R2.id.tv_protein_rate)
    TextView mTvProtein;
    @BindView(R2.id.tv_fat_rate)
    TextView mTvFat;
    /**
     * Latest prescription response; null until the first successful request.
     */
    private HsFoodPlanEntity planEntity;

    @Override
    protected int attachLayoutRes() {
        return R.layout.hs_activity_food_plan;
    }

    @Override
    protected int getTitleResId() {
        return R.string.hs_title_food_plan;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; the request is made straight from initData.
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        HealthServiceClient.getInstance().getDietPrescription(this, new BaseSubscriber<HsFoodPlanEntity>(mActivity,true) {
            @Override
            protected void onSuccess(HsFoodPlanEntity entity) {
                planEntity = entity;
                showEnergy();
            }

            // Status errors are ignored, so the views keep whatever text they already had.
            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    /**
     * Writes the views from planEntity. It is called only from onSuccess, right after planEntity
     * is set.
     */
    private void showEnergy() {
        if(planEntity != null) {
            // Each value is written only when it is non-empty, so a missing value keeps the
            // previous text. For example, a total of "1800" shows as 1800千卡.
            if (!TextUtils.isEmpty(planEntity.getData().getTotal())) {
                mTvTotal.setText(planEntity.getData().getTotal() + "千卡");
            }
            if (!TextUtils.isEmpty(planEntity.getData().getBreakfast())) {
                mTvBreakfast.setText(planEntity.getData().getBreakfast() + "千卡");
            }
            if (!TextUtils.isEmpty(planEntity.getData().getLunch())) {
                mTvLunch.setText(planEntity.getData().getLunch() + "千卡");
            }
            if (!TextUtils.isEmpty(planEntity.getData().getDinner())) {
                mTvDinner.setText(planEntity.getData().getDinner() + "千卡");
            }
            if (!TextUtils.isEmpty(planEntity.getData().getOther())) {
                mTvOther.setText(planEntity.getData().getOther() + "千卡");
            }
            // The getCrate, getPrate and getFrate values go to the crate, protein and fat rate
            // views in that order, each followed by %.
            if (!TextUtils.isEmpty(planEntity.getData().getCrate())) {
                mTvCrate.setText(planEntity.getData().getCrate() + "%");
            }
            if (!TextUtils.isEmpty(planEntity.getData().getPrate())) {
                mTvProtein.setText(planEntity.getData().getPrate() + "%");
            }
            if (!TextUtils.isEmpty(planEntity.getData().getFrate())) {
                mTvFat.setText(planEntity.getData().getFrate() + "%");
            }
        }
    }
}
