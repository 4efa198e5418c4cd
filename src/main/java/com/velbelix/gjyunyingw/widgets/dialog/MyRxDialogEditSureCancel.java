/*
 * Builds a dialog whose layout holds an input field, a content label, confirm and cancel labels,
 * two images and a name label. Every constructor passes its arguments to the parent and then calls
 * initView, so all view fields are filled before the caller gets the object. Callers read the
 * typed text through getEditText and attach click handling through the getters, because the class
 * itself registers no listeners.
 */
package com.velbelix.gjyunyingw.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;

public class MyRxDialogEditSureCancel extends RxDialog {
    private ImageView womanImage;
    private ImageView manImage;
    private TextView mName;

    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mTvContent;

    /**
     * Holds whatever the user typed; nothing here checks or trims it, so callers read it raw.
     */
    private EditText editText;

    public EditText getEditText() {
        return editText;
    }

    public TextView getTvContent() {
        return mTvContent;
    }

    /**
     * The text setters write straight into views found in initView, so they work any time after
     * construction.
     */
    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public TextView getTvSure() {
        return mTvSure;
    }

    public void setSure(String sure) {
        mTvSure.setText(sure);
    }

    public TextView getTvCancel() {
        return mTvCancel;
    }

    public void setCancel(String cancel) {
        mTvCancel.setText(cancel);
    }

    public ImageView getWomanImage() {
        return womanImage;
    }

    /**
     * Only the field is replaced; the given view is not put into the layout, so the dialog keeps
     * showing the inflated image while getWomanImage returns the new one.
     */
    public void setWomanImage(ImageView womanImage) {
        this.womanImage = womanImage;
    }

    public ImageView getManImage() {
        return manImage;
    }

    public void setManImage(ImageView manImage) {
        this.manImage = manImage;
    }

    public TextView getmName() {
        return mName;
    }

    public void setmName(TextView mName) {
        this.mName = mName;
    }

    private void initView() {
        // Inflated with no parent and then installed with setContentView, which makes it the
        // dialog's whole content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.my_dialog_edittext_sure_false, null);

        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancle);
        editText = view.findViewById(R.id.editText);
        mTvContent = view.findViewById(R.id.textView10);
        womanImage = view.findViewById(R.id.image_woman);
        manImage = view.findViewById(R.id.image_man);
        mName = view.findViewById(R.id.binding_name);

        setContentView(view);
    }

    public MyRxDialogEditSureCancel(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public MyRxDialogEditSureCancel(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public MyRxDialogEditSureCancel(Context context) {
        super(context);
        initView();
    }

    /**
     * A call with an Activity argument picks this overload over the Context one; both pass the
     * argument to the parent constructor.
     */
    public MyRxDialogEditSureCancel(Activity context) {
        super(context);
        initView();
    }

    public MyRxDialogEditSureCancel(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }
}
