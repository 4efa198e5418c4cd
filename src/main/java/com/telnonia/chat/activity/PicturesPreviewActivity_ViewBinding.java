/*
 * Wires PicturesPreviewActivity's annotated fields and handlers to the inflated layout. The
 * constructor looks up each view by id, assigns the activity's fields and attaches listeners that
 * forward to delete, topClick, pageChange and back. References to the listened-to views and to the
 * page listener are kept so that unbind can detach them and null the activity's fields. unbind can
 * run only once per binding.
 */
package com.telnonia.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class PicturesPreviewActivity_ViewBinding implements Unbinder {

    private PicturesPreviewActivity target;

    private View deleteView;
    private View poxyView;
    private View viewPagerView;

    private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

    private View backView;

    /**
     * findRequiredView throws if an id is missing from source, and castView throws if the view has
     * the wrong type, so the layout must contain all five ids.
     */
    public PicturesPreviewActivity_ViewBinding(final PicturesPreviewActivity target, View source) {
        this.target = target;

        View view;
        target.rl_top = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'delete'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        deleteView = view;
        // The debouncing listener ignores a second tap that arrives in quick succession, so a fast
        // double tap opens only one delete dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_poxy, "field 'mViewPoxy' and method 'topClick'");
        target.mViewPoxy = view;
        poxyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewPager, "field 'mViewPager' and method 'pageChange'");
        target.mViewPager = Utils.castView(view, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        viewPagerView = view;
        // Only onPageSelected is forwarded; scroll callbacks are ignored.
        viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int p0, float p1, int p2) {

            }

            @Override
            public void onPageSelected(int p0) {
                target.pageChange(p0);
            }

            @Override
            public void onPageScrollStateChanged(int p0) {

            }
        };
        ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);
        // iv_back has no field; it is looked up only to attach the back handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        PicturesPreviewActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_top = null;
        target.tv_title = null;
        target.iv_delete = null;
        target.mViewPoxy = null;
        target.mViewPager = null;

        // Listeners are removed from the views so they no longer hold the activity after
        // unbinding.
        deleteView.setOnClickListener(null);
        deleteView = null;
        poxyView.setOnClickListener(null);
        poxyView = null;
        ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
        viewPagerOnPageChangeListener = null;
        viewPagerView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
