/*
 * Shows a paged list of keepers for one service type, with sort labels and a side-drawer filter.
 * Two HFilterBean objects are kept: filterBean drives every request through MapUtils.keeperMap and
 * the presenter, while saveFilter is the draft handed to the drawer's section adapters.
 * setSaveFilter copies filterBean into the draft when the drawer opens, and copies the draft back
 * into filterBean when it is confirmed. requestData always restarts at page 1 with the refresh
 * flag, and its result replaces the list in setData; load-more asks for the current page counter
 * and its rows are appended in addData. The sort labels write the order fields of filterBean
 * directly and reload.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.KeeperFifthAdapter;
import com.velbelix.gjyunyingw.adapter.KeeperFirstAdapter;
import com.velbelix.gjyunyingw.adapter.KeeperFourthAdapter;
import com.velbelix.gjyunyingw.adapter.KeeperListRVAdapter;
import com.velbelix.gjyunyingw.adapter.KeeperSecondAdapter;
import com.velbelix.gjyunyingw.adapter.KeeperTextAdapter;
import com.velbelix.gjyunyingw.adapter.KeeperThirdAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.ConditionBean;
import com.velbelix.gjyunyingw.model.HFilterBean;
import com.velbelix.gjyunyingw.model.KeeperListBean;
import com.velbelix.gjyunyingw.model.KeepersBean;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.MapUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomemakingListActivity extends BaseActivity<HomemakingListPresenter> implements HomemakingListContract.IHomemakingListView, View.OnClickListener {

    @BindView(R.id.homemaking_rlv)
    RecyclerView mHomemakingRlv;
    @BindView(R.id.filter_recycler)
    RecyclerView mFilterRlv;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.filter_layout)
    View mFilterLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.confirm_filter)
    View mConfirmFilter;
    @BindView(R.id.filter_title)
    View mFilterTitle;
    @BindView(R.id.order_zh)
    TextView mOrderZH;
    @BindView(R.id.order_myd)
    TextView mOrderMYD;
    @BindView(R.id.order_price)
    TextView mOrderPrice;
    @BindView(R.id.order_price_image)
    ImageView mOrderPriceImage;
    /**
     * Selected sort label: 1 for mOrderZH, 2 for mOrderMYD, 3 for mOrderPrice. It starts at 1 to
     * match the label highlighted in initTheme.
     */
    private int tab = 1;
    private List<KeeperListBean> keeperListBeans;
    private KeeperListRVAdapter keeperListRVAdapter;
    /**
     * Next page number for load-more. requestData resets it to 1, and it rises by one after each
     * page that comes back with a list, so after the first page it is 2.
     */
    private int page = 1;
    private DelegateAdapter delegateAdapter;
    /**
     * Draft filter edited in the drawer; it reaches requests only when confirm_filter copies it
     * into filterBean.
     */
    private HFilterBean saveFilter;
    /**
     * Filter used for every request; it comes from the launching Intent and also holds the current
     * sort order fields.
     */
    private HFilterBean filterBean;
    private ConditionBean conditionBean;
    /**
     * Image URL from the latest result, handed to the list adapter.
     */
    private String imageUrl = "";
    public static final String CONDITIONBEAN = "conditionBean";
    public static final String FILTER = "filter";
    private KeepersBean keepersBean;
    private String type = "";
    /**
     * Sort label currently drawn in textCheckedColor, so the next choice can turn it back to
     * textColor.
     */
    private TextView oldTextView;
    private int textColor;
    private int textCheckedColor;
    @BindView(R.id.filter_reset)
    View mFilterReset;
    /**
     * Price direction, read only while tab is 3: false means asc is current, so the next tap on
     * price switches to desc.
     */
    private boolean isDesc;

    @Override
    protected void createPresenter() {
        mPresenter = new HomemakingListPresenter();
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    /**
     * Order matters: initData sets filterBean and keeperListBeans, which initTheme and
     * initRecyclerView read, and it creates saveFilter before the drawer adapters receive it.
     */
    @Override
    protected void initEventAndData() {
        initData();
        initTheme();
        initEvents();
        initRecyclerView();
        initFilterRecyclerView();
    }

    private void initTheme() {
        // Pull-to-refresh is off; the list reloads only through requestData and grows only through
        // load-more.
        mRefresh.setEnableRefresh(false);
        textColor = ContextCompat.getColor(mContext,R.color.baby_change_text);
        textCheckedColor = ContextCompat.getColor(mContext,R.color.public_women_color);
        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
            mFilterTitle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));

        } else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
            mFilterTitle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
        // The composite label starts highlighted, matching tab 1 and oldTextView.
        mOrderZH.setTextColor(textCheckedColor);
        // Type codes 1 to 3 pick the title; any other value leaves the layout's title text
        // unchanged.
        switch (filterBean.getType()) {
            case "1":
                mBarText.setText("月嫂");
                break;
            case "2":
                mBarText.setText("育儿嫂");
                break;
            case "3":
                mBarText.setText("全日制育儿嫂");
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Both extras are required, because filterBean and conditionBean are dereferenced without
        // null checks; actionStart puts both in.
        conditionBean = (ConditionBean) getIntent().getSerializableExtra(CONDITIONBEAN);
        filterBean = (HFilterBean) getIntent().getSerializableExtra(FILTER);
        saveFilter = new HFilterBean();
        // saveFilter starts as a field copy of filterBean. setSaveFilter takes the destination
        // first.
        setSaveFilter(saveFilter, filterBean);
        keeperListBeans = new ArrayList<>();
        oldTextView = mOrderZH;
        requestData();
    }

    private void requestData() {
        loading.show();
        // Every reload starts over at page 1 and passes true as the refresh flag, so its result
        // replaces the list rather than being appended.
        page = 1;
        filterBean.setCurrentPage("1");
        mPresenter.getData(MapUtils.keeperMap(filterBean), true);
    }

    private void initEvents() {
        // Swipe gestures can't open the drawer; only the filter_layout click opens it, through
        // openDrawer.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Requests the page counter as it stands. For example, after the first page
                // setData has left it at 2, so page 2 is fetched without the refresh flag.
                filterBean.setCurrentPage(page + "");
                mPresenter.getData(MapUtils.keeperMap(filterBean), false);
            }
        });
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mFilterLayout.setOnClickListener(this);
        mConfirmFilter.setOnClickListener(this);
        mOrderZH.setOnClickListener(this);
        mOrderMYD.setOnClickListener(this);
        mOrderPrice.setOnClickListener(this);
        mFilterReset.setOnClickListener(this);
    }

    @Override
    protected void initRecyclerView() {
        mHomemakingRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        keeperListRVAdapter = new KeeperListRVAdapter(mContext, keeperListBeans, R.layout.keeper_item, imageUrl, conditionBean);
        mHomemakingRlv.setAdapter(keeperListRVAdapter);
    }

    public void initFilterRecyclerView() {
        // VirtualLayoutManager and DelegateAdapter stack the filter sections in one list, and each
        // section is laid out by its own helper.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        mFilterRlv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mFilterRlv.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in this pool.
        viewPool.setMaxRecycledViews(0, 10);
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        // Section adapters receive saveFilter, not filterBean, so the drawer works on the draft.
        KeeperFirstAdapter keeperFirstAdapter = new KeeperFirstAdapter(mContext, saveFilter, R.layout.keeper_first_layout, conditionBean, singleLayoutHelper);
        SingleLayoutHelper priceHelper = new SingleLayoutHelper();
        KeeperTextAdapter KeeperTextAdapter = new KeeperTextAdapter(mContext, "价格", R.layout.filter_tilt_layout, priceHelper);
        // Each option grid has three columns, a margin of 20 on each side and 20 between items,
        // and does not stretch a short row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setItemCount(3);
        gridLayoutHelper.setMargin(20, 0, 20, 0);
        gridLayoutHelper.setHGap(20);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setSpanCount(3);
        // Options come from conditionBean's entity: salary starts here, then work age, age and
        // education further down.
        KeeperSecondAdapter keeperSecondAdapter = new KeeperSecondAdapter(mContext, conditionBean.getEntity().getSalaryStart(), saveFilter, R.layout.filter_content_layout, gridLayoutHelper);
        SingleLayoutHelper workAgeHelper = new SingleLayoutHelper();
        KeeperTextAdapter WorkKeeperTextAdapter = new KeeperTextAdapter(mContext, "工龄", R.layout.filter_tilt_layout, workAgeHelper);
        GridLayoutHelper gridLayoutHelper2 = new GridLayoutHelper(3);
        gridLayoutHelper2.setItemCount(3);
        gridLayoutHelper2.setMargin(20, 0, 20, 0);
        gridLayoutHelper2.setHGap(20);
        gridLayoutHelper2.setAutoExpand(false);
        gridLayoutHelper2.setSpanCount(3);
        KeeperThirdAdapter workAgeAdapter = new KeeperThirdAdapter(mContext, conditionBean.getEntity().getWorkAgeStart(), saveFilter, R.layout.filter_content_layout, gridLayoutHelper2);
        SingleLayoutHelper ageHelper = new SingleLayoutHelper();
        KeeperTextAdapter AgeKeeperTextAdapter = new KeeperTextAdapter(mContext, "年龄", R.layout.filter_tilt_layout, ageHelper);
        GridLayoutHelper gridLayoutHelper3 = new GridLayoutHelper(3);
        gridLayoutHelper3.setItemCount(3);
        gridLayoutHelper3.setMargin(20, 0, 20, 0);
        gridLayoutHelper3.setHGap(20);
        gridLayoutHelper3.setAutoExpand(false);
        gridLayoutHelper3.setSpanCount(3);
        KeeperFourthAdapter ageAdapter = new KeeperFourthAdapter(mContext, conditionBean.getEntity().getAgeStart(), saveFilter, R.layout.filter_content_layout, gridLayoutHelper3);
        SingleLayoutHelper KeeperEducationHelper = new SingleLayoutHelper();
        KeeperTextAdapter KeeperEducationTextAdapter = new KeeperTextAdapter(mContext, "学历", R.layout.filter_tilt_layout, KeeperEducationHelper);
        GridLayoutHelper educationHelper = new GridLayoutHelper(3);
        educationHelper.setItemCount(3);
        educationHelper.setMargin(20, 0, 20, 0);
        educationHelper.setHGap(20);
        educationHelper.setAutoExpand(false);
        educationHelper.setSpanCount(3);
        KeeperFifthAdapter EducationAdapter = new KeeperFifthAdapter(mContext, conditionBean.getEntity().getEducation(), saveFilter, R.layout.filter_content_layout, educationHelper);
        // List order is screen order: the first section, then a title and a grid each for price,
        // work age, age and education.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        adapters.add(keeperFirstAdapter);
        adapters.add(KeeperTextAdapter);
        adapters.add(keeperSecondAdapter);
        adapters.add(WorkKeeperTextAdapter);
        adapters.add(workAgeAdapter);
        adapters.add(AgeKeeperTextAdapter);
        adapters.add(ageAdapter);
        adapters.add(KeeperEducationTextAdapter);
        adapters.add(EducationAdapter);
        delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.setAdapters(adapters);
        mFilterRlv.setAdapter(delegateAdapter);
    }

    @Override
    public void showError(String msg) {
        // Ends a pending load-more as well as the loading dialog, so this one handler serves
        // failures of both a reload and a load-more.
        mRefresh.finishLoadmore();
        loading.cancel(RxDialogLoading.cancelType.error, msg);
    }

    /**
     * Starts this screen with both extras under the keys that initData reads.
     */
    public static void actionStart(Context context, HFilterBean filter, ConditionBean conditionBean) {
        Intent intent = new Intent(context, HomemakingListActivity.class);
        intent.putExtra(FILTER, filter);
        intent.putExtra(CONDITIONBEAN, conditionBean);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_homemaking_list;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    public void setData(KeepersBean keepersBean) {
        // Replaces the list with a reload result. If the result has no list, the list stays empty
        // and page stays 1, so the next load-more asks for page 1 again.
        keeperListBeans.clear();
        if (keepersBean.getEntity().getKeeperList() != null) {
            page++;
            imageUrl = keepersBean.getEntity().getImgUrl();
            // The adapter gets the new image URL before notifyDataSetChanged redraws the rows.
            keeperListRVAdapter.setImageUrl(imageUrl);
            this.keepersBean = keepersBean;
            keeperListBeans.addAll(keepersBean.getEntity().getKeeperList());
        }
        keeperListRVAdapter.notifyDataSetChanged();
        loading.cancel();
    }

    @Override
    public void addData(KeepersBean keepersBean) {
        // Appends a page only when it has rows. An empty or missing page leaves page unchanged, so
        // the next load-more asks for the same page number.
        if (keepersBean.getEntity().getKeeperList() != null && keepersBean.getEntity().getKeeperList().size() != 0) {
            page++;
            keeperListRVAdapter.setImageUrl(keepersBean.getEntity().getImgUrl());
            this.keepersBean = keepersBean;
            keeperListRVAdapter.addAllData(keepersBean.getEntity().getKeeperList());
        }
        // Runs in every case, so the load-more footer stops whether or not rows arrived.
        mRefresh.finishLoadmore();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_filter:
                mDrawerLayout.closeDrawers();
                // Commits the draft into filterBean, including its order fields. After a reset
                // that has set orderByZH, the sort labels below are moved back to the composite
                // one.
                setSaveFilter(filterBean, saveFilter);
                // A non-null orderByZH means composite ordering is active; if another label is
                // highlighted, the highlight and the price arrow are reset to match it.
                if (filterBean.getOrderByZH() != null && tab != 1) {
                    oldTextView.setTextColor(textColor);
                    mOrderPriceImage.setImageResource(R.mipmap.order_arrows);
                    mOrderZH.setTextColor(textCheckedColor);
                    oldTextView = mOrderZH;
                    tab = 1;
                }
                requestData();
                break;
            case R.id.filter_layout:
                // Opening the drawer discards unconfirmed edits by copying filterBean back into
                // the draft, and notifyDataSetChanged redraws the sections from it.
                setSaveFilter(saveFilter, filterBean);
                delegateAdapter.notifyDataSetChanged();
                mDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.order_myd:
                // The other sort labels reset the price arrow to its neutral image, and only one
                // of the three order fields is set at a time.
                oldTextView.setTextColor(textColor);
                mOrderPriceImage.setImageResource(R.mipmap.order_arrows);
                filterBean.setOrderByZH(null);
                filterBean.setOrderByMY("desc");
                filterBean.setOrderByPrice(null);
                mOrderMYD.setTextColor(textCheckedColor);
                oldTextView = mOrderMYD;
                tab = 2;
                requestData();
                break;
            case R.id.order_price:
                filterBean.setOrderByZH(null);
                filterBean.setOrderByMY(null);
                // The first tap coming from another label sorts ascending, and each further tap
                // flips the direction: asc, then desc, then asc.
                if (tab != 3) {
                    tab = 3;
                    oldTextView.setTextColor(textColor);
                    mOrderPrice.setTextColor(textCheckedColor);
                    oldTextView = mOrderPrice;
                    mOrderPriceImage.setImageResource(R.mipmap.order_arrows_asc);
                    filterBean.setOrderByPrice("asc");
                    isDesc = false;
                } else {
                    if (!isDesc) {
                        mOrderPriceImage.setImageResource(R.mipmap.order_arrows_desc);
                        filterBean.setOrderByPrice("desc");
                        isDesc = true;
                    } else {
                        isDesc = false;
                        mOrderPriceImage.setImageResource(R.mipmap.order_arrows_asc);
                        filterBean.setOrderByPrice("asc");
                    }
                }
                requestData();
                break;
            case R.id.order_zh:
                oldTextView.setTextColor(textColor);
                mOrderPriceImage.setImageResource(R.mipmap.order_arrows);
                filterBean.setOrderByZH("desc");
                filterBean.setOrderByMY(null);
                filterBean.setOrderByPrice(null);
                mOrderZH.setTextColor(textCheckedColor);
                oldTextView = mOrderZH;
                tab = 1;
                requestData();
                break;
            case R.id.filter_reset:
                // Reset only touches the draft; nothing is requested until confirm_filter commits
                // it.
                initFilter();
                delegateAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Puts the draft back to default values: fixed work province and city ids, 26 days, descending
     * composite ordering, and no salary, work age, region, age or education choice. It reads the
     * draft's type, which must be non-null; that type was copied from filterBean.
     */
    private void initFilter() {
        saveFilter.setWork_province_id("2");
        saveFilter.setWork_city_id("33");
        // Type 1 gets a start date from DateUtils.getStringDateShort(); other types clear both
        // service dates.
        if (saveFilter.getType().equals("1")){
            saveFilter.setServiceStartDate(DateUtils.getStringDateShort());
            saveFilter.setServiceEndDate(null);
        }else{
            saveFilter.setServiceStartDate(null);
            saveFilter.setServiceEndDate(null);
        }
        saveFilter.setDays("26");
        saveFilter.setSalaryStart(null);
        saveFilter.setWorkAgeStart(null);
        saveFilter.setProvince_id(null);
        saveFilter.setCity_id(null);
        saveFilter.setAgeStart(null);
        saveFilter.setEducation(null);
        saveFilter.setOrderByZH("desc");
        saveFilter.setOrderByMY(null);
        saveFilter.setOrderByPrice(null);
    }

    /**
     * Copies each listed field from filter into save. The two beans remain separate objects, so
     * later edits to one don't reach the other. Fields not listed here are left as they are in
     * save.
     */
    private void setSaveFilter(HFilterBean save, HFilterBean filter) {
        save.setEducation(filter.getEducation());
        save.setAgeStart(filter.getAgeStart());
        save.setOrderByPrice(filter.getOrderByPrice());
        save.setOrderByMY(filter.getOrderByMY());
        save.setWorkAgeStart(filter.getWorkAgeStart());
        save.setOrderByZH(filter.getOrderByZH());
        save.setSalaryStart(filter.getSalaryStart());
        save.setWork_city_id(filter.getWork_city_id());
        save.setWork_province_id(filter.getWork_province_id());
        save.setHeightStart(filter.getHeightStart());
        save.setPageSize(filter.getPageSize());
        save.setServiceEndDate(filter.getServiceEndDate());
        save.setType(filter.getType());
        save.setDays(filter.getDays());
        save.setServiceStartDate(filter.getServiceStartDate());
        save.setCity_id(filter.getCity_id());
        save.setProvince_id(filter.getProvince_id());
        save.setBoold(filter.getBoold());
        save.setConstellation_id(filter.getConstellation_id());
        // currentPage is copied as well; requestData overwrites it with 1 on the next reload.
        save.setCurrentPage(filter.getCurrentPage());
        save.setDisposition(filter.getDisposition());
        save.setEthnic_id(filter.getEthnic_id());
        save.setReligion(filter.getReligion());
        save.setZodiac_id(filter.getZodiac_id());
        save.setZz_face(filter.getZz_face());
    }
}
