/*
 * Shows a three-page guide in a swipeable pager and marks the home guide as seen in the shared
 * settings as soon as its data is initialised. initViews builds the page list and hands it to the
 * pager through an adapter. setCurrentPage lets other code move the pager with an animated scroll.
 */
package com.telnonia.jjhostlibrary.module;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.adapter.FragmentListAdapter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.widget.ultraviewpager.UltraViewPager;
import com.telnonia.jjhostlibrary.module.fragment.HostGuideOneFragment;
import com.telnonia.jjhostlibrary.module.fragment.HostGuideThreeFragment;
import com.telnonia.jjhostlibrary.module.fragment.HostGuideTwoFragment;

import java.util.ArrayList;

public class HostGuideActivity extends BaseActivity {
    @BindView(R2.id.ultra_viewpager)
    UltraViewPager mViewPager;

    /**
     * Guide pages in display order, filled by setupViewPager. A second call would append the three
     * pages again.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.host_activity_guide;
    }

    @Override
    protected void initData() {
        // The flag is cleared on entry, so the guide counts as seen even if the user leaves before
        // the last page.
        SettingData.getInstance().setHomeGuide(false);
    }

    @Override
    protected void initViews() {
        setupViewPager();
    }

    @Override
    protected void attachView() {


    }

    @Override
    protected void onBack() {

    }

    @OnClick({})
    public void onClick(View v) {

    }

    private void setupViewPager(){
        fragments.add(HostGuideOneFragment.newInstance());
        fragments.add(HostGuideTwoFragment.newInstance());
        fragments.add(HostGuideThreeFragment.newInstance());

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
    }

    public void setCurrentPage(int currentPage){
        // The index follows the order in which setupViewPager added the pages, so 0 is the first
        // guide page and 2 the last.
        mViewPager.setCurrentItem(currentPage, true);
    }
}
