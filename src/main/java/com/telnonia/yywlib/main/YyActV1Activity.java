/*
 * Shows two swipeable lists of activity items under a two-tab bar: past items on the first page
 * and upcoming items on the second, both filled by one home-info request. initView builds the tabs
 * and a pager whose pages are plain RecyclerViews, each bound to one of two long-lived adapters.
 * It keeps tab and pager selection in step in both directions, gives both adapters the same
 * row-click handler, and then starts the request. Tapping a row opens the routed web page with the
 * item's detail url and share text.
 */
package com.telnonia.yywlib.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telnonia.R;
import com.telnonia.baselib.entity.HsTabEntity;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.widget.CommonTabScrollLayout;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.router.RouteNavigator;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.ActItemData;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YYWHomeData;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.main.adapter.YyActV1Adapter;

import java.util.ArrayList;

/**
 * All activities of the yyw home, in two pages: past activities and coming ones. A tap opens the
 * activity's page.
 */
public class YyActV1Activity extends BaseActivity<ApiServices> {

    /**
     * Index 0 is the past list and index 1 the upcoming list, and the tabs, pager and request all
     * depend on this order. The adapters outlive their pages, so data set before a page exists
     * shows once that page is created.
     */
    private final YyActV1Adapter[] mAdapters = {new YyActV1Adapter(), new YyActV1Adapter()};

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_act_v1;
    }

    @Override
    protected int getTitleResId() {
        return R.string.yy_huodong_title;
    }

    @Override
    public void initView() {
        CommonTabScrollLayout tabLayout = findViewById(R.id.ct_common_tab_layout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new HsTabEntity("往期活动"));
        tabs.add(new HsTabEntity("活动预告"));
        // The tab order must match the order of mAdapters, because a tab index is used directly as
        // a page index.
        tabLayout.setTabData(tabs);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows the adapter array, so it must stay equal to the number of
                // tabs, which is two.
                return mAdapters.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new RecyclerView is created whenever the pager instantiates a page. The rows
                // live in the shared adapter, so a recreated page shows the same data.
                RecyclerView list = new RecyclerView(YyActV1Activity.this);
                list.setLayoutManager(new LinearLayoutManager(YyActV1Activity.this));
                list.setAdapter(mAdapters[position]);
                container.addView(list);
                return list;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view is enough, because the adapter stays in mAdapters for the next
                // instantiateItem.
                container.removeView((View) object);
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager. The page listener below then sets the tab bar to that
                // same index.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe updates the tab bar, which keeps the two in step in both directions.
                tabLayout.setCurrentTab(position);
            }
        });
        for (YyActV1Adapter adapter : mAdapters) {
            adapter.setOnItemClickListener((a, view, position) -> {
                // a is the adapter that was clicked, so the item comes from the correct list. The
                // cast relies on every row being an ActItemData.
                ActItemData item = (ActItemData) a.getItem(position);
                Bundle bundle = new Bundle();
                // WebUrls builds the detail url from the event-details path and the item id with
                // account info appended. The title and summary go along as share text.
                bundle.putString("url", WebUrls.appendAccountInfoWithId(WebUrls.eventDetailsPath, item.getId()));
                bundle.putString("shareTitle", item.getTitle());
                bundle.putString("shareContent", item.getTempContent());
                RouteNavigator.openPathWithBundle(mContext, "/base/web/pager", bundle);
            });
        }
        httpService.homeInfo().subscribe(new HttpObserver<Result<YYWHomeData>>(this) {
            @Override
            protected void success(Result<YYWHomeData> result) {
                super.success(result);
                // If the data object is missing, both lists keep what they showed before.
                if (result.getData() == null) return;
                // setNewData replaces each list as a whole.
                mAdapters[0].setNewData(result.getData().getOldActivityList());
                mAdapters[1].setNewData(result.getData().getNewActivityList());
            }
        });
    }
}
