/*
 * Shows one paged, pull-to-refresh list of articles for the category id and type given in its
 * arguments. A refresh asks the presenter for page 1, and the reply comes back through
 * setArticlesData, which rebuilds the list. A load-more asks for the current page, and the reply
 * comes back through addArticlesData, which appends to the list. The first time the page becomes
 * visible it starts a refresh on its own. Errors and replies without a list show a toast and stop
 * both spinners.
 */
package com.velbelix.gjyunyingw.module.other;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.ArticlesRVAdapter;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.model.BaseObject;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章Fragment
 */
public class ArticlesFragment extends BaseFragment<ArticlesPresenter> implements
        ArticlesContract.IArticlesView {

    @BindView(R.id.articles_rlv)
    RecyclerView mArticlesRlv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;

    /**
     * Category id and type from the arguments set by ArticlesActivity, passed unchanged with every
     * request.
     */
    private long id;
    private int type;
    /**
     * The next page to request. Refresh asks for page 1, and it only moves on after a response with
     * a list, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    private List<ArticlesBean.ArticleListBean> articleListBeen;
    private ArticlesRVAdapter articlesRVAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_articles;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ArticlesPresenter();
    }

    @Override
    protected void initViewsAndEvents(View view) {
        id = getArguments().getLong("id_label");
        type = getArguments().getInt("type");
        isPrepared = true;
        initData();
        initEvents();
    }

    @Override
    protected void onUserVisible() {

    }

    private void initEvents() {
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.getData(false, type, id, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getData(true, type, id, 1);
            }
        });
    }

    private void initData() {
        articleListBeen = new ArrayList<>();
    }

    /**
     * This runs on each successful refresh, so every refresh creates a new layout manager and a
     * new adapter over the same articleListBeen list.
     */
    protected void initRecyclerView() {
        mArticlesRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));
        articlesRVAdapter = new ArticlesRVAdapter(mContext, type, articleListBeen, R.layout.information_item);
        mArticlesRlv.setAdapter(articlesRVAdapter);
    }

    @Override
    protected void onFirstUserVisible() {
        mRefresh.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void showError(String msg) {
        // The toast always shows a fixed string resource and msg is not displayed. Both spinners
        // are stopped because this one method handles failures from both refresh and load-more.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    @Override
    public void setArticlesData(BaseObject<ArticlesBean> articles) {
        if (isDetached()) {
            return;
        }
        // A reply whose list is null counts as a failure, and its server message goes to
        // showError.
        if (articles.getData().getArticleList() == null) {
            showError(articles.getMsg());
            mRefresh.finishRefresh();
            return;
        }
        initRecyclerView();
        // Page 1 is now shown, so the next load-more asks for page 2.
        page = 2;
        articlesRVAdapter.clearData();
        articlesRVAdapter.addAllData(articles.getData().getArticleList());
        mRefresh.finishRefresh();
    }

    @Override
    public void addArticlesData(BaseObject<ArticlesBean> articles) {
        if (articles.getData().getArticleList() == null) {
            showError(articles.getMsg());
            mRefresh.finishLoadmore();
            return;
        }
        // For example, after a refresh page is 2; a successful load-more of page 2 moves it to 3.
        // A failed load-more leaves it unchanged.
        page++;
        articlesRVAdapter.addAllData(articles.getData().getArticleList());
        mRefresh.finishLoadmore();
    }

}
