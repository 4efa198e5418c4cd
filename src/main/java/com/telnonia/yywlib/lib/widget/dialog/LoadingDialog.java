/*
 * Modal loading indicator: a spinner with an optional message line. Every constructor builds the
 * same view through initViews. The message is hidden when the text is empty. showDialog builds and
 * shows a new instance, and dismiss(Long) closes this one after a delay.
 */
package com.telnonia.yywlib.lib.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.telnonia.R;

public class LoadingDialog extends com.telnonia.yywlib.lib.base.BaseDialog {

    private TextView tvContent;
    /**
     * Looked up but not used further here; the layout animates the spinner.
     */
    private SpinKitView spin_kit;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        initViews();
    }

    public LoadingDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        initViews();
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.view_loading);
        setCancelable(true);
        // Back cancels the loading dialog; outside taps do not.
        setCanceledOnTouchOutside(false);
        tvContent = findViewById(R.id.tvContent);
        spin_kit = findViewById(R.id.spin_kit);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
    }

    public LoadingDialog showDialog(Context context, String content) {
        // Builds a separate dialog rather than showing this one; the returned instance is the one
        // the caller must dismiss.
        LoadingDialog loadingDialog = new LoadingDialog(context, R.style.dialog);
        loadingDialog.setContent(content);
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * @param delayMillis 延时关闭时间
     */
    public void dismiss(Long delayMillis) {
        // new Handler() binds to the calling thread's Looper, so this must run on a Looper thread.
        // A null delay throws when it is unboxed. For example, dismiss(1500L) closes the dialog
        // about 1.5 seconds later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.this.dismiss();
            }
        }, delayMillis);
    }
}
