/*
 * Keeps one ring buffer per passage, sized to the number of samples that fit across the view at 25
 * mm/s. Each redraw paints a light-red 5 mm grid and then each trace in its own horizontal band,
 * scaled by the display's xdpi. setECGParams() must be called with the device before samples
 * arrive, so that the passage count, scale and polarity match. addPoint() ends with
 * postInvalidate(), which may be called off the UI thread.
 */
package com.torvovik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torvovik.device.TorvovikDevice;

/**
 * Live ECG of a device: one sweeping trace per passage (lead), 25 mm/s and 10 mm/mV on a 160 dpi grid,
 * samples scaled by the device's AD units per millivolt.
 */
public class ECGView extends View {
    private final Paint grid = new Paint();
    private final Paint wave = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int sampling = 200;
    private int adUnit = 840;
    private int passages = 1;
    private boolean reverse;
    private int[][] traces = new int[1][0];
    private int[] cursor = new int[1];

    public ECGView(Context context) {
        this(context, null);
    }

    public ECGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid.setColor(Color.rgb(255, 200, 200));
        wave.setColor(Color.BLACK);
        wave.setStrokeWidth(2);
    }

    public void setECGParams(TorvovikDevice device) {
        sampling = device.getSampling();
        adUnit = device.getADUnit();
        passages = Math.max(1, device.getPassageNumbers());
        reverse = device.isReverse();
        traces = new int[passages][0];
        cursor = new int[passages];
        requestLayout();
        invalidate();
    }

    private float pixelsPerMm() {
        return getResources().getDisplayMetrics().xdpi / 25.4f;
    }

    /** Adds one sample of a passage (1-based); the trace wraps at the right edge. */
    public void addPoint(int point, int passage) {
        // Passage numbers are 1-based and clamped: 0 or below goes to the first trace, and
        // anything above the count goes to the last.
        int lead = Math.max(0, Math.min(passages, passage) - 1);
        // At 25 mm/s, one sample spans 25/sampling mm. For example, a 1080 px view at 420 xdpi
        // (16.54 px/mm) and 200 Hz gives a step of 2.07 px, so it holds 522 samples. Before layout
        // the width is 0, which gives a buffer of 1.
        int width = Math.max(1, (int) (getWidth() / (pixelsPerMm() * 25f / sampling)));
        // A size change (the first sample, a resize or new params) discards the trace and restarts
        // it at the left edge.
        if (traces[lead].length != width) {
            traces[lead] = new int[width];
            cursor[lead] = 0;
        }
        traces[lead][cursor[lead]] = reverse ? -point : point;
        cursor[lead] = (cursor[lead] + 1) % width;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mm = pixelsPerMm();
        for (float x = 0; x < getWidth(); x += 5 * mm) {
            canvas.drawLine(x, 0, x, getHeight(), grid);
        }
        for (float y = 0; y < getHeight(); y += 5 * mm) {
            canvas.drawLine(0, y, getWidth(), y, grid);
        }
        float band = getHeight() / (float) passages;
        float step = mm * 25f / sampling;
        for (int lead = 0; lead < passages; lead++) {
            int[] trace = traces[lead];
            float base = band * (lead + 0.5f);
            for (int i = 1; i < trace.length; i++) {
                // Skips the segment from the newest sample to the oldest one about to be
                // overwritten, leaving a gap that marks the sweep position.
                if (i == cursor[lead]) {
                    continue;
                }
                canvas.drawLine((i - 1) * step, base - trace[i - 1] * 10 * mm / adUnit,
                        i * step, base - trace[i] * 10 * mm / adUnit, wave);
            }
        }
    }
}
