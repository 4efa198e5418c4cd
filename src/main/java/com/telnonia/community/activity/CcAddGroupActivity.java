/*
 * Lets the user create a group by typing a name and optionally attaching an organisation. The
 * organisation is chosen on another screen, which reports back through a SubmitGroupEvent on
 * RxBus. The subscription stores it in selectedOrg and refreshes the selection views, and the
 * close icon clears it again. Submitting validates the name and sends it with the organisation id
 * to GroupRepository; on success it opens the success screen with the new group id and closes this
 * one.
 */
package com.telnonia.community.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.community.entity.CcCreateGroupEntity;
import com.telnonia.community.entity.CcSuborganiztionsEntity;
import com.telnonia.community.entity.event.SubmitGroupEvent;
import com.telnonia.group.net.GroupRepository;
import com.telnonia.router.RouteNavigator;

import rx.functions.Action1;

public class CcAddGroupActivity extends BaseActivity {
    @BindView(4446)
    EditText mEtGroupName;
    @BindView(6413)
    RoundTextView mTvSubmit;
    @BindView(6367)
    TextView mTvSelect;
    @BindView(4795)
    ImageView ivClose;
    @BindView(4760)
    ImageView ivAdd;
    /**
     * Null means no organisation is attached; this value drives both the views in
     * updateSelectionViews and the orgId sent on submit.
     */
    private CcSuborganiztionsEntity.DataBean selectedOrg;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.cc_activity_add_group;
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
       subscribeSubmitEvent();

        mEtGroupName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for Send, Done or an Enter key-down marks the action as handled,
                // so the keyboard's default action is swallowed and nothing is submitted from the
                // keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || ( event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) { // 修改回车键功能
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
    }


    private void subscribeSubmitEvent() {
        // bindToLifecycle ends the subscription with this activity's lifecycle, so events posted
        // after it closes do not touch its views.
        RxBus.getInstance().observe(SubmitGroupEvent.class)
                .compose(this.<SubmitGroupEvent>bindToLifecycle())
                .subscribe(new Action1<SubmitGroupEvent>() {
                    @Override
                    public void call(SubmitGroupEvent event) {
                        selectedOrg = event.getData();
                        updateSelectionViews();
                    }
                });
    }

    @OnClick({6413, 4760,4795})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                submitGroup();
                break;
            case R.id.iv_add:
                // The chosen organisation comes back through the SubmitGroupEvent subscription set
                // up in initViews, not as an activity result.
                RouteNavigator.openPath(this, "/community/groupList");
                break;
            case R.id.iv_close:
                selectedOrg = null;
                updateSelectionViews();
                break;
        }
    }

    private void submitGroup() {
        String groupName = mEtGroupName.getText().toString();
        // A name made only of spaces is rejected here; the length check below counts the untrimmed
        // text, so spaces count toward the 16.
        if (TextUtils.isEmpty(groupName.trim())) {
            ToastUtils.showCustomToast("群昵称不能为空");
            return;
        }
        // Length is counted in UTF-16 chars: 16 passes and 17 is rejected.
        if (groupName.length() > 16) {
            ToastUtils.showCustomToast("群昵称长度不能超过16个字符");
            return;
        }

        // Sent as an empty string rather than null when no organisation is attached.
        String orgId = "";
        if (selectedOrg != null) {
            orgId = selectedOrg.getId();
        }
        GroupRepository.getInstance().createGroup(groupName, orgId, this, new BaseSubscriber<CcCreateGroupEntity>
                (mActivity,true) {

            @Override
            protected void onSuccess(CcCreateGroupEntity entity) {
                ToastUtils.showCustomToast("创建成功");

                Bundle bundle=new Bundle();
                // The key matches the extra that CcCreateGroupSuccessActivity reads to build its
                // QR code.
                bundle.putString("param_groupId",entity.getData().getGroupid());
                RouteNavigator.openPathWithBundle(CcAddGroupActivity.this, "/community/createGroupSuccess", bundle);

                // Finishing removes this form from the back stack, so Back from the success screen
                // does not return to it.
                finish();
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

    /**
     * Shows either the add icon alone, or the selected name with its close icon, never both at
     * once.
     */
    private void updateSelectionViews() {
        ivClose.setVisibility(selectedOrg == null ? View.GONE : View.VISIBLE);
        mTvSelect.setVisibility(selectedOrg == null ? View.GONE : View.VISIBLE);
        ivAdd.setVisibility(selectedOrg == null ? View.VISIBLE : View.GONE);
        if (selectedOrg != null) {
            mTvSelect.setText(selectedOrg.getName());
        }
    }
}
