/*
 * A single-item home section that holds a tabbed ViewPager of three pages: topic discussions,
 * popular-science articles and major events. Each bind creates a new page adapter, which reads the
 * outer adapter's HomeBean when it builds each page fragment. It passes that page's list as a
 * Serializable argument. A "more" button opens the full list in MainActivity for whichever tab is
 * current.
 */
package com.mellaza.gjyyw.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.HomeBean;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;

import timber.log.Timber;

public class HomeArticleAdapter extends BaseSingleDataAdapter<HomeBean> {
    private FragmentManager fragmentManager;
    /**
     * Kept for the "more" button, which calls MainActivity's list navigation methods.
     */
    private MainActivity mainActivity;

    public HomeArticleAdapter(MainActivity mainActivity, FragmentManager fragmentManager) {
        super(mainActivity, R.layout.home_article, new SingleLayoutHelper());
        this.mainActivity = mainActivity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only adds a log line; inflation is the base class's.
        Timber.d("onCreateViewHolder");
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, HomeBean data, int position) {
        Timber.d("bindData");
        ViewPager viewPager = viewHolder.getView(R.id.articleViewPager);
        // A new page adapter each bind means the pages are rebuilt from the HomeBean just passed
        // to setData.
        ArticlePageAdapter articlePageAdapter = new ArticlePageAdapter(fragmentManager);
        // ViewPager raises any limit below 1 to 1, so the neighbouring page is still created and
        // kept.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(articlePageAdapter);
        TabLayout tabLayout = viewHolder.getView(R.id.tab_layout);
        // setupWithViewPager builds the tabs from the adapter's getPageTitle values.
        tabLayout.setupWithViewPager(viewPager);

        viewHolder.getView(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = viewPager.getCurrentItem();
                // Indexes follow the titles array, 0 to 2; any other index does nothing.
                switch (currentItem) {
                    case 0://话题讨论区
                        mainActivity.toTopicsList();
                        break;
                    case 1://科普常识
                        mainActivity.toArticlesList();
                        break;
                    case 2://大事纪
                        mainActivity.toDsjList();
                        break;
                }
            }
        });

    }

    /**
     * FragmentStatePagerAdapter removes its page fragments when the pager drops the adapter, and
     * each new adapter builds its pages through getItem.
     */
    private class ArticlePageAdapter extends FragmentStatePagerAdapter{

        /**
         * The fragment manager handed in by the caller hosts and removes the page fragments.
         */
        public ArticlePageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The order here fixes both the tab labels and the page indexes used by getItem and the
         * "more" button.
         */
        String[] titles = {"孕妈热议", "科普常识", "大事纪"};

        @Override
        public Fragment getItem(int position) {
            // Stays null only for positions outside 0 to 2, which getCount of 3 never requests.
            Fragment fragment = null;
            Timber.d("getItem");
            switch (position) {
                case 0://孕妈热议
                    Bundle topics = new Bundle();
                    // Reads the outer adapter's current data field. The cast to Serializable
                    // throws unless the list's runtime class is serializable, as ArrayList is.
                    topics.putSerializable("topics", (Serializable) data.getTopics());
                    fragment = new HomeDiscussFragment();
                    fragment.setArguments(topics);
                    break;
                case 1://科普常识
                    Bundle articles = new Bundle();
                    // The key "articles" must match the one HomeArticleFragment reads in
                    // onViewCreated.
                    articles.putSerializable("articles", (Serializable) data.getArticles());
                    fragment = new HomeArticleFragment();
                    fragment.setArguments(articles);
                    break;
                case 2://大事纪
                    Bundle events = new Bundle();
                    events.putSerializable("events", (Serializable) data.getGreatEvents());
                    fragment = new HomeGreatEventFragment();
                    fragment.setArguments(events);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Yields 3 with the three titles above.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position comes from the pager, so it is always within 0 to 2.
            return titles[position];
        }
    }

 }
