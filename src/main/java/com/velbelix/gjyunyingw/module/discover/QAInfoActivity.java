/*
 * Shows one question with its paged answers and lets the user post an answer. The question id
 * comes from the launching intent and the user from SaveObjectUtils, and both go into every
 * getData call the refresh layout makes: page 1 on refresh, the stored page on load-more. setData
 * fills the header and replaces the answers, and addData appends them. showSubMessage handles the
 * result of submitData and refreshes again on success. The loading dialog shown while an answer is
 * sent is closed by showSubMessage or showError.
 */
package com.velbelix.gjyunyingw.module.discover;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.QAInfoRVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.ReplyBean;
import com.velbelix.gjyunyingw.model.ReplyListBean;
import com.velbelix.gjyunyingw.model.SugSuggestBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class QAInfoActivity extends BaseActivity<QAInfoPresenter> implements QAInfoContract.IQAInfoView {

    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.qa_info_title)
    TextView mQATitle;//问题标题
    @BindView(R.id.qa_info_date)
    TextView mQADate;//问题时间
    @BindView(R.id.qa_info_content)
    TextView mQAContent;//问题描述
    @BindView(R.id.qa_info_rlv)
    RecyclerView mQARlv;//回答列表
    @BindView(R.id.qa_answer_create)
    TextView mAnswerCreate;//创建按钮
    @BindView(R.id.qa_answer_input)
    EditText mAnswerInput;//回答输入
    @BindView(R.id.qa_info_title_image)
    ImageView mTitleImage;//头像
    @BindView(R.id.qa_info_title_name)
    TextView mTitleName;//名称
    @BindView(R.id.qa_info_user)
    View mUserInfo;//用户信息
    @BindView(R.id.qa_answer_layout)
    View mAnswerLayout;//创建布局

    private User user;//用户信息

    private QAInfoRVAdapter qaInfoRVAdapter;//回答列表适配器

    private List<ReplyBean> replyBeanList;//回答列表

    /**
     * Question id read from the intent extra that actionStart writes; it is 0 when the extra is
     * missing.
     */
    private long id;//传递ID

    /**
     * Question from the last setData; it stays null until then, and affirmData refuses to send an
     * answer while it is null.
     */
    private SugSuggestBean mBean;

    /**
     * Next answer page for load-more; a refresh that returns answers sets it to 2, and addData
     * advances it only when rows arrive.
     */
    private int page = 1;//页数

    public static void actionStart(Context context, long id) {
        Intent intent = new Intent(context, QAInfoActivity.class);
        intent.putExtra("id", id);//传递ID
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_qainfo;
    }

    @Override
    protected void initEventAndData() {

        mBarText.setText(R.string.discover_qa);

        if (BaseApp.stateBean.isWomen()) {
            mAnswerLayout.setBackgroundColor(getResources().getColor(R.color.public_women_color));
            mBarLayout.setBackground(getResources().getDrawable(R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(getResources().getDrawable(R.drawable.jb_shape_bule));
            mAnswerLayout.setBackgroundColor(getResources().getColor(R.color.public_men_color));
        }

        // initData must come before initEvents and initRecyclerView, because the listeners read id
        // and user and the adapter wraps replyBeanList.
        initData();

        initEvents();

        initRecyclerView();

        mRefresh.autoRefresh();
    }

    /**
     * 设置内容
     */
    private void initView(){
        // Does nothing until setData has stored a question. A missing customer or nickname falls
        // back to the default header image and the fixed label 匿名.
        if (mBean != null) {
            if (mBean.getQueryCustomer() != null) {
                // The default header is shown while the avatar loads and stays if loading fails.
                Glide.with(mContext).asBitmap().load(mBean.getQueryCustomer().getAvatar())
                        .apply(new RequestOptions().placeholder(R.mipmap.mine_header_default)
                                .error(R.mipmap.mine_header_default))
                        .into(mTitleImage);
                mTitleName.setText(mBean.getQueryCustomer().getNickname() != null
                        ? mBean.getQueryCustomer().getNickname() :
                        "匿名");
            } else {
                mTitleImage.setImageResource(R.mipmap.mine_header_default);
                mTitleName.setText("匿名");
            }
            mQATitle.setText(mBean.getTitle());
            mQADate.setText(mBean.getUpdatetime());
            mQAContent.setText(mBean.getSummary());
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        replyBeanList = new ArrayList<>();
        user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        id = getIntent().getLongExtra("id", 0);//传递ID
    }

    @Override
    protected void initRecyclerView() {
        //回答列表设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the layout manager size the list to its content, and the list does not
        // take part in nested scrolling.
        layoutManager.setAutoMeasureEnabled(true);
        mQARlv.setHasFixedSize(true);
        mQARlv.setNestedScrollingEnabled(false);
        mQARlv.setLayoutManager(layoutManager);
        qaInfoRVAdapter = new QAInfoRVAdapter(mContext, replyBeanList, R.layout.qa_answer_item);
        mQARlv.setAdapter(qaInfoRVAdapter);
    }

    /**
     * 初始化事件
     */
    private void initEvents() {
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // An empty load-more leaves page unchanged, so the next load-more asks for the
                // same page again.
                mPresenter.getData(false, id, user.getEntity().getUser().getId(), page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getData(true, id, user.getEntity().getUser().getId(), 1);
            }
        });
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //回答事件
        mAnswerCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                affirmData();
            }
        });
    }

    /**
     * 确定数据
     */
    private void affirmData(){
        String content = this.mAnswerInput.getText().toString();
        // Checks run in order, first for a loaded question and then for empty text; only when both
        // pass is the dialog shown and the answer sent.
        if (this.mBean == null) {
            RxToast.error("此问题数据异常,无法回答");
        } else if (content.isEmpty()) {
            RxToast.error("回答不能为空");
        } else {
            this.loading.show();
            // Passes 0 as the reply id, takes the question id from mBean rather than the intent,
            // and uses the current user's id as the replying customer.
            this.mPresenter.submitData(0, content, this.mBean.getId(), this.user.getEntity().getUser().getId());
        }
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.SCALE;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new QAInfoPresenter();
    }

    @Override
    public void showError(String errorMsg) {
        // Stops both the refresh and load-more animations and cancels the loading dialog, so
        // whichever of them was active is ended.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishLoadmore();
        mRefresh.finishRefresh();
        loading.cancel();
    }

    @Override
    public void setData(ReplyListBean bans) {
        mBean = bans.getEntity().getSugSuggest();
        // initView runs on every refresh, so the header follows the latest copy of the question.
        initView();
        List<ReplyBean> replyList = bans.getEntity().getReplyList();
        // Example: a refresh with 3 answers clears the list, shows those 3 and sets page to 2. A
        // refresh with none leaves the shown answers and page as they were.
        if (replyList != null && replyList.size() > 0) {
            page = 2;
            qaInfoRVAdapter.clearData();
            qaInfoRVAdapter.addAllData(replyList);
        }
        mRefresh.finishRefresh();
    }

    @Override
    public void addData(ReplyListBean bans) {
        List<ReplyBean> replyList = bans.getEntity().getReplyList();
        if (replyList != null && replyList.size() > 0) {
            // Example: page 2 with 4 new answers becomes 3, while an empty result leaves it at 2.
            page++;
            qaInfoRVAdapter.addAllData(replyList);
        }
        mRefresh.finishLoadmore();
    }

    @Override
    public void showSubMessage(BaseEntity baseEntity) {
        // On success the input is cleared and autoRefresh reloads page 1. On failure the dialog
        // shows the server message and the typed answer stays for another try.
        if (baseEntity.isSuccess()){
            mAnswerInput.setText("");
            loading.cancel(RxDialogLoading.cancelType.success,"回答成功");
            mRefresh.autoRefresh();
        } else {
            loading.cancel(RxDialogLoading.cancelType.error,baseEntity.getMessage());
        }
    }
}
