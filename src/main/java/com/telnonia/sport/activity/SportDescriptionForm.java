/*
 * Shows two guide pages, one for auto-start and one for battery settings, with pictures picked by
 * the device manufacturer. It keeps a tab strip and a ViewPager in step, and a button opens the
 * system settings screen that matches the manufacturer and the current page. initViews stores the
 * manufacturer in brand before it builds the pages. Both the pager listener and the tab listener
 * write isFirstPage, and onClick reads it to choose between the auto-start and battery screens.
 */
package com.telnonia.sport.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.HsTabEntity;
import com.telnonia.baselib.utils.DeviceUtils;
import com.telnonia.baselib.widget.CommonTabScrollLayout;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.sport.chart.PermissionSettingsHelper;
import com.telnonia.sport.helper.dialog.GuidePagerAdapter;

import java.util.ArrayList;

public class SportDescriptionForm extends BaseActivity {

    @BindView(4285)
    CommonTabScrollLayout mCommonTabLayout;
    @BindView(6658)
    ViewPager viewpager;
    /**
     * Filled once in initViews and compared with exact, case-sensitive string cases: "Xiaomi",
     * "OPPO" and "vivo" get their own branch, and every other value takes the default branch; it
     * must be non-null before setupGuidePages and onClick run, since a switch on a null String
     * throws.
     */
    private String brand;

    /**
     * Tab titles for mCommonTabLayout, one per guide page in the same order as guideViews.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<View> guideViews = new ArrayList();
    /**
     * Starts true because the pager opens at item 0; true means onClick opens auto-start settings,
     * false means battery settings.
     */
    private boolean isFirstPage = true;

    @Override
    protected int attachLayoutRes() {
        return R.layout.sport_description;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getTitleResId() {
        return R.string.sport_guide_title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Must run before setupGuidePages, whose switch reads brand.
        brand = DeviceUtils.getManufacturer();
        setupGuidePages();
    }

    private void setupGuidePages() {
        // Cleared so the adapter gets exactly the two pages built below.
        guideViews.clear();
        // Both pages inflate the same item layout, so each copy's iv_guide is found and filled on
        // its own; index 0 is auto-start and index 1 is battery.
        View firstView = getLayoutInflater().inflate(R.layout.sport_guide_item, null);
        View secondView = getLayoutInflater().inflate(R.layout.sport_guide_item, null);
        ImageView autoStart = firstView.findViewById(R.id.iv_guide);
        ImageView battery = secondView.findViewById(R.id.iv_guide);
        // Example: brand "vivo" gives the vivo auto-start and battery images, while "HUAWEI" or
        // any unmatched value falls to default and gets the huawei images.
        switch (brand) {
            case "Xiaomi"://小米
                autoStart.setImageResource(R.drawable.ic_auto_start_xiaomi);
                battery.setImageResource(R.drawable.ic_battery_xiaomi);
                break;
            case "OPPO"://oppo
                autoStart.setImageResource(R.drawable.ic_auto_start_oppo);
                battery.setImageResource(R.drawable.ic_battery_oppo);
                break;
            case "vivo"://vivo
                autoStart.setImageResource(R.drawable.ic_auto_start_vivo);
                battery.setImageResource(R.drawable.ic_battery_vivo);
                break;
            default:
                autoStart.setImageResource(R.drawable.ic_auto_start_huawei);
                battery.setImageResource(R.drawable.ic_battery_huawei);
                break;
        }
        guideViews.add(firstView);
        guideViews.add(secondView);
        viewpager.setAdapter(new GuidePagerAdapter(guideViews));
        // With only two pages, a limit of 2 keeps both pages attached, so swiping back never
        // rebuilds them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates isFirstPage and moves the tab highlight, so the button follows
                // the visible page.
                isFirstPage = position == 0;
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Title order must match guideViews: index 0 is the auto-start permission page and index 1
        // is the power-saving permission page.
        String[] mTitles = new String[]{"自启动权限", "省电权限"};
        for (int m = 0; m < mTitles.length; m++) {
            tabEntities.add(new HsTabEntity(mTitles[m]));
        }
        mCommonTabLayout.setTabData(tabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap writes isFirstPage as well, so it is correct whether the page changed by
                // swipe or by tab.
                isFirstPage = position == 0;
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Picks the settings screen from brand and the current page. Example: brand "vivo" with the
     * second page shown gives isFirstPage false and calls openVivoBatterySettings. OPPO and
     * unmatched brands both use the generic openBatterySettings for the battery page.
     */
    @OnClick(6186)
    public void onClick(View v) {
        switch (brand) {
            case "Xiaomi"://小米
                if (isFirstPage) PermissionSettingsHelper.openXiaomiAutoStartSettings(mActivity);
                else PermissionSettingsHelper.openXiaomiBatterySettings(mActivity);
                break;
            case "OPPO"://oppo
                if (isFirstPage) PermissionSettingsHelper.openOppoAutoStartSettings(mActivity);
                else PermissionSettingsHelper.openBatterySettings(mActivity);
                break;
            case "vivo"://vivo
                if (isFirstPage) PermissionSettingsHelper.openVivoAutoStartSettings(mActivity);
                else PermissionSettingsHelper.openVivoBatterySettings(mActivity);
                break;
            default:
                if (isFirstPage) PermissionSettingsHelper.openAutoStartSettings(mActivity);
                else PermissionSettingsHelper.openBatterySettings(mActivity);
                break;
        }
    }
}
