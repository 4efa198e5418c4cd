/*
 * Builds the view's background as a StateListDrawable of GradientDrawables: an optional
 * pressed-state shape and a default shape, each with fill, stroke and corners. Every setter stores
 * its value and calls apply(), which replaces the view's background with a fresh drawable. Corner
 * rules are checked in order: half-height first, then the per-corner radii if their sum is
 * positive, else the single radius.
 */
package com.telnonia.baselib.widget.roundview;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Draws a rounded background for its view: fill, pressed fill, stroke and corner radii. Each
 * setter redraws at once.
 */
public class RoundViewDelegate {

    private final View view;
    private int backgroundColor;
    /**
     * Integer.MAX_VALUE means no pressed colour, so no pressed state is added and that value
     * cannot itself serve as a colour.
     */
    private int backgroundPressColor = Integer.MAX_VALUE;
    private int strokeColor;
    /**
     * Stays 0 until a stroke colour is set; setStrokeColor then makes it 1dp, and at least 1 px.
     */
    private int strokeWidth;
    private float cornerRadius;
    /**
     * Ordered top-left, top-right, bottom-right, bottom-left, as the setters fill it.
     */
    private final float[] corners = new float[4];
    private boolean radiusHalfHeight;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        apply();
    }

    public void setBackgroundPressColor(int color) {
        backgroundPressColor = color;
        apply();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        // A stroke width already set is kept; for example, density 2.75 rounds to 3 px.
        if (strokeWidth == 0) strokeWidth = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
        apply();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        apply();
    }

    public void setCornerRadiusTopLeft(float radius) {
        corners[0] = radius;
        apply();
    }

    public void setCornerRadiusTopRight(float radius) {
        corners[1] = radius;
        apply();
    }

    public void setCornerRadiusBottomRight(float radius) {
        corners[2] = radius;
        apply();
    }

    public void setCornerRadiusBottomLeft(float radius) {
        corners[3] = radius;
        apply();
    }

    public void setIsRadiusHalfHeight(boolean halfHeight) {
        radiusHalfHeight = halfHeight;
        apply();
    }

    void apply() {
        StateListDrawable background = new StateListDrawable();
        // The pressed state goes first because a StateListDrawable uses the first matching entry;
        // the empty state set matches everything, so it must come last.
        if (backgroundPressColor != Integer.MAX_VALUE) {
            background.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressColor));
        }
        background.addState(new int[]{}, shape(backgroundColor));
        view.setBackground(background);
    }

    private GradientDrawable shape(int color) {
        // In half-height mode the radius is recomputed on every bounds change, so the pill shape
        // follows the view's actual height.
        GradientDrawable drawable = !radiusHalfHeight ? new GradientDrawable() : new GradientDrawable() {
            @Override
            protected void onBoundsChange(Rect r) {
                super.onBoundsChange(r);
                setCornerRadius(r.height() / 2f);
            }
        };
        drawable.setColor(color);
        drawable.setStroke(strokeWidth, strokeColor);
        if (radiusHalfHeight) {
            // The view's height is 0 before layout, so this starting radius can be 0;
            // onBoundsChange replaces it.
            drawable.setCornerRadius(view.getHeight() / 2f);
        } else if (corners[0] + corners[1] + corners[2] + corners[3] > 0) {
            // GradientDrawable takes an x,y pair per corner, so each radius is written twice.
            drawable.setCornerRadii(new float[]{corners[0], corners[0], corners[1], corners[1],
                    corners[2], corners[2], corners[3], corners[3]});
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        return drawable;
    }
}
