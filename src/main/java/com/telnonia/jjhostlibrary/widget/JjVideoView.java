/*
 * VideoView that takes the size its parent's measure specs give, rather than the size VideoView
 * derives from the video.
 */
package com.telnonia.jjhostlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class JjVideoView extends VideoView {
    public JjVideoView(Context context) {
        super(context);
    }

    public JjVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JjVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // width and height by default.
        int width = getDefaultSize(0, widthMeasureSpec);
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY, and 0 for UNSPECIFIED.
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
