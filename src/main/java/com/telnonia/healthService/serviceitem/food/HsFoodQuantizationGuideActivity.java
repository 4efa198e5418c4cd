/*
 * Shows a single image whose address arrives as the "img" string extra of the launching intent.
 * The screen has no presenter and loads no data of its own.
 */
package com.telnonia.healthService.serviceitem.food;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

/**
 * @ClassName HsFoodQuantizationGuideActivity
 * @Description 量化指导
 */
public class HsFoodQuantizationGuideActivity extends BaseActivity {
    @BindView(R2.id.iv_img)
    JingjueImageView mIvImg;

    @Override
    protected int attachLayoutRes() {
        return R.layout.hs_activity_food_quantization_guide;
    }

    @Override
    protected int getTitleResId() {
        return R.string.hs_title_food_quantization_guide;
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
        // getStringExtra returns null when the extra is absent, and that null is passed to
        // setImageURL as it is.
        String url = getIntent().getStringExtra("img");
        mIvImg.setImageURL(url);
    }

    @Override
    protected void initData() {

    }
}
