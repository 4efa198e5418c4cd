/*
 * Home screen showing a pregnancy day by day: a horizontal strip of 280 days drives a header with
 * the chosen day's label, date, days left and fetus image, and a vlayout list below shows sections
 * filled from presenter data. initViewsAndEvents loads the day labels and images, sets the colour
 * theme, selects the current day and starts an automatic refresh. The refresh listener asks the
 * presenter for data, which answers through setGestationData (builds the list and wires the
 * listeners) or addGestationData (refills the existing lists). fetationDays is the shared selected
 * day, changed by the strip, the arrows and the today icon, and read by setChangePart. Camera
 * access for scanning goes through Permissions4M with code 101.
 */
package com.velbelix.gjyunyingw.module.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.HomeArticlesAdapter;
import com.velbelix.gjyunyingw.adapter.HomeChangeAdapter;
import com.velbelix.gjyunyingw.adapter.HomeGroupsAdapter;
import com.velbelix.gjyunyingw.adapter.HomePolicyAdapter;
import com.velbelix.gjyunyingw.adapter.HomeTitleAdapter;
import com.velbelix.gjyunyingw.adapter.HomeToolsAdapter;
import com.velbelix.gjyunyingw.adapter.HomeTopicsAdapter;
import com.velbelix.gjyunyingw.adapter.HomeVODAdapter;
import com.velbelix.gjyunyingw.adapter.HomeWeekRVAdapter;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.model.BaseObject;
import com.velbelix.gjyunyingw.model.CourseBean;
import com.velbelix.gjyunyingw.model.GroupBean;
import com.velbelix.gjyunyingw.model.HomeBean;
import com.velbelix.gjyunyingw.model.TopicBean;
import com.velbelix.gjyunyingw.module.other.LetterActivity;
import com.velbelix.gjyunyingw.module.scaner.ScanerActivity;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.ProrateUtils;
import com.velbelix.gjyunyingw.widgets.AutoLocateHorizontalView;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.google.android.material.appbar.AppBarLayout;
import com.joker.api.Permissions4M;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GestationFragment extends BaseFragment<GestationPresenter> implements GestationContract.IGestationView, View.OnClickListener {
    /**
     * Views injected by ButterKnife from fragment_gestation; they are only usable once the base
     * fragment has bound the layout, before initViewsAndEvents runs.
     */
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.curtain_center_down)
    TextView mCenterDown;
    @BindView(R.id.curtain_center_img)
    ImageView mCenterImg;
    @BindView(R.id.curtain_radian_text)
    TextView mRadianText;
    @BindView(R.id.curtain_title_days)
    TextView mTitleDays;
    @BindView(R.id.curtain_today_icon)
    TextView mTodayIcon;

    @BindView(R.id.curtain_horizontal_view)
    AutoLocateHorizontalView mHorizontalView;

    @BindView(R.id.curtain_layout)
    View mCurtain;  //遮罩布局
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.curtain_left_bt)
    View mLeftBt;
    @BindView(R.id.curtain_left_img)
    ImageView mLeftImg;

    @BindView(R.id.curtain_right_bt)
    View mRightBt;
    @BindView(R.id.curtain_right_img)
    ImageView mRightImg;

    @BindView(R.id.home_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_bar_layout)
    View mBarLayout;

    @BindView(R.id.curtain_home_scan)
    View mScan;
    @BindView(R.id.home_scan)
    View mScanView;
    @BindView(R.id.home_search)
    View mSearch;
    @BindView(R.id.home_search_layout)
    View mSearchLayout;
    @BindView(R.id.home_letter)
    ImageView mLetter;
    @BindView(R.id.letter_view)
    ImageView mLetterView;


    private List<String> weekList;  //周列表
    private List<Integer> imageList;//图片列表
    private List<Integer> urls = new ArrayList<>(); //滚动图片资源列表

    /**
     * Day numbers are 1-based; fetationDays is kept within 1 to 280 because it indexes weekList
     * and the strip positions with fetationDays - 1.
     */
    private int fetationDays = 1;  //当前胎儿第几天
    /**
     * Unlike fetationDays, currentDays is not capped, so it can exceed 280 once the user is past
     * term.
     */
    private int currentDays = 1;   //当前用户自身第几天
    private String currentDate;    //当前日期

    private String active_url;
    private List<CourseBean> videoBeen;
    private List<HomeBean.ArticlesBean> articlesBeen;
    private List<GroupBean> groupsBeen;
    private List<TopicBean> topicsBeen;
    private boolean isRefresh;
    private DelegateAdapter delegateAdapter;

    @Override
    protected void createPresenter() {
        mPresenter = new GestationPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_gestation;
    }

    @Override
    protected void initViewsAndEvents(View mRootView) {
        // Must run first: it fills weekList and imageList and sets the day counters that
        // initWeekRecyclerView and setChangePart read.
        initNativeData();
        mCenterImg.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.breath_anim));
        initTheme();
        // The update check gets the activity, not mContext, and runs before the home data is
        // requested.
        mPresenter.getUpdate(getActivity());  //请求APP更新
        currentDate = DateUtils.getStringDateShort();
        initWeekRecyclerView();
        // Fills the header for the starting day before any data arrives; this does not touch
        // homeChangeAdapter, which does not exist yet.
        setChangePart();
        startRefresh();
        // The refresh listener is attached after autoRefresh is asked for.
        beforeEvents();
    }

    private void initWeekRecyclerView() {
        HomeWeekRVAdapter homeWeekRVAdapter = new HomeWeekRVAdapter(mContext, weekList, R.layout.home_week_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorizontalView.setLayoutManager(layoutManager);
        // setInitPos takes a 0-based position, so day 1 is position 0 and day 280 is position 279.
        mHorizontalView.setInitPos(fetationDays - 1);
        mHorizontalView.setAdapter(homeWeekRVAdapter);
        homeWeekRVAdapter.setOnItemClickListner(new BaseRecyclerViewAdapter.OnItemClickListner() {  //图标点击事件
            @Override
            public void onItemClickListner(View view, int position) {
                // Tapping a day only scrolls the strip; fetationDays changes later through the
                // selection listener set in afterEvents.
                mHorizontalView.moveToPosition(position);
            }
        });
    }

    private void initTheme() {
        int color;
        // Both branches set the same four things so switching themes through updateTheme fully
        // replaces the previous colours and backgrounds.
        if (BaseApp.stateBean.isWomen()){
            color = ContextCompat.getColor(mContext, R.color.public_women_color);
            mAppbarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
            mCurtain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_jb_shape));
            mRefresh.setPrimaryColorsId(R.color.public_women_color);
        }else{
            color = ContextCompat.getColor(mContext, R.color.public_men_color);
            mAppbarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
            mCurtain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_jb_shape_bule));
            mRefresh.setPrimaryColorsId(R.color.public_men_color);
        }
        mTodayIcon.setTextColor(color);
    }

    /**
     * Only the pull handler is attached here; the other listeners wait for afterEvents, because
     * they need homeChangeAdapter.
     */
    private void beforeEvents() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Sends false until setGestationData accepts a response, and true after that.
                mPresenter.getData(isRefresh);
            }
        });
    }

    /**
     * Called after initRecyclerView, because the selection listener calls
     * homeChangeAdapter.setDays and that field is null until the list is built.
     */
    private void afterEvents() {
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and a negative offset as it
                // collapses, so the curtain moves up six times as fast, for example an offset of
                // -20 gives a translation of -120.
                mCurtain.setTranslationY(verticalOffset*6);
            }
        });

        mHorizontalView.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {  //水平滚动事件
            @Override
            public void selectedPositionChanged(int position) {
                // Converts the 0-based strip position to a 1-based day, then refreshes the header
                // and pushes the day to the change section.
                fetationDays = position + 1;
                setChangePart();
                homeChangeAdapter.setDays(fetationDays);
            }
        });

        mCurtain.setOnClickListener(this);
        mRightBt.setOnClickListener(this);
        mRightImg.setOnClickListener(this);
        mLeftBt.setOnClickListener(this);
        mLeftImg.setOnClickListener(this);
        mTodayIcon.setOnClickListener(this);
        mLetter.setOnClickListener(this);
        mLetterView.setOnClickListener(this);
        mScanView.setOnClickListener(this);
        mScan.setOnClickListener(this);
        mSearchLayout.setOnClickListener(this);
        mSearch.setOnClickListener(this);
    }

    private void setChangePart() {
        // The today icon appears only when another day is shown and that day is not 280; on day
        // 280 it stays hidden even when the current day differs.
        if (fetationDays != currentDays && fetationDays < 280){
            mTodayIcon.setVisibility(View.VISIBLE);
        }else{
            mTodayIcon.setVisibility(View.GONE);
        }
        mTitleDays.setText(weekList.get(fetationDays - 1));
        // The offset is the signed gap from today, as a string: shown day 107 with current day 100
        // gives "7", and day 95 gives "-5".
        String nextDate = DateUtils.getNextDay(currentDate, (fetationDays - currentDays) + "");
        mCenterDown.setText(nextDate.replace("-", "/"));
        // Remaining days are clamped at zero. A total of 200 on shown day 210 gives -10, which
        // is displayed as 0.
        int remainingDays = ProrateUtils.getTotalDays() - fetationDays;
        String format = String.format(getString(R.string.home_radian_text), remainingDays < 0 ? 0 : remainingDays);
        mRadianText.setText(format);
        // INVISIBLE rather than GONE keeps the arrow's space, so the header does not shift at days
        // 1 and 280.
        if (fetationDays < 280){
            mRightImg.setVisibility(View.VISIBLE);
        }else {
            mRightImg.setVisibility(View.INVISIBLE);
        }
        if (fetationDays > 1){
            mLeftImg.setVisibility(View.VISIBLE);
        }else {
            mLeftImg.setVisibility(View.INVISIBLE);
        }
        // Seven days share one image: day 6 gives index 0, day 7 gives 1, and day 280 gives 40,
        // capped to 39, so imageList needs at least 40 entries.
        int index = fetationDays / 7;
        if (index >= 40){
            index = 39;
        }
        mCenterImg.setImageResource(imageList.get(index));
    }

    private void initNativeData() {
        urls.clear();
        urls.add(R.drawable.banner1);
        urls.add(R.drawable.banner2);
        urls.add(R.drawable.banner3);
        weekList = new ArrayList<>();
        // Builds one label per day, 1 to 280, at index day - 1, matching the strip positions.
        for (int i = 0; i < 280; i++){
            weekList.add(ProrateUtils.getWeekDay(String.valueOf(i + 1)));
        }
        imageList = mPresenter.getFetusImage();
        initData();
    }

    private void initData() {
        // Past term is clamped: a current day of 300 selects day 280, while currentDays keeps 300.
        currentDays = ProrateUtils.getCurrentDays();
        if (currentDays >= 280){
            fetationDays = 280;
        }else{
            fetationDays = currentDays;
        }
    }

    /**
     * Assigned by initRecyclerView and replaced each time that runs; afterEvents and the selection
     * listener rely on it being set.
     */
    private HomeChangeAdapter homeChangeAdapter;

    public void initRecyclerView(){
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        // Lets up to 10 views of view type 0 stay in this list's shared pool for reuse.
        recycledViewPool.setMaxRecycledViews(0, 10);
        SingleLayoutHelper mSingleLayoutHelper = new SingleLayoutHelper();
        mSingleLayoutHelper.setBgColor(Color.WHITE);
        mSingleLayoutHelper.setPadding(0, 0, 0, 20);
        // The change section gets the selected and current days at construction; later selections
        // reach it only through setDays.
        homeChangeAdapter = new HomeChangeAdapter(mContext, mPresenter.getEverydayChange(mContext), R.layout.home_change_layout, mSingleLayoutHelper, fetationDays, currentDays);

        SingleLayoutHelper toolsLayoutHelper = new SingleLayoutHelper();
        toolsLayoutHelper.setBgColor(Color.WHITE);
        toolsLayoutHelper.setMargin(0, 18, 0, 0);
        // The tools and policy sections are built with null data, unlike the other sections, which
        // take the lists from the latest response.
        HomeToolsAdapter homeToolsAdapter = new HomeToolsAdapter(mContext, null, R.layout.home_tools_layout, toolsLayoutHelper);

        SingleLayoutHelper policyLayoutHelper = new SingleLayoutHelper();
        policyLayoutHelper.setBgColor(Color.WHITE);
        policyLayoutHelper.setMargin(0, 18, 0, 0);
        HomePolicyAdapter homePolicyAdapter = new HomePolicyAdapter(mContext, null, R.layout.home_policy_layout, policyLayoutHelper);

        SingleLayoutHelper VODLayoutHelper = new SingleLayoutHelper();
        VODLayoutHelper.setBgColor(Color.WHITE);
        VODLayoutHelper.setMargin(0, 18, 0, 0);
        HomeVODAdapter homeVODAdapter = new HomeVODAdapter(mContext, videoBeen, R.layout.home_vod_layout, VODLayoutHelper);

        SingleLayoutHelper singleArticlesTitleLayoutHelper = new SingleLayoutHelper();
        singleArticlesTitleLayoutHelper.setBgColor(Color.WHITE);
        singleArticlesTitleLayoutHelper.setMargin(0, 18, 0, 0);
        HomeTitleAdapter homeArticlesTitleAdapter = new HomeTitleAdapter(mContext, R.string.home_articles_title, R.layout.home_title_layout, singleArticlesTitleLayoutHelper);

        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        HomeArticlesAdapter homeArticlesAdapter = new HomeArticlesAdapter(mContext, articlesBeen, layoutHelper);

        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setBgColor(Color.WHITE);
        singleLayoutHelper.setMargin(0, 18, 0, 0);
        HomeGroupsAdapter homeGroupsAdapter = new HomeGroupsAdapter(mContext, groupsBeen, R.layout.home_groups_layout, singleLayoutHelper);

        SingleLayoutHelper singleAnswerTitleLayoutHelper = new SingleLayoutHelper();
        singleAnswerTitleLayoutHelper.setBgColor(Color.WHITE);
        singleAnswerTitleLayoutHelper.setMargin(0, 18, 0, 0);
        HomeTitleAdapter answerTitleAdapter = new HomeTitleAdapter(mContext, R.string.home_topics_title, R.layout.home_title_layout, singleAnswerTitleLayoutHelper);

        LinearLayoutHelper answerLayoutHelper = new LinearLayoutHelper();
        HomeTopicsAdapter homeTopicsAdapter = new HomeTopicsAdapter(mContext, topicsBeen, answerLayoutHelper);

        // The order of this list is the order of the sections on screen, from the change section
        // at the top to the topics at the bottom.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        adapters.add(homeChangeAdapter);
        adapters.add(homeToolsAdapter);
        adapters.add(homePolicyAdapter);
        adapters.add(homeVODAdapter);
        adapters.add(homeArticlesTitleAdapter);
        adapters.add(homeArticlesAdapter);
        adapters.add(homeGroupsAdapter);
        adapters.add(answerTitleAdapter);
        adapters.add(homeTopicsAdapter);
        delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.setAdapters(adapters);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void setGestationData(BaseObject<HomeBean> data) {
        // A response is accepted only with status "1" and a data body; otherwise an error toast
        // shows and the existing list is left as it was.
        if (data == null || !data.getStatus().equals("1") || data.getData() == null){
            RxToast.error("服务器错误");
            return;
        }
        // Set once a response is accepted, so every later pull takes the refresh path.
        isRefresh = true;
        // The fields are assigned before initRecyclerView because the adapters are constructed
        // from them.
        active_url = data.getActive_url();
        videoBeen = data.getData().getVideo();
        articlesBeen = data.getData().getArticles();
        groupsBeen = data.getData().getGroups();
        topicsBeen = data.getData().getTopics();
        initRecyclerView();
        // afterEvents runs on each accepted response, after the list exists.
        afterEvents();
    }

    @Override
    public void addGestationData(BaseObject<HomeBean> data) {
        if (data == null || !data.getStatus().equals("1") || data.getData() == null){
            RxToast.error("服务器错误");
            return;
        }
        // Needs a prior setGestationData: the four lists and delegateAdapter are assigned there.
        // The lists are cleared and refilled in place rather than replaced, since the adapters
        // were given these same list objects.
        videoBeen.clear();
        articlesBeen.clear();
        groupsBeen.clear();
        topicsBeen.clear();
        active_url = data.getActive_url();
        videoBeen.addAll(data.getData().getVideo());
        articlesBeen.addAll(data.getData().getArticles());
        groupsBeen.addAll(data.getData().getGroups());
        topicsBeen.addAll(data.getData().getTopics());
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void startRefresh() {
        mRefresh.autoRefresh();
    }

    @Override
    public void stopRefresh() {
        mRefresh.finishRefresh();
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showError(String msg) {
        // The msg argument is not shown; a fixed error string is used, and the refresh animation
        // is stopped so the pull does not stay open.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.curtain_left_bt:  //点击左侧箭头
            case R.id.curtain_left_img:
                if (fetationDays > 1){
                    // Position fetationDays - 2 is the previous day: on day 50, at position 49, it
                    // moves to position 48, which is day 49. The guard keeps day 1 from going
                    // below position 0.
                    mHorizontalView.moveToPosition(fetationDays - 2);
                }
                break;
            case R.id.curtain_right_bt:  //点击右侧箭头
            case R.id.curtain_right_img:
                if (fetationDays < 280){
                    // Position fetationDays is the next day, since positions are 0-based; the
                    // guard stops at day 280, position 279.
                    mHorizontalView.moveToPosition(fetationDays);
                }
                break;
            case R.id.curtain_home_scan:  //点击扫描
            case R.id.home_scan:
                initPermission();
                break;
            case R.id.home_letter:  //点击信封
            case R.id.letter_view:
                if (LoginUtils.isLogin(mContext, true)){
                    LetterActivity.actionStart(mContext);
                }
                break;
            case R.id.curtain_today_icon:  //点击当前时间
                // Same clamp as initData, so the today icon returns to day 280 for users past
                // term.
                if (currentDays >= 280){
                    fetationDays = 280;
                }else {
                    fetationDays = currentDays;
                }
                // fetationDays is set before the move, and the selection listener then sets it
                // again from the new position and refreshes the header.
                mHorizontalView.moveToPosition(fetationDays - 1);
                break;
            case R.id.home_search:  //搜索点击事件
            case R.id.home_search_layout:
                SearchActivity.actionStart(mContext);
                break;
        }
    }

    /**
     * Re-reads the current day and redoes the header, the theme and the list from the lists
     * already held, without asking the presenter for new data.
     */
    public void updateTheme() {
        initData();
        mHorizontalView.moveToPosition(fetationDays - 1);
        setChangePart();
        initTheme();
        initRecyclerView();
    }


    public static final int REQUEST_CAMERA_PERM = 101;
    /**
     * 初始化权限
     */
    private void initPermission() {
        // The result comes back through onRequestPermissionsResult and the proxy, which calls
        // cameraGranted, cameraDenied or cameraCustomRationale for code 101.
        Permissions4M.get(this)
                .requestPermissions(Manifest.permission.CAMERA)
                .requestCodes(REQUEST_CAMERA_PERM)
                .requestPageType(1)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to Permissions4M first, which uses the proxy to dispatch to the camera
        // methods.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 权限请求结果
    public void cameraGranted(){
        // Reached only through the proxy when the camera permission for code 101 is granted.
        startActivity(new Intent(mContext, ScanerActivity.class));
    }

    public void cameraDenied(){
        RxToast.error("相机权限授权失败");
    }

    public void cameraCustomRationale(){
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage("相机权限申请：\n我们需要您开启相机信息权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Asks again from the rationale path, with the same permission and request
                        // code, so the result goes back to the same proxy methods.
                        Permissions4M.get(GestationFragment.this)
                                .requestOnRationale()
                                .requestPermissions(Manifest.permission.CAMERA)
                                .requestCodes(REQUEST_CAMERA_PERM)
                                .request();
                    }
                })
                .create();
        alertDialog.show();
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }
}
