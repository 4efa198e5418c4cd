/*
 * Shows a baby's profile header (photo, name, sex icon, age, birth height and weight, two
 * caregiver names) above a two-page pager whose pages stay in sync with a tab strip. initView
 * builds the tabs and pages once, and onResume calls getData on every return to the screen.
 * getData stores the fetched baby in mBabyEntity, fills the header, and hands the baby's sex and
 * id to both pages through getBabyGrowingData. The add-record click and toEditGrowingInfo refuse
 * to open the edit screen until mBabyEntity has both an id and a birthday.
 */
package com.telnonia.yywlib.growthrecord;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.yywlib.growthrecord.fragment.GrowingCareInfoFragment;
import com.telnonia.yywlib.growthrecord.fragment.GrowingCareLineFragment;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.BabyArchivesData;
import com.telnonia.yywlib.lib.data.BabyEntity;
import com.telnonia.yywlib.lib.data.BabyGrowingDataBean;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.TabEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.JsonUtils;
import com.telnonia.yywlib.lib.utils.NumberFormatterUtil;
import com.telnonia.yywlib.lib.utils.TimeUtil;
import com.telnonia.yywlib.lib.utils.ToastUtil;
import com.telnonia.yywlib.lib.widget.BsPagerAdapter;
import com.telnonia.yywlib.lib.widget.imageengine.JingjueImageView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 成长护理
 */
public class GrowingCareActivity extends BaseActivity<ApiServices> implements View.OnClickListener {

