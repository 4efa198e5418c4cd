package com.cynenix.mirhythm.view.draw;

import android.graphics.Rect;

/**
 * What the report wave view draws: the area, the grid unit, paper speed (mm/s), gain (mm/mV), the origin
 * of the wave and the samples of the visible slice.
 */
public class WaveBody {
    private float pointWidth;
    private Rect rect;
    private int sampleRate = 128;
    private float speed = 25f;
    private float gain = 10f;
    private float startX;
    private float startY;
    private int waveLength;
    private short[] data = new short[0];

    public float getPointWidth() {
        return pointWidth;
    }

    public void setPointWidth(float pointWidth) {
        this.pointWidth = pointWidth;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getGain() {
        return gain;
    }

    public void setGain(float gain) {
        this.gain = gain;
    }

    public float getStartX() {
        return startX;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public float getStartY() {
        return startY;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public void setWaveLength(int waveLength) {
        this.waveLength = waveLength;
    }

    public short[] getData() {
        return data;
    }

    public void setData(short[] data) {
        this.data = data;
    }

    /** Where the time bar's labels start: the wave's left edge. */
    public float getTimeLabelOffset() {
        return startX;
    }
}
