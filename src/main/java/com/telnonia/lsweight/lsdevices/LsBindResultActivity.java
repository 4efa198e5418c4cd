/*
 * Shows the result of a bind attempt as an image whose URL arrives in the "imgUrl" intent extra.
 * It offers two actions: rebind closes the screen, and the error tip opens a web page built from
 * WebUrls.lexinWeightPath.
 */
package com.telnonia.lsweight.lsdevices;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.router.RouteNavigator;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

/**
 * 乐心 - 绑定结果;
 */
public class LsBindResultActivity extends BaseActivity {

    @BindView(R.id.iv_img) JingjueImageView mIvImg;

    @Override
    protected int getTitleResId() {
        return R.string.ls_find_title;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_bind_result;
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected void initData() {
        // The image is loaded in initData, which relies on mIvImg already being bound.
        String imgUrl = getIntent().getStringExtra("imgUrl");
        mIvImg.setImageURL(imgUrl);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
    }

    @OnClick({R.id.tv_rebind,R.id.ll_error_tip})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_rebind) {
            // Finishing returns to whichever screen launched this one, where binding can be tried
            // again.
            finish();
        }else if (view.getId() == R.id.ll_error_tip) {
            RouteNavigator.openWebUrl(this, WebUrls.buildUrl(WebUrls.lexinWeightPath));
        }
    }
}
