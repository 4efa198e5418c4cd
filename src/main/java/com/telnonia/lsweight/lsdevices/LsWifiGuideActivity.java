/*
 * Shows a Wi-Fi setup guide as a horizontally swiped pager of six images under the
 * ls_wifi_guide_title heading. initViews builds one GuideEntry per drawable, in page order, and
 * hands the list to an UltraPagerAdapter. The adapter draws each page with a new GuideViewHolder
 * from its creator. The screen has no presenter and loads no data.
 */
package com.telnonia.lsweight.lsdevices;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.GuideEntry;
import com.telnonia.baselib.widget.ultraviewpager.GuideViewHolder;
import com.telnonia.baselib.widget.ultraviewpager.PageViewHolder;
import com.telnonia.baselib.widget.ultraviewpager.UltraPagerAdapter;
import com.telnonia.baselib.widget.ultraviewpager.UltraViewPager;
import com.telnonia.baselib.widget.ultraviewpager.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * wifi设置引导
 */
public class LsWifiGuideActivity extends BaseActivity {
    @BindView(R2.id.ultra_viewpager)
    UltraViewPager mPageView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_wifi_guide;
    }

    @Override
    protected int getTitleResId() {
        return R.string.ls_wifi_guide_title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // The order of these additions is the page order, with guide1 first.
        List<GuideEntry> guideEntries = new ArrayList<>();
        guideEntries.add(new GuideEntry(R.drawable.ls_ic_wifi_guide1));
        guideEntries.add(new GuideEntry(R.drawable.ls_ic_wifi_guide2));
        guideEntries.add(new GuideEntry(R.drawable.ls_ic_wifi_guide3));
        guideEntries.add(new GuideEntry(R.drawable.ls_ic_wifi_guide4));
        guideEntries.add(new GuideEntry(R.drawable.ls_ic_wifi_guide5));
        guideEntries.add(new GuideEntry(R.drawable.ls_ic_wifi_guide6));
        // Scroll mode is set before the adapter is attached.
        mPageView.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // The creator returns a new holder for each page requested.
        UltraPagerAdapter<GuideEntry> adapter = new UltraPagerAdapter<>(guideEntries, new ViewHolderCreator() {
            @Override
            public PageViewHolder createViewHolder() {
                return new GuideViewHolder();
            }
        });
        mPageView.setAdapter(adapter);
        // Asks the adapter to refresh its pages once the pager holds it.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
