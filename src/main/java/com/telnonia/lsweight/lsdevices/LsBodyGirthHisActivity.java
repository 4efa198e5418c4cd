/*
 * Shows one body girth record, passed as JSON in the "data" intent extra. The JSON is turned into
 * a DataBean, and the screen shows the waist-to-hip ratio, the record time and six measurements.
 * Bust, waist and hip are always shown as numbers. Upper hip, thigh and small thigh show " - cm"
 * whenever their value parses to zero.
 */
package com.telnonia.lsweight.lsdevices;

import android.widget.TextView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.BigDecimalUtils;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.lsweight.lsdevices.data.LsBodyGirthListEntity;

/**
 * 乐心 - 围度记录详情
 */
public class LsBodyGirthHisActivity extends BaseActivity {

    @BindView(R.id.tv_value) TextView mTvVaule;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.tv_value1) TextView mTvVaule1;
    @BindView(R.id.tv_value2) TextView mTvVaule2;
    @BindView(R.id.tv_value3) TextView mTvVaule3;
    @BindView(R.id.tv_value4) TextView mTvVaule4;
    @BindView(R.id.tv_value5) TextView mTvVaule5;
    @BindView(R.id.tv_value6) TextView mTvVaule6;

    @Override
    protected int getTitleResId() {
        return R.string.ls_his_title;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_body_girth;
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
        String jsonStr = getIntent().getStringExtra("data");
        // Everything is filled in initViews from this one bean; no data is fetched afterwards.
        LsBodyGirthListEntity.DataBean dataBean = JsonUtils2.fromJson(jsonStr, LsBodyGirthListEntity.DataBean.class);
        String waistline = dataBean.getWaistline();
        String hipline = dataBean.getHipline();
        // Divides waist by hip at two decimals; for example, a waist of 72 and a hip of 90 give
        // 0.8.
        double waistHipRatio = BigDecimalUtils.divideStrings(waistline, hipline, 2);
        mTvVaule.setText(AppUtils.formatDecimalPattern(waistHipRatio+"","#.##"));
        mTvTime.setText(dataBean.getAddTime());

        CharSequence hipStr;
        // A value of zero is treated as absent, so a real zero and a missing or unparsable value
        // both show " - cm".
        double uphip = AppUtils.parseDoubleSafe(dataBean.getUpHipline());
        if (uphip == 0) {
            hipStr = " - cm";
        }else{
            hipStr = new SpanUtil().append(AppUtils.formatDecimalPattern(dataBean.getUpHipline(),"#.##")).append("cm").setFontSize(14, true).create();
        }

        CharSequence thighsStr;
        double thighs = AppUtils.parseDoubleSafe(dataBean.getThighs());
        if (thighs == 0) {
            thighsStr = " - cm";
        }else{
            thighsStr = new SpanUtil().append(AppUtils.formatDecimalPattern(dataBean.getThighs(),"#.##")).append("cm").setFontSize(14, true).create();
        }

        CharSequence smallStr;
        double sthighs = AppUtils.parseDoubleSafe(dataBean.getSmallThighs());
        if (sthighs == 0) {
            smallStr = " - cm";
        }else{
            smallStr = new SpanUtil().append(AppUtils.formatDecimalPattern(dataBean.getSmallThighs(),"#.##")).append("cm").setFontSize(14, true).create();
        }

        // The three main measurements are formatted without the zero check and use " cm" with a
        // leading space, unlike the optional ones.
        mTvVaule1.setText(new SpanUtil().append(AppUtils.formatDecimalPattern(dataBean.getBust(),"#.##")).append(" cm").setFontSize(14, true).create());
        mTvVaule2.setText(new SpanUtil().append(AppUtils.formatDecimalPattern(dataBean.getWaistline(),"#.##")).append(" cm").setFontSize(14, true).create());
        mTvVaule3.setText(new SpanUtil().append(AppUtils.formatDecimalPattern(dataBean.getHipline(),"#.##")).append(" cm").setFontSize(14, true).create());
        mTvVaule4.setText(hipStr);
        mTvVaule5.setText(thighsStr);
        mTvVaule6.setText(smallStr);
    }

    @Override
    protected void initData() {
    }



}
