/*
 * A pull-to-refresh, two-pane picker for guidance matters. getData fetches a three-level list:
 * groups, their children, and the children's items. fillData turns the first two levels into an
 * expandable left list, and the right grid shows the items of the chosen child. Tapping an item
 * opens YyGuidanceMatterListActivity with request code 101, passing visitId and the bottom cart's
 * selection as JSON. The result either finishes this page or replaces the cart. Save posts the ids
 * in the cart, and on success it toasts, posts an RxBus event and leaves. mData is shared by every
 * handler, which index it with positions stored in the list entities.
 */
package com.telnonia.yywlib.ruhuzhidao;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.api.ApiClient;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.entity.MultiItemEntity;
import com.telnonia.baselib.widget.linkageRecyclerview.adapter.viewholder.LinkagePrimaryViewHolder;
import com.telnonia.baselib.widget.linkageRecyclerview.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.telnonia.baselib.widget.linkageRecyclerview.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.telnonia.baselib.widget.linkageRecyclerview.adapter.viewholder.LinkageSecondaryViewHolder;
import com.telnonia.baselib.widget.linkageRecyclerview.bean.BaseGroupedItem;
import com.telnonia.baselib.widget.linkageRecyclerview.contract.ILinkagePrimaryAdapterConfig;
import com.telnonia.baselib.widget.linkageRecyclerview.contract.ILinkageSecondaryAdapterConfig;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.AddRuhuGuideMatterRequest;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YyAddMatterSuccessEvent;
import com.telnonia.yywlib.lib.data.YyGuideMatterChildItemEntity;
import com.telnonia.yywlib.lib.data.YyGuideMatterGroupedItem;
import com.telnonia.yywlib.lib.data.YyGuideMatterItemEntity;
import com.telnonia.yywlib.lib.data.YyGuideMatterListEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.JsonUtils;
import com.telnonia.yywlib.lib.widget.DefaultTitleView;
import com.telnonia.yywlib.lib.widget.IErrorPageView;
import com.telnonia.yywlib.ruhuzhidao.adapter.YyGuideMatterAdapter;
import com.telnonia.yywlib.ruhuzhidao.adapter.YyGuideMatterRightAdapter;
import com.telnonia.yywlib.ruhuzhidao.weight.YyRuHuGuideMatterCarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 入户指导事项选择
 */
public class YyGuidanceHomeActivity extends BaseActivity<ApiServices> {
    /**
     * Marquee repeat limits used by ElemeLinkagePrimaryAdapterConfig: a selected title gets the
     * loop value and an unselected one the none value.
     */
    private static final int MARQUEE_REPEAT_NONE_MODE = 0;
    private static final int MARQUEE_REPEAT_LOOP_MODE = -1;
    /**
     * 网格默认占位个数
     */
    private static final int SPAN_COUNT_FOR_GRID_MODE = 2;
    /**
     * Package-private so YyGuidanceHomeActivity_ViewBinding can assign it from
     * R.id.smartRefreshLayout, and likewise the two RecyclerViews below.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView_left)
    RecyclerView mRecyclerViewLeft;
    @BindView(R.id.recyclerView_right)
    RecyclerView mRecyclerViewRight;
    /**
     * Created in initRefreshLayout. getData's onComplete writes its last-update time, so
     * initRefreshLayout must run before the first getData.
     */
    private ClassicsHeader mClassicsHeader;
    /**
     * Raw server data: group, then children, then children's items. The positions kept in
     * YyGuideMatterChildItemEntity index into this list, so whenever it is replaced fillData must
     * rebuild the adapters.
     */
    private List<YyGuideMatterListEntity> mData;
    private YyGuideMatterAdapter mAdapter;
    /**
     * Inflated once in initView and set as the right adapter's empty view each time its data
     * changes.
     */
    private View mEmptyView;
    private YyGuideMatterRightAdapter mAdapterRight;
    /**
     * Read from the launching intent. It is forwarded to the second-level page and sent in the
     * confirm request.
     */
    private String visitId;

