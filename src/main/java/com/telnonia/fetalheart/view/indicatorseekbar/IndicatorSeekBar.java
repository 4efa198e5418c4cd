/*
 * Draws a grey track, a filled part up to the progress and a round thumb, all sized from the view
 * height. setProgress and touch input both go through the same clamp to 0..max. A touch maps its x
 * position onto the track. The listener then gets start on touch down, stop on up or cancel, and a
 * SeekParams snapshot for every touch event.
 */
package com.telnonia.fetalheart.view.indicatorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar from 0 to max (100) with a round thumb; dragging it sets the progress and
 * tells the listener.
 */
public class IndicatorSeekBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint done = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float max = 100f;
    /**
     * Kept as a float so that a drag moves the thumb continuously, while getProgress rounds it for
     * callers.
     */
    private float progress;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        done.setColor(Color.rgb(0xFF, 0x76, 0x76));
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        // Re-clamps the current progress to the new range. For example, progress 80 with a new max
        // of 50 becomes 50.
        setProgress(progress);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(max, progress));
        invalidate();
    }

    private float radius() {
        // The radius is half the height. The track ends are inset by it, so the thumb stays inside
        // the view's sides.
        return getHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius(), left = r, right = getWidth() - r, cy = getHeight() / 2f;
        // The thumb x is linear between the inset ends. For example, width 300 and height 40 give
        // left 20 and right 280, and progress 25 of 100 puts x at 20 + 260*0.25 = 85.
        float x = left + (right - left) * progress / max;
        canvas.drawRect(left, cy - r / 4, right, cy + r / 4, track);
        canvas.drawRect(left, cy - r / 4, x, cy + r / 4, done);
        canvas.drawCircle(x, cy, r * 0.8f, done);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so it neither moves nor receives the rest of the gesture.
        if (!isEnabled()) {
            return false;
        }
        // The width has a floor of 1 px so that a view no wider than its height still gives a
        // finite division.
        float r = radius(), width = Math.max(1f, getWidth() - 2 * r);
        // Progress is set before the listener check, so dragging moves the thumb even with no
        // listener. A touch left of the track gives 0, and one right of it gives max.
        setProgress((event.getX() - r) / width * max);
        if (listener == null) {
            return true;
        }
        // onSeeking is sent on every event after the start or stop call, including each move.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onStartTrackingTouch(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onStopTrackingTouch(this);
                break;
            default:
                break;
        }
        SeekParams params = new SeekParams(this);
        params.progress = getProgress();
        params.progressFloat = progress;
        params.fromUser = true;
        listener.onSeeking(params);
        return true;
    }
}
