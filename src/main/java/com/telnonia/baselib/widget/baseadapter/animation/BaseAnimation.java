package com.telnonia.baselib.widget.baseadapter.animation;

import android.animation.Animator;
import android.view.View;

/**
 * The animation a row plays when it first shows.
 */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
