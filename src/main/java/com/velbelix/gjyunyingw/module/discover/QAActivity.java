/*
 * Shows a searchable, paged list of questions and lets a logged-in user open the ask screen. The
 * refresh layout's listener calls the presenter's getData with the current title and page. Results
 * come back through setData, which replaces the list, or through addData, which appends to it.
 * Startup, a search tap and any EventBus string all reload through autoRefresh. The search box and
 * floating button only get click handlers after the first successful refresh, once the tag list
 * for the ask screen is known.
 */
package com.velbelix.gjyunyingw.module.discover;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.QARVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.AllQABean;
import com.velbelix.gjyunyingw.model.SugSuggestBean;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QAActivity extends BaseActivity<QAPresenter> implements QAContract.IQAView, View.OnClickListener {

    @BindView(R.id.coordinator_layout)
    View mLayout;//容器
    @BindView(R.id.qa_rlv)
    RecyclerView mQaRlv;//问题列表
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;//刷新控件
    @BindView(R.id.qa_search)
    View mSearch;//搜索按钮点击框
    @BindView(R.id.qa_input)
    EditText mInput;//搜索文本框
    @BindView(R.id.qa_floating)
    FloatingActionButton mFloating;//浮动按钮

    /**
     * Backing list handed to QARVAdapter; it must exist before initRecyclerView builds the
     * adapter.
     */
    private List<SugSuggestBean> sugSuggestListBeen;//问题列表
    private QARVAdapter qarvAdapter;//问题列表适配器
    /**
     * Next page to request. A refresh requests page 1 and sets it to 2 once that succeeds; it is
     * incremented after every addData, so it is 2 after the first load.
     */
    private int page = 1;//页数
    /**
     * Search keyword sent with every getData call; it stays empty until a search tap copies the
     * input into it, and it is kept for later refreshes and load-more.
     */
    private String title = "";//搜索内容
    /**
     * Tags from the last successful refresh, passed to IAskActivity; null until setData has run.
     */
    private List<AllQABean.EntityBean.SugSuggestTagsListBean> tagsListBeen;//问题标签列表

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, QAActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_qa;
    }

    @Override
    protected void initEventAndData() {
        // 注册EventBus
        EventBus.getDefault().register(this);

        mBarText.setText(R.string.discover_qa);

        // initData must run before initRecyclerView, because the adapter is created around the
        // list that initData allocates.
        initData();

        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(getResources().getDrawable(R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(getResources().getDrawable(R.drawable.jb_shape_bule));
        }

        initBeforeEvents();

        initRecyclerView();

        mRefresh.autoRefresh();
    }

    /**
     * 初始化数据
     */
    private void initData(){
        sugSuggestListBeen = new ArrayList<>();
    }

    @Override
    protected void initRecyclerView() {
        mQaRlv.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false));
        qarvAdapter = new QARVAdapter(mContext, sugSuggestListBeen, R.layout.qa_item);
        mQaRlv.setAdapter(qarvAdapter);
    }

    /**
     * 初始化事件
     */
    private void initBeforeEvents(){
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Only setData and addData change page, so a load-more that fails through
                // showError retries the same page next time.
                mPresenter.getData(false, title, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getData(true, title, 1);
            }
        });
        mBarBack.setOnClickListener(this);
    }

    /**
     * 初始化事件
     */
    private void initAfterEvents(){
        // Called from setData, so search and the floating button respond only after a refresh has
        // succeeded and tagsListBeen is filled.
        mSearch.setOnClickListener(this);
        mFloating.setOnClickListener(this);
    }

    @Override
    protected void createPresenter() {
        this.mPresenter = new QAPresenter();
    }

    @Override
    public void showError(String errorMsg) {
        // Ends both the refresh and load-more animations, so whichever request was running stops
        // spinning; page is left unchanged, and a fixed string is shown instead of errorMsg.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    @Override
    public void setData(AllQABean bans) {
        page = 2;
        // Clears before adding, so a refresh with a new keyword replaces the list instead of
        // extending it.
        qarvAdapter.clearData();
        qarvAdapter.addAllData(bans.getEntity().getSugSuggestList());
        tagsListBeen = bans.getEntity().getSugSuggestTagsList();
        mRefresh.finishRefresh();
        initAfterEvents();

    }

    @Override
    public void addData(AllQABean bans) {
        page++;
        qarvAdapter.addAllData(bans.getEntity().getSugSuggestList());
        mRefresh.finishLoadmore();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.qa_search:
                // affirmData always returns true after storing the input, so every tap reloads
                // page 1 with the new keyword, even an empty one.
                if (affirmData()){
                    mRefresh.autoRefresh();
                }
                break;
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.qa_floating:
                // The ask screen opens only if LoginUtils.isLogin returns true, and it receives
                // the tags from the last refresh.
                if (LoginUtils.isLogin(mContext, true, mLayout)) {
                    IAskActivity.actionStart(mContext, tagsListBeen);
                }
                break;
        }
    }

    /**
     * 确定数据
     * @return
     */
    private boolean affirmData(){
        title = mInput.getText().toString();
        return true;
    }

    /**
     * Any String posted on the default EventBus reloads the list from page 1 on the main thread,
     * whatever its text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(String message) {
        mRefresh.autoRefresh();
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
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.SCALE;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initEventAndData, so the bus stops holding this activity
        // once it is destroyed.
        super.onDestroy();
        // 解除EventBus
        EventBus.getDefault().unregister(this);
    }
}
