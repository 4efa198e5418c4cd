/*
 * Shows a pull-to-refresh list of guidance items for the subContentType and visitId intent extras,
 * lets the user pick items into a cart view at the bottom, and hands the cart back to the caller
 * as JSON when leaving. Selection lives in two places, each adapter row's select flag and the
 * cart's own list, and the row tap handler, the cart's remove callbacks and the load callback keep
 * them in step by matching item ids. initView fills mShoppingCar, so it needs initHeaderView to
 * have built the cart first. Any picks passed in through the data extra are restored into the cart
 * before the first load, so that rows can be marked when the list arrives.
 */
package com.telnonia.yywlib.ruhuzhidao;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.ApiClient;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.AddRuhuGuideMatterRequest;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YyAddMatterSuccessEvent;
import com.telnonia.yywlib.lib.data.YyGuideMatterGroupedItem.ItemInfo;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.widget.DefaultTitleView;
import com.telnonia.yywlib.lib.widget.IErrorPageView;
import com.telnonia.yywlib.ruhuzhidao.adapter.YyAddRuHuGuideMatterAdapter;
import com.telnonia.yywlib.ruhuzhidao.weight.YyRuHuGuideMatterCarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen for picking guidance items; the result intent always carries the current cart, whether
 * the user goes back or taps save.
 */
public class YyGuidanceMatterListActivity extends BaseActivity<ApiServices> {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    //跳转回去的数据
    private Intent mIntent = new Intent();

    private YyAddRuHuGuideMatterAdapter mAdapter;
    /**
     * Cart of picked items and the source of truth for selection: its list is written out in
     * onBack and used to re-mark rows after every load.
     */
    private YyRuHuGuideMatterCarView mShoppingCar;
    private FrameLayout mFlBottom;
    /**
     * Read from the visitId extra in initView and sent with every list request.
     */
    private String visitId;

    /**
     * Replaces the header frame's content with a DefaultTitleView, wires the back button and
     * title, then builds the cart into fl_bottom.
     */
    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mTitleView = new DefaultTitleView(activity);
        mTitleFl = (FrameLayout) findViewById(R.id.fl_header);
        mTitleFl.setVisibility(View.VISIBLE);
        mTitleFl.removeAllViews();
        mTitleView.attachTo(mTitleFl);

