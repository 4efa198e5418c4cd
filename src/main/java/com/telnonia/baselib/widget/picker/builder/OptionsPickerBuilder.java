package com.telnonia.baselib.widget.picker.builder;

import android.content.Context;

/**
 * The options picker builder, as this copy of the picker names it.
 */
public class OptionsPickerBuilder extends com.telnonia.baselib.widget.pickerview.builder.OptionsPickerBuilder {

    public OptionsPickerBuilder(Context context, com.telnonia.baselib.widget.picker.listener.OnOptionsSelectListener listener) {
        super(context, listener);
    }

    @Override
    public OptionsPickerBuilder setTitleText(String title) {
        super.setTitleText(title);
        return this;
    }

    @Override
    public OptionsPickerBuilder c(String title) {
        super.c(title);
        return this;
    }

    @Override
    public OptionsPickerBuilder setSubmitText(String text) {
        super.setSubmitText(text);
        return this;
    }

    @Override
    public OptionsPickerBuilder b(String text) {
        super.b(text);
        return this;
    }

    @Override
    public OptionsPickerBuilder setCancelText(String text) {
        super.setCancelText(text);
        return this;
    }

    @Override
    public OptionsPickerBuilder a(String text) {
        super.a(text);
        return this;
    }

    @Override
    public OptionsPickerBuilder setTitleColor(int color) {
        super.setTitleColor(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder b(int color) {
        super.b(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder setTextColorCenter(int color) {
        super.setTextColorCenter(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder setTextColor(int color) {
        super.setTextColor(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder h(int color) {
        super.h(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder setSubmitColor(int color) {
        super.setSubmitColor(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder i(int color) {
        super.i(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder setCancelColor(int color) {
        super.setCancelColor(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder setTitleBgColor(int color) {
        super.setTitleBgColor(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder j(int color) {
        super.j(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder setBgColor(int color) {
        super.setBgColor(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder a(int color) {
        super.a(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder setDividerColor(int color) {
        super.setDividerColor(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder d(int color) {
        super.d(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder setOutSideColor(int color) {
        super.setOutSideColor(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder setOutsideColor(int color) {
        super.setOutsideColor(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder e(int color) {
        super.e(color);
        return this;
    }

    @Override
    public OptionsPickerBuilder setTitleSize(int size) {
        super.setTitleSize(size);
        return this;
    }

    @Override
    public OptionsPickerBuilder g(int size) {
        super.g(size);
        return this;
    }

    @Override
    public OptionsPickerBuilder setContentTextSize(int size) {
        super.setContentTextSize(size);
        return this;
    }

    @Override
    public OptionsPickerBuilder c(int size) {
        super.c(size);
        return this;
    }

    @Override
    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        super.setCyclic(cyclic);
        return this;
    }

    @Override
    public OptionsPickerBuilder a(boolean cyclic) {
        super.a(cyclic);
        return this;
    }

    @Override
    public OptionsPickerBuilder setCenterLabel(boolean center) {
        super.setCenterLabel(center);
        return this;
    }

    @Override
    public OptionsPickerBuilder isCenterLabel(boolean center) {
        super.isCenterLabel(center);
        return this;
    }

    @Override
    public OptionsPickerBuilder c(boolean center) {
        super.c(center);
        return this;
    }

    @Override
    public OptionsPickerBuilder isDialog(boolean dialog) {
        super.isDialog(dialog);
        return this;
    }

    @Override
    public OptionsPickerBuilder setDialogMode(boolean dialog) {
        super.setDialogMode(dialog);
        return this;
    }

    @Override
    public OptionsPickerBuilder setShowAsDialog(boolean dialog) {
        super.setShowAsDialog(dialog);
        return this;
    }

    @Override
    public OptionsPickerBuilder b(boolean dialog) {
        super.b(dialog);
        return this;
    }

    @Override
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        super.setOutSideCancelable(cancelable);
        return this;
    }

    @Override
    public OptionsPickerBuilder setSelectOptions(int option1) {
        super.setSelectOptions(option1);
        return this;
    }

    @Override
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        super.setLabels(label1, label2, label3);
        return this;
    }

    @Override
    public OptionsPickerBuilder a(String label1, String label2, String label3) {
        super.a(label1, label2, label3);
        return this;
    }

    @Override
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        super.setLineSpacingMultiplier(multiplier);
        return this;
    }

    @Override
    public OptionsPickerBuilder a(float multiplier) {
        super.a(multiplier);
        return this;
    }

    @Override
    public OptionsPickerBuilder setItemOffset(int offset) {
        super.setItemOffset(offset);
        return this;
    }

    @Override
    public <T> com.telnonia.baselib.widget.picker.view.OptionsPickerDialog<T> build() {
        return new com.telnonia.baselib.widget.picker.view.OptionsPickerDialog<>(config);
    }

    @Override
    public <T> com.telnonia.baselib.widget.picker.view.OptionsPickerDialog<T> a() {
        return build();
    }
}
