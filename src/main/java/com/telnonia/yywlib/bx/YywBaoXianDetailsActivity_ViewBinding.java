/*
 * Wires YywBaoXianDetailsActivity's image view, bottom bar and confirm button to the views in its
 * layout, and routes confirm clicks to its onClick. unbind clears those references and the click
 * listener; calling it a second time throws IllegalStateException.
 */
package com.telnonia.yywlib.bx;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class YywBaoXianDetailsActivity_ViewBinding implements Unbinder {
    private YywBaoXianDetailsActivity target;

    private View tvConfirm;

    @UiThread
    public YywBaoXianDetailsActivity_ViewBinding(YywBaoXianDetailsActivity target) {
        // Looks the views up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YywBaoXianDetailsActivity_ViewBinding(final YywBaoXianDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in the message.
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", JingjueImageView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        tvConfirm = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not open the link twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YywBaoXianDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImg = null;
        target.mLlBottom = null;

        tvConfirm.setOnClickListener(null);
        tvConfirm = null;
    }
}
