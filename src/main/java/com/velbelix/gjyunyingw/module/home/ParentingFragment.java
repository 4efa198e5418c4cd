/*
 * Drives the parenting home screen: a horizontal day calendar, a header showing the chosen day's
 * date, age label and arrows, and a sectioned vlayout feed. Startup loads cached day labels and
 * stage texts, fixes today's and the selected day, then starts a refresh. The presenter's answer
 * (setParentingData) builds the feed, and only after that are the calendar and click listeners
 * wired. Stage articles arrive as a chain, initData → addStage1 → addStage2, which caches them and
 * rewrites the end of stageList. The avatar flow runs pick or capture, UCrop, upload, then
 * showAvatarMsg, and scanning waits on the camera permission.
 */
package com.velbelix.gjyunyingw.module.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.HomeArticlesAdapter;
import com.velbelix.gjyunyingw.adapter.HomeGroupsAdapter;
import com.velbelix.gjyunyingw.adapter.HomePolicyAdapter;
import com.velbelix.gjyunyingw.adapter.HomeTitleAdapter;
import com.velbelix.gjyunyingw.adapter.HomeToolsAdapter;
import com.velbelix.gjyunyingw.adapter.HomeTopicsAdapter;
import com.velbelix.gjyunyingw.adapter.HomeVODAdapter;
import com.velbelix.gjyunyingw.adapter.HomeWeekRVAdapter;
import com.velbelix.gjyunyingw.adapter.HomeYEChangeAdapter;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.model.AvatarBean;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.BaseObject;
import com.velbelix.gjyunyingw.model.CourseBean;
import com.velbelix.gjyunyingw.model.GroupBean;
import com.velbelix.gjyunyingw.model.HomeBean;
import com.velbelix.gjyunyingw.model.TopicBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.module.other.LetterActivity;
import com.velbelix.gjyunyingw.module.scaner.ScanerActivity;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.ImageUtil;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.NativeFileUtils;
import com.velbelix.gjyunyingw.utils.ProrateUtils;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.widgets.AutoLocateHorizontalView;
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogChooseBaby;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogChooseImage;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.velbelix.gjyunyingw.widgets.tools.RxPhotoUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.joker.api.Permissions4M;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter callbacks from ParentingContract.IParentingView land here and feed the shared lists
 * and adapters declared below.
 */
