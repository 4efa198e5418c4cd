package com.velbelix.gjyunyingw.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's dialogs: no title bar, a transparent frame, and the window's layout parameters at hand.
 */
public class RxDialog extends Dialog {
    protected Context mContext;
    protected WindowManager.LayoutParams mLayoutParams;

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public RxDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public RxDialog(Context context) {
        super(context);
        init(context);
    }

    /**
     * A dialog whose window dims the screen behind it by alpha and sits at gravity.
     */
    public RxDialog(Context context, float alpha, int gravity) {
        super(context);
        init(context);
        mLayoutParams.alpha = 1f;
        mLayoutParams.dimAmount = alpha;
        mLayoutParams.gravity = gravity;
        getWindow().setAttributes(mLayoutParams);
    }

    private void init(Context context) {
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mLayoutParams = window.getAttributes();
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * The window spans the screen's width.
     */
    public void setFullScreenWidth() {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        mLayoutParams.width = metrics.widthPixels;
        getWindow().setAttributes(mLayoutParams);
    }
}
