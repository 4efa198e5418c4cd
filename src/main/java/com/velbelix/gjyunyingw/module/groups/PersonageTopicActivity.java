/*
 * Shows one user's topics in a paged, pull-to-refresh list, headed by that user's image and name.
 * actionStart packs the user id, image and name into the Intent, and initEventAndData reads them
 * back, binds the header, sets up the listeners and the adapter, and then starts a refresh.
 * Refresh and load-more both ask the presenter for a page. The presenter answers through
 * setTopicData or addTopicData, which update the adapter's shared list and move the page counter,
 * or through showError, which stops both spinners.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.TopicsRVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.model.MyTopicBean;
import com.velbelix.gjyunyingw.model.TopicBean;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class PersonageTopicActivity extends BaseActivity<PersonageTopicPresenter> implements PersonageTopicContract.IPersonageTopicView {


    /**
     * Intent extra keys. actionStart writes them and initData reads them back, so both sides must
     * use these same constants.
     */
    public static final String USER_ID = "user_id";
    public static final String USER_IMAGE = "user_image";
    public static final String USER_NAME = "user_name";
    @BindView(R.id.topics_rlv)
    RecyclerView mTopicsRlv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.user_topic_image)
    ImageView mUserImage;
    @BindView(R.id.user_header_img)
    ImageView mHeaderImg;
    @BindView(R.id.user_topic_name)
    TextView mUserName;
    @BindView(R.id.user_topic_back)
    View mBack;

    /**
     * Read from the USER_ID extra, and 0 when that extra is missing. It is passed unchanged to
     * every page request.
     */
    private long userId;
    /**
     * Holds the next page to request. It starts at 1; a refresh response sets it to 2 and each
     * load-more response moves it on by one.
     */
    private int page=1;
    private String name;
    private String url;
    private TopicsRVAdapter topicsRVAdapter;
    /**
     * Created in initData and handed to the adapter in initRecyclerView, so the adapter and this
     * field share one list.
     */
    private List<TopicBean> topicListBeen;


    /**
     * Either string may be null. initView then falls back to the default avatar and skips the
     * header background.
     */
    public static void actionStart(Context context, long userId,String userImage,String userName) {
        Intent intent = new Intent(context, PersonageTopicActivity.class);
        intent.putExtra(USER_ID,userId);
        intent.putExtra(USER_IMAGE,userImage);
        intent.putExtra(USER_NAME,userName);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personage_group;
    }

    @Override
    protected void initEventAndData() {
        // Order matters: initData fills url, name and the list that initView and initRecyclerView
        // use. The listener is set before autoRefresh, so the first load goes through onRefresh
        // with page 1.
        initData();
        initView();
        initEvents();
        initRecyclerView();
        //加载数据
        mRefresh.autoRefresh();
    }

    private void initView() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.mine_header_default)
                .error(R.mipmap.mine_header_default);
        // The avatar load runs even for a null or empty url, and Glide then shows the error
        // drawable, which is the default header image.
        Glide.with(mContext).asBitmap().load(url).apply(options).into(mUserImage);
        mUserName.setText(name);
        // The header background is only loaded when the url is non-empty. Otherwise mHeaderImg
        // keeps whatever the layout gave it.
        if (url!=null&&!"".equals(url)){
            RequestOptions options1 = new RequestOptions()
                    .placeholder(R.drawable.mine_default_bg)
                    .error(R.drawable.mine_default_bg);
            Glide.with(mContext).asBitmap().load(url).apply(options1).into(mHeaderImg);
        }
    }

    private void initData(){
        userId = getIntent().getLongExtra(USER_ID, 0);
        topicListBeen=new ArrayList<>();
        url = getIntent().getStringExtra(USER_IMAGE);
        name = getIntent().getStringExtra(USER_NAME);
    }

    @Override
    protected void initRecyclerView() {
        mTopicsRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        topicsRVAdapter = new TopicsRVAdapter(mContext, topicListBeen);
        mTopicsRlv.setAdapter(topicsRVAdapter);
    }

    private void initEvents() {
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Uses the current counter. After a refresh it is 2, so the first load-more asks
                // for page 2 and the next one for page 3.
                mPresenter.getData(false,userId,page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for the first page, whatever was loaded before.
                mPresenter.getData(true,userId,1);
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void createPresenter() {
        mPresenter=new PersonageTopicPresenter();
    }

    @Override
    public void showError(String msg) {
        // Shows a fixed string rather than msg. Both the refresh and the load-more indicators are
        // finished, since the screen does not track which request failed.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    @Override
    public void setTopicData(MyTopicBean myTopicBean) {
       // Page 1 has just arrived, so the next load-more should ask for page 2.
       page=2;
       List<TopicBean> topicList = myTopicBean.getEntity().getTopicList();
       // A null or empty page leaves the items already shown in place instead of clearing them.
       if (topicList!=null && topicList.size()>0){
           topicsRVAdapter.clearData();
           topicsRVAdapter.addAllData(topicList);
       }
       mRefresh.finishRefresh();
    }

    @Override
    public void addTopicData(MyTopicBean myTopicBean) {
        // The counter advances before the list is checked, so an empty page still moves it. For
        // example, an empty page 3 sets page to 4.
        page=page+1;
        List<TopicBean> topicList = myTopicBean.getEntity().getTopicList();
        if (topicList!=null && topicList.size()>0){
            topicsRVAdapter.addAllData(topicList);
        }
        mRefresh.finishLoadmore();
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
