/*
 * Binds the home_article layout, a LinearLayout root holding a ViewPager, a TextView and a
 * TabLayout, to typed final fields. Both inflate overloads funnel into bind, which resolves each
 * child by id. It builds the instance only if all three are found; otherwise it throws before any
 * instance exists, so holders never see a partly bound layout.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.tabs.TabLayout;

public final class HomeArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager articleViewPager;

    @NonNull
    public final TextView btnMore;

    @NonNull
    public final TabLayout tabLayout;

    private HomeArticleBinding(@NonNull LinearLayout rootView, @NonNull ViewPager articleViewPager,
                               @NonNull TextView btnMore, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.articleViewPager = articleViewPager;
        this.btnMore = btnMore;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent, if given, only shapes layout parameters. When attachToParent is true the
        // parent must not be null, because the view is added to it afterwards.
        View root = inflater.inflate(R.layout.home_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeArticleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in the order articleViewPager, btnMore, tab_layout. If several are
            // missing, only the first in that order is reported; for example, with btnMore and
            // tab_layout both absent, the message names btnMore.
            id = R.id.articleViewPager;
            ViewPager articleViewPager = ViewBindings.findChildViewById(rootView, id);
            if (articleViewPager == null) {
                break missingId;
            }

            id = R.id.btnMore;
            TextView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            // The resource id is tab_layout while the field is tabLayout, so a failure message
            // names tab_layout.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The LinearLayout cast comes after every lookup, so a root of another type is only
            // caught here, with ClassCastException, once all three children were found.
            return new HomeArticleBinding((LinearLayout) rootView, articleViewPager, btnMore, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
