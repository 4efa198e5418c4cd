/*
 * Shows a QR code for the newly created group and lets the user continue to the group home. The
 * group id arrives in the "param_groupId" extra. Once the image view has been laid out, a QR
 * bitmap of that id with a logo is drawn at the view's size and cached, and a long press offers to
 * save it. The submit button passes the same id to the group home screen and closes this screen.
 */
package com.telnonia.community.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ImageUtils;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.router.RouteNavigator;

public class CcCreateGroupSuccessActivity extends BaseActivity {
    @BindView(4872)
    JingjueImageView mIvQrCode;
    private Bitmap qrBitmap;
    private String groupId;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.cc_activity_create_group_success;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getTitleResId() {
        return R.string.cc_home_title;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("param_groupId");


        mIvQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Until the posted task has built the bitmap there is nothing to save. Both
                // branches return false, so the long press is never marked as consumed.
                if (qrBitmap == null) {
                    return false;
                }
                ImageUtils.showSaveImageDialog(mActivity, qrBitmap);
                return false;
            }
        });

        // Posting waits until layout has run, so getWidth and getHeight return the measured size
        // rather than 0.
        mIvQrCode.post(new Runnable() {
            @Override
            public void run() {
                if (qrBitmap == null) {
                    Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jingjuelogo1);
                    qrBitmap = ImageUtils.createQrCode(groupId, mIvQrCode.getWidth(), mIvQrCode.getHeight(), logoBitmap);
                    mIvQrCode.setImageBitmap(qrBitmap);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @OnClick({6413})
    public void onClick(View v) {
        // A second tap arriving too soon after the last one is dropped, so the home screen is not
        // opened twice.
        if (AppUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_submit:
                Bundle bundle=new Bundle();
                bundle.putString("param_groupId",groupId);
                RouteNavigator.openPathWithBundle(    this,"/community/home/main", bundle);
                finish();
                break;
        }
    }
}
