/*
 * Shows a group notice and lets the group leader edit and publish it. Intent extras supply the
 * group id and name, the leader's avatar, name and creation time, the current notice text and the
 * caller's memberType; only "leader" gets an editable field and a visible submit button in the
 * title bar. The first text change enables that button, which also makes Back ask before
 * discarding. Submitting validates the text, sends it through GroupRepository and posts a
 * BsGroupNoticeEvent with the response data before closing.
 */
package com.telnonia.community.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.event.BsGroupNoticeEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.LeftTitleBar;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.community.entity.CcCreateGroupNoticeEntity;
import com.telnonia.group.net.GroupRepository;

import java.util.HashMap;
import java.util.Map;

public class CcEditNoticeActivity extends BaseActivity {


    @BindView(5209)
    LinearLayout mLlParent;
    @BindView(4442)
    EditText mEtContent;
    @BindView(4842)
    JingjueImageView mIvHead;
    @BindView(6265)
    TextView mTvName;
    @BindView(6425)
    TextView mTvTime;
    @BindView(5170)
    LinearLayout mLlGroupLeader;

    @BindView(5219)
    LinearLayout mLlPowersHint;

    private RoundTextView submitButton;
    /**
     * Set once on the first text change and never reset; the submit click ignores presses until it
     * is true.
     */
    private boolean contentEdited = false;
    private String groupId;


    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.cc_activity_eidt_notice;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initViews() {


        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");

        //头部状态栏适配：上移状态栏高度
        mLlParent.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, when the parent has layout params; they are wrapped in
                // MarginLayoutParams if needed. A negative top margin of the status bar height
                // pulls the content up under the status bar, e.g. a 24 px bar gives a top margin
                // of -24 px.
                ViewGroup.LayoutParams params = mLlParent.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams;
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
                } else {
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
                }
                marginLayoutParams.setMargins(0, -ScreenUtils.getStatusBarHeight(mActivity), 0, 0);
                mLlParent.setLayoutParams(marginLayoutParams);
            }
        });

        String titleName = intent.getStringExtra("groupName");
        mTitleView.getTextView().setText(titleName);



        // The leader row is shown only when a creation time was passed; the avatar and name are
        // filled in only in that case.
        if (TextUtils.isEmpty(getIntent().getStringExtra("createTime"))){
            mLlGroupLeader.setVisibility(View.GONE);
        } else {
            mIvHead.setImageURL( getIntent().getStringExtra("leaderImg"));
            mTvName.setText( getIntent().getStringExtra("leaderName"));
            mTvTime.setText( getIntent().getStringExtra("createTime"));
            mLlGroupLeader.setVisibility(View.VISIBLE);
        }

        String noticeContent = getIntent().getStringExtra("noticeContent");
        if (!TextUtils.isEmpty(noticeContent)) {
            // The prefill happens before the TextWatcher is attached below, so loading the
            // existing notice does not count as an edit.
            mEtContent.setText(noticeContent);
        }



        // Must run before the TextWatcher is added, because the watcher writes to submitButton,
        // which this call assigns.
        setupTitleAction();
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the first change matters; later changes, including deleting everything back
                // to empty, leave the button enabled.
                if (!contentEdited) {
                    contentEdited = true;
                    submitButton.setEnabled(true);
                    submitButton.setAlpha(1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected TitleBar getTitleView() {
        TitleBar titleBar = new LeftTitleBar(mActivity);
        return titleBar;
    }

    /**
     * The button's enabled state also serves as the unsaved-changes flag: disabled means nothing
     * was typed, so Back leaves at once. Otherwise a dialog asks first, and only its confirm
     * button finishes the screen.
     */
    @Override
    protected void onBack() {
        if (!submitButton.isEnabled()) {
            super.onBack();
            return;
        }
        new AlertDialog(mActivity)
                .setMessage("您要放弃编辑公告吗？")
                .setCancelText("继续编辑")
                .setConfirmText("放弃")
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    private void setupTitleAction() {
        submitButton = mTitleView.getRightView();
        submitButton.setTextColor(ContextCompat.getColor(mActivity, R.color.base_white));
        submitButton.setPadding(ScreenUtils.dpToPx(mActivity, 8f),
                ScreenUtils.dpToPx(mActivity, 2f),
                ScreenUtils.dpToPx(mActivity, 8f),
                ScreenUtils.dpToPx(mActivity, 2f));
        submitButton.setText("完成");

        submitButton.getDelegate().setCornerRadius(ScreenUtils.dpToPx(mActivity, 2f));
        submitButton.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_EC699C));
        submitButton.getDelegate().setBackgroundPressColor(ContextCompat.getColor(mActivity, R.color.base_color_EE858B));

        // Starts dimmed and disabled; the TextWatcher in initViews lifts both on the first edit.
        submitButton.setAlpha(0.3f);
        submitButton.setEnabled(false);


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!contentEdited) {
                    return;
                }
                submitNotice();
            }
        });

        String memberType = getIntent().getStringExtra("memberType");
        // Any value other than "leader", including a missing extra, makes the field read-only and
        // shows the permissions hint. The submit button is made visible only in the leader branch.
        if (!TextUtils.equals(memberType, "leader")) {
            mEtContent.setEnabled(false);
            mEtContent.setFocusable(false);
            mEtContent.setFocusableInTouchMode(false);

            mLlPowersHint.setVisibility(View.VISIBLE);

        } else {
            submitButton.setVisibility(View.VISIBLE);

        }

    }

    private void submitNotice() {
        String content = mEtContent.getText().toString();
        // Only a truly empty string is rejected here; whitespace-only text passes this check.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showCustomToast("公告内容不能为空");
            return;
        }
        // The limit is 600 UTF-16 chars: 600 is sent and 601 shows the over-limit toast.
        if (content.length() > 600) {
            ToastUtils.showCustomToast("字数超过限制，请酌情删减。");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("groupNotice", content);
        GroupRepository.getInstance().updateGroupNotice(params, this,
                new BaseSubscriber<CcCreateGroupNoticeEntity>(mActivity) {

                    @Override
                    protected void onSuccess(CcCreateGroupNoticeEntity entity) {
                        ToastUtils.showCustomToast("发布成功");

                        // Other screens listening for BsGroupNoticeEvent receive the saved notice
                        // data from the response before this screen closes.
                        RxBus.getInstance().post(new BsGroupNoticeEvent(entity.getData()));
                        finish();
                    }

                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {

                    }
                });
    }
}
