// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds legend settings and entries only; orientation, form line width, draw-inside and word wrap
 * are stored with no getters, whereas MPAndroidChart exposes them with getOrientation,
 * getFormLineWidth, isDrawInsideEnabled and isWordWrapEnabled and reads them when drawing the
 * legend.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendEntry[] mEntries = new LegendEntry[0];
    private boolean mIsLegendCustom, mDrawInside, mWordWrap;
    private LegendForm mShape = LegendForm.SQUARE;
    private LegendHorizontalAlignment mHorizontal = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVertical = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private float mFormSize = 8f, mFormLineWidth = 3f, mXEntrySpace = 6f;

    public void setCustom(LegendEntry[] entries) { mEntries = entries; mIsLegendCustom = true; }
    public void setCustom(List<LegendEntry> entries) { setCustom(entries.toArray(new LegendEntry[0])); }
    public void resetCustom() { mIsLegendCustom = false; }
    public boolean isLegendCustom() { return mIsLegendCustom; }
    public LegendEntry[] getEntries() { return mEntries; }
    public void setEntries(List<LegendEntry> entries) { mEntries = entries.toArray(new LegendEntry[0]); }
    public void setForm(LegendForm shape) { mShape = shape; }
    public LegendForm getForm() { return mShape; }
    public void setFormSize(float size) { mFormSize = size; }
    public float getFormSize() { return mFormSize; }
    public void setFormLineWidth(float w) { mFormLineWidth = w; }
    public void setHorizontalAlignment(LegendHorizontalAlignment v) { mHorizontal = v; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return mHorizontal; }
    public void setVerticalAlignment(LegendVerticalAlignment v) { mVertical = v; }
    public LegendVerticalAlignment getVerticalAlignment() { return mVertical; }
    public void setOrientation(LegendOrientation o) { mOrientation = o; }
    public void setDrawInside(boolean b) { mDrawInside = b; }
    public void setWordWrapEnabled(boolean b) { mWordWrap = b; }
    public void setXEntrySpace(float s) { mXEntrySpace = s; }
    public float getXEntrySpace() { return mXEntrySpace; }
}
