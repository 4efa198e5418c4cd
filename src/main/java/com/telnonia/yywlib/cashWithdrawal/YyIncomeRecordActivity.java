/*
 * Shows income totals and a tabbed list of income records. On start and on each error-page retry,
 * getData requests the income tab data. On success it writes the total and today's profit into the
 * two amount views, and initViewPager then builds one YyIncomeRecordFragment per type-list entry,
 * each tab labelled with that entry's name. The response is kept in mData, which initViewPager
 * reads, so initViewPager must only run after mData is set and non-null. The title bar's share
 * icon is reused as a record button that opens the withdrawal list.
 */
package com.telnonia.yywlib.cashWithdrawal;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.widget.CommonTabScrollLayout;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.healthService.entity.HsTabEntity;
import com.telnonia.yywlib.cashWithdrawal.fragment.YyIncomeRecordFragment;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YyIncomeTabEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.SpanUtil;
import com.telnonia.yywlib.lib.widget.BsPagerAdapter;

import java.util.ArrayList;

public class YyIncomeRecordActivity extends BaseActivity<ApiServices> {
    @BindView(R2.id.tv_amount)
    TextView mTvAmount;
    @BindView(R2.id.tv_amount1)
    TextView mTvAmount1;
    @BindView(R2.id.ct_common_tab_layout)
    CommonTabScrollLayout mCommonTabLayout;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;

    /**
     * Fragments and tab labels are added in the same loop from the same type list, so index i of
     * each refers to the same income type.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private YyIncomeTabEntity mData;

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_income_record;
    }

    @Override
    protected int getTitleResId() {
        return R.string.yy_income_title;
    }

    @Override
    public void initView() {
        mTitleView.getShareView().setVisibility(View.VISIBLE);
        mTitleView.getShareView().setImageResource(R.drawable.yy_ic_record_white);
        mTitleView.getShareView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(YyWithdrawalListActivity.class);
            }
        });
        getData();
    }

    @Override
    protected void onErrorRefresh() {
        getData();
    }

    @Override
    protected boolean hasErrorPage() {
        return true;
    }

    private void getData() {
        // The error page is put in mode 2 before the request. A successful response replaces it
        // with the content, and every failure path switches it to mode 0.
        showErrorPage(2);
        httpService.getIncomeTabList().subscribe(new HttpObserver<Result<YyIncomeTabEntity>>(this) {
            @Override
            protected void error(String reason) {
                super.error(reason);
                showErrorPage(0, reason);
            }

            @Override
            protected void complete() {
                super.complete();
            }

            @Override
            protected void success(Result<YyIncomeTabEntity> result) {
                super.success(result);
                mData = result.getData();
                // A successful response without data is handled like a failure and leaves the
                // error page showing.
                if (mData != null) {
                    showContent();
                    // split takes a regular expression, so the dot is escaped. For a formatted
                    // value of "12.50" this gives ["12", "50"], and the loop renders ￥, then 12
                    // sized at 24, then .50. If the string has no dot, the array has one element
                    // and only the integer part follows the currency sign.
                    String[] earnings = AppUtils.formatDecimal(mData.getTotalProfit()).split("\\.");
                    SpanUtil spanUtil = new SpanUtil();
                    spanUtil.append("￥");
                    for (int i = 0; i < earnings.length; i++) {
                        if (i != 0) spanUtil.append(".");
                        spanUtil.append(earnings[i]);
                        // The size call comes right after the integer part is appended, so only
                        // that segment is enlarged.
                        if (i == 0) spanUtil.setFontSize(24, true);
                    }
                    mTvAmount.setText(spanUtil.create());

                    // Today's profit goes through the same split and rendering into the second
                    // amount view.
                    String[] earnings1 = AppUtils.formatDecimal(mData.getTodayProfit()).split("\\.");
                    SpanUtil spanUtil1 = new SpanUtil();
                    spanUtil1.append("￥");
                    for (int i = 0; i < earnings1.length; i++) {
                        if (i != 0) spanUtil1.append(".");
                        spanUtil1.append(earnings1[i]);
                        if (i == 0) spanUtil1.setFontSize(24, true);
                    }
                    mTvAmount1.setText(spanUtil1.create());
                    initViewPager();
                } else {
                    showErrorPage(0);
                }
            }

            @Override
            protected void failed(Result<YyIncomeTabEntity> result) {
                super.failed(result);
                showErrorPage(0);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Rebuilds the pages from mData. With a null or empty type list nothing is attached, and the
     * pager keeps whatever adapter it already had.
     */
    private void initViewPager() {
        // Cleared first, so a repeated successful load does not stack fragments from an earlier
        // response.
        mFragments.clear();
        if (mData.getTypeList() != null && mData.getTypeList().size() > 0) {
            for (int i = 0; i < mData.getTypeList().size(); i++) {
                // Each fragment receives the entry's value, while the matching tab receives its
                // name.
                mFragments.add(YyIncomeRecordFragment.newInstance(mData.getTypeList().get(i).getValue()));
                mTabEntities.add(new HsTabEntity(mData.getTypeList().get(i).getName()));
            }
            BsPagerAdapter adapter = new BsPagerAdapter(getSupportFragmentManager(), mFragments);
            mViewPager.setAdapter(adapter);
            // Swiping the pager moves the tab selection, and the tab listener below does the
            // reverse, so both stay in step.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    mCommonTabLayout.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // A limit equal to the page count keeps every page's fragment alive while switching,
            // so no page is torn down and rebuilt.
            mViewPager.setOffscreenPageLimit(mData.getTypeList().size());
            mCommonTabLayout.setTabData(mTabEntities);
            mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int index) {
                    mViewPager.setCurrentItem(index);
                }

                @Override
                public void onTabReselect(int index) {
                }
            });
            // Starts on the first tab, which matches the pager's initial item.
            mCommonTabLayout.setCurrentTab(0);
        }
    }
}
