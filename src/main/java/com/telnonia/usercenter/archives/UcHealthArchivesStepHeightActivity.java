/*
 * Lets the user pick height and weight on two ruler widgets and shows the BMI and its body-type
 * label, recomputed whenever either ruler moves. The next-step click depends on the intent extra
 * "type". With 1, it forwards sex and birth date from the intent plus whole-number height and
 * weight to the family history step. With any other value, it saves the values with the rest of
 * the cached archive to the server and closes on success. An ArchivesFinishEvent also closes the
 * screen.
 */
package com.telnonia.usercenter.archives;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.BigDecimalUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.DecimalScaleRulerView;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.entity.event.ArchivesFinishEvent;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class UcHealthArchivesStepHeightActivity extends BaseActivity {
    @BindView(R2.id.ruler_height)
    DecimalScaleRulerView mHeightRulerView;
    @BindView(R2.id.tv_height)
    TextView mTvHeight;
    @BindView(R2.id.ruler_weight)
    DecimalScaleRulerView mWeightRulerView;
    @BindView(R2.id.tv_weight)
    TextView mTvWeight;

    @BindView(R2.id.tv_bmi_value)
    TextView mTvBimValue;
    @BindView(R2.id.tv_bmi_value_tag)
    TextView mTvBimTag;

    /**
     * From the intent extra "type", default 0; only 1 continues the step flow, and any other value
     * saves directly.
     */
    private int type ;

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_health_archives_step_height;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_health_archives_perfect;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initViews() {
        listenArchivesFinish();

        type = getIntent().getIntExtra("type", 0);

        // Both rulers use the same tick sizes, converted from dp to pixels for this screen.
        mHeightRulerView.setTickSizes(ScreenUtils.dpToPx(this,10), ScreenUtils.dpToPx(this,32),  ScreenUtils.dpToPx(this,24), ScreenUtils.dpToPx(this,14),ScreenUtils.dpToPx(this,9), ScreenUtils.dpToPx(this,12));
        mHeightRulerView.setRange(170, 20, 300, 10);
        // Each ruler updates only its own label but recomputes BMI from both rulers' current
        // values.
        mHeightRulerView.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTvHeight.setText(value+"cm");
                updateBmi();
            }
        });

        mWeightRulerView.setTickSizes(ScreenUtils.dpToPx(this,10), ScreenUtils.dpToPx(this,32),  ScreenUtils.dpToPx(this,24), ScreenUtils.dpToPx(this,14),ScreenUtils.dpToPx(this,9), ScreenUtils.dpToPx(this,12));
        mWeightRulerView.setRange(60, 20, 300, 1);
        mWeightRulerView.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTvWeight.setText(value+"KG");
                updateBmi();
            }
        });
    }

    /**
     * The formula and the body-type rule live in BigDecimalUtils. The label is derived from the
     * already formatted BMI string, not from the raw values.
     */
    private void updateBmi() {
        String bmiValue = BigDecimalUtils.calculateAndFormat(mHeightRulerView.getmValue(), mWeightRulerView.getmValue());

        mTvBimValue.setText(bmiValue);
        mTvBimTag.setText(BigDecimalUtils.getBodyType(bmiValue));
    }

    @OnClick({R2.id.tv_next_step})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_next_step) {

            if( type == 1 ) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("sex", getIntent().getStringExtra("sex"));
                bundle.putString("bornDate", getIntent().getStringExtra("bornDate"));
                // Height and weight are cast to int, so fractions are dropped, e.g. 170.7 becomes
                // "170". Sex and birth date are copied on unchanged from this activity's intent.
                bundle.putString("height", (int)mHeightRulerView.getmValue()+"");
                bundle.putString("weight", (int)mWeightRulerView.getmValue()+"");
                RouteNavigator.openPathWithBundle(mActivity, "/usercenter/healthArchives/familyHistory", bundle);
                AppLogger.warn(mHeightRulerView.getmValue()+"---"+mWeightRulerView.getmValue());
            } else {
                //身高、体重修改
                submitHeightWeight();
            }
        }
    }

    /**
     * Any posted ArchivesFinishEvent closes this screen; the subscription is bound to the activity
     * lifecycle.
     */
    private void listenArchivesFinish() {
        RxBus.getInstance().observe(ArchivesFinishEvent.class)
                .compose(this.<ArchivesFinishEvent>bindToLifecycle())
                .subscribe(new Action1<ArchivesFinishEvent>() {
                    @Override
                    public void call(ArchivesFinishEvent event) {
                        mActivity.finish();
                    }
                });
    }

    /**
     * Sex and birth date come from the user info, while family history and disease history are
     * sent unchanged from the cached archive entity. Height goes through AppUtils.formatInteger.
     * Weight is sent as its float string, e.g. "60.0". Success shows a toast and finishes the
     * screen; on status errors the screen stays open.
     */
    private void submitHeightWeight() {
        Map<String, Object> params = new HashMap<>();
        params.put("sex", SettingData.getInstance().getCurrentAccount().getUserInfo().getGenderName());
        params.put("bornDate", SettingData.getInstance().getCurrentAccount().getUserInfo().getBirthday());
        params.put("height", AppUtils.formatInteger("" +mHeightRulerView.getmValue()));
        params.put("weight", mWeightRulerView.getmValue() +"");
        params.put("homedieases", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getHomedieases());
        params.put("dieases", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getDieases());

        UserCenterRequests.getInstance().improveArchiveWithActivity(params,
                mActivity,
                new BaseSubscriber<LibBaseEntity>(UcHealthArchivesStepHeightActivity.this) {
                    @Override
                    protected void onSuccess(LibBaseEntity entity) {
                        ToastUtils.showCustomToast("修改成功");
                        finish();
                    }

                    @Override
                    protected void onStatusError(HttpStatus status) {
                    }
                });
    }
}
