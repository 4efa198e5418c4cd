/*
 * Builds the last guide page in code as one full-screen TextView; a tap finishes whichever
 * activity hosts it, ending the guide.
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

/**
 * Guide page 3 of 3: a tap closes the guide.
 */
public class HostGuideThreeFragment extends Fragment {

    /** A fresh page, as the guide's pager takes it. */
    public static HostGuideThreeFragment newInstance() {
        return new HostGuideThreeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The TextView is the whole view, created from the inflater's context so it takes the
        // host's theme.
        TextView page = new TextView(inflater.getContext());
        page.setGravity(Gravity.CENTER);
        page.setTextSize(20);
        page.setTextColor(Color.WHITE);
        page.setBackgroundColor(Color.parseColor("#8F5F3F"));
        page.setText("健康服务随时在身边\n\n点击开始使用");
        // Unlike the earlier pages, this makes no cast, so it works in any host activity.
        page.setOnClickListener(v -> {
            requireActivity().finish();
        });
        return page;
    }
}
