package com.velbelix.gjyunyingw.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.RxToast;

/**
 * A loading dialog with a spinner and a text; closing it can show a toast of the given kind.
 */
public class RxDialogLoading extends RxDialog {

    public enum cancelType {
        success, error, normal, info
    }

    private TextView mTextView;

    public RxDialogLoading(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_spinkit, null);
        mTextView = view.findViewById(R.id.name);
        setContentView(view);
    }

    public void setLoadingText(CharSequence text) {
        mTextView.setText(text);
    }

    public TextView getTextView() {
        return mTextView;
    }

    /** Closes the dialog and shows the message as a plain toast. */
    public void cancel(String message) {
        cancel();
        RxToast.normal(message);
    }

    /** Closes the dialog and shows the message as a toast of that kind. */
    public void cancel(cancelType type, String message) {
        cancel();
        switch (type) {
            case success:
                RxToast.success(message);
                break;
            case error:
                RxToast.error(message);
                break;
            case info:
                RxToast.info(message);
                break;
            default:
                RxToast.normal(message);
                break;
        }
    }
}
