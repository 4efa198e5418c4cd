/*
 * Connects MainActivityYYW's views to its fields and its clickable views to its onClick(View), and
 * undoes both in unbind. The constructor looks up seven views by id and stores them, cast to their
 * classes, in the activity's fields. It then gives ten clickable views a debouncing listener that
 * forwards to the same onClick, so that method must tell them apart by the view it receives. The
 * binding keeps its own references to those ten views so that unbind can detach their listeners. A
 * binding can be unbound once.
 */
package com.telnonia.yywlib.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.CommonTabScrollLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.ultraviewpager.UltraViewPager;

/**
 * Binds lib_activity_main_yyw's views to MainActivityYYW; the eight entries and the two "more"
 * links call its onClick(View).
 */
public class MainActivityYYW_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    private MainActivityYYW target;

    /**
     * Kept so that unbind can remove this view's listener. The same holds for the other nine view
     * fields below.
     */
    private View llTab1View;

    private View llTab2View;

    private View llTab3View;

    private View llTab4View;

    private View llTab5View;

    private View llTab6View;

    private View llTab7View;

    private View llTab8View;

    private View tvPeixunMoreView;

    private View tvActMoreView;

    /**
     * Searches the whole window's decor view. It must therefore run after the activity's content
     * view is set, or the required lookups fail.
     */
    public MainActivityYYW_ViewBinding(MainActivityYYW target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. target receives the fields and the clicks and is
     * kept for unbind.
     */
    public MainActivityYYW_ViewBinding(final MainActivityYYW target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class. The quoted text only names the field in that error.
        target.rcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rcView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.uvpGuide = Utils.findRequiredViewAsType(source, R.id.uvp_guide, "field 'uvpGuide'", UltraViewPager.class);
        target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabScrollLayout.class);
        target.mRecyclerViewAct = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewAct, "field 'mRecyclerViewAct'", RecyclerView.class);
        target.mRecyclerViewKepu = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewKepu, "field 'mRecyclerViewKepu'", RecyclerView.class);
        target.mRecyclerViewPeixun = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPeixun, "field 'mRecyclerViewPeixun'", RecyclerView.class);
        // The eight tab entries and the two "more" links all forward to target.onClick, which
        // receives the tapped view.
        llTab1View = Utils.findRequiredView(source, R.id.ll_tab1, "method 'onClick'");
        // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a
        // double tap reaches onClick once.
        llTab1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        llTab2View = Utils.findRequiredView(source, R.id.ll_tab2, "method 'onClick'");
        llTab2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        llTab3View = Utils.findRequiredView(source, R.id.ll_tab3, "method 'onClick'");
        llTab3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        llTab4View = Utils.findRequiredView(source, R.id.ll_tab4, "method 'onClick'");
        llTab4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        llTab5View = Utils.findRequiredView(source, R.id.ll_tab5, "method 'onClick'");
        llTab5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        llTab6View = Utils.findRequiredView(source, R.id.ll_tab6, "method 'onClick'");
        llTab6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        llTab7View = Utils.findRequiredView(source, R.id.ll_tab7, "method 'onClick'");
        llTab7View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        llTab8View = Utils.findRequiredView(source, R.id.ll_tab8, "method 'onClick'");
        llTab8View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        tvPeixunMoreView = Utils.findRequiredView(source, R.id.tv_peixun_more, "method 'onClick'");
        tvPeixunMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        tvActMoreView = Utils.findRequiredView(source, R.id.tv_act_more, "method 'onClick'");
        tvActMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivityYYW target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference here marks this binding as spent before the activity's fields are
        // released.
        this.target = null;

        // The activity's view fields are nulled, so any code that reads them after unbinding gets
        // null.
        target.rcView = null;
        target.refreshLayout = null;
        target.uvpGuide = null;
        target.mCommonTabLayout = null;
        target.mRecyclerViewAct = null;
        target.mRecyclerViewKepu = null;
        target.mRecyclerViewPeixun = null;

        // Each listener is removed before the reference is dropped, because the view still holds
        // the anonymous listener and the listener holds target.
        llTab1View.setOnClickListener(null);
        llTab1View = null;
        llTab2View.setOnClickListener(null);
        llTab2View = null;
        llTab3View.setOnClickListener(null);
        llTab3View = null;
        llTab4View.setOnClickListener(null);
        llTab4View = null;
        llTab5View.setOnClickListener(null);
        llTab5View = null;
        llTab6View.setOnClickListener(null);
        llTab6View = null;
        llTab7View.setOnClickListener(null);
        llTab7View = null;
        llTab8View.setOnClickListener(null);
        llTab8View = null;
        tvPeixunMoreView.setOnClickListener(null);
        tvPeixunMoreView = null;
        tvActMoreView.setOnClickListener(null);
        tvActMoreView = null;
    }
}
