/*
 * Shows the user's avatar, nickname and display name on the personal information page. initViews
 * starts loadUserInfo, which fetches UserInfo and copies three status flags from the response data
 * onto its nested user info. It stores the user and user info in SettingData, redraws the views
 * through initData and posts a BsUpdateUserInfoEvent on RxBus. initData draws nothing while
 * userInfo is null.
 */
package com.telnonia.usercenter.archives;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.api.ApiClient;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.UserInfo;
import com.telnonia.baselib.entity.event.BsUpdateUserInfoEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

/**
 * 展示用户信息，对应 “个人信息” 页面
 */
public class UcPersonalDataActivity extends BaseActivity {

    @BindView(6334)
    JingjueImageView mIvProfilePhoto;
    @BindView(6282)
    TextView mTvNickName;
    @BindView(6500)
    TextView mTvUserId;
    /**
     * Last fetched response; null until loadUserInfo succeeds, which initData checks before
     * touching the views.
     */
    private UserInfo userInfo;

    public void loadUserInfo() {
        ApiClient.getInstance().fetchUserInfo(this, new BaseSubscriber<UserInfo>(mActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            protected void onSuccess(UserInfo userInfo) {
                UcPersonalDataActivity.this.userInfo = userInfo;
                // Copies the HealthPlanStatus, PayStatus and HadPayColl values from the outer data
                // object onto the nested user info, so the object stored in SettingData carries
                // them.
                userInfo.getData().getUserInfo().setHealthPlanStatus(userInfo.getData().isHealthPlanStatus());
                userInfo.getData().getUserInfo().setPayStatus(userInfo.getData().isPayStatus());
                userInfo.getData().getUserInfo().setHadPayColl(userInfo.getData().isHadPayColl());
                // Both the user and the user info are stored before initData runs and before the
                // event is posted.
                SettingData.getInstance().setCurrentAccount(userInfo.getData().getUser());
                SettingData.getInstance().setCurrentAccount(userInfo.getData().getUserInfo());
                initData();
                RxBus.getInstance().post(new BsUpdateUserInfoEvent());
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_personal_data;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_personal_data_title;
    }

    @Override
    protected void initData() {
        if (userInfo != null) {
            // Exactly "男" selects the men's avatar drawable; any other value, including null,
            // selects the women's.
            mIvProfilePhoto.setImageResId(TextUtils.equals("男", userInfo.getData().getUserInfo().getGenderName()) ? R.drawable.bs_ic_head_men : R.drawable.bs_ic_head_women);
            String nickName = userInfo.getData().getUser().getNickname();
            String nameShow = userInfo.getData().getUser().getNameShow();
            // Nickname falls back to nameShow when empty; for example, nickname "" with nameShow
            // "A1" shows "A1" in both rows.
            mTvNickName.setText(TextUtils.isEmpty(nickName) ? nameShow : nickName);
            mTvUserId.setText(TextUtils.isEmpty(nameShow) ? "" : nameShow);

        }

    }

    @Override
    protected void initViews() {
        loadUserInfo();
    }

    @OnClick({5222, 5205, 5265})
    public void onClick(View view) {
    }
}
