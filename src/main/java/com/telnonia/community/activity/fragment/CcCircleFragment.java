/*
 * Shows a group's feed of posts in a pull-to-refresh, paged list, with likes, comments, post
 * deletion and inline video. refresh resets pageNo to 1 and calls fetchGroupTrends, which replaces
 * the rows for page 1 and appends them for later pages; the adapter's load-more advances the page
 * first. The adapter's row callbacks store the tapped row in selectedPosition, and each network
 * success handler later reads that field to patch the row locally and redraw it, without a reload.
 * A bottom comment panel and the floating publish button swap visibility, and GSYVideoManager
 * playback follows the fragment's lifecycle and visibility.
 */
package com.telnonia.community.activity.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.UserDataEntity;
import com.telnonia.baselib.entity.event.BsFriendCirclePublishSuccessEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.KeyboardUtils2;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.JjDragFloatView;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.community.activity.adapter.CcFriendCircleAdapter;
import com.telnonia.community.callback.ItemClickListener;
import com.telnonia.community.callback.RangeListener;
import com.telnonia.community.entity.CcCommentsBean;
import com.telnonia.community.entity.CcCreateCommentEntity;
import com.telnonia.community.entity.CcFriendCircleEntity;
import com.telnonia.community.popup.DividerItemDecoration2;
import com.telnonia.group.net.GroupRepository;
import com.telnonia.router.RouteNavigator;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class CcCircleFragment extends BaseLazyLoadFragment2 implements ItemClickListener, RangeListener, View.OnClickListener {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.dragFloatView)
    JjDragFloatView mDragFloatView;
    @BindView(R2.id.ll_input_panel)
    LinearLayout mLlInputPanel;
    @BindView(R2.id.et_comment)
    EditText mEtComment;
    @BindView(R2.id.tv_comment_submit)
    RoundTextView mTvCommentSubmit;

    private ClassicsHeader classicsHeader;
    /**
     * One-based page counter shared by refresh, load-more and fetchGroupTrends; page 1 replaces
     * the list, and any higher page appends to it.
     */
    private int pageNo = 1;
    /**
     * Rows requested per page; a response shorter than this marks the end of the list.
     */
    private int pageSize = 20;
    private LinearLayoutManager layoutManager;
    private CcFriendCircleAdapter adapter;
    private String groupId;
    /**
     * Index of the post last tapped. Response handlers read it when the response arrives, not when
     * the request was sent.
     */
    private int selectedPosition;
    /**
     * Index into the selected post's comments list; only onDeleteComment sets it.
     */
    private int selectedCommentPosition;
    /**
     * Stays null unless the host activity is an ImageWatcherHelper.Provider; it is passed to the
     * adapter as it is.
     */
    private com.telnonia.baselib.widget.imagewatcher.ImageWatcherHelper imageWatcher;
    /**
     * Inflated once in initViews and shown when page 1 comes back empty; its retry button is
     * routed to onClick.
     */
    private View emptyView;

    /**
     * Checks the post index, a null comments list and the comment index first; any failed check
     * returns silently and sends no request.
     */
    private void deleteComment() {
        if (selectedPosition >= adapter.getData().size()) {
            return;
        }
        if (adapter.getData().get(selectedPosition).getComments() == null) {
            return;
        }
        if (selectedCommentPosition >= adapter.getData().get(selectedPosition).getComments().size()) {
            return;
        }
        GroupRepository.getInstance().removeComment(adapter.getData().get(selectedPosition).getComments().get(selectedCommentPosition).getId(),
                this, new BaseSubscriber<LibBaseEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(LibBaseEntity data) {
                        ToastUtils.showCustomToast("评论已删除");

                        // Counts the post's own comments before removal. When the count is exactly
                        // 1, hasComment is cleared, e.g. comments [own, other] give count 1 and
                        // the flag goes false.
                        int count = 0;
                        for (int i = 0; i < adapter.getData().get(selectedPosition).getComments().size(); i++) {
                            if (adapter.getData().get(selectedPosition).getComments().get(i).isOwnBySelf()) {
                                count += 1;
                            }
                        }
                        if (count == 1) {
                            adapter.getData().get(selectedPosition).setHasComment(false);
                        }
                        // Decrements the counter and removes the entry by index with the int
                        // overload, then redraws only that row.
                        adapter.getData().get(selectedPosition).setTotalComment(adapter.getData().get(selectedPosition).getTotalComment() - 1);
                        adapter.getData().get(selectedPosition).getComments().remove(selectedCommentPosition);
                        adapter.notifyItemChanged(selectedPosition);
                    }

                    @Override
                    protected void onStatusError(HttpStatus status) {

                    }
                });
    }

    /**
     * Pull-to-refresh only; the layout's own load-more is off because the adapter does the paging.
     */
    private void setupRefreshLayout() {
        classicsHeader = new ClassicsHeader(mContext);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setRefreshHeader(classicsHeader);
        mSmartRefreshLayout.setHeaderHeight(60.0f);
        // Header is 60 high, and the drag rate of 1.5 lets it be pulled somewhat past that height.
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Any publish-success event on RxBus reloads the feed from page 1; bindToLifecycle ends the
     * subscription with the fragment.
     */
    private void subscribePublishEvent() {
        RxBus.getInstance().observe(BsFriendCirclePublishSuccessEvent.class)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<BsFriendCirclePublishSuccessEvent>() {
                    @Override
                    public void call(BsFriendCirclePublishSuccessEvent bsFriendCirclePublishSuccessEvent) {
                        refresh();
                    }
                });
    }

    /**
     * Validates in this order: the row still exists, the trimmed text is not empty, and the raw
     * text is at most 600 characters. Spaces count toward the limit, so 601 characters are
     * rejected and whitespace-only text is rejected.
     */
    private void submitComment() {
        if (selectedPosition >= adapter.getData().size()) {
            return;
        }
        if (TextUtils.isEmpty(mEtComment.getText().toString().trim())) {
            ToastUtils.showCustomToast("评论不能为空");
            return;
        }
        if (mEtComment.getText().toString().length() > 600) {
            ToastUtils.showCustomToast("评论内容过长，请酌情删减！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // trendId is the id of the post being commented on.
        params.put("trendId", adapter.getData().get(selectedPosition).getId());
        params.put("content", mEtComment.getText().toString());

        GroupRepository.getInstance().createComment(params, this, new BaseSubscriber<CcCreateCommentEntity>(mContext, true) {
            @Override
            protected void onSuccess(CcCreateCommentEntity data) {
                // setInputPanelVisible does not clear the text field, so the text read below is
                // still what was sent.
                if (mLlInputPanel.getVisibility() == View.VISIBLE) {
                    setInputPanelVisible(View.GONE);
                }
                ToastUtils.showCustomToast("评论成功");

                // Builds the new comment locally from the current account so the row updates
                // without a refetch. The date is formatted as yyyy-MM-dd from the device clock.
                UserDataEntity userDataEntity = SettingData.getInstance().getCurrentAccount();
                CcCommentsBean bean = new CcCommentsBean();
                // The server returns the new comment's id; deleteComment later needs it for
                // removeComment.
                bean.setId(data.getData());
                bean.setOwnBySelf(true);
                bean.setComment(mEtComment.getText().toString());
                bean.setDateCreateShow(DateUtil.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"));
                bean.setGender(userDataEntity.getUserInfo().getGender());
                bean.setNickName(userDataEntity.getUser().getNickname());
                bean.setPhoto(userDataEntity.getUserInfo().getPhoto());
                bean.setName(userDataEntity.getUser().getNameDetail());

                adapter.getData().get(selectedPosition).setHasComment(true);
                adapter.getData().get(selectedPosition).setTotalComment(adapter.getData().get(selectedPosition).getTotalComment() + 1);
                // The server may send a null comments list, so one is created before adding.
                if (adapter.getData().get(selectedPosition).getComments() == null) {
                    adapter.getData().get(selectedPosition).setComments(new ArrayList<>());
                }
                adapter.getData().get(selectedPosition).getComments().add(bean);
                adapter.notifyItemChanged(selectedPosition);
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    /**
     * Lazy-load hook from the base fragment; the first load is a full refresh.
     */
    @Override
    protected void loadData() {
        refresh();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Returns true when GSYVideoManager consumed the back action by leaving full-screen video, so
     * the host can skip its own back handling.
     */
    public boolean backFromWindowFull() {
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cc_fragment_friend_circle;
    }

    @Override
    protected void initViews() {
        subscribePublishEvent();
        setupRefreshLayout();

        if (getActivity() instanceof com.telnonia.baselib.widget.imagewatcher.ImageWatcherHelper.Provider) {
            imageWatcher = ((com.telnonia.baselib.widget.imagewatcher.ImageWatcherHelper.Provider) getActivity()).getImageWatcherHelper();
        }

        // Opens the publish screen with this groupId; a successful publish posts the event that
        // subscribePublishEvent turns into a refresh.
        mDragFloatView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("param_groupId", groupId);
            RouteNavigator.openPathWithBundle(mContext, "/community/publish", bundle);
        });

        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(mContext));

        // This fragment is passed for both listener arguments, so the adapter's row callbacks land
        // in the on...Click and comment methods below.
        adapter = new CcFriendCircleAdapter(this, this, new ArrayList<CcFriendCircleEntity.DataBean>(), mRecyclerView, imageWatcher);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. fetchGroupTrends reads pageNo to decide
                // whether to replace the rows or append to them.
                pageNo += 1;
                fetchGroupTrends();
            }
        }, mRecyclerView);

        mRecyclerView.setAdapter(adapter);

        emptyView = View.inflate(mContext, R.layout.cc_layout_friend_circle_empty, null);
        emptyView.findViewById(R.id.lib_tv_retry).setOnClickListener(this);

        // Releases playback when the playing video scrolls out of view, so an off-screen row does
        // not keep playing.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisiblePosition, lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // A negative play position means nothing is playing.
                if (GSYVideoManager.instance().getPlayPosition() < 0) {
                    return;
                }
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                // Only videos started under the tag "CcFriendCircleAdapter" are handled here.
                if (!GSYVideoManager.instance().getPlayTag().equals("CcFriendCircleAdapter")) {
                    return;
                }
                // Example: rows 3 to 7 are visible and row 9 is playing, so it is released unless
                // full-screen. notifyDataSetChanged then redraws rows in their stopped state.
                if (playPosition < firstVisiblePosition || playPosition > lastVisiblePosition) {
                    if (GSYVideoManager.isFullState(getActivity())) {
                        return;
                    }
                    GSYVideoManager.releaseAllVideos();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // While the comment panel is open, a touch on the list closes it and returns true, so the
        // touch does not reach a row; otherwise false lets normal scrolling continue.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mLlInputPanel.getVisibility() == View.VISIBLE) {
                    setInputPanelVisible(View.GONE);
                    return true;
                }
                return false;
            }
        });

        // Ties the submit button to the field being non-empty; whitespace-only text still enables
        // it, and submitComment then rejects it.
        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    mTvCommentSubmit.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    mTvCommentSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_B8BCC2));
                    mTvCommentSubmit.setEnabled(false);
                } else {
                    // The enabled style is applied only on the switch from disabled, not on every
                    // keystroke.
                    if (!mTvCommentSubmit.isEnabled()) {
                        mTvCommentSubmit.setEnabled(true);
                        mTvCommentSubmit.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_02CFA4));
                        mTvCommentSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.base_white));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The second BaseSubscriber argument shows the loading indicator only for page 1, not for
     * load-more pages.
     */
    public void fetchGroupTrends() {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);
        GroupRepository.getInstance().fetchGroupTrends(params, this, new BaseSubscriber<CcFriendCircleEntity>(mContext, pageNo == 1) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mSmartRefreshLayout.finishRefresh();
                classicsHeader.setLastUpdateTime(new Date());
                if (adapter.isLoading()) {
                    adapter.loadMoreFail();
                    if (pageNo > 1) {
                        pageNo -= 1;
                    }
                }
            }

            @Override
            protected void onSuccess(CcFriendCircleEntity data) {
                // An empty first page clears the rows and shows the empty view; otherwise the new
                // rows replace the old ones.
                if (pageNo == 1) {
                    if (data.getData() == null || data.getData().size() == 0) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(emptyView);
                    } else {
                        adapter.setNewData(data.getData());
                    }
                } else {
                    // Later pages end the loading state first, then append any rows that came
                    // back.
                    adapter.loadMoreComplete();
                    if (data.getData() != null) {
                        adapter.addData(data.getData());
                    }
                }
                // A null or short page ends load-more, e.g. 13 rows with pageSize 20. A page of
                // exactly 20 keeps load-more on, and the next page may come back empty.
                if (data.getData() == null || data.getData().size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The submit button reaches this method through ButterKnife, and the empty view's retry button
     * through the listener set in initViews.
     */
    @OnClick({R2.id.tv_comment_submit})
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_comment_submit) {
            submitComment();
        } else if (viewId == R.id.lib_tv_retry) {
            refresh();
        }
    }

    /**
     * Releases the video player so playback does not continue after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    /**
     * Reads groupId from the arguments only while it is still empty and keeps it after that. Every
     * call restarts from page 1.
     */
    public void refresh() {
        if (TextUtils.isEmpty(groupId)) {
            if (getArguments() != null) {
                groupId = getArguments().getString("groupId");
            }
        }
        pageNo = 1;
        fetchGroupTrends();
    }

    public void scrollToTop() {
        // Scrolls only when there are rows.
        if (adapter.getData().size() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            GSYVideoManager.onResume();
        } else {
            GSYVideoManager.onPause();
        }
    }

    /**
     * groupId goes through the arguments, so it is still there when the fragment is recreated.
     * refresh reads it from there.
     */
    public static CcCircleFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        CcCircleFragment ccCircleFragment = new CcCircleFragment();
        args.putString("groupId", groupId);
        ccCircleFragment.setArguments(args);
        return ccCircleFragment;
    }


    // 点赞
    private void thumbUp(String trendId) {
        // On success it flips hasThump, adds 1 to the count and appends a liker built from the
        // current account. The bounds check skips the update if the list has shrunk since the tap.
        GroupRepository.getInstance().giveThumbsUp(trendId, this, new BaseSubscriber<LibBaseEntity>(mContext, true) {
            @Override
            protected void onSuccess(LibBaseEntity data) {
                if (selectedPosition >= adapter.getData().size()) {
                    return;
                }
                adapter.getData().get(selectedPosition).setHasThump(!adapter.getData().get(selectedPosition).isHasThump());
                adapter.getData().get(selectedPosition).setTotalThumpsUp(adapter.getData().get(selectedPosition).getTotalThumpsUp() + 1);
                if (adapter.getData().get(selectedPosition).getThumps() == null) {
                    adapter.getData().get(selectedPosition).setThumps(new ArrayList<>());
                }
                CcFriendCircleEntity.DataBean.ThumpsBean bean = new CcFriendCircleEntity.DataBean.ThumpsBean();
                bean.setName(SettingData.getInstance().getCurrentAccount().getLoginInfo().getName());
                bean.setGender(SettingData.getInstance().getCurrentAccount().getUserInfo().getGender());
                bean.setPhoto(SettingData.getInstance().getCurrentAccount().getUserInfo().getPhoto());
                adapter.getData().get(selectedPosition).getThumps().add(bean);
                ToastUtils.showCustomToast("点赞成功");
                adapter.notifyItemChanged(selectedPosition);
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    // 取消点赞
    private void cancelThumb(String trendId) {
        // Mirrors thumbUp: it flips the flag, subtracts 1 from the count and removes the first
        // liker whose name equals the account's login name. TextUtils.equals tolerates nulls, and
        // break stops after one removal.
        GroupRepository.getInstance().removeThumbs(trendId, this, new BaseSubscriber<LibBaseEntity>(mContext, true) {
            @Override
            protected void onSuccess(LibBaseEntity data) {
                if (selectedPosition >= adapter.getData().size()) {
                    return;
                }
                adapter.getData().get(selectedPosition).setHasThump(!adapter.getData().get(selectedPosition).isHasThump());
                adapter.getData().get(selectedPosition).setTotalThumpsUp(adapter.getData().get(selectedPosition).getTotalThumpsUp() - 1);
                if (adapter.getData().get(selectedPosition).getThumps() != null) {
                    for (int i = 0; i < adapter.getData().get(selectedPosition).getThumps().size(); i++) {
                        if (TextUtils.equals(SettingData.getInstance().getCurrentAccount().getLoginInfo().getName(), adapter.getData().get(selectedPosition).getThumps().get(i).getName())) {
                            adapter.getData().get(selectedPosition).getThumps().remove(i);
                            break;
                        }
                    }
                }
                ToastUtils.showCustomToast("已取消点赞");
                adapter.notifyItemChanged(selectedPosition);
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    @Override
    public void onPraiseClick(int position) {
        CcFriendCircleEntity.DataBean bean = adapter.getData().get(position);
        selectedPosition = position;
        if (bean.isHasThump()) {     // 取消点赞
            cancelThumb(bean.getId());
        } else {        // 点赞
            thumbUp(bean.getId());
        }
    }

    @Override
    public void onDeleteClick(int position) {
        if (AppUtils.isFastClick()) {
            return;
        }
        selectedPosition = position;
        new AlertDialog(mContext)
                .setMessage("确认删除该条动态吗？")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteTrend(adapter.getData().get(position).getId());
                    }
                }).show();
    }

    private void deleteTrend(String trendId) {
        // The toast is shown before the bounds check, so it appears even if the row is already
        // gone; then adapter.remove drops that row.
        GroupRepository.getInstance().removeTrends(trendId, this, new BaseSubscriber<LibBaseEntity>(mContext, true) {
            @Override
            protected void onSuccess(LibBaseEntity data) {
                ToastUtils.showCustomToast("删除成功");
                if (selectedPosition >= adapter.getData().size()) {
                    return;
                }
                adapter.remove(selectedPosition);
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });

    }

    @Override
    public void onCommentClick(View v, int position) {
        selectedPosition = position;
        mDragFloatView.setVisibility(View.GONE);
        mLlInputPanel.setVisibility(View.VISIBLE);
        mEtComment.requestFocus();
        KeyboardUtils2.openKeyboard(getActivity());
        mEtComment.setText("");
        mRecyclerView.scrollToPosition(position);
    }

    @Override
    public void onCopyComment(int position, int commentPosition) {
        if (position >= adapter.getData().size()) {
            return;
        }
        if (adapter.getData().get(position).getComments() == null) {
            return;
        }
        if (commentPosition >= adapter.getData().get(position).getComments().size()) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", adapter.getData().get(position).getComments().get(commentPosition).getComment());
        clipboard.setPrimaryClip(clip);
        ToastUtils.showCustomToast("已复制");
    }

    /**
     * Stores the post and comment indexes that deleteComment reads, then deletes that
     * comment.
     */
    @Override
    public void onDeleteComment(int position, int commentPosition) {
        selectedPosition = position;
        selectedCommentPosition = commentPosition;
        deleteComment();
    }

    /**
     * The floating button is the inverse of the panel: GONE shows the button and any other value
     * hides it. The keyboard is shown only for VISIBLE and hidden only for GONE, so INVISIBLE
     * leaves it as it is.
     */
    public void setInputPanelVisible(int visible) {
        mLlInputPanel.setVisibility(visible);
        mDragFloatView.setVisibility(visible == View.GONE ? View.VISIBLE : View.GONE);
        if (View.VISIBLE == visible) {
            mLlInputPanel.requestFocus();
            KeyboardUtils2.showKeyboard(mEtComment.getContext(), mEtComment);
        } else if (View.GONE == visible) {
            KeyboardUtils2.hideKeyboard(mEtComment.getContext(), mEtComment);
        }
    }
}