    /**
     * Built in initHeaderView. Holds the chosen items, whose data is sent as JSON to the
     * second-level page and replaced from its result.
     */
    YyRuHuGuideMatterCarView mShoppingCar;
    FrameLayout mFlBottom;

    /**
     * Calls showErrorPage(2) before the request. On success it replaces mData and rebuilds both
     * lists. Error and failure handling are left to HttpObserver's base methods.
     */
    private void getData() {
        showErrorPage(2);
        httpService.getRuhuGuideMatter().subscribe(new HttpObserver<Result<List<YyGuideMatterListEntity>>>(activity) {
            @Override
            protected void error(String errorMsg) {
                super.error(errorMsg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops the spinner started by a pull and stamps the header with the current time.
                mSmartRefreshLayout.finishRefresh();
                mClassicsHeader.setLastUpdateTime(new Date());
            }

            @Override
            protected void failed(Result<List<YyGuideMatterListEntity>> result) {
                super.failed(result);
            }

            @Override
            protected void success(Result<List<YyGuideMatterListEntity>> result) {
                super.success(result);
                mData = result.getData();

                //填充数据
                fillData();
            }
        });
    }

    /**
     * A null or empty list shows showErrorPage(1) and returns, so initLinkageDataV1 can rely on at
     * least one group. Example: group 1 with children A and B gives an entry with a true second
     * argument, holding A (select true, 1, 0) and B (select false, 1, 1).
     */
    private void fillData() {
        if(mData == null || mData.size() == 0){
            showErrorPage(1);
            return;
        }

        showContent();

        List<MultiItemEntity> data = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            YyGuideMatterItemEntity item;
            // The second argument is true only when the group has at least one child.
            item = new YyGuideMatterItemEntity(mData.get(i).getTitle(), mData.get(i).getChildren() != null && mData.get(i).getChildren().size() > 0);
            if(mData.get(i).getChildren() != null){
                for (int j = 0; j < mData.get(i).getChildren().size(); j++) {
                    // j == 0 preselects the first child of every group, and i and j are stored so
                    // clicks can find the child in mData.
                    YyGuideMatterChildItemEntity itemEntity = new YyGuideMatterChildItemEntity(mData.get(i).getChildren().get(j).getTitle(), j == 0, i, j);
                    item.addSubItem(itemEntity);
                }
            }
            data.add(item);
        }
        //创建数据源
        initLinkageDataV1(data);
    }

