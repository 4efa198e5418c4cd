/*
 * Builds and shows a two-button alert from values stored by chained setters. The setters only
 * record values. show creates the underlying Dialog once, then on every call reapplies
 * cancelability, texts and click handlers to the same views, so changes made between shows appear
 * at the next show. An empty title or message hides its text view, and empty button text falls
 * back to a built-in label.
 */
package com.telnonia.baselib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnonia.R;

/**
 * 提示对话框: title, message, a negative (left) and a positive (right) button. Both buttons close
 * the dialog, then run their listener. The setters come under several names, all chained.
 */
public class AlertDialog {

    private final Context mContext;
    /**
     * Null until the first show, so isShowing reports false and dismiss does nothing before then.
     */
    private Dialog dialog;
    private String title;
    private String message;
    private String negativeText;
    private String positiveText;
    /**
     * Defaults to true and governs both the back-press cancel and the touch-outside cancel when
     * show applies it.
     */
    private boolean cancelable = true;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;
    /**
     * Called from the Dialog's own dismiss callback, so it runs whether the dialog closes by a
     * button, by a cancel or by dismiss.
     */
    private OnDismissListener dismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public AlertDialog(Context context) {
        mContext = context;
    }

    public Context getmContext() {
        return mContext;
    }

    public AlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialog setTitleText(String title) {
        return setTitle(title);
    }

    public AlertDialog title(String title) {
        return setTitle(title);
    }

    public AlertDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertDialog setMessageText(String message) {
        return setMessage(message);
    }

    public AlertDialog setContentText(String message) {
        return setMessage(message);
    }

    public AlertDialog message(String message) {
        return setMessage(message);
    }

    public AlertDialog setNegativeText(String text) {
        negativeText = text;
        return this;
    }

    public AlertDialog setNegativeButtonText(String text) {
        return setNegativeText(text);
    }

    public AlertDialog setNegativeButton(String text) {
        return setNegativeText(text);
    }

    public AlertDialog setLeftText(String text) {
        return setNegativeText(text);
    }

    public AlertDialog setCancelText(String text) {
        return setNegativeText(text);
    }

    public AlertDialog negativeText(String text) {
        return setNegativeText(text);
    }

    public AlertDialog setPositiveText(String text) {
        positiveText = text;
        return this;
    }

    public AlertDialog setPositiveButtonText(String text) {
        return setPositiveText(text);
    }

    public AlertDialog setPositiveButton(String text) {
        return setPositiveText(text);
    }

    public AlertDialog setRightText(String text) {
        return setPositiveText(text);
    }

    public AlertDialog setConfirmText(String text) {
        return setPositiveText(text);
    }

    public AlertDialog positiveText(String text) {
        return setPositiveText(text);
    }

    public AlertDialog setNegativeListener(View.OnClickListener listener) {
        negativeListener = listener;
        return this;
    }

    public AlertDialog setNegativeClickListener(View.OnClickListener listener) {
        return setNegativeListener(listener);
    }

    public AlertDialog setNegativeButtonListener(View.OnClickListener listener) {
        return setNegativeListener(listener);
    }

    public AlertDialog setCancelListener(View.OnClickListener listener) {
        return setNegativeListener(listener);
    }

    public AlertDialog setPositiveListener(View.OnClickListener listener) {
        positiveListener = listener;
        return this;
    }

    public AlertDialog setPositiveClickListener(View.OnClickListener listener) {
        return setPositiveListener(listener);
    }

    public AlertDialog setOnPositiveClickListener(View.OnClickListener listener) {
        return setPositiveListener(listener);
    }

    public AlertDialog setPositiveButtonListener(View.OnClickListener listener) {
        return setPositiveListener(listener);
    }

    public AlertDialog setRightClickListener(View.OnClickListener listener) {
        return setPositiveListener(listener);
    }

    public AlertDialog setConfirmListener(View.OnClickListener listener) {
        return setPositiveListener(listener);
    }

    public AlertDialog setConfirmClickListener(View.OnClickListener listener) {
        return setPositiveListener(listener);
    }

    public AlertDialog setOnConfirmListener(View.OnClickListener listener) {
        return setPositiveListener(listener);
    }

    public AlertDialog setOnConfirmClickListener(View.OnClickListener listener) {
        return setPositiveListener(listener);
    }

    public AlertDialog onPositiveClick(View.OnClickListener listener) {
        return setPositiveListener(listener);
    }

    /** Whether back and a touch outside close the dialog. */
    public AlertDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // On an existing dialog only the back-press cancel changes here; the touch-outside cancel
        // follows at the next show, which applies both.
        if (dialog != null) dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setDialogCancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public AlertDialog setCanBack(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public AlertDialog cancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public AlertDialog setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public AlertDialog show() {
        if (dialog == null) {
            // Built on the first show only, so later shows reuse the same window and views.
            dialog = new Dialog(mContext, R.style.DialogStyle);
            dialog.setContentView(R.layout.bs_dialog_alert);
            // The lambda reads dismissListener when it fires, so a listener set after the first
            // show is still used.
            dialog.setOnDismissListener(d -> {
                if (dismissListener != null) dismissListener.onDismiss();
            });
        }
        // Reapplied on each show so that a cancelable change made while the dialog is hidden takes
        // effect.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        bindText(R.id.tv_title, title);
        bindText(R.id.tv_message, message);
        // Null or empty button text falls back to the default label.
        bindButton(R.id.tv_negative, TextUtils.isEmpty(negativeText) ? "取消" : negativeText, negativeListener);
        bindButton(R.id.tv_positive, TextUtils.isEmpty(positiveText) ? "确定" : positiveText, positiveListener);
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private void bindText(int id, String text) {
        // Needs the dialog to exist; only show calls this, after creating it.
        TextView view = dialog.findViewById(id);
        view.setText(text);
        // Null or empty text hides the view with GONE, so no blank line is left.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void bindButton(int id, String text, View.OnClickListener listener) {
        TextView view = dialog.findViewById(id);
        view.setText(text);
        // Each show rebinds and replaces the previous handler, so the listener captured here is
        // the one current at that show; a listener changed later takes effect only at the next
        // show.
        view.setOnClickListener(v -> {
            // The dialog closes before the listener runs, so each button closes it even if its
            // listener throws.
            dialog.dismiss();
            if (listener != null) listener.onClick(v);
        });
    }
}
