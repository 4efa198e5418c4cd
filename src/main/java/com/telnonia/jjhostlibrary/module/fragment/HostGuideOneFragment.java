/*
 * Builds its page in code as one full-screen TextView with no layout file. A tap asks the hosting
 * activity to show page index 1, the second page.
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
 * Guide page 1 of 3: a tap goes to the next page.
 */
public class HostGuideOneFragment extends Fragment {

    /** A fresh page, as the guide's pager takes it. */
    public static HostGuideOneFragment newInstance() {
        return new HostGuideOneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView page = new TextView(inflater.getContext());
        page.setGravity(Gravity.CENTER);
        // Plain setTextSize takes sp, so the text is 20sp.
        page.setTextSize(20);
        page.setTextColor(Color.WHITE);
        page.setBackgroundColor(Color.parseColor("#3F8F5F"));
        page.setText("制定您的专属健康计划\n\n点击继续");
        // The cast requires the host to be a HostGuideActivity; any other host throws
        // ClassCastException on the tap.
        page.setOnClickListener(v -> {
            ((HostGuideActivity) requireActivity()).setCurrentPage(1);
        });
        return page;
    }
}
