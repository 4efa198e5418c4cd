/*
 * Draws a scrolling chart of slots: a horizontal grid, a fixed vertical cursor at the centre, and,
 * for each pair of neighbouring slots, a heart-rate segment in the top 60% and a toco segment in
 * the bottom 35%. The caller supplies the slot array with setDatas and moves the chart with
 * setTime, and both redraw the view. Each slot is placed at its distance from the current slot
 * times pointSpacing. Only slots within half the width on either side of the cursor are visited.
 */
package com.telnonia.fetalheart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import com.telnonia.fetalheart.bean.Listener.TimeData;

/**
 * The recorded trace during playback: fetal heart rate (50-210 bpm) in the upper part and toco
 * (0-100) in the lower part, one point per 250 ms slot, with the played time at the middle.
 */
public class RecordTocoEcgView extends View {
    /**
     * Each array entry covers this many ms, so timeMs / SLOT_MS is the index under the cursor.
     */
    private static final int SLOT_MS = 250;
    private final Paint ecgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tocoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint cursorPaint = new Paint();
    private TimeData[] datas;
    private MediaPlayer mediaPlayer;
    private int timeMs;
    private float pointSpacing = 4f;

    public RecordTocoEcgView(Context context) {
        this(context, null);
    }

    public RecordTocoEcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ecgPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        ecgPaint.setStrokeWidth(3f);
        tocoPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        tocoPaint.setStrokeWidth(3f);
        gridPaint.setColor(Color.rgb(0xF2, 0xC4, 0xC4));
        cursorPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        cursorPaint.setStrokeWidth(2f);
        // Sets 2 dp between points. At density 3 this is 6 px, so a 1080 px wide view shows 90
        // slots, or 22.5 s, on each side of the cursor.
        pointSpacing = 2f * getResources().getDisplayMetrics().density;
    }

    public void setDatas(TimeData[] datas) {
        this.datas = datas;
        invalidate();
    }

    public void setMediaPlay(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * The played time in ms; the trace scrolls so that it stays at the middle.
     */
    public void setTime(int timeMs) {
        this.timeMs = timeMs;
        invalidate();
    }

    private float heartRateY(int rate) {
        float top = 0, bottom = getHeight() * 0.6f;
        // Maps 50 to 210 bpm linearly onto the top 60% of the height, with 210 at the top edge.
        // For example, height 500 gives bottom 300, and 130 bpm lands at 300 - 80/160*300 = 150.
        return bottom - (rate - 50) / 160f * (bottom - top);
    }

    /**
     * Maps toco 0 to 100 onto the band from 65% of the height to the bottom, with 100 at 65%,
     * leaving a gap below the heart-rate band.
     */
    private float tocoY(int toco) {
        float top = getHeight() * 0.65f, bottom = getHeight();
        return bottom - toco / 100f * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws grid lines every 30 bpm at 50, 80, 110, 140, 170 and 200. The next step, 230,
        // passes 210, so the loop stops there.
        for (int rate = 50; rate <= 210; rate += 30) {
            canvas.drawLine(0, heartRateY(rate), getWidth(), heartRateY(rate), gridPaint);
        }
        for (int toco = 0; toco <= 100; toco += 20) {
            canvas.drawLine(0, tocoY(toco), getWidth(), tocoY(toco), gridPaint);
        }
        float middle = getWidth() / 2f;
        canvas.drawLine(middle, 0, middle, getHeight(), cursorPaint);
        // The grid and cursor are already drawn at this point, so an empty chart still shows its
        // scale.
        if (datas == null) {
            return;
        }
        int current = timeMs / SLOT_MS;
        // first starts at 1 because each step draws from slot i-1 to slot i. last is clamped to
        // the array end, so a timeMs past the end shows only the tail.
        int first = Math.max(1, current - (int) (middle / pointSpacing));
        int last = Math.min(datas.length - 1, current + (int) (middle / pointSpacing));
        for (int i = first; i <= last; i++) {
            TimeData prev = datas[i - 1], cur = datas[i];
            // A missing slot leaves a gap in both lines.
            if (prev == null || cur == null) {
                continue;
            }
            float x0 = middle + (i - 1 - current) * pointSpacing, x1 = middle + (i - current) * pointSpacing;
            // A heart-rate segment is drawn only when both ends are within 50 to 210, so an
            // out-of-range value breaks that line. The toco segment below is drawn without this
            // check.
            if (prev.heartRate >= 50 && prev.heartRate <= 210 && cur.heartRate >= 50 && cur.heartRate <= 210) {
                canvas.drawLine(x0, heartRateY(prev.heartRate), x1, heartRateY(cur.heartRate), ecgPaint);
            }
            canvas.drawLine(x0, tocoY(prev.tocoWave), x1, tocoY(cur.tocoWave), tocoPaint);
        }
    }
}
