/*
 * Applies slide animations for forward and back screen changes; call it right after startActivity
 * or finish.
 */
package com.telnonia.fh.util;

import android.app.Activity;
import android.content.Context;

import com.telnonia.R;

public class ActivityTransitions {

    /**
     * context must be an Activity, or the cast throws.
     */
    public static void applyForwardTransition(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.fh_slide_right_in,
                R.anim.fh_slide_left_out);
    }

    public static void applyBackTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.fh_slide_left_in, R.anim.fh_slide_right_out);
    }
}
