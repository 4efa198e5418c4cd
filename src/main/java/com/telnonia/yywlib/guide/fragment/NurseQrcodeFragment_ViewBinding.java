/*
 * Attaches the code text field of the scan layout to NurseQrcodeFragment. Clicks on the scan row
 * go to qrcode and clicks on the finish button go to start, both through debounced listeners.
 * unbind clears the field and both listeners and may be called only once.
 */
package com.telnonia.yywlib.guide.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telnonia.R;

public class NurseQrcodeFragment_ViewBinding implements Unbinder {
    private NurseQrcodeFragment target;

    /**
     * Both clicked views are kept only so unbind can detach their listeners; they are not assigned
     * to fields on the fragment.
     */
    private View rlQrcodeView;

    private View btnFinishView;

    public NurseQrcodeFragment_ViewBinding(final NurseQrcodeFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view class fails here with the quoted description, before any
        // listener is set.
        target.tv_qrcodeStr = Utils.findRequiredViewAsType(source, R.id.tv_qrcodeStr, "field 'tv_qrcodeStr'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.rl_qrcode, "method 'qrcode'");
        rlQrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.qrcode();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'start'");
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.start();
            }
        });
    }

    @Override
    public void unbind() {
        NurseQrcodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_qrcodeStr = null;

        rlQrcodeView.setOnClickListener(null);
        rlQrcodeView = null;
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}
