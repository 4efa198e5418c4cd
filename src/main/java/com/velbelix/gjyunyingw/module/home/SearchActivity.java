/*
 * Runs a keyword search over articles and pages through the results. Tapping the search button
 * reads the input, resets the page to 1, shows the loading dialog and asks SearchPresenter for the
 * first page. The presenter answers through setSearchData, which replaces the list, or through
 * addSearchData, which appends after a pull-up load more. The page and input fields are shared
 * between the click handler and the load-more listener, so load more repeats the last submitted
 * query. Pull-down refresh is turned off, so only load more is available.
 */
package com.velbelix.gjyunyingw.module.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.ArticlesRVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.model.SearchBean;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.ISearchView, View.OnClickListener {

    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.search_input)
    EditText mInput;
    @BindView(R.id.search_bt)
    View mSearchBt;
    @BindView(R.id.articles_rlv)
    RecyclerView mRlv;
    @BindView(R.id.search_nothing_layout)
    View mNothingLayout;
    @BindView(R.id.search_nothing_image)
    ImageView mNothingImage;
    @BindView(R.id.search_nothing_text)
    TextView mNothingText;

    private ArticlesRVAdapter articlesRVAdapter;
    /**
     * Backing list handed to the adapter; initData creates it, so initData must run before
     * initRecyclerView.
     */
    private List<ArticlesBean.ArticleListBean> articleListBeen;
    /**
     * Next page to request. Each new search resets it to 1, and it rises by one only when a page
     * brings items, so it is 2 after the first non-empty page.
     */
    private int page = 1;
    /**
     * Last submitted query text. Load more reuses it, so paging follows that search rather than
     * whatever is typed in the box now.
     */
    private String input;


    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        initData();
        initEvents();
        initRecyclerView();
    }

    private void initEvents() {

        // A new search starts only from the button, so pull-down refresh is disabled.
        mRefresh.setEnableRefresh(false);
        // 加载监听
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.getData(false, input, page);
            }
        });

        // 搜索
        mSearchBt.setOnClickListener(this);

        // 返回键
        mBarBack.setOnClickListener(this);
    }


    private void initData() {
        articleListBeen = new ArrayList<>();
    }

    @Override
    protected void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRlv.setLayoutManager(manager);
        articlesRVAdapter = new ArticlesRVAdapter(mContext, articleListBeen, R.layout.information_item);
        mRlv.setAdapter(articlesRVAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new SearchPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

//  =================================  View ================================================    

    @Override
    public void showError(String error) {
        // Shows a fixed message from resources rather than the given error text. Both the
        // load-more indicator and the loading dialog are stopped, because the failed request may
        // have been either a first search or a load more.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishLoadmore();
        loading.cancel();
    }

    @Override
    public void setSearchData(SearchBean searchBean) {
        List<ArticlesBean.ArticleListBean> articleList = searchBean.getEntity().getArticleList();
        // With items, the placeholder is hidden, page goes from 1 to 2 and the items replace the
        // old ones. With a null or empty list, the items are cleared, the placeholder is shown and
        // page stays 1.
        if (articleList != null && articleList.size() > 0) {
            mNothingLayout.setVisibility(View.GONE);
            page++;
            articlesRVAdapter.clearData();
            articlesRVAdapter.addAllData(articleList);
        } else {
            articlesRVAdapter.clearData();
            articlesRVAdapter.notifyDataSetChanged();
            mNothingLayout.setVisibility(View.VISIBLE);
            mNothingImage.setImageResource(R.drawable.home_search_nothing);
            mNothingText.setText("没有找打搜索内容呢~");
        }

        // The loading dialog shown by affirmData is dismissed on both branches.
        loading.cancel();
    }

    @Override
    public void addSearchData(SearchBean searchBean) {
        List<ArticlesBean.ArticleListBean> articleList = searchBean.getEntity().getArticleList();
        // A null or empty page leaves page unchanged, so the next load more asks for the same page
        // number again. The load-more indicator is finished either way.
        if (articleList != null && articleList.size() > 0) {
            page++;
            articlesRVAdapter.addAllData(articleList);
        }
        mRefresh.finishLoadmore();
    }

    @Override
    public void onClick(View v) {
        // Only the search button and the back arrow register this listener, so any other id falls
        // through with no action.
        switch (v.getId()) {
            case R.id.search_bt:
                affirmData();
                break;
            case R.id.title_bar_back:
                finish();
                break;
        }
    }

    private void affirmData() {
        // The query and page are stored before the request, so the callbacks and any later load
        // more see the new search.
        input = mInput.getText().toString();
        page = 1;
        loading.setLoadingText("正在努力搜索...");
        loading.show();
        mPresenter.getData(true, input, page);
    }

    /**
     * Starts the screen without extras, because the query comes from the input box.
     */
    public static void actionStart(Context mContext) {
        Intent intent = new Intent(mContext, SearchActivity.class);
        mContext.startActivity(intent);
    }
}
