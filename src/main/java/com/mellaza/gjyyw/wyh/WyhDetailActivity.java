/*
 * Two-tab screen listing one committee's council units and member units. start passes the tab
 * index and the committee id as a String. onCreate fills the pager with two WyhListFragments,
 * types 0 and 1, both given that id, and then moves to the requested tab.
 */
package com.mellaza.gjyyw.wyh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbelix.gjyunyingw.R;
import com.mellaza.gjyyw.base.BaseActivity;
import com.mellaza.gjyyw.common.widget.TabAdapter;
import com.mellaza.gjyyw.common.widget.Titlebar;
import com.google.android.material.tabs.TabLayout;

public class WyhDetailActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wyh_detail);
        ButterKnife.bind(this);
        Titlebar titlebar = findViewById(com.telnonia.R.id.title_bar);
        titlebar.setTitle("详情");
        titlebar.setLeftActionAsBack(this);

        // The pager's adapter must be set before setCurrentItem, or the index has no page to
        // select.
        initViewPager();
        // Defaults to the first tab when the extra is absent.
        int index = getIntent().getIntExtra("index", 0);
        viewPager.setCurrentItem(index);
    }

    private void initViewPager() {
        String committeId = getIntent().getStringExtra("id");
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        adapter.addFragment("理事单位", WyhListFragment.create(0, committeId));
        adapter.addFragment("会员单位", WyhListFragment.create(1, committeId));
        viewPager.setAdapter(adapter);
        // Tabs are built from the pager's adapter, so this call must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    public static void start(Activity activity, WyhBean item, int index) {
        Intent intent = new Intent(activity, WyhDetailActivity.class);
        intent.putExtra("index", index);
        // Converted so the fragments receive the id as a String argument.
        intent.putExtra("id", String.valueOf(item.id));
        activity.startActivity(intent);
    }
}
