/*
 * Shows the signed-in user's topics in a pull-to-refresh list under a title bar, loading pages
 * through MyTopicsPresenter. initEventAndData reads the saved user and colours the app bar from
 * BaseApp.stateBean. It then wires the refresh and back listeners, builds the adapter and calls
 * autoRefresh, which starts the first request. A refresh asks for page 1, and setMyTopicsData
 * replaces the adapter's rows with the answer. A load-more sends page, and addMyTopicsData appends
 * the answer. Each handler, and showError, ends the matching SmartRefreshLayout animation.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.MyTopicsRVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.MyTopicBean;
import com.velbelix.gjyunyingw.model.TopicBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyTopicsActivity extends BaseActivity<MyTopicsPresenter> implements MyTopicsContract.IMyTopicsView {
    @BindView(R.id.topics_rlv)
    RecyclerView mTopicsRlv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;

    private List<TopicBean> topicListBeen;
    private MyTopicsRVAdapter myTopicsRVAdapter;
    private User user;
    /**
     * Next page to request. A refresh asks for page 1 and sets it to 2 once answered.
     */
    private int page = 1;

    @Override
    protected void initEventAndData() {
        mBarText.setText(R.string.mine_topic);
        // This must be present. The adapter takes its nickname from it and every request takes its
        // id.
        user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        // Creates the list before initRecyclerView hands it to the adapter.
        initData();

        // Chooses one of two app bar backgrounds from the shared state flag.
        if (BaseApp.stateBean.isWomen()){
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        }else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }

        initEvents();
        initRecyclerView();

        // Runs last, so the listener from initEvents and the adapter both exist when onRefresh
        // fires and its answer comes back.
        mRefresh.autoRefresh();
    }

    private void initData() {
        topicListBeen = new ArrayList<>();
    }

    @Override
    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(MyTopicsActivity.this, LinearLayoutManager.VERTICAL, false);
        mTopicsRlv.setLayoutManager(linearLayoutManager);
        myTopicsRVAdapter = new MyTopicsRVAdapter(mContext,
                topicListBeen,
                R.layout.my_topics_item, user.getEntity().getUser().getNickname());
        mTopicsRlv.setAdapter(myTopicsRVAdapter);
    }

    private void initEvents() {
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Sends page as it stands. After one answered refresh this is 2.
                mPresenter.getMyTopicsData(false, user.getEntity().getUser().getId(), page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getMyTopicsData(true, user.getEntity().getUser().getId(), 1);
            }
        });
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the activity is the only action of the back button.
                MyTopicsActivity.this.finish();
            }
        });
    }


    @Override
    protected void createPresenter() {
        mPresenter = new MyTopicsPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_topics;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void showError(String msg) {
        // Shows a fixed string rather than msg. Both animations are ended because this path serves
        // refresh and load-more.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    /**
     * Starts the screen with no extras. The user comes from shared storage, not from the Intent.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyTopicsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    public void setMyTopicsData(MyTopicBean bean) {
        // Set before the list is checked, so even an empty response moves it on. Refresh sends 1,
        // this makes it 2, and the next load-more asks for 2.
        page = 2;
        List<TopicBean> topicListBeen = bean.getEntity().getTopicList();
        if (topicListBeen != null) {
            if (topicListBeen.size() > 0) {
                // Cleared only when the new list has items, so an empty refresh keeps the old rows
                // while page still resets to 2.
                myTopicsRVAdapter.clearData();
                myTopicsRVAdapter.addAllData(topicListBeen);
            }
        }
        mRefresh.finishRefresh();
    }

    @Override
    public void addMyTopicsData(MyTopicBean bean) {
        // Advanced before the list is checked, so every answered load-more moves on by one, even
        // when empty. After a refresh page is 2, and one load-more makes it 3.
        page++;
        List<TopicBean> topicListBeen = bean.getEntity().getTopicList();
        if (topicListBeen != null) {
            if (topicListBeen.size() > 0) {
                myTopicsRVAdapter.addAllData(topicListBeen);
            }
        }
        mRefresh.finishLoadmore();
    }
}
