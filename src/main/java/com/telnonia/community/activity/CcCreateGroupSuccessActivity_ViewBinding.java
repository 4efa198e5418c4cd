/*
 * Binds the QR image view of CcCreateGroupSuccessActivity and routes clicks on tv_submit to its
 * onClick. unbind clears the field and the listener, and throws if it is called a second time.
 */
package com.telnonia.community.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class CcCreateGroupSuccessActivity_ViewBinding implements Unbinder {
    private CcCreateGroupSuccessActivity target;

    private View submitView;

    public CcCreateGroupSuccessActivity_ViewBinding(final CcCreateGroupSuccessActivity target, View source) {
        this.target = target;

        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", JingjueImageView.class);
        // The submit view has no field in the activity; it is kept here only so unbind can remove
        // its listener.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CcCreateGroupSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvQrCode = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
