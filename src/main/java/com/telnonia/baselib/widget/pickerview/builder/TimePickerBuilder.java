/*
 * Fluent builder that writes each setting into one TimePickerView.TimeConfig, created with the
 * confirm listener in the constructor, then passes that config to a new TimePickerView in build.
 * Besides texts and colours, it stores a change listener, a custom layout with its binding
 * listener, and a container to show the picker in. Setters check nothing and return the builder.
 */
package com.telnonia.baselib.widget.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.telnonia.baselib.widget.pickerview.listener.CustomLayoutListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;
import com.telnonia.baselib.widget.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Sets up a time picker.
 */
public class TimePickerBuilder {

    /**
     * Shared by every build of this builder.
     */
    protected final TimePickerView.TimeConfig config;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        config = new TimePickerView.TimeConfig(context);
        config.selectListener = listener;
    }

    /**
     * Stored as given; its length is not checked against the six labels of setLabel.
     */
    public TimePickerBuilder setType(boolean[] type) {
        config.type = type;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        config.title = title;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        config.submitText = text;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        config.cancelText = text;
        return this;
    }

    /**
     * Six labels in the order year, month, day, hours, minutes, seconds.
     */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        config.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /**
     * The Calendar is kept by reference, so changing the caller's object before build changes this
     * setting.
     */
    public TimePickerBuilder setDate(Calendar date) {
        config.date = date;
        return this;
    }

    /**
     * Both bounds are stored as given, with no check that start comes before end and no null
     * check.
     */
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        config.startDate = start;
        config.endDate = end;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        config.titleBgColor = color;
        return this;
    }

    /**
     * Kept apart from the confirm listener given to the constructor.
     */
    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        config.changedListener = listener;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        config.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        config.dialog = dialog;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        config.bgColor = color;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        config.titleColor = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        config.textColorCenter = color;
        return this;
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

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        config.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean center) {
        config.centerLabel = center;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        config.contentTextSize = size;
        return this;
    }

    /** The wheels keep their own spacing and motion. */
    public TimePickerBuilder setItemOffset(int offset) {
        return this;
    }

    /**
     * Stores nothing, like setItemOffset; the argument is dropped.
     */
    public TimePickerBuilder setItemsAnimator(int animator) {
        return this;
    }

    /**
     * Sets the layout and its listener together, so this builder never stores one without the
     * other.
     */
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

    /**
     * Each build makes a new view from the same config.
     */
    public TimePickerView build() {
        return new TimePickerView(config);
    }
}
