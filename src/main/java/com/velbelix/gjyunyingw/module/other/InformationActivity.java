/*
 * Shows a paged article list for one category id, with pull-to-refresh and load-more through
 * SmartRefreshLayout. initEventAndData reads the id, picks the bar background and title, wires the
 * listeners, then calls startRefresh. Its autoRefresh fires onRefresh, which asks the presenter
 * for page 1. The presenter answers through setGestationData, which rebuilds the adapter and
 * replaces the list, or through addGestationData, which appends. The page field is shared between
 * the load-more listener and these callbacks and holds the next page to request.
 */
package com.velbelix.gjyunyingw.module.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.InformationAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.model.BaseObject;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class InformationActivity extends BaseActivity<InformationPresenter>
        implements InformationContract.IInformationView {

    @BindView(R.id.information_rlv)
    RecyclerView mInformationRlv;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;

    /**
     * The one backing list handed to every InformationAdapter this activity builds.
     */
    private List<ArticlesBean.ArticleListBean> articleListBeen;

    /**
     * Next page number for load-more. It becomes 2 after a successful refresh and rises by one
     * after each non-empty append.
     */
    private int page = 1;

    /**
     * Category id read from the Intent. It defaults to 1 when the extra is missing, and 1 matches
     * neither QMLH nor TYZD.
     */
    private long id;

    /**
     * Only these two ids map to a title. Any other id leaves mTitle null, and the bar text shows
     * nothing.
     */
    public static final long QMLH = 591346607849472L;
    public static final long TYZD = 591537473847296L;
    private String mTitle;
    private InformationAdapter informationAdapter;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    protected void initEventAndData() {
        initData();
        if (BaseApp.stateBean.isWomen()){
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        }else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
        if (id == QMLH) {
            mTitle = getString(R.string.information_qmlh);
        } else if (id == TYZD) {
            mTitle = getString(R.string.information_tyzd);
        }
        mBarText.setText(mTitle);
        initEvents();

        // autoRefresh fires onRefresh, which calls getData(true, id, 1), so the first page loads
        // without a user gesture.
        startRefresh();
    }

    private void initData() {
        articleListBeen = new ArrayList<>();
        // The key "id_label" must match the one actionStart writes.
        id = getIntent().getLongExtra("id_label", 1);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_information;
    }

    @Override
    protected void initRecyclerView() {
        mInformationRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false));
        // Built again on every successful refresh through resetRecyclerView, always on the same
        // articleListBeen list, and it receives mTitle, so the title must already be set.
        informationAdapter = new InformationAdapter(mContext, articleListBeen, R.layout
                .information_item, mTitle);
        mInformationRlv.setAdapter(informationAdapter);
    }

    private void initEvents() {

        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Uses the current page, so right after a successful refresh this asks for page 2.
                mPresenter.getData(false, id, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always asks for page 1, whatever page currently holds.
                mPresenter.getData(true, id, 1);
            }
        });

        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter = new InformationPresenter();
    }

    @Override
    public void showError(String error) {
        // The error text is not shown; a fixed message is. Both finish calls run because either
        // the refresh or the load-more indicator may be active.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    @Override
    public void startRefresh() {
        // page stays 1 until a successful refresh sets it to 2, so a load-more fired before then
        // asks for page 1.
        page = 1;
        mRefresh.autoRefresh();
    }

    @Override
    public void stopRefresh() {
        mRefresh.finishRefresh();
    }

    @Override
    public void setGestationData(BaseObject<ArticlesBean> articlesBean) {
        if (articlesBean != null) {
            // Status "1" counts as success. A null response or any other status leaves the list as
            // it was, but stopRefresh below still ends the indicator.
            if ("1".equals(articlesBean.getStatus())) {
                // The adapter is rebuilt first, so clearData and addAllData act on the new
                // adapter. For example, a refresh returning 10 articles leaves 10 rows and sets
                // page to 2.
                resetRecyclerView();
                informationAdapter.clearData();
                informationAdapter.addAllData(articlesBean.getData().getArticleList());
                page = 2;
            }
        }
        stopRefresh();
    }

    @Override
    public void addGestationData(BaseObject<ArticlesBean> articlesBean) {
        if (articlesBean != null) {
            if ("1".equals(articlesBean.getStatus())) {
                // An empty page leaves page unchanged. For example, if page 3 comes back empty,
                // the next load-more asks for page 3 again.
                if (articlesBean.getData().getArticleList().size() > 0) {
                    informationAdapter.addAllData(articlesBean.getData().getArticleList());
                    page++;
                }
            }
        }
        // Ends the load-more indicator whether or not anything was appended.
        mRefresh.finishLoadmore();
    }

    protected void resetRecyclerView() {
        initRecyclerView();
    }

    /**
     * Starts the screen for one category. Passing QMLH or TYZD gives the bar a title.
     */
    public static void actionStart(Context context, long id) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("id_label", id);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }
}
