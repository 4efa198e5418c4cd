/*
 * Renames either a group or one member's nickname in that group, depending on whether the intent
 * carries a userId. initViews prefills the input with the current name and builds a save button in
 * the title bar. The button stays disabled until the text first changes. Clicking it checks the
 * name (not blank, at most 16 characters) and sends it to GroupRepository. On success it finishes
 * the screen; a group rename also posts BsGroupInfoChangeEvent on RxBus.
 */
package com.telnonia.community.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.event.BsGroupInfoChangeEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.LeftTitleBar;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.group.net.GroupRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 修改群信息
 */
public class CcUpdateGroupInfoActivity extends BaseActivity {

    @BindView(R2.id.et_name)
    EditText mEtName;

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    /**
     * The title bar's right view, restyled in initViews as the save action.
     */
    private RoundTextView saveButton;

    private String groupId;
    private String groupName;
    private String userId;
    /**
     * Becomes true on the first edit and is never reset, so save stays enabled from then on.
     */
    private boolean changed = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.cc_activity_update_group_info;
    }

    @Override
    protected TitleBar getTitleView() {
        return new LeftTitleBar(mActivity);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initViews() {
        // A non-empty userId switches the screen into member-nickname mode; otherwise it renames
        // the group.
        groupId = getIntent().getStringExtra("groupId");
        userId = getIntent().getStringExtra("userId");
        groupName = getIntent().getStringExtra("groupName");


        mTitleView.getTextView().setText(groupName);
        // The initial text is set before the TextWatcher is attached below, so this prefill does
        // not count as an edit and does not enable save.
        mEtName.setText(groupName);
        // Puts the cursor after the last character; for example, a 4-character name puts it at
        // index 4.
        mEtName.setSelection(groupName.length());

        if (!TextUtils.isEmpty(userId)) {
            mTvTitle.setText("群成员名称(16个字符内)");
            mTitleView.getTextView().setText("群成员");
        }

      saveButton = mTitleView.getRightView();
      saveButton.setTextColor(ContextCompat.getColor(mActivity, R.color.base_white));
      saveButton.setVisibility(View.VISIBLE);
        saveButton.setPadding(ScreenUtils.dp2px(mActivity, 8.0f),
                ScreenUtils.dp2px(mActivity, 2.0f),
                ScreenUtils.dp2px(mActivity, 8.0f),
                ScreenUtils.dp2px(mActivity, 2.0f));
        saveButton.setText("保存");
        saveButton.getDelegate().setCornerRadius(ScreenUtils.dp2px(mActivity, 2.0f));
        saveButton.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_EC699C));
        saveButton.getDelegate().setBackgroundPressColor(ContextCompat.getColor(mActivity, R.color.base_color_EE858B));
        // Save starts dimmed and disabled, and only the first text change in the watcher below
        // enables it.
        saveButton.setAlpha(0.3f);
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing until the text has been edited at least once.
                if (changed) {
                    if (TextUtils.isEmpty(userId)) {
                        updateGroupName();
                    } else {
                        updateMemberNickname();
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
                // Only the first change flips the flag and enables the button; later changes skip
                // this block.
                if (!changed) {
                    changed = true;
                    saveButton.setEnabled(true);
                    saveButton.setAlpha(1.0f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * 更新群名称
     */
    private void updateGroupName() {
        String name = mEtName.getText().toString();
        // Blank input, including input that is only spaces, is rejected, but a name that passes is
        // sent untrimmed. The length check counts UTF-16 chars, so a 17-character name is refused
        // with a toast and no request is made.
        if (TextUtils.isEmpty(name.trim())) {
            ToastUtils.showCustomToast("群昵称不能为空");
            return;
        } else if (name.length() > 16) {
            ToastUtils.showCustomToast("群昵称长度不能超过16个字符");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("groupName", name);
        GroupRepository.getInstance().updateGroupName(map, this, new BaseSubscriber<LibBaseEntity>(mActivity) {
            @Override
            protected void onSuccess(LibBaseEntity entity) {
                ToastUtils.showCustomToast("修改成功");
                // The event carries the text that is in the input when the reply arrives, and it
                // is posted before finish closes the screen.
                RxBus.getInstance().post(new BsGroupInfoChangeEvent(mEtName.getText().toString()));
                finish();
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    /**
     * 更新成员昵称
     */
    private void updateMemberNickname() {
        String name = mEtName.getText().toString();
        // Uses the same rules as updateGroupName: blank input is rejected, more than 16 chars is
        // refused, and the text is otherwise sent as typed.
        if (TextUtils.isEmpty(name.trim())) {
            ToastUtils.showCustomToast("成员昵称不能为空");
            return;
        } else if (name.length() > 16) {
            ToastUtils.showCustomToast("成员昵称长度不能超过16个字符");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("userId", userId);
        map.put("nickName", name);
        // Unlike updateGroupName, this subscriber gets true as its second argument, and on success
        // no change event is posted before finish.
        GroupRepository.getInstance().updateNickname(map, this, new BaseSubscriber<LibBaseEntity>(this, true) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            protected void onSuccess(LibBaseEntity entity) {
                ToastUtils.showCustomToast("修改成功");
                finish();
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }
}
