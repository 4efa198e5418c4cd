/*
 * Connects the start button of the opening guide page to NurseStartFragment.start through a
 * debounced click listener. The button is kept only so unbind can remove that listener, and unbind
 * throws if called a second time.
 */
package com.telnonia.yywlib.guide.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class NurseStartFragment_ViewBinding implements Unbinder {
    private NurseStartFragment target;

    private View btnStartView;

    public NurseStartFragment_ViewBinding(final NurseStartFragment target, View source) {
        this.target = target;

        View view;
        // No fragment field is assigned; the button is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'start'");
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.start();
            }
        });
    }

    @Override
    public void unbind() {
        NurseStartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        btnStartView.setOnClickListener(null);
        btnStartView = null;
    }
}
