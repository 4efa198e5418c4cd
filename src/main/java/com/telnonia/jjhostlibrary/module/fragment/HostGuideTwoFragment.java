/*
 * Builds the middle guide page in code as one full-screen TextView. A tap asks the hosting
 * HostGuideActivity for page index 2, the last page.
 */
package com.telnonia.jjhostlibrary.module.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telnonia.jjhostlibrary.module.HostGuideActivity;

/**
 * Guide page 2 of 3: a tap goes to the next page.
 */
public class HostGuideTwoFragment extends Fragment {

    /** A fresh page, as the guide's pager takes it. */
    public static HostGuideTwoFragment newInstance() {
        return new HostGuideTwoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created from the inflater's context, so it picks up the host's theme.
        TextView page = new TextView(inflater.getContext());
        page.setGravity(Gravity.CENTER);
        page.setTextSize(20);
        page.setTextColor(Color.WHITE);
        page.setBackgroundColor(Color.parseColor("#3F6F9F"));
        page.setText("记录运动、饮食与体征数据\n\n点击继续");
        // Page indexes count from 0, so 2 is the third page; the cast fails with any other host
        // activity.
        page.setOnClickListener(v -> {
            ((HostGuideActivity) requireActivity()).setCurrentPage(2);
        });
        return page;
    }
}
