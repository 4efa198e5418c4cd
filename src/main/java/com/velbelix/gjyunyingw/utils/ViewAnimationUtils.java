package com.velbelix.gjyunyingw.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.ScaleAnimation;

/**
 * Small view animations.
 */
public class ViewAnimationUtils {
    /**
     * Press feedback: the view shrinks a little and springs back.
     */
    public static void buttonAn(Context context, View view) {
        ScaleAnimation animation = new ScaleAnimation(1f, 0.92f, 1f, 0.92f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);
        animation.setRepeatCount(1);
        animation.setRepeatMode(ScaleAnimation.REVERSE);
        view.startAnimation(animation);
    }
}
