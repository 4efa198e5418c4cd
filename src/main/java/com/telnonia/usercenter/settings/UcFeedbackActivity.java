/*
 * Collects a feedback message and a phone number and submits them through UserCenterRequests. The
 * two EditText fields are filled by the ButterKnife binding. A commit click checks that both
 * fields are non-empty, then submitFeedback sends them as a map and closes the screen on success.
 * Going back with message text typed opens a confirm dialog instead of leaving at once.
 */
package com.telnonia.usercenter.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.net.api.UserCenterRequests;

import java.util.HashMap;
import java.util.Map;

/**
 * 留言反馈
 */
public class UcFeedbackActivity extends BaseActivity {

    @BindView(R2.id.et_content)
    EditText mEtContent;

    @BindView(R2.id.et_phone)
    EditText mEtPhone;

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_feedback;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_feedback_title;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onBack() {
        // Only the message field decides this: with an empty message the screen leaves at once,
        // even if a phone number was typed.
        if (TextUtils.isEmpty(mEtContent.getText().toString())) {
            super.onBack();
        } else {
            new AlertDialog(mActivity)
                    .setTitleText("您要放弃留言反馈吗？")
                    .setNegativeText("放弃")
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .setPositiveText("继续反馈")
                    .setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .show();
        }
    }

    @OnClick({R2.id.tv_commit})
    public void onClick(View view) {
        // Both checks test only for emptiness, so any non-empty phone text passes whatever its
        // format. The message is checked first, so with both fields empty only the message toast
        // appears.
        if (view.getId() == R.id.tv_commit) {
            if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                ToastUtils.showCustomToast("请填写您的问题或建议");
                return;
            }

            if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                ToastUtils.showCustomToast("请填写您的手机号");
                return;
            }

            submitFeedback();
        }
    }

    /**
     * 提交反馈
     */
    private void submitFeedback() {
        // The text is sent exactly as typed, with no trimming, under the request keys content and
        // mobile.
        Map<String, String> param = new HashMap<>();
        param.put("content", mEtContent.getText().toString());
        param.put("mobile", mEtPhone.getText().toString());

        UserCenterRequests.getInstance().createFeedback(param, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
            @Override
            protected void onSuccess(LibBaseEntity entity) {
                ToastUtils.showCustomToast("提交成功");
                UcFeedbackActivity.this.finish();
            }

            // Status errors are ignored here, so the page stays open with its input intact.
            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }
}
