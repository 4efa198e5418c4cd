/*
 * Gives dialogs a shared setup. On creation it inflates the subclass's layout and hands the root
 * to bindView. It then sizes and places the window from the overridable getters, which default to
 * a centred, wrap-content window with half dim and the style's animation.
 */
package com.telnonia.baselib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telnonia.R;

/**
 * 对话框基类: the subclass names its layout and binds its views; the window takes its gravity,
 * size, dim and animation from the overridables.
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;

    public BaseDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
    }

    public abstract int getLayoutRes();

    public abstract void bindView(View view);

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getWindowAnimations() {
        return 0;
    }

    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, so the root's layout params from the file are
        // not applied; getWidth and getHeight size the window instead.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutRes(), null);
        setContentView(view);
        bindView(view);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = getGravity();
            params.width = getWidth();
            params.height = getHeight();
            params.dimAmount = getDimAmount();
            // Zero keeps the animation from the dialog style, and any other value replaces it.
            if (getWindowAnimations() != 0) params.windowAnimations = getWindowAnimations();
            window.setAttributes(params);
            // Required for dimAmount to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
