/*
 * Binds SportDescriptionForm to its inflated layout. The constructor looks up the tab strip and
 * the pager into the activity's fields and routes clicks on tv_go to the activity's onClick.
 * unbind reverses this and may run only once.
 */
package com.telnonia.sport.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.CommonTabScrollLayout;

public class SportDescriptionForm_ViewBinding implements Unbinder {
    private SportDescriptionForm target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View goView;

    public SportDescriptionForm_ViewBinding(final SportDescriptionForm target, View source) {
        this.target = target;

        target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.ct_common_tab_layout, "field 'mCommonTabLayout'", CommonTabScrollLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);

        goView = Utils.findRequiredView(source, R.id.tv_go, "method 'onClick'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap opens the settings screen once.
        goView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SportDescriptionForm target = this.target;
        // A null target means unbind already ran, so a second call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTabLayout = null;
        target.viewpager = null;

        goView.setOnClickListener(null);
        goView = null;
    }
}
