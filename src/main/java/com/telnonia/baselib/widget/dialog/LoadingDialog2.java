/*
 * Shows a 140 by 140 dp loading box with an optional message and no background dimming. The
 * message can be set before or after bindView, and a null or empty message hides the text view.
 * setBackCancelable decides whether the back key dismisses the dialog. The back key is consumed
 * either way, so it never reaches the dialog's default handling.
 */
package com.telnonia.baselib.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.utils.ScreenUtils;

public class LoadingDialog2 extends BaseDialog {

    /**
     * Defaults to true, so the back key dismisses the dialog unless this is turned off.
     */
    private boolean cancelable = true;
    private String message = "正在加载...";
    private TextView contentView;

    public LoadingDialog2(Context mContext) {
        super(mContext);
        this.mContext = mContext;

    }

    public LoadingDialog2(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public void bindView(View inflate) {

        // The back key is always consumed; it only closes the dialog when allowed
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    if(cancelable){
                        dismiss();
                    }
                    return true;
                }
                // Any other key returns false and is left to the default handling.
                return false;
            }
        });

        contentView = (TextView) inflate.findViewById(R.id.tv_content);
        if (TextUtils.isEmpty(message)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(message);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bs_dialog_loading_wx;
    }

    @Override
    public int getWidth() {
        // Width and height use the same 140 dp value, which makes the box square.
        return ScreenUtils.dp2px(mContext, 140);
    }

    @Override
    public int getHeight() {
        return ScreenUtils.dp2px(mContext, 140);
    }

    @Override
    public float getDimAmount() {
        return 0.0f;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.DialogStyle;
    }

    /**
     * Takes effect on the next back press, because the key listener reads the field each time a
     * key arrives.
     */
    public LoadingDialog2 setBackCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public LoadingDialog2 setMessage(String message) {
        this.message = message;
        // Before bindView only the field changes, and bindView shows the stored message once the
        // view exists.
        if (contentView != null) {
            if (TextUtils.isEmpty(message)) {
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(this.message);
            }
        }

        return this;
    }

}
