/*
 * Shows a full-width popup, a third of the screen tall, that plots a sample array as a line graph.
 * setSamples hands the array to the inner WaveView and asks for a redraw. onDraw scales the
 * samples to fill the view's whole width and height. Clicking the wave or touching outside the
 * popup closes it.
 */
package com.cynenix.mirhythm.view.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows the stored samples of one abnormal event as a wave across the screen; a touch closes it.
 */
public class AbnormalPopup extends PopupWindow {
    private final WaveView waveView;

    public AbnormalPopup(Context context) {
        super(context);
        waveView = new WaveView(context);
        setContentView(waveView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(context.getResources().getDisplayMetrics().heightPixels / 3);
        setOutsideTouchable(true);
        setFocusable(true);
        waveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public AbnormalPopup setSamples(short[] samples) {
        waveView.samples = samples;
        waveView.invalidate();
        return this;
    }

    static class WaveView extends View {
        short[] samples = new short[0];
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WaveView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.RED);
            paint.setStrokeWidth(2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (samples.length < 2) {
                return;
            }
            int min = Short.MAX_VALUE, max = Short.MIN_VALUE;
            for (short s : samples) {
                min = Math.min(min, s);
                max = Math.max(max, s);
            }
            // The range is at least 1, so a flat signal does not divide by zero. A flat signal
            // then draws along the bottom edge.
            float range = Math.max(1, max - min);
            // The n-1 gaps are spread across the full width, so the last sample lands on the right
            // edge.
            float dx = getWidth() / (float) (samples.length - 1);
            for (int i = 1; i < samples.length; i++) {
                // The minimum maps to the bottom and the maximum to the top. For example, with min
                // 0 and max 100, a value of 25 sits three quarters of the way down.
                canvas.drawLine((i - 1) * dx, getHeight() * (1 - (samples[i - 1] - min) / range),
                        i * dx, getHeight() * (1 - (samples[i] - min) / range), paint);
            }
        }
    }
}
