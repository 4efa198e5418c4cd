/*
 * Draws a stored wave slice onto the report's paper area. Geometry comes from a WaveBody, and the
 * paint, strokeWidth, pixelStep, sampleStep and labelColor are inherited from BaseWaveRenderer.
 * The grid, axis, markers and label use only the body's rectangle and origin. The wave maps each
 * sample index to x through pixelStep and each sample value to y through sampleStep.
 */
package com.cynenix.mirhythm.view.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the report wave on paper: a grid of 5 small divisions per unit, the centre axis, one-second
 * markers, the samples of the slice and a label.
 */
public class EcgRenderer extends BaseWaveRenderer {

    public EcgRenderer(Context ctx, WaveBody body) {
        super(ctx, body);
    }

    @Override
    protected void drawGrid(Canvas canvas, int color) {
        Rect rect = waveBody.getRect();
        float unit = waveBody.getPointWidth();
        // A zero or negative unit would stop the loops below from advancing, so the grid is
        // skipped instead.
        if (unit <= 0) {
            return;
        }
        float small = unit / 5f;
        paint.setColor(color);
        int i = 0;
        for (float x = rect.left; x <= rect.right; x += small, i++) {
            // Every fifth line, starting with the one at the edge, is a heavy unit line, and the
            // rest use a third of the stroke width. With a unit of 20 px, lines fall every 4 px
            // and heavy lines every 20 px.
            paint.setStrokeWidth(i % 5 == 0 ? strokeWidth : strokeWidth / 3);
            canvas.drawLine(x, rect.top, x, rect.bottom, paint);
        }
        i = 0;
        for (float y = rect.top; y <= rect.bottom; y += small, i++) {
            paint.setStrokeWidth(i % 5 == 0 ? strokeWidth : strokeWidth / 3);
            canvas.drawLine(rect.left, y, rect.right, y, paint);
        }
    }

    @Override
    public void drawWave(Canvas canvas, int color, float gain) {
        short[] data = waveBody.getData();
        // Fewer than two samples form no segment, so nothing is drawn.
        if (data == null || data.length < 2) {
            return;
        }
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        // Each segment needs four floats (x0, y0, x1, y1). So n samples give n-1 segments and
        // 4(n-1) floats, all drawn in one drawLines call.
        float[] lines = new float[(data.length - 1) * 4];
        for (int i = 1; i < data.length; i++) {
            int o = (i - 1) * 4;
            lines[o] = waveBody.getStartX() + (i - 1) * pixelStep;
            // Screen y grows downward, so positive sample values are drawn above the start line.
            lines[o + 1] = waveBody.getStartY() - data[i - 1] * sampleStep;
            lines[o + 2] = waveBody.getStartX() + i * pixelStep;
            lines[o + 3] = waveBody.getStartY() - data[i] * sampleStep;
        }
        canvas.drawLines(lines, paint);
    }

    @Override
    public void drawLabel(Canvas canvas, String label, float density) {
        paint.setColor(labelColor);
        paint.setTextSize(12 * density);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(label, waveBody.getRect().left + 4 * density, waveBody.getRect().top + 16 * density, paint);
    }

    @Override
    protected void drawAxis(Canvas canvas, int color) {
        paint.setColor(color);
        Rect rect = waveBody.getRect();
        canvas.drawLine(rect.left, waveBody.getStartY(), rect.right, waveBody.getStartY(), paint);
    }

    @Override
    protected void drawMarkers(Canvas canvas, int color) {
        paint.setColor(color);
        Rect rect = waveBody.getRect();
        // One second spans sampleRate samples of pixelStep each. For example, 128 samples at 2 px
        // each put a marker every 256 px.
        float second = pixelStep * waveBody.getSampleRate();
        if (second <= 0) {
            return;
        }
        for (float x = waveBody.getStartX(); x <= rect.right; x += second) {
            // Each marker is a 10-pixel tick rising from the rectangle's bottom edge.
            canvas.drawLine(x, rect.bottom - 10, x, rect.bottom, paint);
        }
    }
}
