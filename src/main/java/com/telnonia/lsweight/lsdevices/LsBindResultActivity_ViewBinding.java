/*
 * Butter Knife binder for LsBindResultActivity. It binds the image view and wires the error-tip
 * and rebind views so that clicks reach target.onClick through debouncing listeners. unbind clears
 * the image field, detaches both listeners and forgets the views, and a second call throws.
 */
package com.telnonia.lsweight.lsdevices;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class LsBindResultActivity_ViewBinding implements Unbinder {
    private LsBindResultActivity target;

    /**
     * view2 is the error-tip view and view3 is the rebind button; both are kept so unbind can
     * remove their listeners.
     */
    private View view2, view3;

    public LsBindResultActivity_ViewBinding(final LsBindResultActivity target, View source) {
        this.target = target;

        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", JingjueImageView.class);

        view2 = Utils.findRequiredView(source, R.id.ll_error_tip, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.tv_rebind, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LsBindResultActivity target = this.target;
        // Once target is cleared, unbind cannot run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImg = null;

        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
