/*
 * Lets the user choose people to add to one day's in-home guidance schedule. The screen loads the
 * group list first, then searches users page by page, filtered by the chosen group and the search
 * text. Tapping a row's add button toggles that user in the bottom cart view, which allows at most
 * six users per day counting those already scheduled. The cart list and the adapter rows are kept
 * in step through their select flags. Saving posts the date and cart contents, and the activity
 * finishes with RESULT_OK on success.
 */
package com.telnonia.yywlib.ruhuzhidao;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.ApiClient;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.dialog.BottomListDialog;
import com.telnonia.baselib.widget.roundview.RoundLinearLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YyAddDirectorParams;
import com.telnonia.yywlib.lib.data.YyGroupEntity;
import com.telnonia.yywlib.lib.data.YyRuhuGuideEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.JsonUtils;
import com.telnonia.yywlib.lib.widget.DefaultTitleView;
import com.telnonia.yywlib.lib.widget.IErrorPageView;
import com.telnonia.yywlib.ruhuzhidao.adapter.YyAddRuHuAdapter;
import com.telnonia.yywlib.ruhuzhidao.weight.YyRuHuCarView;
import com.telnonia.yywlib.ruhuzhidao.weight.YySearchOptionPopup;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request here goes through the inherited httpService, typed by the ApiServices parameter.
 */
