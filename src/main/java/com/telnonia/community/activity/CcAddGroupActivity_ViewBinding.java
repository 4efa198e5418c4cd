/*
 * Binds CcAddGroupActivity's views from the inflated layout and routes clicks on the submit, close
 * and add views to its onClick. The constructor fills the activity's fields and keeps the three
 * clickable views so that unbind can detach their listeners. unbind nulls everything and may be
 * called only once.
 */
package com.telnonia.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.roundview.RoundTextView;

public class CcAddGroupActivity_ViewBinding implements Unbinder {
    private CcAddGroupActivity target;

    private View submitView;
    private View closeView;
    private View addView;

    /**
     * findRequiredView fails fast if an id is missing from the layout. Each view is looked up once
     * and then cast, so the same instance gets both the field and the listener.
     */
    public CcAddGroupActivity_ViewBinding(final CcAddGroupActivity target, View source) {
        this.target = target;

        target.mEtGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'mEtGroupName'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", RoundTextView.class);
        submitView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to
        // target.onClick, the single handler that switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CcAddGroupActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtGroupName = null;
        target.mTvSubmit = null;
        target.mTvSelect = null;
        target.ivClose = null;
        target.ivAdd = null;

        // The listeners are removed so the anonymous classes, which hold the activity, no longer
        // keep it reachable from the views.
        submitView.setOnClickListener(null);
        submitView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
