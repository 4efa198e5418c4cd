// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.View;

public class ChartAnimator {
    protected float mPhaseY = 1f, mPhaseX = 1f;
    private final View view;

    public ChartAnimator(View view) { this.view = view; }

    public void animateY(int millis, Easing.EasingFunction easing) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(millis);
        if (easing != null) a.setInterpolator(easing::getInterpolation);
        a.addUpdateListener(v -> { mPhaseY = (float) v.getAnimatedValue(); view.postInvalidate(); });
        a.start();
    }

    public float getPhaseY() { return mPhaseY; }
    public float getPhaseX() { return mPhaseX; }
}