public class YyAddRuhuActivity extends BaseActivity<ApiServices> {

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.ll_search)
    RoundLinearLayout mLlSearch;
    @BindView(R2.id.tv_option)
    TextView mTvOption;
    @BindView(R2.id.et_search)
    EditText mEtSearch;

    private ClassicsHeader mClassicsHeader;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    YyAddRuHuAdapter mAdapter;

    private View mEmptyView;
    YyRuHuCarView mShoppingCar;
    FrameLayout mFlBottom;

    /**
     * Page size sent to the server; a page shorter than this ends load-more.
     */
    private int mPageSize = 20;
    /**
     * One-based page number: reset to 1 on refresh and incremented before each load-more request.
     */
    private int mPageNo = 1;
    /**
     * Position in mGroups of the chosen group; 0 is the "all groups" entry added in getData.
     */
    private int mIndex = 0;
    /**
     * Filled only when the group request succeeds, always with the "all groups" entry first, so
     * index 0 exists afterwards.
     */
    private List<YyGroupEntity> mGroups = new ArrayList<>();
    private List<YyRuhuGuideEntity> mAddedUsers = new ArrayList<>();// 已添加的用户
    private String mDate; // 入户指导日期

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_add_ruhu;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Puts the custom error page into its frame and routes its retry button to onErrorRefresh,
        // which reloads from getData.
        mNestedContainer = findViewById(R.id.nested_content);
        mErrorPageView = getErrorPageView();
        mErrorPageFl = findViewById(R.id.layout_network_error);
        mErrorPageFl.removeAllViews();
        mErrorPageFl.addView(mErrorPageView.getView());
        mErrorPageView.setOnRefreshListener(new IErrorPageView.OnRefreshListener() {
            @Override
            public void onRefreshBtnClick() {
                onErrorRefresh();
            }
        });
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mTitleView = new DefaultTitleView(activity);
        mTitleFl = findViewById(R.id.fl_header);
        mTitleFl.setVisibility(View.VISIBLE);
        mTitleFl.removeAllViews();
        mTitleView.attachTo(mTitleFl);
        View backView = mTitleView.getBackView();
        TextView textView = mTitleView.getTextView();
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow calls onBack only when onTitleBack does not handle the click,
                    // so the cart and unsaved-data checks in onBack run.
                    if (!onTitleBack()) {
                        onBack();
                    }
                }
            });
        }
        if (textView != null) {
            textView.setText(R.string.yy_title_add_ruhu);
        }

        // The cart view reports removals so the matching adapter rows can be unticked; the cart
        // and the row flags would drift apart without this.
        mShoppingCar = new YyRuHuCarView(activity, new YyRuHuCarView.OnRemoveListener<YyRuhuGuideEntity>() {
            @Override
            public void onRemoveAll() {
                // 把选中状态的都取消
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // Flipping a flag that is known to be true clears it, so after the loop no
                    // loaded row is selected.
                    if (mAdapter.getData().get(i).isSelect()) {
                        mAdapter.getData().get(i).setSelect(!mAdapter.getData().get(i).isSelect());
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }

            @Override
            public void onRemove(YyRuhuGuideEntity entity) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // Rows match on userId, not object identity, because rows are rebuilt from
                    // each search response; only the first match is toggled.
                    if (TextUtils.equals(mAdapter.getData().get(i).getUserId(), entity.getUserId())) {
                        mAdapter.getData().get(i).setSelect(!mAdapter.getData().get(i).isSelect());
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
        mFlBottom = findViewById(R.id.fl_bottom);
        mFlBottom.removeAllViews();
        mShoppingCar.attachTo(mFlBottom);
    }

    @Override
    public void initView() {
        initRefreshLayout();
        mEmptyView = View.inflate(activity, R.layout.hs_layout_food_search_empty, null);
        ((TextView) mEmptyView.findViewById(R.id.tv_empty_tips)).setText("未搜索到相关用户");
        // The schedule date comes from the caller and is sent back unchanged in confirm.
        mDate = getIntent().getStringExtra("date");
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            List<YyRuhuGuideEntity> list = JsonUtils.getList(data, YyRuhuGuideEntity.class);
            // The caller's JSON list, minus its last element, becomes the users already scheduled
            // for that day; with no data it stays empty.
            mAddedUsers = list;
            mAddedUsers.remove(list.size() - 1);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new YyAddRuHuAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more moves to the next page before searching, and searchData(false) keeps
                // that page number.
                mPageNo++;
                searchData(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.iv_add) {
                    // The current flag decides both the direction of the toggle and whether the
                    // cart adds or removes the row.
                    boolean isSelect = mAdapter.getData().get(position).isSelect();
                    // The daily limit only blocks new selections. For example, 4 already scheduled
                    // plus 2 in the cart makes 6, so a seventh add shows the "schedule full"
                    // toast, while unticking still works.
                    if (!isSelect && (mAddedUsers.size() + mShoppingCar.getData().size()) == 6) {
                        ToastUtils.showCustomToast("本日入户指导排期已满，无法继续添加");
                        return;
                    }
                    mAdapter.getData().get(position).setSelect(!isSelect);
                    if (isSelect) {
                        mShoppingCar.removeSelect(mAdapter.getData().get(position));
                    } else {
                        mShoppingCar.addSelectList(mAdapter.getData().get(position));
                    }
                    mAdapter.notifyItemChanged(position);
                } else if (viewId == R.id.iv_phone) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mAdapter.getData().get(position).getPhone()));
                    startActivity(intent);
                }
            }
        });

        // Loading starts with the groups because every search needs mGroups.get(mIndex).
        getData();
    }

    /**
     * Marks each row in the response in place: selected if its userId is in the cart, added if it
     * is among the already scheduled users. Each nested loop stops at the first match. The marked
     * list goes to the adapter, so reloaded pages keep earlier choices.
     */
    private List<YyRuhuGuideEntity> fillData(Result<List<YyRuhuGuideEntity>> t) {
        for (int i = 0; i < t.getData().size(); i++) {
            for (int j = 0; j < mShoppingCar.getData().size(); j++) {
                if (TextUtils.equals(mShoppingCar.getData().get(j).getUserId(), t.getData().get(i).getUserId())) {
                    t.getData().get(i).setSelect(true);
                    break;
                }
            }
            for (int j = 0; j < mAddedUsers.size(); j++) {
                if (TextUtils.equals(mAddedUsers.get(j).getUserId(), t.getData().get(i).getUserId())) {
                    t.getData().get(i).setAdded(true);
                    break;
                }
            }

        }
        return t.getData();
    }

    private void getData() {
        // 2：加载中，0：加载失败
        showErrorPage(2);
        // The group list must load before any search; on error or failure the error page is shown
        // and no search runs.
        httpService.getDirectorGroupList().subscribe(new HttpObserver<Result<List<YyGroupEntity>>>(activity) {

            @Override
            protected void complete() {
                super.complete();
            }

            @Override
            protected void error(String message) {
                super.error(message);
                showErrorPage(0);
            }

            @Override
            protected void failed(Result<List<YyGroupEntity>> t) {
                super.failed(t);
                showErrorPage(0);
            }

            @Override
            protected void success(Result<List<YyGroupEntity>> t) {
                super.success(t);
                showContent();
                // Load-more is turned on only once content is shown.
                mAdapter.setEnableLoadMore(true);
                if (t != null && t.getData() != null && t.getData().size() != 0) {
                    mGroups.clear();
                    mGroups.addAll(t.getData());
                    // The "all groups" entry has an empty groupId and is inserted at index 0. When
                    // the server returns no groups it is the only entry.
                    mGroups.add(0, new YyGroupEntity("", "全部社群"));
                } else {
                    mGroups.clear();
                    mGroups.add(new YyGroupEntity("", "全部社群"));
                }
                // The first search runs only after the groups are ready.
                searchData(true);
            }
        });
    }

    /**
     * 初始化刷新样式。
     */
    private void initRefreshLayout() {
        mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setRefreshHeader(mClassicsHeader);
        mSmartRefreshLayout.setHeaderHeight(60f);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);
        // Pull-down refresh only; paging is done by the adapter's load-more, not the refresh
        // layout.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                searchData(true);
            }
        });
    }

    /**
     * Builds the request from the chosen group's id, the raw search text, the page number and the
     * page size, all as strings. Passing true restarts at page 1.
     */
    private void searchData(boolean refresh) {
        if (refresh) {
            mPageNo = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("groupId", mGroups.get(mIndex).getGroupId());
        map.put("paramStr", mEtSearch.getText().toString());
        map.put("pageNo", mPageNo + "");
        map.put("pageSize", mPageSize + "");
        httpService.searchRuhuUserList(ApiClient.getInstance().stringMapToBody(map)).subscribe(new HttpObserver<Result<List<YyRuhuGuideEntity>>>(activity) {

            @Override
            protected void complete() {
                super.complete();
                // The refresh spinner is stopped on completion whatever the result, and the header
                // timestamp is updated.
                mSmartRefreshLayout.finishRefresh();
                mClassicsHeader.setLastUpdateTime(new Date());
                // If the adapter is still in load-more state here, it is marked failed so the
                // footer does not spin forever.
                if (mAdapter.isLoading()) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            protected void error(String message) {
                super.error(message);
                showErrorPage(0);
            }

            @Override
            protected void failed(Result<List<YyRuhuGuideEntity>> t) {
                super.failed(t);
                showErrorPage(0);
            }

            @Override
            protected void success(Result<List<YyRuhuGuideEntity>> t) {
                super.success(t);
                // Page 1 replaces the list, or shows the empty view when nothing came back; later
                // pages are appended.
                if (mPageNo == 1) {
                    if (t != null && t.getData() != null && t.getData().size() != 0) {
                        mAdapter.setNewData(fillData(t));
                    } else {
                        // The data list is cleared in place and then notified, so earlier results
                        // do not stay on screen under the empty view.
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setEmptyView(mEmptyView);
                    }
                } else if (t != null && t.getData() != null) {
                    mAdapter.addData(fillData(t));
                }
                // A short or missing page ends load-more; for example, 13 rows with a page size of
                // 20 means no further pages are requested. A full page of 20 allows another
                // request.
                if (t == null || t.getData() == null || t.getData().size() < mPageSize) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    @OnClick({R2.id.tv_option, R2.id.tv_save, R2.id.iv_search})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_option) {
            if (mGroups.size() > 0) {
                // While the popup is open the search bar keeps only its top corners rounded at
                // 16dp; onDismiss puts back the 20dp radius on all corners.
                mLlSearch.getDelegate().setCornerRadius(0);
                mLlSearch.getDelegate().setCornerRadiusTopLeft(ScreenUtils.dp2px(activity, 16.0F));
                mLlSearch.getDelegate().setCornerRadiusTopRight(ScreenUtils.dp2px(activity, 16.0F));
                new YySearchOptionPopup(activity, mGroups)
                        .apply()
                        .setOnListSelectListener(new BottomListDialog.ListSelectListener() {
                            @Override
                            public void onListSelect(int index) {
                                // The chosen index is stored first because searchData reads
                                // mIndex.
                                mIndex = index;
                                String text = mGroups.get(index).getName();
                                // Long names are cut for the label: a 15-character name shows its
                                // first 12 characters followed by "...".
                                if (text.length() > 12) {
                                    text = text.substring(0, 12) + "...";
                                }
                                mTvOption.setText(text);
                                searchData(true);
                            }
                        }).setmOnDismissListener(new YySearchOptionPopup.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mLlSearch.getDelegate().setCornerRadiusTopLeft(0);
                        mLlSearch.getDelegate().setCornerRadiusTopRight(0);
                        mLlSearch.getDelegate().setCornerRadius(ScreenUtils.dp2px(activity, 20.0F));
                    }
                })
                        .showAtAnchorView(mLlSearch, 2, 3
                                , 0, 0);
            }

        } else if (id == R.id.iv_search) {
            searchData(true);
        } else if (id == R.id.tv_save) {
            // Saving needs at least one user in the cart; otherwise only a toast is shown.
            if (mShoppingCar != null && mShoppingCar.getData().size() > 0) {
                confirm();
            } else {
                ToastUtils.showShortToast("您还未选择用户");
            }

        }
    }

    private void confirm() {
        // The request body holds the schedule date and the current cart list.
        YyAddDirectorParams addDirectorParams = new YyAddDirectorParams(mDate, mShoppingCar.getData());
        httpService.addDirectorUser(ApiClient.getInstance().objectToBody(addDirectorParams))
                .subscribe(new HttpObserver<Result<LibBaseEntity>>(activity) {

                    @Override
                    protected void error(String message) {
                        super.error(message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    protected void success(Result<LibBaseEntity> t) {
                        super.success(t);
                        ToastUtils.showCustomToast("添加成功");
                        // RESULT_OK tells the caller that users were added; the activity then
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onBack() {
        // Back first collapses an open cart popup, then asks for confirmation if the cart still
        // has users, and otherwise falls through to the default back.
        if (mShoppingCar.isPopExpanded()) {
            mShoppingCar.popCollapsed();
        } else {
            if (mShoppingCar.getData().size() > 0) {
                new AlertDialog(activity).setMessage("已添加用户尚未保存，返回后将清空，确认返回？").setCancelText("取消").setConfirmText("确认").setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
            } else {
                super.onBack();
            }
        }
    }

    @Override
    protected void onErrorRefresh() {
        super.onErrorRefresh();
        // Retry reruns the whole load, groups first, then the search.
        getData();
    }
}
