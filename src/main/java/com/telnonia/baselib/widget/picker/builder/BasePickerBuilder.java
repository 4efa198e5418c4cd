package com.telnonia.baselib.widget.picker.builder;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The settings every picker shares: title, colours, wheel labels, how it is shown. Setters return
 * the builder itself for chaining.
 */
@SuppressWarnings("unchecked")
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {

    public final Context context;
    public String titleText = "";
    public int titleColor = 0xFF333333;
    public int titleSize = 16;
    public int submitColor = 0xFFF2862D;
    public int cancelColor = 0xFF979797;
    public int bgColor = 0xFFFFFFFF;
    public int textColorCenter = 0xFF333333;
    public int contentTextSize = 18;
    public boolean cyclic;
    public boolean outSideCancelable = true;
    public boolean isDialog = true;
    public ViewGroup decorView;
    public String[] labels = {"", "", "", "", "", ""};

    protected BasePickerBuilder(Context context) {
        this.context = context;
    }

    public B setTitleText(String text) {
        titleText = text;
        return (B) this;
    }

    public B setTitleColor(int color) {
        titleColor = color;
        return (B) this;
    }

    public B setTitleSize(int size) {
        titleSize = size;
        return (B) this;
    }

    public B setSubmitColor(int color) {
        submitColor = color;
        return (B) this;
    }

    public B setCancelColor(int color) {
        cancelColor = color;
        return (B) this;
    }

    public B setBgColor(int color) {
        bgColor = color;
        return (B) this;
    }

    public B setTextColorCenter(int color) {
        textColorCenter = color;
        return (B) this;
    }

    public B setContentTextSize(int size) {
        contentTextSize = size;
        return (B) this;
    }

    public B setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return (B) this;
    }

    public B isCyclic(boolean cyclic) {
        return setCyclic(cyclic);
    }

    public B setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return (B) this;
    }

    /** True shows the picker in a dialog; false in {@link #setDecorView}'s view (or the activity's). */
    public B isDialog(boolean dialog) {
        isDialog = dialog;
        return (B) this;
    }

    public B setShowAsDialog(boolean dialog) {
        return isDialog(dialog);
    }

    public B setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return (B) this;
    }

    /** The picker draws no divider or centre label and no outside shade of its own. */
    public B setDividerColor(int color) {
        return (B) this;
    }

    public B setCenterLabel(boolean centerLabel) {
        return (B) this;
    }

    public B setOutSideColor(int color) {
        return (B) this;
    }
}
