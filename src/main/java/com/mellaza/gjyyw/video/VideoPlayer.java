/*
 * Plays course video with the standard GSY player, but leaves both progress bars disabled so the
 * user cannot drag them.
 */
package com.mellaza.gjyyw.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayer extends StandardGSYVideoPlayer {

    public VideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // Runs after super.init so the bar fields it prepares exist; each is null-checked, so a
        // player lacking one still initialises.
        super.init(context);
        // Disable seeking via the progress bars
        if (mProgressBar != null) {
            mProgressBar.setEnabled(false);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setEnabled(false);
        }
    }
}
