/*
 * initViews shows the type name and value from the intent. initData asks WeightApiClient for the
 * analysis of that value. On success the callback overwrites the value and fills in level,
 * description and advice. The request and the first display use the same typeName extra.
 */
package com.telnonia.lsweight;

import android.text.TextUtils;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.lsweight.api.WeightApiClient;
import com.telnonia.lsweight.lsdevices.data.LsAnalysisEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 乐心 - 指标说明: one body-composition value of a weighing (extras dataId, typeName, value) with
 * the server's level, explanation and advice for it.
 */
public class WeightDescActivity extends BaseActivity {

    private TextView mTvName;
    private TextView mTvValue;
    private TextView mTvLevel;
    private TextView mTvDesc;
    private TextView mTvAdvice;

    @Override
    protected int getTitleResId() {
        return R.string.ls_weight_desc_title;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_weight_desc;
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
        mTvName = findViewById(R.id.tv_name);
        mTvValue = findViewById(R.id.tv_value);
        mTvLevel = findViewById(R.id.tv_level);
        mTvDesc = findViewById(R.id.tv_desc);
        mTvAdvice = findViewById(R.id.tv_advice);
        mTvName.setText(getIntent().getStringExtra("typeName"));
        mTvValue.setText(getIntent().getStringExtra("value"));
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("dataId", getIntent().getStringExtra("dataId"));
        params.put("typeName", getIntent().getStringExtra("typeName"));
        // Only dataId and typeName are sent; the value extra is only shown locally.
        WeightApiClient.getInstance().fetchWeightAnalysisDetail(params, this, new BaseSubscriber<LsAnalysisEntity>(mActivity, true) {
            @Override
            protected void onSuccess(LsAnalysisEntity entity) {
                LsAnalysisEntity.DataBean data = entity.getData();
                // A response without data leaves the intent's value on screen and the other views
                // unfilled.
                if (data == null) {
                    return;
                }
                if (!TextUtils.isEmpty(data.getLabelValue())) {
                    // The server's value replaces the passed one only when present, with the unit
                    // appended unless null: 23.5 and % give 23.5%.
                    mTvValue.setText(data.getLabelValue() + (data.getLabelUnit() == null ? "" : data.getLabelUnit()));
                }
                mTvLevel.setText(data.getLabelLevelName());
                // The label content wins, with desc as the fallback when it is empty.
                mTvDesc.setText(TextUtils.isEmpty(data.getLabelContent()) ? data.getDesc() : data.getLabelContent());
                StringBuilder advice = new StringBuilder();
                if (!TextUtils.isEmpty(data.getLabelDietaryAdvice())) {
                    advice.append("饮食建议：").append(data.getLabelDietaryAdvice());
                }
                if (!TextUtils.isEmpty(data.getLabelSportsAdvice())) {
                    // A newline goes between the two parts only when both are present, so either
                    // part alone has no blank line, and neither leaves the view empty.
                    if (advice.length() > 0) {
                        advice.append('\n');
                    }
                    advice.append("运动建议：").append(data.getLabelSportsAdvice());
                }
                mTvAdvice.setText(advice);
            }

            // Does nothing, so an error status keeps the intent's name and value on screen.
            @Override
            protected void onStatusError(HttpStatus httpStatus) {
            }
        });
    }
}
