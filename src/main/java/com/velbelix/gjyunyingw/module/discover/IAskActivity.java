/*
 * Lets the user post a question under one of the tags passed in through the launching intent.
 * `initData` reads the tag list, the spinner shows the tag names, and the selection updates
 * `tagId`. Submitting checks the title and content, shows the loading dialog and hands the data to
 * `IAskPresenter`. The presenter answers through `showMessage` or `showError`, and both close that
 * dialog. On success a "R" event is posted on EventBus and the screen closes. Back presses, from
 * the toolbar or the system, always go through a confirm dialog.
 */
package com.velbelix.gjyunyingw.module.discover;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.AllQABean;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogSureCancel;
import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 提问界面
 */

public class IAskActivity extends BaseActivity<IAskPresenter> implements IAskContract.IIAskView
        , View.OnClickListener {
    /**
     * The extra key written by `actionStart` and read by `initData`.
     */
    public static final String TAGS = "tags";
    @BindView(R.id.question_spinner)
    Spinner mSpinner;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.question_title)
    EditText mTitle;
    @BindView(R.id.question_content)
    EditText mContent;
    @BindView(R.id.question_submit)
    View mSubmit;

    private ArrayAdapter<String> arr_adapter;
    private List<String> data_list;
    /**
     * The id of the selected tag. It starts as the first tag's id and changes in the spinner
     * listener.
     */
    private int tagId;
    /**
     * Loaded from the "save_user" entry. `affirmData` reads its user id when submitting.
     */
    private User user;
    private List<AllQABean.EntityBean.SugSuggestTagsListBean> tagsListBeen;

    /**
     * Order matters: `initData` fills `data_list` and `tagsListBeen`, which `initSpinner` and the
     * selection listener then use.
     */
    @Override
    protected void initEventAndData() {
        mBarText.setText(R.string.discover_i_ask);
        if (BaseApp.stateBean.isWomen())
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        else
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        initData();
        initEvents();
        initSpinner();
    }

    private void initSpinner() {
        //适配器
        arr_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data_list);
        //设置样式
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        mSpinner.setAdapter(arr_adapter);
    }

    private void initEvents() {
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // `data_list` is built in the same order as `tagsListBeen`, so spinner position
                // `pos` points to the same tag in both lists.
                tagId = tagsListBeen.get(pos).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mBarBack.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    /**
     * Needs a non-empty tag list in the intent, because `get(0)` throws on an empty list and a
     * missing extra leaves the list null.
     */
    private void initData() {
        tagsListBeen = (List<AllQABean.EntityBean.SugSuggestTagsListBean>) getIntent()
                .getSerializableExtra(TAGS);
        data_list = new ArrayList<String>();
        tagId = tagsListBeen.get(0).getId();
        for (AllQABean.EntityBean.SugSuggestTagsListBean tag : tagsListBeen) {
            data_list.add(tag.getName());
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new IAskPresenter();
    }

    /**
     * Any transport error closes the loading dialog with a fixed error string, not the message
     * passed in.
     */
    @Override
    public void showError(String msg) {
        loading.cancel(RxDialogLoading.cancelType.error, getString(R.string.register_error_07));
    }

    /**
     * A success posts the plain string "R", which subscribers can use to refresh, and closes the
     * screen. A server-side rejection shows the server's own message.
     */
    @Override
    public void showMessage(BaseEntity<String> entity) {
        if (entity.isSuccess()) {
            EventBus.getDefault().post("R");
            finish();
            loading.cancel(RxDialogLoading.cancelType.success, "提问成功");
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, entity.getMessage());
        }
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                backAffirm();
                break;
            case R.id.question_submit:
                affirmData();
                break;
            default:
                break;
        }
    }

    /**
     * The title is checked before the content, and an empty field stops the method before the
     * loading dialog appears. Only a truly empty string is rejected; whitespace passes. The
     * selected tag id is sent as both `tagId` and `sugTag`.
     */
    private void affirmData() {
        String title = mTitle.getText().toString();
        if (title.isEmpty()) {
            RxToast.error("标题不能为空");
            return;
        }
        String content = mContent.getText().toString();
        if (content.isEmpty()) {
            RxToast.error("内容不能为空");
            return;
        }
        loading.show();
        mPresenter.submitData(user.getEntity().getUser().getId(), title, content, tagId, tagId);
    }

    /**
     * Confirming closes the screen and the dialog; cancelling only closes the dialog.
     */
    private void backAffirm() {
        RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(mContext);
        dialogSureCancel.isShowTitle(false);
        dialogSureCancel.setContent("你确定要退出编辑？");
        dialogSureCancel.setSure("确定");
        dialogSureCancel.setCancel("取消");
        dialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    finish();
                    dialogSureCancel.cancel();
            }
        });
        dialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSureCancel.cancel();
            }
        });
        dialogSureCancel.show();
    }

    /**
     * `super` is not called, so the system back button never closes the screen directly.
     */
    @Override
    public void onBackPressed() {
        //由确认对话框决定是否退出
        backAffirm();
    }

    /**
     * The list is cast to `Serializable`, so callers must pass a serializable implementation such
     * as `ArrayList`, or the cast throws.
     */
    public static void actionStart(Context context, List<AllQABean.EntityBean.SugSuggestTagsListBean>
            tagsListBeen) {
        Intent intent = new Intent(context, IAskActivity.class);
        intent.putExtra(TAGS, (Serializable) tagsListBeen);
        context.startActivity(intent);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    /**
     * Makes the status bar translucent with alpha 0.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_iask;
    }
}
