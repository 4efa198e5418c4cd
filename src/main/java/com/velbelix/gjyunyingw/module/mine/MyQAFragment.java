/*
 * Lists the signed-in user's QABean entries of one type in a pull-to-refresh list, loading them
 * page by page through MyQAPresenter. The user comes from shared storage and the type from the
 * fragment arguments. A pull-down asks for page 1 and a pull-up asks for the current page. The
 * presenter answers on the main thread through setData or addData. Both of those write into one
 * adapter built over sugSuggestListBeen, and page holds the next page to ask for.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.MyQARVAdapter;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.model.QABean;
import com.velbelix.gjyunyingw.model.SugSuggestBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyQAFragment extends BaseFragment<MyQAPresenter> implements MyQAContract.IMyQAView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.my_qa_rlv)
    RecyclerView mQARlv;

    private List<SugSuggestBean> sugSuggestListBeen;
    private MyQARVAdapter myQARVAdapter;
    private User user;
    private String type;
    /**
     * Next page for load-more. A refresh always asks for 1 and, when it returns items, resets this
     * to 2.
     */
    private int page = 1;

    @Override
    protected void createPresenter() {
        mPresenter=new MyQAPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_qa;
    }

    @Override
    protected void initViewsAndEvents(View v) {
        isPrepared = true;
        // Read once. Both listeners below take the user id from this object on every request.
        user= (User) SaveObjectUtils.getObjectFromShare(mContext,"save_user");
        // getArguments() must be non-null here. The type string is sent unchanged with each
        // request.
        type=getArguments().getString("type");

        // initData must run before initRecyclerView, because the adapter is built over the list it
        // creates.
        initData();
        initEvents();
        initRecyclerView();
    }
    private void initEvents(){
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Sends the stored page, so after a refresh that returned items the first
                // load-more asks for page 2.
                mPresenter.getData(false,user.getEntity().getUser().getId(),page,type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getData(true,user.getEntity().getUser().getId(),1,type);
            }
        });

    }
    private void initData(){
        sugSuggestListBeen=new ArrayList<>();
    }

    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mQARlv.setLayoutManager(linearLayoutManager);
        myQARVAdapter=new MyQARVAdapter(mContext,sugSuggestListBeen, R.layout.my_qa_item);
        mQARlv.setAdapter(myQARVAdapter);
    }

    @Override
    protected void onUserVisible() { }

    @Override
    protected void onFirstUserVisible() {
        // The first time the fragment becomes visible, this fires onRefresh above. Data is
        // therefore fetched only then, not in initViewsAndEvents.
        mRefresh.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { }

    @Override
    public void showError(String msg) {
        // Shows a fixed string rather than msg. Both finish calls are made because this one error
        // path serves refresh and load-more alike.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    @Override
    public void setData(QABean bean) {
        List<SugSuggestBean> sugSuggestList=bean.getEntity().getSugSuggestList();
        // A null or empty list leaves the shown rows and page unchanged, so a refresh that finds
        // nothing keeps the old items.
        if (sugSuggestList!=null){
            if (sugSuggestList.size()>0){
                page=2;
                myQARVAdapter.clearData();
                myQARVAdapter.addAllData(sugSuggestList);
            }
        }
        // Runs even when nothing was added, so the refresh indicator always stops.
        mRefresh.finishRefresh();
    }

    @Override
    public void addData(QABean bean) {
        List<SugSuggestBean> sugSuggestList=bean.getEntity().getSugSuggestList();
        if (sugSuggestList!=null){
            if (sugSuggestList.size()>0){
                // Advanced only on a non-empty page. After pages 1 and 2 have loaded, page is 3;
                // an empty answer keeps it at 3, so the next pull asks for 3 again.
                page++;
                myQARVAdapter.addAllData(sugSuggestList);
            }
        }
        mRefresh.finishLoadmore();
    }
}
