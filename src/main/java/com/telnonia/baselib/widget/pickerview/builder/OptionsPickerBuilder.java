/*
 * Fluent builder that writes each setting into one OptionsPickerView.OptionsConfig, created in the
 * constructor together with the selection listener. build passes that config to a new
 * OptionsPickerView. Setters only store values and check nothing; each returns the builder.
 */
package com.telnonia.baselib.widget.pickerview.builder;

import android.content.Context;

import com.telnonia.baselib.widget.pickerview.listener.OnOptionsSelectListener;
import com.telnonia.baselib.widget.pickerview.view.OptionsPickerView;

/**
 * Sets up an options picker.
 */
public class OptionsPickerBuilder {

    /**
     * One config per builder; every build passes this same object, so repeated builds share its
     * settings.
     */
    protected final OptionsPickerView.OptionsConfig config;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        config = new OptionsPickerView.OptionsConfig(context);
        config.selectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        config.title = title;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        config.submitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        config.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        config.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        config.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        config.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        config.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        config.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        config.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        config.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setOutSideColor(int color) {
        config.outSideColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        config.titleSize = size;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        config.contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        config.cyclic = cyclic;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean center) {
        config.centerLabel = center;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean dialog) {
        config.dialog = dialog;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        config.outSideCancelable = cancelable;
        return this;
    }

    /**
     * Only the first wheel's starting position can be set here.
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        config.option1 = option1;
        return this;
    }

    /**
     * Always stores three labels; nulls are kept as given.
     */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        config.labels = new String[]{label1, label2, label3};
        return this;
    }

    /** The wheels keep their own spacing. */
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /**
     * Stores nothing; the argument is dropped and the builder is returned so the call can sit in a
     * chain.
     */
    public OptionsPickerBuilder setItemOffset(int offset) {
        return this;
    }

    /**
     * The option type T is chosen by the caller at build time, since the config itself is not
     * generic.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(config);
    }
}
