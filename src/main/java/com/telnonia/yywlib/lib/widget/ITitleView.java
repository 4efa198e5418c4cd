/*
 * Contract for a title bar: its root view, attaching to a parent group, a fixed-title flag, and
 * the back, title, close, refresh, underline, share and right-text views.
 */
package com.telnonia.yywlib.lib.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public interface ITitleView {
    View getView();

    void attachTo(ViewGroup group);

    boolean getFixedTitle();

    View getBackView();

    TextView getTextView();

    View getCloseView();

    View getRefreshView();

    View getUnderlineView();

    AppCompatImageView getShareView();

    AppCompatImageView getShareLeftView();

    TextView getRightTextView();
}
