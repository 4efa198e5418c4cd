package com.telnonia.sport.view.calendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Drop-down calendar of the step screens: a month calendar up to today and a "今天" button. A day
 * picked is handed on with a 1-based month, then the popup closes.
 */
public class CalendarPopup extends PopupWindow {

    public interface DateSelectListener {
        void onDateSelected(int year, int month, int day);

        void onTodaySelected();
    }

    // baseUrl and token are the server address and session of the screens that open the popup.
    public CalendarPopup(Activity activity, Context context, String baseUrl, String token, DateSelectListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        CalendarView calendar = new CalendarView(activity);
        calendar.setMaxDate(System.currentTimeMillis());
        calendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            listener.onDateSelected(year, month + 1, dayOfMonth);
            dismiss();
        });
        root.addView(calendar);
        TextView today = new TextView(activity);
        today.setText("今天");
        today.setGravity(Gravity.CENTER);
        today.setTextColor(Color.parseColor("#3DABEE"));
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        today.setPadding(pad, pad, pad, pad);
        today.setOnClickListener(v -> {
            listener.onTodaySelected();
            dismiss();
        });
        root.addView(today);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
