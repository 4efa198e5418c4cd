package com.telnonia.baselib.widget.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.telnonia.baselib.widget.pickerview.listener.CustomLayoutListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;
import com.telnonia.baselib.widget.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Sets up a time picker. The one-letter setters are the same calls under their compiled names.
 */
public class TimePickerBuilder {

    protected final TimePickerView.TimeConfig config;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        config = new TimePickerView.TimeConfig(context);
        config.selectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        config.type = type;
        return this;
    }

    public TimePickerBuilder a(boolean[] type) {
        return setType(type);
    }

    public TimePickerBuilder setTitleText(String title) {
        config.title = title;
        return this;
    }

    public TimePickerBuilder c(String title) {
        return setTitleText(title);
    }

    public TimePickerBuilder setSubmitText(String text) {
        config.submitText = text;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        config.cancelText = text;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        config.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setLabels(String year, String month, String day, String hours, String mins, String seconds) {
        return setLabel(year, month, day, hours, mins, seconds);
    }

    public TimePickerBuilder a(String year, String month, String day, String hours, String mins, String seconds) {
        return setLabel(year, month, day, hours, mins, seconds);
    }

    public TimePickerBuilder setDate(Calendar date) {
        config.date = date;
        return this;
    }

    public TimePickerBuilder a(Calendar date) {
        return setDate(date);
    }

    public TimePickerBuilder setRangeDate(Calendar start, Calendar end) {
        config.startDate = start;
        config.endDate = end;
        return this;
    }

    public TimePickerBuilder setDateRange(Calendar start, Calendar end) {
        return setRangeDate(start, end);
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        config.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        return setRangeDate(start, end);
    }

    public TimePickerBuilder a(Calendar start, Calendar end) {
        return setRangeDate(start, end);
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        config.changedListener = listener;
        return this;
    }

    public TimePickerBuilder a(OnTimeSelectChangeListener listener) {
        return setTimeSelectChangeListener(listener);
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        config.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        return setCyclic(cyclic);
    }

    public TimePickerBuilder c(boolean cyclic) {
        return setCyclic(cyclic);
    }

    public TimePickerBuilder setDialog(boolean dialog) {
        config.dialog = dialog;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        return setDialog(dialog);
    }

    public TimePickerBuilder setDialogMode(boolean dialog) {
        return setDialog(dialog);
    }

    public TimePickerBuilder setShowAsDialog(boolean dialog) {
        return setDialog(dialog);
    }

    public TimePickerBuilder setOutsideColor(int color) {
        return setOutSideColor(color);
    }

    public TimePickerBuilder b(boolean dialog) {
        return setDialog(dialog);
    }

    public TimePickerBuilder setBgColor(int color) {
        config.bgColor = color;
        return this;
    }

    public TimePickerBuilder setBackgroundColor(int color) {
        return setBgColor(color);
    }

    public TimePickerBuilder a(int color) {
        return setBgColor(color);
    }

    public TimePickerBuilder setTitleColor(int color) {
        config.titleColor = color;
        return this;
    }

    public TimePickerBuilder b(int color) {
        return setTitleColor(color);
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        config.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder e(int color) {
        return setTextColorCenter(color);
    }

    public TimePickerBuilder setSubmitColor(int color) {
        config.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        config.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        config.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setOutSideColor(int color) {
        config.outSideColor = color;
        return this;
    }

    public TimePickerBuilder d(int color) {
        return setOutSideColor(color);
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        config.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setCancelable(boolean cancelable) {
        return setOutSideCancelable(cancelable);
    }

    public TimePickerBuilder setLabelCenter(boolean center) {
        config.centerLabel = center;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean center) {
        return setLabelCenter(center);
    }

    public TimePickerBuilder setCenterLabel(boolean center) {
        return setLabelCenter(center);
    }

    public TimePickerBuilder a(boolean center) {
        return setLabelCenter(center);
    }

    public TimePickerBuilder setTextSize(int size) {
        config.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        return setTextSize(size);
    }

    /** The wheels keep their own spacing and motion. */
    public TimePickerBuilder setItemOffset(int offset) {
        return this;
    }

    public TimePickerBuilder setItemsAnimator(int animator) {
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes, CustomLayoutListener listener) {
        config.layoutRes = layoutRes;
        config.customLayoutListener = listener;
        return this;
    }

    /** Shows the picker inside this container instead of over the page. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        config.decorView = decorView;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(config);
    }

    public TimePickerView a() {
        return build();
    }
}