        View backView = mTitleView.getBackView();
        TextView textView = mTitleView.getTextView();
        // When onTitleBack returns false, the back tap falls through to onBack, so the result is
        // set on this path as well.
        if(backView != null){
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击返回的事件监听
                    if(!onTitleBack()){
                        onBack();
                    }
                }
            });
        }
        if(textView != null){
            // 当前标题
            String title = getIntent().getStringExtra("title");
            // A missing or empty title extra falls back to the default string resource.
            if(TextUtils.isEmpty(title)){
                textView.setText(R.string.yy_title_guide_item_ruhu);
            }else{
                textView.setText(title);
            }
        }

        //购物车
        mShoppingCar = new YyRuHuGuideMatterCarView(activity, new YyRuHuGuideMatterCarView.OnRemoveListener<ItemInfo>() {
            @Override
            public void onRemove(ItemInfo item) {
                // Finds the first row with the same id, flips its flag and redraws only that row,
                // then returns; if no loaded row has that id, the adapter is left unchanged.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if(TextUtils.equals(mAdapter.getData().get(i).getId(), item.getId())){
                        mAdapter.getData().get(i).setSelect(!mAdapter.getData().get(i).isSelect());
                        mAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }

            @Override
            public void onRemoveAll() {
                // Only rows that are currently selected reach the flip, so each of them ends up
                // unselected; the other rows are not redrawn.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if(mAdapter.getData().get(i).isSelect()){
                        mAdapter.getData().get(i).setSelect(!mAdapter.getData().get(i).isSelect());
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
        });
        mFlBottom = (FrameLayout) findViewById(R.id.fl_bottom);
        // The frame is cleared before attaching, so running this setup again does not stack a
        // second cart view.
        mFlBottom.removeAllViews();
        mShoppingCar.attachTo(mFlBottom);
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        // Puts the error page into layout_network_error and sends its retry button to
        // onErrorRefresh, which reloads the list.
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
    public int getLayoutId() {
        return R.layout.yy_activity_guidance_matter_list;
    }

    /**
     * The header is 60 high and can be dragged to 1.5 times that height. Load-more is off because
     * getData fetches the whole list in a single request, and a pull calls getData again.
     */
    private void initRefreshLayout() {
        mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setRefreshHeader(mClassicsHeader);
        mSmartRefreshLayout.setHeaderHeight(60);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    public void initView() {
        initRefreshLayout();
        // Read before the first getData call, because every request sends it.
        visitId = getIntent().getStringExtra("visitId");

        String json = getIntent().getStringExtra("data");
        // The data extra is a JSON array of ItemInfo, the same form that onBack writes, so a list
        // returned earlier can be passed back in to restore the picks.
        if(!TextUtils.isEmpty(json)){
            List<ItemInfo> data = JsonUtils2.fromJsonList(json, ItemInfo.class);
            //回填数据
            mShoppingCar.addSelectList(data);
        }


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new YyAddRuHuGuideMatterAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the iv_add child reacts. The row's flag is flipped and the cart mirrors the
                // change: a row that was selected is removed from the cart, and an unselected one
                // is added.
                if(view.getId() == R.id.iv_add){
                    boolean isSelect = mAdapter.getData().get(position).isSelect();
                    mAdapter.getData().get(position).setSelect(!isSelect);
                    if(isSelect){
                        mShoppingCar.removeSelect(mAdapter.getData().get(position));
                    }else{
                        mShoppingCar.addSelectList(mAdapter.getData().get(position));
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        // First load; it runs after the adapter exists, because the success callback writes into
        // it.
        getData();
    }

    @Override
    protected void onErrorRefresh() {
        super.onErrorRefresh();
        getData();
    }

    /**
     * Calls showErrorPage(2) before the request. The outcome then picks the page: error shows 0
     * with the message, failed shows 0, null or empty data shows 1, and any other result shows the
     * content. onComplete stops the pull spinner and stamps the refresh time.
     */
    private void getData(){
        showErrorPage(2);
        httpService.getRuhuGuideMatterByType(getIntent().getStringExtra("subContentType"), visitId)
                .subscribe(new HttpObserver<Result<List<ItemInfo>>>(this) {
            @Override
            protected void error(String errorMsg) {
                super.error(errorMsg);
                showErrorPage(0, errorMsg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mSmartRefreshLayout.finishRefresh();
                mClassicsHeader.setLastUpdateTime(new Date());
            }

            @Override
            protected void failed(Result<List<ItemInfo>> result) {
                super.failed(result);
                showErrorPage(0);
            }

            @Override
            protected void success(Result<List<ItemInfo>> result) {
                super.success(result);
                if(result.getData() == null || result.getData().size() ==0){
                    showErrorPage(1);
                }else{
                    showContent();

                    // Marks every fetched row whose id matches any cart entry, so picks survive a
                    // reload. Rows are compared against the whole cart: 20 rows and 3 picks make
                    // 60 id checks.
                    for (int i = 0; i < result.getData().size(); i++) {
                        for (int j = 0; j < mShoppingCar.getData().size(); j++) {
                            //回填选中数据
                            if(TextUtils.equals(result.getData().get(i).getId(), mShoppingCar.getData().get(j).getId())){
                                result.getData().get(i).setSelect(true);
                            }
                        }
                    }
                    // Replaces the adapter's whole list with the freshly marked rows.
                    mAdapter.setNewData(result.getData());
                }
            }
        });
    }

    /**
     * Save only leaves through onBack, which returns the cart; nothing is sent to the server from
     * this handler.
     */
    @OnClick({
            R2.id.tv_save,
    })
    public void onClick(View view) {
       if(view.getId() == R.id.tv_save){
           //保存
           onBack();
        }
    }

    private void confirm() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < mShoppingCar.getData().size(); i++) {
            ids.add(mShoppingCar.getData().get(i).getId());
        }

        AddRuhuGuideMatterRequest reqData = new AddRuhuGuideMatterRequest(visitId, ids);
        httpService.addRuhuGuideMatter(ApiClient.getInstance().objectToBody(reqData))
                .subscribe(new HttpObserver<Result<Object>>(activity,true) {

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
                        mIntent.putExtra("isAddSuccess", true);
                        RxBus.getInstance().post(new YyAddMatterSuccessEvent());
                        onBack();
                    }
                });
    }

    /**
     * Writes the cart as JSON under data and sets RESULT_OK before super.onBack runs, so the
     * caller receives the selection however the screen is left.
     */
    @Override
    protected void onBack() {
        mIntent.putExtra("data", JsonUtils2.toJson(mShoppingCar.getData()));
        setResult(RESULT_OK, mIntent);
        super.onBack();
    }
}
