/*
 * Shows one group topic passed in by intent, with its author, counts and first image, and a paged
 * list of its comments; the user can praise the topic or a comment and post a comment. Each action
 * goes through TopicInfoPresenter, whose results come back on the main thread to the
 * ITopicInfoView callbacks here. Those callbacks update the views and close the loading dialog or
 * the refresh indicators. praised, pendingPraise and mPosition together track one comment praise
 * from click to result, so a failure can undo the local mark. page is shared by the refresh and
 * load-more paths to pick the next comments page.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.TopicInfoRVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.CommentBean;
import com.velbelix.gjyunyingw.model.TopicBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.LoginUtils;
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

public class TopicInfoActivity extends BaseActivity<TopicInfoPresenter> implements TopicInfoContract.ITopicInfoView, View.OnClickListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.topic_info_title)
    TextView mTopicTitle;
    @BindView(R.id.topic_info_views)
    TextView mTopicViews;
    @BindView(R.id.topic_info_date)
    TextView mTopicDate;
    @BindView(R.id.topic_info_content)
    TextView mTopicContent;
    @BindView(R.id.topic_info_rlv)
    RecyclerView mTopicRlv;
    @BindView(R.id.topic_info_comment_count)
    TextView mCommentCount;
    @BindView(R.id.topic_info_praise_count)
    TextView mPraiseCount;

    @BindView(R.id.topic_comment_create)
    TextView mCommentCreate;
    @BindView(R.id.topic_comment_input)
    EditText mCommentInput;
    @BindView(R.id.topic_comment_layout)
    View mCommentLayout;

    @BindView(R.id.topic_praise)
    View mPraise;

    @BindView(R.id.topic_info_image)
    ImageView mTopicImage;
    @BindView(R.id.topic_info_title_image)
    ImageView mTitleImage;
    @BindView(R.id.topic_info_title_name)
    TextView mTitleName;
    @BindView(R.id.topic_info_user)
    View mUserInfo;
    /**
     * Topic read from the launching intent in initData; every view in initView and every request
     * id comes from it.
     */
    private TopicBean bean;
    /**
     * Saved login user, re-read from shared storage before each request that needs the user id.
     */
    private User user;
    /**
     * Rows used by comment clicks and praise updates, indexed by adapter position; handed to the
     * adapter when it is built.
     */
    private List<CommentBean.EntityBean.CommentDtoListBean> commentDtoListBeen;
    private TopicInfoRVAdapter topicsRVAdapter;
    /**
     * Extra key under which actionStart stores the topic and initData reads it back.
     */
    public static final String TOPIC_BEAN = "topic_bean";
    /**
     * Ids of comments praised on this screen; a click on an id already here only shows a warning.
     * An id is added before the result arrives and removed again if the request fails.
     */
    private List<Long> praised;
    /**
     * Comment id whose praise request is in flight, or null when none is.
     */
    private Long pendingPraise;

    /**
     * page is the next comments page for load-more: 2 after a refreshed page 1, then 3, 4 and so
     * on. mPosition is the row whose praise request is in flight.
     */
    private int page = 1, mPosition;

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return  BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }


    @Override
    protected void initEventAndData() {
        // Order matters: initData sets bean and the lists that initView and initRecyclerView read,
        // and the adapter must exist before initEvent sets its click listener. autoRefresh comes
        // last and fires onRefresh, which loads page 1.
        initData();
        initView();
        initRecyclerView();

        initEvent();

        mRefresh.autoRefresh();
    }

    private void initEvent() {
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the stored page; if the result is empty, page is not
                // advanced, so the next pull asks for the same page again.
                mPresenter.getCommentData(false, bean.getId(), page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always asks for page 1 and ignores page; setCommentData then resets page
                // to 2.
                mPresenter.getCommentData(true, bean.getId(), 1);
            }
        });
        topicsRVAdapter.setOnItemClickListner(new BaseRecyclerViewAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                // Reads the row from commentDtoListBeen by adapter position, so this relies on
                // that list holding the rows the adapter shows.
                long commentId = commentDtoListBeen.get(position).getId();
                if (!praised.contains(commentId)) {
                    loading.show();
                    mPresenter.praiseComment(commentId);
                    // Setting mPosition and pendingPraise after the request starts is enough:
                    // results are observed on the main thread, so the response handler cannot run
                    // until this click handler returns.
                    mPosition = position;
                    praised.add(commentId);
                    pendingPraise = commentId;
                } else {
                    // A second tap on an already praised comment sends no request.
                    RxToast.warning("您已点赞");
                }
            }
        });
        mBarBack.setOnClickListener(this);
        mCommentCreate.setOnClickListener(this);
        mPraise.setOnClickListener(this);
        mUserInfo.setOnClickListener(this);

    }

    @Override
    protected void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mTopicRlv.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls with its parent page instead of on its own.
        mTopicRlv.setNestedScrollingEnabled(false);
        mTopicRlv.setLayoutManager(manager);

        topicsRVAdapter = new TopicInfoRVAdapter(mContext, commentDtoListBeen, R.layout.topic_comment_item);
        mTopicRlv.setAdapter(topicsRVAdapter);
    }

    private void initView() {


        // Author avatar: the topic's own avatar if set, else the avatar of its user, else an empty
        // string; the default header image serves as placeholder and error image.
        Glide.with(mContext).asBitmap().load(bean.getAvatar() == null ? bean.getUser() == null ? "" : bean.getUser().getAvatar() : bean.getAvatar()).
                apply(new RequestOptions().placeholder(R.mipmap.mine_header_default).
                        error(R.mipmap.mine_header_default)).into(mTitleImage);
        // Nickname uses the same fallback: topic nickname, then its user's nickname, then an empty
        // string.
        mTitleName.setText(bean.getNickName() == null ? bean.getUser() == null ? "" : bean.getUser().getNickname() : bean.getNickName());

        mBarText.setText(R.string.groups_topic);
        mTopicTitle.setText(bean.getTitle());
        mTopicViews.setText(String.valueOf(bean.getBrowseCounts()));
        // Prefers the mobile date string and falls back to the raw create time when it is null.
        mTopicDate.setText(bean.getMobileStringDate() == null ? bean.getCreateTime() : bean.getMobileStringDate());
        mTopicContent.setText(bean.getContent());
        mCommentCount.setText(String.valueOf(bean.getCommentCounts()));
        mPraiseCount.setText(String.valueOf(bean.getPraiseCounts()));
        // Only the first HTML image is shown, and only when the list exists, is not empty and its
        // first entry is not an empty string; otherwise the image view is removed from the layout.
        if (bean.getHtmlImagesList() != null && bean.getHtmlImagesList().size() > 0 && !"".equals(bean.getHtmlImagesList().get(0))) {
            mTopicImage.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .asBitmap().load(bean.getHtmlImagesList().get(0))
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_01)
                            .error(R.drawable.placeholder_01)).into(mTopicImage);
        } else {
            mTopicImage.setVisibility(View.GONE);
        }
        // Comment bar and app bar colours follow the app-wide isWomen flag.
        if (BaseApp.stateBean.isWomen()) {
            mCommentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.public_women_color));
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
            mCommentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.public_men_color));
        }

    }

    private void initData() {
        praised = new ArrayList<>();
        // Precondition: the intent carries a TopicBean under TOPIC_BEAN, as actionStart puts it;
        // initView dereferences it at once.
        bean = (TopicBean) getIntent().getSerializableExtra(TOPIC_BEAN);
        user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        commentDtoListBeen = new ArrayList<>();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new TopicInfoPresenter();
    }


    /**
     * Shared failure path for all four presenter requests. errorMsg is not shown; a fixed message
     * is shown instead. A failed comment praise is undone by dropping its id from praised so it
     * can be retried. Both refresh indicators and the loading dialog are closed because the failed
     * request could be any of them.
     */
    @Override
    public void showError(String errorMsg) {
        RxToast.error(getString(R.string.register_error_07));
        if (pendingPraise != null) {
            praised.remove(pendingPraise);
            pendingPraise = null;
        }
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        loading.cancel();
    }

    @Override
    public void setCommentData(CommentBean bean) {
        // Refresh result: replaces the rows and sets page, so a non-empty page 1 leaves page at 2
        // for the next load-more. An empty result keeps the old rows.
        List<CommentBean.EntityBean.CommentDtoListBean> list = bean.getEntity().getCommentDtoList();
        if (list != null && list.size() > 0) {
            page = 2;
            topicsRVAdapter.clearData();
            topicsRVAdapter.addAllData(list);
        }

        mRefresh.finishRefresh();
    }

    @Override
    public void addCommentData(CommentBean bean) {
        List<CommentBean.EntityBean.CommentDtoListBean> list = bean.getEntity().getCommentDtoList();
        if (list != null && list.size() > 0) {
            // Advances only on a non-empty page: after page 2 arrives, page becomes 3. The rows
            // are appended, not replaced.
            page++;
            topicsRVAdapter.addAllData(list);
        }

        mRefresh.finishLoadmore();
    }

    @Override
    public void showPraiseComment(BaseEntity entity) {
        // Success raises the count of the row saved in mPosition by one locally instead of
        // reloading, e.g. 4 becomes 5, then redraws the whole list.
        if (entity.isSuccess()) {
            loading.cancel(RxDialogLoading.cancelType.success, "点赞成功");
            commentDtoListBeen.get(mPosition).setPraiseNumber(commentDtoListBeen.get(mPosition).getPraiseNumber() + 1);
            topicsRVAdapter.notifyDataSetChanged();
        } else {
            // Failure reported in the response: unmark the comment so the user can praise it
            // again.
            if (pendingPraise != null) {
                praised.remove(pendingPraise);
            }
            loading.cancel(RxDialogLoading.cancelType.error, entity.getMessage());
        }
        // Cleared on both branches so a later showError does not unmark a comment whose request
        // has already finished.
        pendingPraise = null;
    }

    @Override
    public void showPraiseTopic(BaseEntity entity) {
        if (entity.isSuccess()) {
            // Topic praise has no duplicate tracking; each success adds one to the local count and
            // shows it.
            bean.setPraiseCounts(bean.getPraiseCounts() + 1);
            mPraiseCount.setText(String.valueOf(bean.getPraiseCounts()));
            loading.cancel(RxDialogLoading.cancelType.success, "点赞成功");
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, entity.getMessage());
        }
    }

    @Override
    public void showCommentMessage(BaseEntity entity) {
        if (entity.isSuccess()) {
            // On success the comment list reloads from page 1 through onRefresh so the new comment
            // appears.
            mRefresh.autoRefresh();
            loading.cancel(RxDialogLoading.cancelType.success, "发表成功");
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, entity.getMessage());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.topic_comment_create:
                // Posting goes ahead only when LoginUtils.isLogin returns true.
                if (LoginUtils.isLogin(mContext, true)) {
                    affirmData();
                }
                break;
            case R.id.topic_info_user:
                PersonageTopicActivity
                        .actionStart(mContext, bean.getCusId(), bean.getAvatar(), bean.getNickName());
                break;
            case R.id.topic_praise:
                if (LoginUtils.isLogin(mContext, true)) {
                    // Re-reads the saved user so the id sent matches the login stored now, which
                    // may differ from the one read in initData, e.g. if the user has just logged
                    // in.
                    user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
                    loading.show();
                    mPresenter.praiseTopic(bean.getId(), user.getEntity().getUser().getId());
                }
                break;
            default:
                break;
        }
    }

    private void affirmData() {
        String content = mCommentInput.getText().toString();
        // Only an empty string is rejected; text made only of spaces is sent as is.
        if (content.isEmpty()) {
            RxToast.warning("评论不能为空");
            return;
        }
        user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        loading.setLoadingText("正在为您提交...");
        loading.show();
        mPresenter.submitComment(
                bean.getId(), user.getEntity().getUser().getId(), content);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the rerun of initEventAndData reads
        // the new topic; the lists, the adapter and the listeners are all rebuilt.
        setIntent(intent);
        initEventAndData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    /**
     * Starts this screen for a topic; the bean goes into the intent under TOPIC_BEAN and initData
     * reads it back with getSerializableExtra.
     */
    public static void actionStart(Context context, TopicBean bean) {
        Intent intent = new Intent(context, TopicInfoActivity.class);
        intent.putExtra(TOPIC_BEAN, bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_topic_info;
    }
}
