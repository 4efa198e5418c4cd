package com.cynenix.mirhythm.view.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.SurfaceHolder;

/**
 * Maps sample columns and scaled values to pixels of the live wave's surface and draws on it.
 */
public interface WaveGeometry {
    int getStepSize();

    Point toPoint(int column, float value);

    int getRight();

    void drawWave(float[] points, SurfaceHolder holder, Bitmap background, Paint paint);

    void drawLabel(Canvas canvas, int color, String label, float density);

    void drawCalibration(Canvas canvas, int color, float pointSpacing, float gain);
}
