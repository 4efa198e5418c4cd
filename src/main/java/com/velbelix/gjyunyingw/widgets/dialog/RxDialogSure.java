/*
 * Inflates a notice layout with a title, a text and one button, and lets the caller fill the texts
 * and reach the button.
 */
package com.velbelix.gjyunyingw.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;

/**
 * A notice with one 确定 button, which closes it until the caller sets another listener.
 */
public class RxDialogSure extends RxDialog {
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvSure;

    public RxDialogSure(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sure, null);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvSure = view.findViewById(R.id.tv_sure);
        // Default action: the button cancels the dialog. A listener set through getTvSure()
        // replaces this and must then close the dialog itself if wanted.
        mTvSure.setOnClickListener(v -> cancel());
        setContentView(view);
    }

    public TextView getTvSure() {
        return mTvSure;
    }

    /**
     * As a String overload it fills the layout's title; a CharSequence argument would go to
     * Dialog.setTitle instead.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }
}
