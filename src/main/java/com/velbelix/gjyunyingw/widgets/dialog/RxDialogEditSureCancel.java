/*
 * Inflates a layout with a title, a text field and two buttons. The field and buttons are exposed
 * so the caller can read the text and attach click handlers.
 */
package com.velbelix.gjyunyingw.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;

/**
 * A title, a text field, 确定 and 取消; the caller sets the buttons' click listeners.
 */
public class RxDialogEditSureCancel extends RxDialog {
    private TextView mTvTitle;
    private EditText editText;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogEditSureCancel(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edittext_sure_false, null);
        mTvTitle = view.findViewById(R.id.tv_logo);
        editText = view.findViewById(R.id.editText);
        mTvSure = view.findViewById(R.id.tv_sure);
        // The cancel button's id is tv_cancle. Neither button gets a listener here, so even cancel
        // does nothing until the caller sets one.
        mTvCancel = view.findViewById(R.id.tv_cancle);
        setContentView(view);
    }

    /**
     * This overloads Dialog.setTitle(CharSequence). Only a String argument reaches the layout's
     * title view; any other CharSequence goes to the window title, which the base dialog removes
     * with FEATURE_NO_TITLE.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getTvSure() {
        return mTvSure;
    }

    public TextView getTvCancel() {
        return mTvCancel;
    }
}
