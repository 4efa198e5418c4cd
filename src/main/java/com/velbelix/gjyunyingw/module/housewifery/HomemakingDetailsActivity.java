/*
 * Shows one housekeeper's detail page: it reads the keeper id and filter bean from the launching
 * Intent, asks the presenter for the details, and builds the three-tab pager, tab strip, header
 * fields and recommended list only when the reply arrives. The reply's keeper bean, image base URL
 * and company bean are kept in fields that the tab fragments, the basic-info dialog and the
 * appointment and evaluation buttons all read later. Until that reply lands, listBean stays null
 * and every click handler that needs it returns early. The theme colour picked from app-wide state
 * at start drives the title text, tab colours and indicator line.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.KeeperListRVAdapter;
import com.velbelix.gjyunyingw.adapter.PublicVPAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.CompanyBean;
import com.velbelix.gjyunyingw.model.ConditionBean;
import com.velbelix.gjyunyingw.model.KeeperDetailsBean;
import com.velbelix.gjyunyingw.model.KeeperListBean;
import com.velbelix.gjyunyingw.model.MenuBean;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.ScaleTransitionPagerTitleView;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogHDetails;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * describe: 家政详情
 *
 */
public class HomemakingDetailsActivity extends BaseActivity<HomemakingDetailsPresenter> implements HomemakingDetailsContract.IHomemakingDetailsView, View.OnClickListener {

    /**
     * Intent extra key for the keeper id read in initData; the other three keys name the arguments
     * each tab fragment receives.
     */
    public static final String KEEPER_ID = "keeper_id";
    public static final String LABEL = "label";
    public static final String BEAN = "bean";
    public static final String BASE_URL = "base_url";

    @BindView(R.id.title_bar_text)
    TextView mBarText;

