package com.telnonia.baselib.widget.picker.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.telnonia.baselib.widget.pickerview.listener.CustomLayoutListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectChangedListener;

import java.util.Calendar;

/**
 * The time picker builder, as this copy of the picker names it.
 */
public class TimePickerBuilder extends com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder {

    public TimePickerBuilder(Context context, com.telnonia.baselib.widget.picker.listener.OnTimeSelectListener listener) {
        super(context, listener);
    }

    @Override
    public TimePickerBuilder setShowAsDialog(boolean dialog) {
        super.setShowAsDialog(dialog);
        return this;
    }

    @Override
    public TimePickerBuilder setOutsideColor(int color) {
        super.setOutsideColor(color);
        return this;
    }

    @Override
    public TimePickerBuilder setLabels(String year, String month, String day, String hours, String mins, String seconds) {
        super.setLabels(year, month, day, hours, mins, seconds);
        return this;
    }

    @Override
    public TimePickerBuilder setDateRange(Calendar start, Calendar end) {
        super.setDateRange(start, end);
        return this;
    }

    @Override
    public TimePickerBuilder setTitleBgColor(int color) {
        super.setTitleBgColor(color);
        return this;
    }

    @Override
    public TimePickerBuilder setType(boolean[] type) {
        super.setType(type);
        return this;
    }

    @Override
    public TimePickerBuilder a(boolean[] type) {
        super.a(type);
        return this;
    }

    @Override
    public TimePickerBuilder setTitleText(String title) {
        super.setTitleText(title);
        return this;
    }

    @Override
    public TimePickerBuilder c(String title) {
        super.c(title);
        return this;
    }

    @Override
    public TimePickerBuilder setSubmitText(String text) {
        super.setSubmitText(text);
        return this;
    }

    @Override
    public TimePickerBuilder setCancelText(String text) {
        super.setCancelText(text);
        return this;
    }

    @Override
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        super.setLabel(year, month, day, hours, mins, seconds);
        return this;
    }

    @Override
    public TimePickerBuilder a(String year, String month, String day, String hours, String mins, String seconds) {
        super.a(year, month, day, hours, mins, seconds);
        return this;
    }

    @Override
    public TimePickerBuilder setDate(Calendar date) {
        super.setDate(date);
        return this;
    }

    @Override
    public TimePickerBuilder a(Calendar date) {
        super.a(date);
        return this;
    }

    @Override
    public TimePickerBuilder setRangeDate(Calendar start, Calendar end) {
        super.setRangeDate(start, end);
        return this;
    }

    @Override
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        super.setRangDate(start, end);
        return this;
    }

    @Override
    public TimePickerBuilder a(Calendar start, Calendar end) {
        super.a(start, end);
        return this;
    }

    @Override
    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangedListener listener) {
        super.setTimeSelectChangeListener(listener);
        return this;
    }

    @Override
    public TimePickerBuilder a(OnTimeSelectChangedListener listener) {
        super.a(listener);
        return this;
    }

    @Override
    public TimePickerBuilder setCyclic(boolean cyclic) {
        super.setCyclic(cyclic);
        return this;
    }

    @Override
    public TimePickerBuilder isCyclic(boolean cyclic) {
        super.isCyclic(cyclic);
        return this;
    }

    @Override
    public TimePickerBuilder c(boolean cyclic) {
        super.c(cyclic);
        return this;
    }

    @Override
    public TimePickerBuilder setDialog(boolean dialog) {
        super.setDialog(dialog);
        return this;
    }

    @Override
    public TimePickerBuilder isDialog(boolean dialog) {
        super.isDialog(dialog);
        return this;
    }

    @Override
    public TimePickerBuilder setDialogMode(boolean dialog) {
        super.setDialogMode(dialog);
        return this;
    }

    @Override
    public TimePickerBuilder b(boolean dialog) {
        super.b(dialog);
        return this;
    }

    @Override
    public TimePickerBuilder setBgColor(int color) {
        super.setBgColor(color);
        return this;
    }

    @Override
    public TimePickerBuilder setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        return this;
    }

    @Override
    public TimePickerBuilder a(int color) {
        super.a(color);
        return this;
    }

    @Override
    public TimePickerBuilder setTitleColor(int color) {
        super.setTitleColor(color);
        return this;
    }

    @Override
    public TimePickerBuilder b(int color) {
        super.b(color);
        return this;
    }

    @Override
    public TimePickerBuilder setTextColorCenter(int color) {
        super.setTextColorCenter(color);
        return this;
    }

    @Override
    public TimePickerBuilder e(int color) {
        super.e(color);
        return this;
    }

    @Override
    public TimePickerBuilder setSubmitColor(int color) {
        super.setSubmitColor(color);
        return this;
    }

    @Override
    public TimePickerBuilder setCancelColor(int color) {
        super.setCancelColor(color);
        return this;
    }

    @Override
    public TimePickerBuilder setDividerColor(int color) {
        super.setDividerColor(color);
        return this;
    }

    @Override
    public TimePickerBuilder setOutSideColor(int color) {
        super.setOutSideColor(color);
        return this;
    }

    @Override
    public TimePickerBuilder d(int color) {
        super.d(color);
        return this;
    }

    @Override
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        super.setOutSideCancelable(cancelable);
        return this;
    }

    @Override
    public TimePickerBuilder setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public TimePickerBuilder setLabelCenter(boolean center) {
        super.setLabelCenter(center);
        return this;
    }

    @Override
    public TimePickerBuilder isCenterLabel(boolean center) {
        super.isCenterLabel(center);
        return this;
    }

    @Override
    public TimePickerBuilder setCenterLabel(boolean center) {
        super.setCenterLabel(center);
        return this;
    }

    @Override
    public TimePickerBuilder a(boolean center) {
        super.a(center);
        return this;
    }

    @Override
    public TimePickerBuilder setTextSize(int size) {
        super.setTextSize(size);
        return this;
    }

    @Override
    public TimePickerBuilder setContentTextSize(int size) {
        super.setContentTextSize(size);
        return this;
    }

    @Override
    public TimePickerBuilder setItemOffset(int offset) {
        super.setItemOffset(offset);
        return this;
    }

    @Override
    public TimePickerBuilder setItemsAnimator(int animator) {
        super.setItemsAnimator(animator);
        return this;
    }

    @Override
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomLayoutListener listener) {
        super.setLayoutRes(layoutRes, listener);
        return this;
    }

    @Override
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        super.setDecorView(decorView);
        return this;
    }

    @Override
    public com.telnonia.baselib.widget.picker.view.TimePickerDialog build() {
        return new com.telnonia.baselib.widget.picker.view.TimePickerDialog(config);
    }

    @Override
    public com.telnonia.baselib.widget.picker.view.TimePickerDialog a() {
        return build();
    }
}