public class ParentingFragment extends BaseFragment<ParentingPresenter> implements ParentingContract.IParentingView, View.OnClickListener {
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.curtain_title_days)
    TextView mTitleDays;
    @BindView(R.id.home_search)
    View mSearch;
    @BindView(R.id.home_search_layout)
    View mSearchLayout;
    @BindView(R.id.curtain_home_scan)
    View mScan;
    @BindView(R.id.home_scan)
    View mScanView;
    @BindView(R.id.home_letter)
    ImageView mLetter;
    @BindView(R.id.letter_view)
    ImageView mLetterView;
    @BindView(R.id.curtain_center_down)
    TextView mCenterDown;
    @BindView(R.id.curtain_today_icon)
    TextView mTodayIcon;
    @BindView(R.id.curtain_right_bt)
    View mRightBt;
    @BindView(R.id.curtain_right_img)
    ImageView mRightImg;
    @BindView(R.id.curtain_left_bt)
    View mLeftBt;
    @BindView(R.id.curtain_left_img)
    ImageView mLeftImg;
    @BindView(R.id.curtain_child_avatar)
    RoundAngleImageView mChildAvatar;
    @BindView(R.id.baby_name)
    TextView mBabyName;
    @BindView(R.id.home_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.curtain_layout)
    View mCurtain;
    @BindView(R.id.home_bar_layout)
    View mBarLayout;
    @BindView(R.id.curtain_horizontal_view)
    AutoLocateHorizontalView mHorizontalView;

    /**
     * Day labels read from shared storage under "age". Index i holds the label for day i+1, and
     * the list's size caps parentingDays in initData.
     */
    private List<String> ageList;
    private List<Integer> urls = new ArrayList<>();
    /**
     * Selected day, counted from 1. It maps to calendar position parentingDays - 1, and the
     * selection listener sets it back as pos + 1.
     */
    private int parentingDays = 1;
    /**
     * Today's day number, counted from 1, set in initData. Unlike parentingDays, it is not clamped
     * to ageList's size.
     */
    private int currentDays = 1;
    /**
     * Today's date string. setChangePart shifts it by the distance between the selected day and
     * today.
     */
    private String currentDate;
    private List<CourseBean> videoBeen;
    private List<HomeBean.ArticlesBean> articlesBeen;
    private List<GroupBean> groupsBeen;
    private List<TopicBean> topicsBeen;
    private DelegateAdapter delegateAdapter;
    private HomeYEChangeAdapter homeYEChangeAdapter;
    private RxDialogLoading loading;
    /**
     * Cropped image URI. It is kept from the crop result until showAvatarMsg, which displays it
     * once the upload succeeds.
     */
    private Uri resultUri;
    /**
     * Per-day change texts from the presenter, followed by the descriptions of the cached stage
     * articles. addStage2 replaces that tail.
     */
    private List<String> stageList;
    /**
     * Stage articles now shown. Its size tells addStage2 how many descriptions to strip from the
     * end of stageList.
     */
    private List<ArticlesBean.ArticleListBean> articleListBeenList;
    /**
     * Collects fresh stage articles: index 0 comes from stage 1 and index 1 from stage 2.
     */
    private List<ArticlesBean.ArticleListBean> newArticleList;
    /**
     * Taken from each successful setParentingData response and stored as is.
     */
    private String active_url;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_parenting;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ParentingPresenter();
    }


    @Override
    protected void initViewsAndEvents(View view) {
        // The loading dialog can't be dismissed by touch or back, so it stays up until
        // showAvatarMsg or showError cancels it.
        loading = new RxDialogLoading(mContext);
        loading.setCanceledOnTouchOutside(false);
        loading.setCancelable(false);

        /*初始化本地数据*/
        initNativeData();
        initTheme();

        /*检查版本更新*/
        mPresenter.getUpdate(getActivity());

        /*获得当前日期*/
        currentDate = DateUtils.getStringDateShort();
        // Must run after initNativeData, which fills ageList and parentingDays, and after
        // currentDate is set, because setChangePart below reads all three.
        initWeekRecyclerView();
        /*设置改变的页面*/
        setChangePart();

        /*开始刷新*/
        startRefresh();

        /*设置刷新事件监听*/
        beforeEvents();

    }

    private void initWeekRecyclerView() {
        LinearLayoutManager layoutManager;
        // Built on ageList, so the calendar has one item per day label.
        HomeWeekRVAdapter weekRVAdapter = new HomeWeekRVAdapter(mContext,ageList,R.layout.home_week_item);

        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mHorizontalView.setLayoutManager(layoutManager);
        //滑动到当前天数
        mHorizontalView.setInitPos(parentingDays - 1);
        mHorizontalView.setAdapter(weekRVAdapter);
        weekRVAdapter.setOnItemClickListner(new BaseRecyclerViewAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // A click only scrolls. The selected day is updated by the selection listener that
                // afterEvents registers.
                mHorizontalView.moveToPosition(position);
            }
        });

    }

    /**
     * 初始化主题内容
     */
    private void initTheme() {
        int themeColor;
        // Picks the palette from BaseApp.stateBean.isWomen(), and the else branch covers every
        // other state. The chosen colour also tints the today icon below.
        if (BaseApp.stateBean.isWomen()) {//若是女宝宝
            themeColor = ContextCompat.getColor(mContext, R.color.public_women_color);
            /*顶部栏背景颜色*/
            mAppbarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
            mCurtain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_jb_shape));
            /*刷新控件水滴颜色*/
            mRefresh.setPrimaryColorsId(R.color.public_women_color);
        } else {
            themeColor = ContextCompat.getColor(mContext, R.color.public_men_color);
            /*顶部栏背景颜色*/
            mAppbarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
            mCurtain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_jb_shape_bule));
            /*刷新控件水滴颜色*/
            mRefresh.setPrimaryColorsId(R.color.public_men_color);
        }
        /*今日icon颜色*/
        mTodayIcon.setTextColor(themeColor);

        /*加载用户头像*/
        if (LoginUtils.isLogin(mContext)) {
            // imgUrl stays empty when the saved user has no children. Glide is still called, with
            // the default avatar as both placeholder and error image.
            String imgUrl = "";
            User user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
            if (user != null) {
                if (!user.getEntity().getUser().getChildren().isEmpty()) {
                    // Only the first child's image is used.
                    imgUrl = user.getEntity().getUser().getChildren().get(0).getImg();
                }else {
                    RxToast.error(getString(R.string.data_error));
                }
                Glide.with(mContext)
                        .asBitmap()
                        .load(imgUrl)
                        .apply(new RequestOptions().placeholder(R.mipmap.mine_header_default).error(R.mipmap.mine_header_default))
                        .into(mChildAvatar);
            }
        } else {
            mChildAvatar.setImageResource(R.mipmap.mine_header_default);
        }


    }

    /**
     * 刷新操作前的监听事件
     */
    private void beforeEvents() {
        /*刷新监听*/
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Each pull-to-refresh asks the presenter for data. The answer comes back through
                // setParentingData or addParentingData.
                mPresenter.getData(true);
            }
        });
    }


    /**
     * 在刷新往io线程传送之后设置页面(初始化adapter)之后的事件监听
     */
    private void afterEvents() {
        /*顶部栏layout的监听*/
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Moves the curtain six times as far as the app bar scrolls. For example, an
                // offset of -20 gives a translationY of -120.
                mCurtain.setTranslationY(verticalOffset * 6);
            }
        });

        /*日历列表监听*/
        mHorizontalView.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                //选中位置对应的天数
                parentingDays = pos+1;
                // Passes the new day to the stage section before setChangePart updates the header.
                homeYEChangeAdapter.setDays(parentingDays);
                /*设置改变的页面*/
                setChangePart();
            }
        });

        /*各种监听*/
        mCurtain.setOnClickListener(this);
        // Every view listed here goes to onClick, which switches on the view id. mCurtain has no
        // case there, so it falls to default.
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
        mChildAvatar.setOnClickListener(this);
        mBabyName.setOnClickListener(this);
    }

    /**
     * 设置一些随着改变日历而改变的地方
     */
    private void setChangePart() {
        //设置今日icon
        if (parentingDays == currentDays) {
            // The today icon is hidden only while the selected day equals currentDays. Tapping it
            // jumps back to today.
            mTodayIcon.setVisibility(View.GONE);
        } else {
            mTodayIcon.setVisibility(View.VISIBLE);
        }
        //div 设置日期
        String newDate = DateUtils.getNextDay(currentDate, (parentingDays - currentDays) + "").replace("-", "/");
        // For example, with currentDays 3 and parentingDays 5 the offset passed is "2". The label
        // then shows the date two days after currentDate, with '-' replaced by '/'.
        mCenterDown.setText(newDate);

        //div 设置天数
        mTitleDays.setText(ageList.get(parentingDays - 1));

        // The right arrow is hidden once the selected day reaches BaseApp.YE_TOTAL_DAYS. INVISIBLE
        // keeps its layout space, so the header does not shift.
        if (parentingDays < BaseApp.YE_TOTAL_DAYS) {
            mRightBt.setVisibility(View.VISIBLE);
            mRightImg.setVisibility(View.VISIBLE);
        } else {
            mRightBt.setVisibility(View.INVISIBLE);
            mRightImg.setVisibility(View.INVISIBLE);
        }

        // The left arrow is hidden on day 1, since there is no earlier position.
        if (parentingDays > 1) {
            mLeftBt.setVisibility(View.VISIBLE);
            mLeftImg.setVisibility(View.VISIBLE);
        } else {
            mLeftBt.setVisibility(View.INVISIBLE);
            mLeftImg.setVisibility(View.INVISIBLE);
        }

    }

    /*初始化从本地读取的数据*/
    private void initNativeData() {
        // Cleared first so that repeated calls don't add the banners twice.
        urls.clear();
        urls.add(R.drawable.banner1);
        urls.add(R.drawable.banner2);
        urls.add(R.drawable.banner3);
        // ageList must already be stored under "age": initData calls ageList.size(), and the
        // calendar and setChangePart index into it.
        ageList = (List<String>) SaveObjectUtils.getObjectFromShare(mContext, "age");
        articleListBeenList = new ArrayList<>();
        // Daily texts come first. Cached stage descriptions are then appended in the order
        // one_to_three, three_to_six, which matches articleListBeenList.
        stageList = mPresenter.getYEEverydayChange(mContext);
        ArticlesBean.ArticleListBean oneliao = (ArticlesBean.ArticleListBean) SaveObjectUtils.getObjectFromShare(mContext, "one_to_three");
        ArticlesBean.ArticleListBean three = (ArticlesBean.ArticleListBean) SaveObjectUtils.getObjectFromShare(mContext, "three_to_six");
        //本地已保存的阶段数据
        if (oneliao != null) {
            articleListBeenList.add(oneliao);
            stageList.add(oneliao.getDescription());
        }
        if (three != null) {
            articleListBeenList.add(three);
            stageList.add(three.getDescription());
        }
        // Runs last because initData needs ageList loaded above.
        initData();
    }

    /**
     * Resets today's and the selected day, starts the stage-article chain (getStageData1 →
     * addStage1 → getStageData2 → addStage2) and shows the checked baby's name. getCheckedBaby()
     * counts from 1, so 1 picks list index 0.
     */
    private void initData() {
        // A new list on every call, so updateTheme starts a fresh stage collection.
        newArticleList = new ArrayList<>();
        //读取当前天数
        currentDays = parentingDays = ProrateUtils.getCurrentDays() + 1;
        // Example: if getCurrentDays() returns 9, both days become 10. If ageList has only 8
        // entries, parentingDays is clamped to 8 while currentDays stays 10, so the today icon
        // stays visible.
        if (parentingDays > ageList.size()) {
            //超出列表长度时锁定在最后一天
            parentingDays = ageList.size();
        }
        //请求数据并传到adapter中
        mPresenter.getStageData1(591172716199936L);
        //设置宝宝昵称
        mBabyName.setText(BaseApp.stateBean.getChildrenList().get(BaseApp.stateBean.getCheckedBaby() - 1).getName());

    }

    /**
     * Builds the vlayout feed. Each section pairs an adapter with a layout helper, and the order
     * in which sections are added to the list is their order on screen. Called from
     * setParentingData and updateTheme, each call replaces delegateAdapter and
     * homeYEChangeAdapter.
     */
    public void initRecyclerView() {
        //创建VirtualLayoutManager对象
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置recycle缓存(非必须设置)
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // A pool set here is used only by this RecyclerView. Up to 10 views of type 0 are kept for
        // reuse.
        mRecyclerView.setRecycledViewPool(viewPool);
        //设置缓存数量
        viewPool.setMaxRecycledViews(0, 10);

        //创建周期变化一个栏目
        SingleLayoutHelper helper1 = new SingleLayoutHelper();
        helper1.setBgColor(Color.WHITE);
        helper1.setPadding(0, 0, 0, 20);
        // The stage section gets both day numbers and the shared stageList and
        // articleListBeenList. addStage2 changes those lists in place before notifying
        // delegateAdapter.
        homeYEChangeAdapter = new HomeYEChangeAdapter(mContext, stageList, R.layout.home_by_change_layout, helper1, parentingDays, currentDays, articleListBeenList);

        SingleLayoutHelper helper2 = new SingleLayoutHelper();
        helper2.setBgColor(Color.WHITE);
        helper2.setMargin(0, 18, 0, 0);
        // The tools and policy sections get null data and render only their layout.
        HomeToolsAdapter homeToolsAdapter = new HomeToolsAdapter(mContext, null, R.layout.home_tools_layout, helper2);

        SingleLayoutHelper helper3 = new SingleLayoutHelper();
        helper3.setBgColor(Color.WHITE);
        helper3.setMargin(0, 18, 0, 0);
        HomePolicyAdapter homePolicyAdapter = new HomePolicyAdapter(mContext, null, R.layout.home_policy_layout, helper3);


        SingleLayoutHelper helper4 = new SingleLayoutHelper();
        helper4.setBgColor(Color.WHITE);
        helper4.setMargin(0, 18, 0, 0);
        HomeVODAdapter homeVODAdapter = new HomeVODAdapter(mContext, videoBeen, R.layout.home_vod_layout, helper4);

        SingleLayoutHelper helper5_1 = new SingleLayoutHelper();
        helper5_1.setBgColor(Color.WHITE);
        helper5_1.setMargin(0, 18, 0, 0);
        HomeTitleAdapter homeTitle1Adapter = new HomeTitleAdapter(mContext, R.string.home_articles_title, R.layout.home_title_layout, helper5_1);

        LinearLayoutHelper helper5 = new LinearLayoutHelper();
        // A LinearLayoutHelper stacks one row per item of articlesBeen, unlike the single-block
        // sections.
        HomeArticlesAdapter homeArticlesAdapter = new HomeArticlesAdapter(mContext, articlesBeen, helper5);

        SingleLayoutHelper helper6 = new SingleLayoutHelper();
        helper6.setBgColor(Color.WHITE);
        helper6.setMargin(0, 18, 0, 0);
        HomeGroupsAdapter homeGroupsAdapter = new HomeGroupsAdapter(mContext, groupsBeen, R.layout.home_groups_layout, helper6);

        SingleLayoutHelper helper7_1 = new SingleLayoutHelper();
        helper7_1.setBgColor(Color.WHITE);
        helper7_1.setMargin(0, 18, 0, 0);
        HomeTitleAdapter homeTitle2Adapter = new HomeTitleAdapter(mContext, R.string.home_topics_title, R.layout.home_title_layout, helper7_1);
        LinearLayoutHelper helper7 = new LinearLayoutHelper();
        HomeTopicsAdapter homeTopicsAdapter = new HomeTopicsAdapter(mContext, topicsBeen, helper7);

        //将创建好的适配器回调给重要适配器DelegateAdapter，同时需要布局管理器
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        adapters.add(homeYEChangeAdapter);
        adapters.add(homeToolsAdapter);
        adapters.add(homePolicyAdapter);
        adapters.add(homeVODAdapter);
        adapters.add(homeTitle1Adapter);
        adapters.add(homeArticlesAdapter);
        adapters.add(homeGroupsAdapter);
        adapters.add(homeTitle2Adapter);
        adapters.add(homeTopicsAdapter);

        // DelegateAdapter is built on the same VirtualLayoutManager that was set on the
        // RecyclerView above.
        delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.setAdapters(adapters);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    /*请求返回处理**/
    @Override
    public void setParentingData(final BaseObject<HomeBean> object) {
        // Only a non-null response with status "1" and data builds the feed. Anything else shows
        // an error toast and leaves the feed unbuilt.
        if (object != null && object.getStatus().equals("1") && object.getData() != null) {
            active_url = object.getActive_url();
            //初始化数据
            videoBeen = object.getData().getVideo();
            articlesBeen = object.getData().getArticles();
            groupsBeen = object.getData().getGroups();
            topicsBeen = object.getData().getTopics();

            // The feed must exist before afterEvents, because the calendar listener calls
            // homeYEChangeAdapter.setDays.
            initRecyclerView();
            /**设置监听*/
            afterEvents();
        } else {
            RxToast.error("服务器错误");
        }
    }

    @Override
    public void addParentingData(final BaseObject<HomeBean> object) {
        // Clears and refills the existing lists rather than assigning new ones, then notifies
        // delegateAdapter. It relies on setParentingData having set these lists first.
        if (object != null && object.getStatus().equals("1") && object.getData() != null) {

            //初始化数据
            videoBeen.clear();
            articlesBeen.clear();
            groupsBeen.clear();
            topicsBeen.clear();
            videoBeen.addAll(object.getData().getVideo());
            articlesBeen.addAll(object.getData().getArticles());
            groupsBeen.addAll(object.getData().getGroups());
            topicsBeen.addAll(object.getData().getTopics());
            delegateAdapter.notifyDataSetChanged();

        } else {
            RxToast.error("服务器错误");
        }
    }


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }


    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void startRefresh() {
        // Starts the refresh. The listener from beforeEvents then issues the presenter request.
        mRefresh.autoRefresh();
    }

    @Override
    public void stopRefresh() {
        mRefresh.finishRefresh();
    }

    /**
     * Stage 1 callback. It requests stage 2, then resets newArticleList to stage 1's first
     * article, so addStage2 finds that article at index 0.
     */
    @Override
    public void addStage1(BaseObject<ArticlesBean> object) {
        mPresenter.getStageData2(591218325061632L);
        newArticleList.clear();
        newArticleList.add(object.getData().getArticleList().get(0));
    }

    @Override
    public void addStage2(BaseObject<ArticlesBean> object) {
        // Acts only when stage 2 returns more than one article. It then swaps the cached stage
        // articles, persists both under the keys initNativeData reads, and replaces the cached
        // descriptions at the end of stageList with the new descriptions.
        if (object.getData().getArticleList().size() > 1) {
            //能读两组新数据
            newArticleList.add(object.getData().getArticleList().get(0));
            // The count is taken before the clear because it equals the number of cached
            // descriptions at the end of stageList.
            int cachedCount = articleListBeenList.size();
            articleListBeenList.clear();
            articleListBeenList.addAll(newArticleList);
            SaveObjectUtils.setObjectToShare(mContext, newArticleList.get(0), "one_to_three");
            SaveObjectUtils.setObjectToShare(mContext, newArticleList.get(1), "three_to_six");
            // Example: with 2 cached stage articles, the last 2 descriptions are removed. With no
            // cache, nothing is removed and the two new descriptions are simply appended.
            for (int i = 0; i < cachedCount; i++) {
                stageList.remove(stageList.size() - 1);
            }
            stageList.add(newArticleList.get(0).getDescription());
            stageList.add(newArticleList.get(1).getDescription());
            // delegateAdapter stays null until a successful setParentingData, and this callback
            // may come first.
            if (delegateAdapter != null) {
                //刷新
                delegateAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showAvatarMsg(BaseEntity<AvatarBean> data) {
        // On success it shows the local cropped image from resultUri. No URL is read from the
        // response.
        if (data.isSuccess()) {
            loading.cancel(RxDialogLoading.cancelType.success, "头像修改成功");
            Glide.with(mContext)
                    .asBitmap()
                    .load(resultUri)
                    .apply(new RequestOptions().error(R.mipmap.mine_header_default).placeholder(R.mipmap.mine_header_default))
                    .into(mChildAvatar);
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, "头像修改失败");
        }
    }


    @Override
    public void showError(String errorMsg) {
        // Shows a fixed string resource instead of errorMsg. It also ends any loading dialog and
        // refresh, whichever request failed.
        RxToast.error(getString(R.string.register_error_07));
        loading.cancel();
        mRefresh.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //div 更换宝宝的点击事件
            case R.id.baby_name: {
                if (LoginUtils.isLogin(mContext, true)) {
                    RxDialogChooseBaby rxDialogChooseBaby = new RxDialogChooseBaby(mContext, 1.0f, Gravity.TOP);
                    rxDialogChooseBaby.show();
                }
                break;
            }
            //div 点击回到今天
            case R.id.curtain_today_icon: {
                // Only the scroll is needed here, since the selection listener recomputes
                // parentingDays from the new position.
                parentingDays = currentDays;
                mHorizontalView.moveToPosition(parentingDays-1);
                break;
            }
            //div 点击前进日期
            case R.id.curtain_right_img:
            case R.id.curtain_right_bt: {
                if (parentingDays < BaseApp.YE_TOTAL_DAYS) {
                    // Positions count from 0, so position parentingDays is the next day. On day 5
                    // (position 4), this moves to position 5, which is day 6.
                    mHorizontalView.moveToPosition(parentingDays);
                }
                break;
            }
            //div 点击后退日期
            case R.id.curtain_left_img:
            case R.id.curtain_left_bt: {
                if (parentingDays > 1) {
                    // On day 5, position 3 is day 4. The guard keeps day 1 from asking for
                    // position -1.
                    mHorizontalView.moveToPosition(parentingDays - 2);
                }
                break;
            }
            case R.id.home_letter:
            case R.id.letter_view: {
                /*点击私信*/
                if (LoginUtils.isLogin(mContext, true)) {
                    LetterActivity.actionStart(mContext);
                }
                break;
            }
            case R.id.home_search:
            case R.id.home_search_layout: {
                /*首页搜索点击*/
                SearchActivity.actionStart(mContext);
                break;
            }
            case R.id.curtain_home_scan:
            // Scanning starts only from cameraGranted, once the permission has been granted.
            case R.id.home_scan: {
                /*进入扫描前要检查权限*/
                initPermission();
                break;
            }
            case R.id.curtain_child_avatar: {
                /*修改头像*/
                if (LoginUtils.isLogin(mContext, true)) {
                    initDialogChooseImage();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Re-runs the startup steps with the current stored state. It resets the days and requests
     * stage data again, moves the calendar to the selected day, refreshes the header and theme,
     * and rebuilds the feed from the lists already held.
     */
    public void updateTheme(){
        initData();
        mHorizontalView.moveToPosition(parentingDays-1);
        setChangePart();
        initTheme();
        initRecyclerView();
    }

    //-------------------------------------申请相机权限

    private void initPermission() {
        // Request code 101 must match the code the permissions proxy checks before calling
        // cameraGranted, cameraDenied or cameraCustomRationale.
        Permissions4M.get(this)
                .requestPermissions("android.permission.CAMERA")
                .requestCodes(101)
                .requestPageType(1)
                .request();
    }


    /**
     * Results are passed to Permissions4M, which dispatches them through the permissions proxy by
     * request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forward results to Permissions4M
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //授权成功。
    public void cameraGranted() {
        // Called by the permissions proxy when code 101 is granted.
        startActivity(new Intent(mContext, ScanerActivity.class));
    }

    //授权失败。
    public void cameraDenied() {
        RxToast.error("相机权限授权失败");
    }

    //自定义权限申请弹窗
    public void cameraCustomRationale() {
        new AlertDialog.Builder(getActivity())
                .setMessage("相机权限申请：\n我们需要您开启相机信息权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Asks for the camera again with requestOnRationale once the user
                        // confirms, and uses the same code 101.
                        Permissions4M.get(ParentingFragment.this).requestOnRationale().requestPermissions("android.permission.CAMERA").requestCodes(101).request();
                    }
                })
                .show();
    }

    /*****************************
     * 上传头像以及调用摄像头
     *******************************/
    private void initDialogChooseImage() {
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.NO_TITLE, mPermissionGrant);
        dialogChooseImage.show();
    }

    @Override
    public void getPermission(int requestCode) {
        Toast.makeText(mContext, "权限获取成功" + requestCode, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // 5002 is the picked image and 5001 the camera photo. Both go to UCrop, whose result
        // returns here as UCrop.REQUEST_CROP.
        switch (requestCode) {
            case 5002:
                if (resultCode == Activity.RESULT_OK) {
                    // The picked image's URI comes from the returned intent.
                    Uri uri = result.getData();
                    //将选中图片的URI交给UCrop进行裁剪
                    initUCrop(uri);
                }
                break;
            case 5001:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera result is read from RxPhotoUtils.imageUriFromCamera, not from the
                    // intent.
                    Uri uri = RxPhotoUtils.imageUriFromCamera;
                    //将拍照图片的URI交给UCrop进行裁剪
                    initUCrop(uri);
                }
                break;
            case 5003:
                // Loads RxPhotoUtils.cropImageUri into the avatar without checking resultCode.
                Glide.with(mContext)
                        .load(RxPhotoUtils.cropImageUri)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.mipmap.mine_header_default)
                                .priority(Priority.LOW)
                                .error(R.mipmap.mine_header_default)
                                .fallback(R.mipmap.mine_header_default)
                        )
                        .dontAnimate()
                        .into(mChildAvatar);
                break;
            case UCrop.REQUEST_CROP://UCRrop裁剪之后的回调
                if (resultCode == Activity.RESULT_OK) {
                    // Saved in the field so that showAvatarMsg can display it after the upload.
                    resultUri = UCrop.getOutput(result);
                    //上传裁剪后的图片
                    roadImageView(resultUri, mChildAvatar);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(result);
                }
                break;
            case UCrop.RESULT_ERROR://UCROP裁剪出现错误的回调
                UCrop.getError(result);
                break;
            default:
                break;
        }
        // super runs after the switch for every request code.
        super.onActivityResult(requestCode, resultCode, result);
    }

    /*头像上传设置*/
    private File roadImageView(Uri resultUri, ImageView showView) {
        // Uploading needs a saved user with at least one child, and uses the first child's id.
        // Otherwise no loading dialog appears and nothing is uploaded.
        User user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        if (user != null && !user.getEntity().getUser().getChildren().isEmpty()) {
            loading.setLoadingText("头像上传中...");
            loading.show();
            // The image is sent as the string that ImageUtil.bitmapToString makes from the file's
            // real path.
            mPresenter.uploadChildAvatar(String.valueOf(user.getEntity().getUser().getChildren().get(0).getId()), ImageUtil.bitmapToString(NativeFileUtils.getRealFilePath(mContext, resultUri)));
        }
        // The File is built whether or not an upload started.
        File file = new File(RxPhotoUtils.getImageAbsolutePath(mContext, resultUri));
        return file;
    }

    private void initUCrop(Uri uri) {
        //裁剪结果存放在应用缓存目录下
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        String name = timeStampFormat.format(date);
        Uri goalUri = Uri.fromFile(new File(mContext.getCacheDir(), name + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(mContext, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(mContext, R.color.colorPrimaryDark));
        // Users can zoom up to five times while cropping.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        // The crop is forced square and capped at 1000×1000. start(mContext, this) returns the
        // result to this fragment's onActivityResult.
        UCrop.of(uri, goalUri)
                .withAspectRatio(1, 1)

                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(mContext, this);
    }


}