    /**
     * Builds new left and right adapters on every call, so a refresh replaces both. A left click
     * shows mData[group].children[child].children on the right. The first group is expanded, and
     * its preselected child fills the right grid before the adapter is attached.
     */
    private void initLinkageDataV1(List<MultiItemEntity> data) {
        //创建并设置Adapter
        mAdapter = new YyGuideMatterAdapter(data, new YyGuideMatterAdapter.OnClickListener() {
            // mAdapterRight is assigned further down this method and is only read when a click is
            // delivered.
            @Override
            public void onClick(int groupPosition, int childPosition) {
                //展示右侧内容
                mAdapterRight.setNewData(mData.get(groupPosition).getChildren().get(childPosition).getChildren());
                mAdapterRight.setEmptyView(mEmptyView);
            }
        });
        mRecyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewLeft.setAdapter(mAdapter);
        //默认展开第一组
        mAdapter.expand(0);

        //右侧布局
        mRecyclerViewRight.setLayoutManager(new GridLayoutManager(this, 1));
        // The grid above has a span count of 1, so items appear as one column.
        mAdapterRight = new YyGuideMatterRightAdapter();
        // Uses request code 101, which onActivityResult checks. The cart is sent as JSON so the
        // second-level page starts with the current selection.
        mAdapterRight.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //打开二级页面
                YyGuideMatterGroupedItem.ItemInfo item = mAdapterRight.getData().get(position);
                startActivityForResult(new Intent(mContext, YyGuidanceMatterListActivity.class).putExtra("title", item.getTitle()).putExtra("subContentType", item.getCode())
                        .putExtra("visitId",visitId).putExtra("data",JsonUtils.encode(mShoppingCar.getData())),101);
            }
        });
        //默认展示第一条
        YyGuideMatterItemEntity firstTitle = (YyGuideMatterItemEntity) mAdapter.getData().get(0);
        // Index 0 exists because fillData returned early on an empty list. Only the child whose
        // select flag is true, the first one, fills the right pane.
        for(int i = 0;i<firstTitle.getSubItems().size();i++){
            YyGuideMatterChildItemEntity item = firstTitle.getSubItems().get(i);
            if(item.isSelect()){
                mAdapterRight.setNewData(mData.get(item.getGourpPosition()).getChildren().get(item.getChildPosition()).getChildren());
                mAdapterRight.setEmptyView(mEmptyView);
                break;
            }
        }
        // Attached after the initial data is set, so the first layout already shows the
        // preselected child's items.
        mRecyclerViewRight.setAdapter(mAdapterRight);
    }

    /**
     * Pull-down reloads through getData, and load-more is disabled, so the list is only ever
     * replaced whole.
     */
    private void initRefreshLayout() {
        mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setRefreshHeader(mClassicsHeader);
        // With the 1.5 drag rate below, the header can be pulled to 60 × 1.5 = 90, in the same
        // units as this height.
        mSmartRefreshLayout.setHeaderHeight(60);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);//最大显示下拉高度/Header标准高度
        //禁止上拉加载更多
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * Collects the id of each cart item in cart order. Together with visitId, it is serialized
     * into the request body by ApiClient.objectToBody.
     */
    private void confirm() {
        List<String> list = new ArrayList<>();
        for(int i=0; i<mShoppingCar.getData().size(); i++){
            list.add(mShoppingCar.getData().get(i).getId());
        }
        AddRuhuGuideMatterRequest request = new AddRuhuGuideMatterRequest(visitId,list);
        httpService.addRuhuGuideMatter(ApiClient.getInstance().objectToBody(request)).subscribe(new HttpObserver<Result<Object>>(activity,true) {
            @Override
            protected void error(String errorMsg) {
                super.error(errorMsg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            protected void failed(Result<Object> result) {
                super.failed(result);
            }

            @Override
            protected void success(Result<Object> result) {
                super.success(result);
                ToastUtils.showCustomToast("添加成功");
                // Tells RxBus subscribers that matters were added before this page closes.
                RxBus.getInstance().post(new YyAddMatterSuccessEvent());
                onBack();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_guidance_home;
    }

    /**
     * Places the error page in layout_network_error, clearing it first so it holds only that view.
     * The page's refresh button routes to onErrorRefresh, which refetches.
     */
    @Override
    protected void initContentView() {
        super.initContentView();
        //两级目录内容
        mNestedContainer = findViewById(R.id.nested_content);
        //错误降级页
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

    /**
     * Puts the title view in fl_header and the cart view in fl_bottom, clearing each container
     * first. This is where mShoppingCar is created.
     */
    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mTitleView = new DefaultTitleView(activity);
        mTitleFl = findViewById(R.id.fl_header);
        mTitleFl.setVisibility(View.VISIBLE);
        mTitleFl.removeAllViews();
        mTitleView.attachTo(mTitleFl);
        //设置header view
        View backView = mTitleView.getBackView();
        TextView textView = mTitleView.getTextView();
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onTitleBack gets the first chance to handle the press, and onBack runs only
                    // when it returns false.
                    if(!onTitleBack()){
                        onBack();
                    }
                }
            });
        }
        if (textView != null) {
            textView.setText(R.string.yy_title_guide_item_ruhu);
        }

        //底部购物车
        mShoppingCar = new YyRuHuGuideMatterCarView(activity);
        mFlBottom = findViewById(R.id.fl_bottom);
        mFlBottom.removeAllViews();
        mShoppingCar.attachTo(mFlBottom);
    }

    /**
     * Reads visitId and sets up the refresh header before getData, because getData's onComplete
     * uses mClassicsHeader.
     */
    @Override
    public void initView() {
        visitId = getIntent().getStringExtra("visitId");
        initRefreshLayout();
        mEmptyView = View.inflate(activity, R.layout.view_data_empty, null);
        //网络获取数据
        getData();
    }

    @OnClick({R.id.tv_save})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            // A null or empty cart shows a toast and sends no request.
            if(mShoppingCar == null || mShoppingCar.getData().size() <= 0){
                ToastUtils.showShortToast("您还未选择事项");
                return;
            }

            confirm();
        }
    }

    /**
     * Reached from the error page's refresh button and refetches the whole list.
     */
    @Override
    protected void onErrorRefresh() {
        super.onErrorRefresh();
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the result of this page's own request 101 when it returned RESULT_OK with
        // data.
        if(requestCode == 101 && resultCode == RESULT_OK && data != null){
            // true means the second-level page already saved the matters, so this page just
            // finishes. Otherwise its returned JSON replaces the cart so the selection carries
            // over.
            if(data.getBooleanExtra("isAddSuccess",false)){
                finish();
            }else{
                mShoppingCar.setSelectNewList(JsonUtils.getList(data.getStringExtra("data"),YyGuideMatterGroupedItem.ItemInfo.class));
            }
        }
    }

    private void initLinkageData(List<YyGuideMatterGroupedItem> data) {
    }

    /**
     * 分组标题基础配置类
     */
    private class ElemeLinkagePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {
        /**
         * Set through setContext and used by onBindViewHolder for colors, so setContext must come
         * first.
         */
        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.default_adapter_linkage_primary;
        }

        @Override
        public int getRootViewId() {
            return R.id.layout_group;
        }

        @Override
        public int getGroupTitleViewId() {
            return R.id.tv_group;
        }

        /**
         * A selected title gets a white background, a looping marquee and focus. An unselected one
         * gets the page background, an end ellipsis and no marquee repeats.
         */
        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title) {
            TextView textView = (TextView) holder.mGroupTitle;
            textView.setText(title);
            textView.setBackgroundColor(mContext.getResources().getColor(selected ? R.color.colorWhite : R.color.base_bg_page));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.base_black_56));
            textView.setEllipsize(selected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);//跑马灯效果
            // Focus is set only for the selected title, because a TextView marquee scrolls only
            // while focused or selected.
            textView.setFocusable(selected);
            textView.setFocusableInTouchMode(selected);
            textView.setMarqueeRepeatLimit(selected ? MARQUEE_REPEAT_LOOP_MODE : MARQUEE_REPEAT_NONE_MODE);//循环次数，-1为无限循环
        }

        @Override
        public void onItemClick(LinkagePrimaryViewHolder holder, View view, String title) {
        }
    }

    /**
     * item的基础配置类
     */
    private class ElemeLinkageSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<YyGuideMatterGroupedItem.ItemInfo> {
        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public int getHeaderLayoutId() {
            //头部的布局
            return R.layout.default_adapter_linkage_secondary_header;
        }

        @Override
        public int getHeaderTextViewId() {
            //头部显示文字的TextView的id
            return R.id.secondary_header;
        }

        @Override
        public int getFooterLayoutId() {
            return 0;
        }

        @Override
        public int getLinearLayoutId() {
            //LinearLayoutManagerMode下，每个item的layout
            return 0;
        }

        /**
         * Grid-mode items use this layout, laid out in SPAN_COUNT_FOR_GRID_MODE columns.
         */
        @Override
        public int getGridLayoutId() {
            //GridLayoutManagerMode下，每个item的layout
            return R.layout.adapter_eleme_secondary_grid;
        }

        @Override
        public int getSpanCountOfGridMode() {
            return SPAN_COUNT_FOR_GRID_MODE;
        }

        @Override
        public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<YyGuideMatterGroupedItem.ItemInfo> item) {
            holder.getView(R.id.secondary_header);
            throw null;
        }

        @Override
        public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder footer, BaseGroupedItem<YyGuideMatterGroupedItem.ItemInfo> item) {
        }

        @Override
        public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<YyGuideMatterGroupedItem.ItemInfo> item) {
            holder.getView(R.id.iv_goods_name);
            throw null;
        }
    }
}
