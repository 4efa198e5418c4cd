package com.telnonia.baselib.widget.pickerview.builder;

import android.content.Context;

import com.telnonia.baselib.widget.pickerview.listener.OnOptionsSelectListener;
import com.telnonia.baselib.widget.pickerview.view.OptionsPickerView;

/**
 * Sets up an options picker. The one-letter setters are the same calls under their compiled names.
 */
public class OptionsPickerBuilder {

    protected final OptionsPickerView.OptionsConfig config;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        config = new OptionsPickerView.OptionsConfig(context);
        config.selectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        config.title = title;
        return this;
    }

    public OptionsPickerBuilder c(String title) {
        return setTitleText(title);
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        config.submitText = text;
        return this;
    }

    public OptionsPickerBuilder b(String text) {
        return setSubmitText(text);
    }

    public OptionsPickerBuilder setCancelText(String text) {
        config.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder a(String text) {
        return setCancelText(text);
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        config.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder b(int color) {
        return setTitleColor(color);
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        config.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setTextColor(int color) {
        return setTextColorCenter(color);
    }

    public OptionsPickerBuilder h(int color) {
        return setTextColorCenter(color);
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        config.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder i(int color) {
        return setSubmitColor(color);
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        config.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        config.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder j(int color) {
        return setTitleBgColor(color);
    }

    public OptionsPickerBuilder setBgColor(int color) {
        config.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setBackgroundColor(int color) {
        return setBgColor(color);
    }

    public OptionsPickerBuilder a(int color) {
        return setBgColor(color);
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        config.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder d(int color) {
        return setDividerColor(color);
    }

    public OptionsPickerBuilder setOutSideColor(int color) {
        config.outSideColor = color;
        return this;
    }

    public OptionsPickerBuilder setOutsideColor(int color) {
        return setOutSideColor(color);
    }

    public OptionsPickerBuilder e(int color) {
        return setOutSideColor(color);
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        config.titleSize = size;
        return this;
    }

    public OptionsPickerBuilder g(int size) {
        return setTitleSize(size);
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        config.contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder c(int size) {
        return setContentTextSize(size);
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        config.cyclic = cyclic;
        return this;
    }

    public OptionsPickerBuilder a(boolean cyclic) {
        return setCyclic(cyclic);
    }

    public OptionsPickerBuilder setCenterLabel(boolean center) {
        config.centerLabel = center;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean center) {
        return setCenterLabel(center);
    }

    public OptionsPickerBuilder c(boolean center) {
        return setCenterLabel(center);
    }

    public OptionsPickerBuilder isDialog(boolean dialog) {
        config.dialog = dialog;
        return this;
    }

    public OptionsPickerBuilder setDialogMode(boolean dialog) {
        return isDialog(dialog);
    }

    public OptionsPickerBuilder setShowAsDialog(boolean dialog) {
        return isDialog(dialog);
    }

    public OptionsPickerBuilder b(boolean dialog) {
        return isDialog(dialog);
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        config.outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        config.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        config.labels = new String[]{label1, label2, label3};
        return this;
    }

    public OptionsPickerBuilder a(String label1, String label2, String label3) {
        return setLabels(label1, label2, label3);
    }

    /** The wheels keep their own spacing. */
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public OptionsPickerBuilder a(float multiplier) {
        return setLineSpacingMultiplier(multiplier);
    }

    public OptionsPickerBuilder setItemOffset(int offset) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(config);
    }

    public <T> OptionsPickerView<T> a() {
        return build();
    }
}