    @BindView(R.id.title_bar_back)
    View mBarBack;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.liner_layout)
    LinearLayout mLinerLayout;

    @BindView(R.id.keeper_image)
    ImageView mImage;

    @BindView(R.id.keeper_name)
    TextView mName;

    @BindView(R.id.keeper_salary)
    TextView mSalary;

    @BindView(R.id.keeper_age)
    TextView mAge;

    @BindView(R.id.keeper_address)
    TextView mAddress;

    @BindView(R.id.keeper_work_age)
    TextView mWorkAge;

    @BindView(R.id.keeper_count)
    TextView mCount;

    @BindView(R.id.keeper_presentation)
    TextView mPresentation;

    @BindView(R.id.company_image)
    ImageView mCompanyImage;

    @BindView(R.id.company_name)
    TextView mCompanyName;

    @BindView(R.id.recommend_rv)
    RecyclerView mRecommendRv;

    @BindView(R.id.basic_info)
    View mBasicInfo;

    @BindView(R.id.appointment_now)
    View mAppointmentNow;

    @BindView(R.id.appointment)
    View mAppointment;

    @BindView(R.id.detail_evaluation)
    TextView mEvaluation;

    /**
     * Women or men theme colour chosen in initTheme; read again later when tab titles and the
     * indicator line are created.
     */
    private int themeColor;
    /**
     * Id from the Intent, 0 when the extra is absent; passed unchanged to the presenter.
     */
    private long keeperId;
    private KeeperListRVAdapter keeperListRVAdapter;
    /**
     * Created empty in initData and filled once from the reply before the adapter is built over
     * it.
     */
    private List<KeeperListBean> recommendBeans;
    /**
     * The keeper from the reply; null until setDetailsData runs with a non-null entity, which is
     * the condition the click handlers test.
     */
    private KeeperListBean listBean;
    private List<MenuBean> menuList;
    /**
     * Image host prefix from the reply, prepended to relative image paths and handed to the
     * fragments, list adapter and reservation screen.
     */
    private String baseUrl;
    private CompanyBean companyBean;
    private String companyName;
    /**
     * Filter bean passed in by actionStart and forwarded unchanged to the list adapter and the
     * reservation screen.
     */
    private ConditionBean conditionBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_homemaking_details;
    }

    @Override
    protected void initEventAndData() {
        // Order matters: theme colour first, then Intent data and the network request, then
        // listeners; views that depend on the reply are built later in setDetailsData.
        initTheme();
        initData();
        initEvents();
    }

    private void initTheme() {
        mBarText.setText("详情");
        if (BaseApp.stateBean.isWomen()) {
            themeColor = ContextCompat.getColor(mContext, R.color.public_women_color);
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            themeColor = ContextCompat.getColor(mContext, R.color.public_men_color);
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
        mEvaluation.setTextColor(themeColor);
    }

    private void initEvents() {
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With three tabs, a limit of 3 keeps every page's fragment alive, so switching tabs does
        // not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        mBasicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps made before the details reply has set listBean.
                if (listBean == null) {
                    return;
                }
                RxDialogHDetails dialog = new RxDialogHDetails(mContext, 1f, Gravity.CENTER);
                dialog.setAddress(listBean.getProvince_name() + "/" + listBean.getCity_name());
                // A height or weight of 0 is shown as unknown; otherwise the unit is appended, so
                // a height of 165 becomes "165cm".
                dialog.setStature(String.valueOf(listBean.getHeight() == 0? "未知" : listBean.getHeight() + "cm"));
                dialog.setWeight(String.valueOf(listBean.getWeight() == 0? "未知" : listBean.getWeight() + "kg"));
                dialog.setNation(listBean.getEthnic_name());
                dialog.setConstellation(listBean.getConstellation_name());
                dialog.setZodiac(listBean.getZodiac_name());
                dialog.setBlood(listBean.getBoold());
                // Builds up to two language entries joined by a slash, where a language code of 0
                // means that slot is empty; first language 1 with skill 3 and second language 2
                // with skill 2 gives "普通话(熟练)/英语(普通)".
                String language = "";
                if (listBean.getLanguage() != 0) {
                    language = String.valueOf(language + initLanguage(listBean.getLanguage(), listBean.getSkilled())+ "/");
                }
                if (listBean.getLanguage_t() != 0) {
                    language = String.valueOf(language + initLanguage(listBean.getLanguage_t(), listBean.getSkilled_t()));
                } else {
                    // No second language, so the trailing slash added above is removed, turning
                    // "普通话(熟练)/" into "普通话(熟练)"; with both slots 0 the text stays empty.
                    language = language.replace("/", "");
                }
                dialog.setLanguage(language);
                // A missing religion value shows as 无.
                dialog.setReligion(listBean.getReligionValue() == null ? "无" : listBean.getReligionValue());
                dialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });
        // These three share the activity's onClick, which dispatches on view id.
        mAppointmentNow.setOnClickListener(this);
        mAppointment.setOnClickListener(this);
        mEvaluation.setOnClickListener(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.SCALE;
    }

    /**
     * Maps a language code to its label plus the skill label in brackets: codes 1 and 2 have their
     * own names, and any other code falls to 其他.
     */
    private String initLanguage(int language,int skilled) {
        String result;
        String ski = initSkilled(skilled);
        switch (language) {
            case 1:
                result = String.valueOf("普通话" + "(" + ski + ")");
                break;
            case 2:
                result = String.valueOf("英语" + "(" + ski + ")");
                break;
            default:
                result = String.valueOf("其他" + "(" + ski + ")");
                break;
        }
        return result;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new HomemakingDetailsPresenter();
    }

    private void initData() {
        // The key here is a literal that must match the one used in actionStart.
        conditionBean = (ConditionBean) getIntent().getSerializableExtra("conditionBean");
        keeperId = getIntent().getLongExtra(KEEPER_ID, 0);
        menuList = new ArrayList<>();
        menuList.add(new MenuBean("个人介绍", 1));
        menuList.add(new MenuBean("证件", 2));
        menuList.add(new MenuBean("荣誉", 3));
        recommendBeans = new ArrayList<>();
        // The loading dialog stays up until setDetailsData or showError cancels it.
        loading.show();
        mPresenter.getDetailsData(keeperId);
    }

    /**
     * Builds one KeeperDetailsFragment per menu entry, each given its tab id plus the same keeper
     * bean and image base URL, so it must run after setDetailsData has stored both.
     */
    private void initViewPager() {
        PublicVPAdapter adapter = new PublicVPAdapter(getSupportFragmentManager());
        for (MenuBean menu : menuList) {
            KeeperDetailsFragment fragment = new KeeperDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(LABEL, (int) menu.getId());
            bundle.putSerializable(BEAN, listBean);
            bundle.putString(BASE_URL, baseUrl);
            fragment.setArguments(bundle);
            adapter.addFragment(fragment);
        }
        mViewPager.setAdapter(adapter);
    }

    /**
     * Sets up the tab strip over the pager: titles come from menuList, the selected title and the
     * underline use themeColor, tapping a title moves the pager, and ViewPagerHelper.bind keeps
     * the strip in step with page swipes.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.8f);
        // Adjust mode spreads the tabs across the full strip width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return menuList == null ? 0 : menuList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(menuList.get(index).getTitle());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.baby_change_text));
                simplePagerTitleView.setSelectedColor(themeColor);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // The line is offset 5dp and drawn 2dp thick, both converted to pixels for the
                // current screen density.
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(themeColor);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Lays recommended keepers out vertically with nested scrolling off, so the list moves with
     * its scrolling parent rather than on its own.
     */
    private void initRV() {
        mRecommendRv.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        keeperListRVAdapter = new KeeperListRVAdapter(mContext,
                recommendBeans, R.layout.keeper_item, baseUrl, conditionBean);
        mRecommendRv.setNestedScrollingEnabled(false);
        mRecommendRv.setAdapter(keeperListRVAdapter);
    }

    @Override
    public void showError(String error) {
        // Only dismisses the loading dialog; the page stays unpopulated and listBean remains null,
        // so the buttons stay inert.
        loading.cancel();
    }

    @Override
    public void setDetailsData(KeeperDetailsBean bean) {
        // With a null entity nothing is built and only the loading dialog is dismissed.
        if (bean.getEntity() != null) {
            // These fields must be stored before initViewPager, which copies them into each
            // fragment's arguments.
            this.listBean = bean.getEntity().getKeeper();
            this.baseUrl = bean.getEntity().getImgUrl();
            recommendBeans.addAll(bean.getEntity().getRecommendKeeperList());
            initViewPager();
            initMagicIndicator();
            setViewData(bean);
            // initRV creates keeperListRVAdapter, so it has to come before the setImageUrl call
            // below.
            initRV();
            keeperListRVAdapter.setImageUrl(bean.getEntity().getImgUrl());
        }
        loading.cancel();
    }

    private void setViewData(KeeperDetailsBean bean) {
        // This local shadows the field but holds the same keeper from the same reply.
        KeeperListBean listBean = bean.getEntity().getKeeper();
        this.companyBean = bean.getEntity().getCompany();
        this.companyName = companyBean.getCompany_name();
        // With no avatar path the placeholder is set directly; otherwise Glide loads base URL plus
        // path and shows the same placeholder while loading or on failure.
        if(listBean.getAvatar_image() != null){
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getEntity().getImgUrl() + listBean.getAvatar_image())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_04)
                            .error(R.drawable.placeholder_04))
                    .into(mImage);
        }else{
            mImage.setImageResource(R.drawable.placeholder_04);
        }
        if(companyBean.getPortrait() != null){
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getEntity().getImgUrl() + companyBean.getPortrait())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_02)
                            .error(R.drawable.placeholder_02))
                    .into(mCompanyImage);
        }else{
            mCompanyImage.setImageResource(R.drawable.placeholder_02);
        }

        mName.setText(listBean.getName());
        // Type 1 prices per 26 days and any other type per month; a salary of 0 shows as 面议, so 0
        // with type 1 gives "面议/26天" and 5000 with type 2 gives "5000/月".
        String type = listBean.getType() == 1? "/26天" : "/月";
        mSalary.setText(String.valueOf((listBean.getSalary() == 0 ? "面议" : listBean.getSalary()) + type));
        mAge.setText(String.valueOf(listBean.getAge() + "岁"));
        mAddress.setText(String.valueOf(listBean.getProvince_name() + "/" + listBean.getCity_name()));
        mWorkAge.setText(String.valueOf(listBean.getWark_age() + "年经验"));
        mCount.setText(String.valueOf("带过" + listBean.getCount() + "个宝宝"));
        mPresentation.setText(listBean.getSpecialty());
        mCompanyName.setText(companyBean.getCompany_name());
    }

    /**
     * Entry point for callers; puts the id under KEEPER_ID and the filter bean under the literal
     * key that initData reads back.
     */
    public static void actionStart(Context context, long keeperId, ConditionBean conditionBean) {
        Intent intent = new Intent(context, HomemakingDetailsActivity.class);
        intent.putExtra(KEEPER_ID, keeperId);
        intent.putExtra("conditionBean", conditionBean);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    public void onClick(View view) {
        // Every button here needs the keeper, so taps before the reply arrives do nothing.
        if (listBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.appointment_now:
                // Both appointment buttons open the reservation screen only when
                // LoginUtils.isLogin returns true for the given context, flag and layout.
                if (LoginUtils.isLogin(mContext, true, mLinerLayout)){
                    ReservationActivity.actionStart(mContext, listBean.getType(),
                            baseUrl, companyBean, listBean, conditionBean);
                }
                break;
            case R.id.appointment:
                if (LoginUtils.isLogin(mContext, true, mLinerLayout)){
                    ReservationActivity.actionStart(mContext, listBean.getType(),
                            baseUrl, companyBean, listBean, conditionBean);
                }
                break;
            case R.id.detail_evaluation:
                // Evaluations are keyed by the keeper id taken from the reply, not by the keeperId
                // from the Intent.
                EvaluationActivity.actionStart(mContext, listBean.getId());
                break;
        }
    }

    /**
     * Maps a skill code to its label: 2 and 3 have their own labels and every other value, 0
     * included, gets 一般.
     */
    private String initSkilled(int skilled){
        String string;
        switch (skilled){
            case 2:
                string = "普通";
                break;
            case 3:
                string = "熟练";
                break;
            default:
                string = "一般";
                break;
        }
        return string;
    }
}
