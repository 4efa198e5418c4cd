/*
 * Connects a TempActivity to its layout. The constructor finds each required view in source and
 * assigns it to the activity's fields. It then attaches debounced click listeners to four views,
 * and every listener forwards to the activity's single onClick. The clickable views are also kept
 * in this object so that unbind can detach their listeners later. unbind must follow construction
 * and may run only once, because it clears the fields it set and the listeners it added.
 */
package com.telnonia.temp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.circleindicator.CircleIndicator;

public class TempActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null doubles as the flag that the bindings are already cleared.
     */
    private TempActivity target;

    /**
     * These four references exist only so unbind can remove the click listeners it attached.
     */
    private View findBleView;
    private View bindDeviceView;
    private View saveView;
    private View handFillView;

    public TempActivity_ViewBinding(final TempActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'mCircleIndicator'", CircleIndicator.class);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // field and the listener share one instance.
        View view = Utils.findRequiredView(source, R.id.tv_find_ble, "field 'mTvFindBle' and method 'onClick'");
        target.mTvFindBle = Utils.castView(view, R.id.tv_find_ble, "field 'mTvFindBle'", TextView.class);
        findBleView = view;
        // Every listener calls the same target.onClick, so the activity must tell the views apart
        // by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_bind_device, "field 'mTvBindDevice' and method 'onClick'");
        target.mTvBindDevice = Utils.castView(view1, R.id.tv_bind_device, "field 'mTvBindDevice'", TextView.class);
        bindDeviceView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_save, "field 'mTv4G' and method 'onClick'");
        target.mTv4G = Utils.castView(view2, R.id.tv_save, "field 'mTv4G'", TextView.class);
        saveView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
        // tv_hand_fill gets no activity field, only a click binding, so handFillView is its only
        // reference here.
        View view3 = Utils.findRequiredView(source, R.id.tv_hand_fill, "method 'onClick'");
        handFillView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TempActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mCircleIndicator = null;
        target.mTvFindBle = null;
        target.mTvValue = null;
        target.mTvBindDevice = null;
        target.mTv4G = null;
        target.mLlEmpty = null;

        // Removing the listeners drops the anonymous classes, which each hold the activity through
        // the captured target.
        findBleView.setOnClickListener(null);
        findBleView = null;
        bindDeviceView.setOnClickListener(null);
        bindDeviceView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        handFillView.setOnClickListener(null);
        handFillView = null;
    }
}
