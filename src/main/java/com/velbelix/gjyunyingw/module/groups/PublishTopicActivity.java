/*
 * Lets the user write a topic, made of a title and a body, for one group and submit it.
 * actionStart passes the group as a Serializable extra, which initData reads. initView then sets
 * the bar title, the publish button and the theme, and loads the saved user. The publish button
 * validates both fields, opens the loading dialog and asks the presenter to submit, and
 * showMessage or showError later close that dialog. Both the bar's back button and the system back
 * key go through a confirm dialog before the screen closes.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.GroupBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogSure;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogSureCancel;
import com.google.android.material.appbar.AppBarLayout;

public class PublishTopicActivity extends BaseActivity<PublishTopicPresenter> implements PublishTopicContract.IPublishTopicView, View.OnClickListener {


    /**
     * Intent extra key shared by actionStart and initData.
     */
    public static final String GROUPBEAN = "groupBean";
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.topic_title)
    EditText mTitle;
    @BindView(R.id.topic_content)
    EditText mContent;
    @BindView(R.id.title_bar_bt)
    TextView mBarBt;
    /**
     * Read from the Intent in initData. initView uses its name and affirmData uses its id.
     */
    private GroupBean groupBean;
    /**
     * Loaded in initView from shared storage under "save_user". affirmData takes the user id from
     * it.
     */
    private User user;


    public static void actionStart(Context context, GroupBean groupBean) {
        Intent intent = new Intent(context, PublishTopicActivity.class);
        intent.putExtra(GROUPBEAN, groupBean);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_publish_topic;
    }

    @Override
    protected void initEventAndData() {
        // initData must run first, because initView reads groupBean.
        initData();
        initView();
        initEvents();
    }

    private void initView() {
        mBarText.setText(groupBean.getName());
        mBarBt.setText("发表");
        mBarBt.setVisibility(View.VISIBLE);
        // The app-wide state picks one of two bar backgrounds.
        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
        user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
    }

    private void initEvents() {
        mBarBack.setOnClickListener(this);
        mBarBt.setOnClickListener(this);
    }

    private void initData() {
        groupBean = (GroupBean) getIntent().getSerializableExtra(GROUPBEAN);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PublishTopicPresenter();
    }

    @Override
    public void showError(String msg) {
        // Closes the loading dialog opened in affirmData in its error state with a fixed string.
        // msg is not shown.
        loading.cancel(RxDialogLoading.cancelType.error, getString(R.string.register_error_07));
    }

    @Override
    public void onClick(View v) {
        // Only the back view and the publish button register this listener, so every other id
        // falls through untouched.
        switch (v.getId()) {
            case R.id.title_bar_back:
                backAffirm();
                break;
            case R.id.title_bar_bt:
                affirmData();
                break;
        }
    }

    private void affirmData() {
        String title = mTitle.getText().toString();
        // The title is checked before the content, so with both empty only the title error
        // appears. Only isEmpty is tested, so whitespace-only text passes.
        if (title.isEmpty()) {
            RxToast.error("标题不能为空");
            return;
        }
        String content = mContent.getText().toString();
        if (content.isEmpty()) {
            RxToast.error("内容不能为空");
            return;
        }
        // The dialog stays up until showMessage or showError cancels it.
        loading.setLoadingText("正在为您提交...");
        loading.show();
        // The user id is read through the saved user's nested entity. It is sent with the group id
        // and both texts.
        mPresenter.submitData(user.getEntity().getUser().getId(), groupBean.getId(), title, content);
    }

    @Override
    public void showMessage(BaseEntity baseEntity) {
        // On success the loading dialog closes and a confirm dialog opens, whose button closes the
        // screen. On failure the server's message is shown in the loading dialog's error state.
        if (baseEntity.isSuccess()) {
            loading.cancel();
            RxDialogSure rxDialogSure = new RxDialogSure(mContext);
            rxDialogSure.setTitle("话题发表成功");
            rxDialogSure.setContent("您的话题已发表成功，后台正在为您加紧审核中");
            rxDialogSure.getTvSure().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    rxDialogSure.cancel();
                }
            });
            rxDialogSure.show();
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, baseEntity.getMessage());
        }
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    private void backAffirm() {
        // The title is hidden and only the content line is shown. Only the confirm button finishes
        // the screen; cancel just closes the dialog.
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
        rxDialogSureCancel.isShowTitle(false);
        rxDialogSureCancel.setContent("你确定要退出编辑？");
        rxDialogSureCancel.setSure("确定");
        rxDialogSureCancel.setCancel("取消");
        rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }

    @Override
    public void onBackPressed() {
        // Exit only after the user confirms in the dialog
        backAffirm();
    }
}
