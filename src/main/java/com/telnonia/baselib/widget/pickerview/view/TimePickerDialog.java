package com.telnonia.baselib.widget.pickerview.view;

import com.telnonia.baselib.widget.picker.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectChangedListener;

import java.util.Date;

/**
 * The date picker of the second picker copy: it tells a change listener of each turn, and laid
 * into a page (not a dialog) it stays there.
 */
public class TimePickerDialog extends com.telnonia.baselib.widget.picker.view.TimePickerDialog {

    private final OnTimeSelectChangedListener changeListener;
    private final boolean inHost;

    public TimePickerDialog(com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder builder) {
        super(convert(builder));
        changeListener = builder.changeListener;
        inHost = !builder.isDialog;
        if (builder.customLayoutListener != null) builder.customLayoutListener.customLayout(getDialogContainerLayout());
    }

    private static TimePickerBuilder convert(com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder b) {
        TimePickerBuilder t = new TimePickerBuilder(b.context, b.listener).setType(b.type)
                .setRangeDate(b.startDate, b.endDate).setDate(b.date)
                .setLabel(b.labels[0], b.labels[1], b.labels[2], b.labels[3], b.labels[4], b.labels[5])
                .setTitleText(b.titleText).setTitleColor(b.titleColor).setBgColor(b.bgColor)
                .setCyclic(b.cyclic).setOutSideCancelable(b.outSideCancelable).isDialog(b.isDialog)
                .setDecorView(b.decorView);
        return t;
    }

    @Override
    protected void onTimeChanged(Date date) {
        if (changeListener != null) changeListener.onTimeSelectChanged(date);
    }

    /** Shows the picker; the animation flag is not used. */
    public void show(boolean withAnim) {
        show();
    }

    @Override
    protected boolean keepInHost() {
        return inHost;
    }
}
