/*
 * Lets the user edit their nickname and save it to the server. initViews reads the current
 * nickname from the launching Intent's "nickName" extra. It turns the title bar's right view into
 * a save button that starts dimmed and disabled and is enabled by the first text change. A click
 * validates the input. An unchanged name just closes the page; otherwise submitNickname sends a
 * map holding "nickName". On success it returns the text then in mEtName to the caller under the
 * same key with RESULT_OK.
 */
package com.telnonia.usercenter.archives;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.NicknameUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.LeftTitleBar;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.net.api.UserCenterRequests;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改昵称页面，保存成功后通过 “nickName” 返回新昵称
 */
public class UcModifyNicknameActivity extends BaseActivity {

    /**
     * Input for the new nickname; it is read on save and read again when building the result
     * Intent.
     */
    @BindView(4453)
    EditText mEtName;


    /**
     * Nickname passed in by the caller; if the extra is absent this is null, TextUtils.equals
     * never matches typed text, and any valid input is submitted.
     */
    private String originalNickname;
    /**
     * Title bar's right view, restyled in initViews to act as the save button.
     */
    private RoundTextView saveButton;
    // 首次输入后才启用保存按钮
    private boolean textEdited = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_modify_nickname;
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
        return R.string.uc_modify_nickname_title;
    }

    @Override
    protected TitleBar getTitleView() {
        TitleBar titleBar = new LeftTitleBar(mActivity);
        return titleBar;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        originalNickname = getIntent().getStringExtra("nickName");
        // Reuses the title bar's existing right view as the save button instead of adding a new
        // view.
        saveButton = mTitleView.getRightView();
        saveButton.setTextColor(ContextCompat.getColor(mActivity, R.color.base_white));
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setPadding(ScreenUtils.dp2px(mActivity, 8.0f), ScreenUtils.dp2px(mActivity, 2.0f), ScreenUtils.dp2px(mActivity, 8.0f), ScreenUtils.dp2px(mActivity, 2.0f));
        saveButton.setText("保存");
        saveButton.getDelegate().setCornerRadius(ScreenUtils.dp2px(mActivity, 2.0f));
        saveButton.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_EC699C));
        saveButton.getDelegate().setBackgroundPressColor(ContextCompat.getColor(mActivity, R.color.base_color_EE858B));
        // Alpha 0.3 plus disabled marks the button inactive until the text watcher switches both
        // on at the first edit.
        saveButton.setAlpha(0.3f);
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = mEtName.getText().toString();
                // Whitespace-only input is rejected first; for example, "   " trims to empty and
                // shows the invalid-nickname toast.
                if (TextUtils.isEmpty(nickname.trim())) {
                    ToastUtils.showCustomToast("请输入有效昵称");
                } else if (nickname.length() < 2 || nickname.length() > 10 || !NicknameUtils.isValidNickname(nickname)) {
                    ToastUtils.showCustomToast("仅支持2-10个中英文、数字、横线和减号");
                } else {
                    // No request is sent when the text equals the passed-in nickname; the page
                    // closes without setting a result.
                    if (TextUtils.equals(originalNickname, nickname)) {
                        finish();
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("nickName", nickname);
                        submitNickname(map);
                    }
                }
            }
        });
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag makes the enable step run once; later edits, including clearing the
                // field, leave the button enabled, and the click checks then catch empty input.
                if (!textEdited) {
                    textEdited = true;
                    saveButton.setEnabled(true);
                    saveButton.setAlpha(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sends the map through UserCenterRequests.updateUserInfo. On success it shows a toast,
     * returns the field's current text as "nickName" with RESULT_OK and closes. A status error
     * leaves the page open, with no further handling here.
     */
    private void submitNickname(Map<String, String> map) {
        UserCenterRequests.getInstance().updateUserInfo(map, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            protected void onSuccess(LibBaseEntity entity) {
                ToastUtils.showCustomToast("更新成功");
                setResult(Activity.RESULT_OK, new Intent().putExtra("nickName", mEtName.getText().toString()));
                finish();
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

}
