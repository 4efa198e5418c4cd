/*
 * Inflates a question layout with a title, a text and two buttons. The getters expose each view
 * and the setters change their texts, leaving the confirm action to the caller.
 */
package com.velbelix.gjyunyingw.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;

/**
 * A question with 确定 and 取消; the caller sets their click listeners. 取消 closes the dialog until the caller sets
 * another listener.
 */
public class RxDialogSureCancel extends RxDialog {
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sure_false, null);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        // This is the default cancel action. Replacing the listener through getTvCancel() removes
        // the closing unless the new listener closes the dialog.
        mTvCancel.setOnClickListener(v -> cancel());
        setContentView(view);
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public TextView getTvContent() {
        return mTvContent;
    }

    public TextView getTvSure() {
        return mTvSure;
    }

    public TextView getTvCancel() {
        return mTvCancel;
    }

    /**
     * Only String arguments reach the title view; other CharSequences resolve to Dialog.setTitle.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setSure(String text) {
        mTvSure.setText(text);
    }

    public void setCancel(String text) {
        mTvCancel.setText(text);
    }

    /**
     * GONE takes the title out of the layout so the text moves up, and true brings it back.
     */
    public void isShowTitle(boolean show) {
        mTvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