    @BindView(R2.id.viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.common_tab_layout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R2.id.iv_img)
    JingjueImageView mIvImg;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.iv_sex)
    ImageView mIvSex;
    @BindView(R2.id.tv_age)
    TextView mTvAge;
    @BindView(R2.id.tv_carer)
    TextView mTvCarer;
    @BindView(R2.id.tv_carer1)
    TextView mTvCarer1;
    @BindView(R2.id.tv_height_value)
    TextView mTvHeight;
    @BindView(R2.id.tv_weight_value)
    TextView mTvWeight;
    /**
     * Order is a contract: getBabyGrowingData casts index 0 to GrowingCareLineFragment and index 1
     * to GrowingCareInfoFragment, and tab positions map onto the same indexes.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getTitleResId() {
        return R.string.child_care;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_growing_care;
    }

    @Override
    public void initView() {
        // The title bar's share view is reused as a settings button, with this activity as its
        // click listener.
        mTitleView.getUnderlineView().setVisibility(View.GONE);
        // title-setting
        mTitleView.getShareView().setVisibility(View.VISIBLE);
        mTitleView.getShareView().setImageResource(R.drawable.yy_ic_setting);
        mTitleView.getShareView().setOnClickListener(this);

        initCommonTab();
    }
    /**
     * Null until a fetch succeeds, and replaced on every fetch, so it can become null again if the
     * response has no baby; getBabyGrowingData and toEditGrowingInfo both check for that.
     */
    BabyEntity mBabyEntity;
    private void getData() {
        httpService.initBabyData()
                .subscribe(new HttpObserver<Result<BabyArchivesData>>(this,true) {
                    @Override
                    protected void success(Result<BabyArchivesData> archivesDataResult) {
                        super.success(archivesDataResult);
                        if (archivesDataResult!=null&&archivesDataResult.getData()!=null){
                            mBabyEntity = archivesDataResult.getData().getBaby();
                            // The caregiver labels are written only when a name is non-empty;
                            // otherwise they keep whatever text they already had.
                            if (archivesDataResult.getData().getChief() != null && !TextUtils.isEmpty(archivesDataResult.getData().getChief().getName())){
                                mTvCarer.setText("首席看护人：" + archivesDataResult.getData().getChief().getName());
                            }

                            if (archivesDataResult.getData().getGuardianLeader() != null && !TextUtils.isEmpty(archivesDataResult.getData().getGuardianLeader().getName())){
                                mTvCarer1.setText("看护指导人：" + archivesDataResult.getData().getGuardianLeader().getName());
                            }

                            // The caregiver labels are set before this check, so a response
                            // without a baby still updates them but leaves the rest of the header
                            // untouched.
                            if (mBabyEntity==null)return;
                            getBabyGrowingData();
                            // With no photo URL, the default avatar follows the sex name: "男"
                            // (male) gets the male icon, and any other value, including an empty
                            // one, gets the female icon.
                            if (TextUtils.isEmpty(mBabyEntity.getBabyImg())) {
                                if (TextUtils.equals("男",mBabyEntity.getSexName())){
                                    mIvImg.setImageResId(R.drawable.icon_men_select);
                                }else {
                                    mIvImg.setImageResId(R.drawable.icon_women_select);
                                }
                            }else {
                                mIvImg.setImageURL(mBabyEntity.getBabyImg());
                            }
                            mTvName.setText(TextUtils.isEmpty(mBabyEntity.getName())?"- -":mBabyEntity.getName());
                            // The sex icon's selected state is true only for "男", so the
                            // drawable's states pick the male or female look.
                            mIvSex.setSelected(TextUtils.equals("男",mBabyEntity.getSexName()));

                            mTvAge.setText(getAge(mBabyEntity.getBirthday()));

                            // Empty height and weight strings show the "- -" placeholder instead
                            // of reaching the number formatter.
                            mTvHeight.setText(TextUtils.isEmpty(mBabyEntity.getBirthHeight()) ? "- -" : NumberFormatterUtil.formatDoubleNotShowZero(mBabyEntity.getBirthHeight()));
                            mTvWeight.setText(!TextUtils.isEmpty(mBabyEntity.getBirthWeight()) ? NumberFormatterUtil.formatDoubleNotShowZero(mBabyEntity.getBirthWeight()) : "- -");
                        }
                    }

                    @Override
                    protected void start() {
                        super.start();
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                    }
                });
    }

    /**
     * Links the pager and tabs both ways: a page change moves the tab highlight, and a tab tap
     * moves the pager.
     */
    private void initCommonTab() {
        mFragments.clear();
        mFragments.add(GrowingCareLineFragment.newInstance());
        mFragments.add(GrowingCareInfoFragment.newInstance());
        BsPagerAdapter pagerAdapter = new BsPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(pagerAdapter);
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

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // The titles must stay in the same order as mFragments, because a tab position is used
        // directly as a pager index.
        String[] mTitles = new String[]{"成长曲线", "数据图表"};
        for (String mTitle : mTitles) {
            mTabEntities.add(new TabEntity(mTitle, 0, 0));
        }
        mCommonTabLayout.setTabData(mTabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting the second tab clears its message badge if the badge is showing.
                if (position==1&&mCommonTabLayout.getMsgView(1).getVisibility()==View.VISIBLE){
                    mCommonTabLayout.hideMsg(1);
                }
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Handles the add-record button bound by the annotation, and also the settings icon registered
     * in initView.
     */
    @OnClick(R2.id.tv_add_record)
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lib_iv_right_img) {
            Intent intent = new Intent(this, BasicArchivesActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_add_record) {
            // Passing null opens the edit screen with no existing record.
            toEditGrowingInfo(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetching here means changes made on the archive or edit screens appear when the user
        // comes back.
        getData();
    }

    /**
     * 获取宝宝年龄
     */
    public String getAge(String strDate) {
        // Computes years, months and days by borrowing. Example with a one-year difference, birth
        // month index 10 day 20, current month index 1 day 5: dd = 5 - 20 = -15, so MM goes from 1
        // - 10 = -9 to -10 and dd gains the previous month's length, here 31, giving 16. MM is
        // then negative, so it becomes 2 and yyyy drops from 1 to 0, and the result is "2个月16天".
        if (TextUtils.isEmpty(strDate))return "- -";
        Calendar birCal = Calendar.getInstance();
        birCal.setTime(TimeUtil.string2Date(strDate,"yyyy-MM-dd"));
        Calendar nowCal = Calendar.getInstance();
        int dd = nowCal.get(Calendar.DAY_OF_MONTH) - birCal.get(Calendar.DAY_OF_MONTH);
        int MM = nowCal.get(Calendar.MONTH) - birCal.get(Calendar.MONTH);
        int yyyy = nowCal.get(Calendar.YEAR) - birCal.get(Calendar.YEAR);
        //判断日期是否够一个月
        if (dd < 0) {
            MM--;
            nowCal.add(Calendar.MONTH, -1);
            dd += nowCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        //判断是否够一年
        if (MM < 0) {
            MM += 12;
            MM %= 12;
            yyyy--;
        }
        System.out.println("年龄：" + yyyy + "岁" + MM + "月" + dd + "天");
        StringBuffer sb = new StringBuffer();
        if (yyyy>0){
            sb.append(yyyy+"岁");
        }
        if (MM>0){
            sb.append(MM+"个月");
        }
        if (dd>0){
            sb.append(dd+"天");
        }

        // Only parts greater than zero are appended, so an all-zero difference would otherwise
        // give an empty string; it is shown as "今日出生" (born today).
        if (yyyy==0&&MM==0&&dd==0){
            sb.append("今日出生");
        }

        // A birthday later than today leaves a negative part; it is also shown as born today.
        if (yyyy<0||MM<0||dd<0){
            sb.delete(0, sb.length());
            sb.append("今日出生");
        }
        return String.valueOf(sb);
    }

    /**
     * 传递给其他 fragment 数据
     */
    public void getBabyGrowingData() {
        // Runs after every fetch; the casts depend on the order set in initCommonTab.
        if (mBabyEntity == null) return;
        ((GrowingCareLineFragment) mFragments.get(0)).setmSex(mBabyEntity.getSexName(),mBabyEntity.getId());   //成长曲线传递 性别
        ((GrowingCareInfoFragment) mFragments.get(1)).setmBabyId(mBabyEntity.getId());
    }
    public void toEditGrowingInfo(BabyGrowingDataBean growingDataBean) {
        // Requires a fetched baby with both an id and a birthday; otherwise a toast asks the user
        // to complete the baby's archive first.
        if (mBabyEntity==null||TextUtils.isEmpty(mBabyEntity.getId())||TextUtils.isEmpty(mBabyEntity.getBirthday())){
            ToastUtil.showToast("请先完善宝宝档案");
            return;
        }
        Bundle bundle = new Bundle();
        // A non-null record is sent as JSON under "data" so the edit screen can prefill it; the
        // baby id and birthday are always sent.
        if (growingDataBean != null) {
            bundle.putString("data", JsonUtils.encode(growingDataBean));
        }
        bundle.putString("baby_id", mBabyEntity.getId());
        bundle.putString("birthday", mBabyEntity.getBirthday());
        startActivity(new Intent(this, EditGrowingActivity.class).putExtras(bundle));
    }
}
