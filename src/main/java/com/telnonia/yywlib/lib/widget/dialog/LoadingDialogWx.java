/*
 * Small, undimmed loading box whose layout, size and dim amount come from the BaseDialog hooks.
 * The message text is stored first and pushed into the view once bindView has found it. setMessage
 * can change it later. The back key is always consumed, and it closes the dialog only while
 * mCanBackClose is true.
 */
package com.telnonia.yywlib.lib.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.widget.dialog.BaseDialog;
import com.telnonia.yywlib.lib.utils.ScreenUtils;

public class LoadingDialogWx extends BaseDialog {

    /**
     * true means the back key closes the dialog; false makes back do nothing.
     */
    private boolean mCanBackClose = true;

    /**
     * Default message; passing an empty string hides the text line.
     */
    private String mContentTxt = "正在获取数据，请稍候";

    private TextView mTvContent;

    public LoadingDialogWx(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }


    public LoadingDialogWx(Context context, String txt) {
        super(context);
        mContentTxt = txt;
    }

    /**
     * Before bindView the text is only stored, and bindView applies it; after that the view is
     * updated at once. Returns this for chaining.
     */
    public LoadingDialogWx setMessage(String txt) {
        mContentTxt = txt;
        if (mTvContent != null) {
            if (TextUtils.isEmpty(mContentTxt)) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(mContentTxt);
            }
        }
        return this;
    }


    @Override
    public void bindView(View v) {
        // Returning true for back means the system never handles it itself, so with mCanBackClose
        // false the dialog cannot be closed by back.
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mCanBackClose) {
                        dismiss();
                    }
                    return true;
                }
                // Other keys go to the default handling.
                return false;
            }
        });
        mTvContent = v.findViewById(R.id.tv_content);
        if (TextUtils.isEmpty(mContentTxt)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(mContentTxt);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bs_dialog_loading_wx;
    }

    @Override
    public int getWidth() {
        // 140 dp converted to pixels; with getHeight it gives a square box, about 420 px on a 3x
        // density screen.
        return ScreenUtils.dip2px(mContext, 140);
    }

    @Override
    public int getHeight() {
        return ScreenUtils.dip2px(mContext, 140);
    }


    @Override
    public float getDimAmount() {
        // 0 leaves the screen behind undimmed.
        return 0.0f;
    }

    public void dismiss() {
        super.dismiss();
    }

    /**
     * Chainable; it can be called before or after the dialog is shown.
     */
    public LoadingDialogWx setmCanBackClose(boolean canBackClose) {
        this.mCanBackClose = canBackClose;
        return this;
    }
}
