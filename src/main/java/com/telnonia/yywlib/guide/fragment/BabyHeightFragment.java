/*
 * Guide step that collects birth height and birth weight with two scale rulers. Each ruler's
 * change listener stores the latest value and shows it with its unit in the text beside it. The
 * button writes both values as strings into the BabyNurseGuideActivity's baby info and asks that
 * activity for the next step. A value never reported by its ruler falls back to its default.
 */
package com.telnonia.yywlib.guide.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.yywlib.guide.BabyNurseGuideActivity;
import com.telnonia.yywlib.lib.base.BaseFragment;
import com.telnonia.yywlib.lib.data.CreateBabyEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.utils.ScreenUtils;
import com.telnonia.baselib.widget.DecimalScaleRulerView;

public class BabyHeightFragment extends BaseFragment<ApiServices> {
    @BindView(R2.id.ruler_height)
    DecimalScaleRulerView mHeightRulerView;
    @BindView(R2.id.tv_select_value_height)
    TextView selectHeight;

    @BindView(R2.id.ruler_weight)
    DecimalScaleRulerView mWeightRulerView;
    @BindView(R2.id.tv_select_value_weight)
    TextView mTvWeight;

    private int defaultHeight = 45;
    private float defaultWeight = 3.5f;
    /**
     * Zero means the height ruler has not reported a value yet; start treats any non-positive
     * value that way.
     */
    private int selectHeightValue = 0;
    private float selectWeightVale = 0;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_baby_height;
    }

    public static BabyHeightFragment newInstance() {
        return new BabyHeightFragment();
    }

    @Override
    public void initView() {

        //初始化身高尺子
        mHeightRulerView.setTickSizes(ScreenUtils.dip2px(activity,10f),
                ScreenUtils.dip2px(activity,32f),
                ScreenUtils.dip2px(activity,24f),
                ScreenUtils.dip2px(activity,14f),
                ScreenUtils.dip2px(activity,9f),
                ScreenUtils.dip2px(activity, 12f));
        // The height ruler gets the default 45 together with 30 and 60. Both rulers use the same
        // tick sizes, converted from dp to pixels.
        mHeightRulerView.setRange(defaultHeight, 30f, 60f, 1);
        mHeightRulerView.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The cast drops the fraction, so 45.7 is stored and shown as 45cm.
                selectHeightValue = (int) value;
                selectHeight.setText(selectHeightValue + "cm");
            }
        });

        //初始化体重尺子
        mWeightRulerView.setTickSizes(ScreenUtils.dip2px(activity,10f),
                ScreenUtils.dip2px(activity,32f),
                ScreenUtils.dip2px(activity,24f),
                ScreenUtils.dip2px(activity,14f),
                ScreenUtils.dip2px(activity,9f),
                ScreenUtils.dip2px(activity, 12f));
        mWeightRulerView.setRange(defaultWeight, 1f, 5f, 1);
        mWeightRulerView.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Kept as a float, so the text shows Java's float formatting, for example 3.5KG.
                selectWeightVale = value;
                mTvWeight.setText(selectWeightVale + "KG");
            }
        });
    }

    @OnClick(R2.id.btn_start)
    void start(){
        CreateBabyEntity babyInfo = ((BabyNurseGuideActivity) activity).getBabyInfo();
        // With no ruler change yet, selectHeightValue is 0 and the default gives "45"; weight
        // likewise falls back to "3.5".
        babyInfo.setBirth_height(selectHeightValue > 0 ? selectHeightValue + "" : defaultHeight + "");
        CreateBabyEntity babyInfoForWeight = ((BabyNurseGuideActivity) activity).getBabyInfo();
        babyInfoForWeight.setBirth_weight(selectWeightVale > 0 ? selectWeightVale + "" : defaultWeight + "");
        goNext();
    }

    private void goNext() {
        ((BabyNurseGuideActivity) getActivity()).goNext();
    }
}
