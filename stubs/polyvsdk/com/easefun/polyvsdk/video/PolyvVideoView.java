// Stand-in for the Polyv VOD SDK's player view (video SDK, not served): it keeps the video it is given and its
// play state; no video is decoded or drawn.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvVideoView extends FrameLayout {
    private String vid;
    private boolean playing;

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
    }

    /** Loads a video by its Polyv id and starts it. */
    public void setVid(String vid) {
        this.vid = vid;
        playing = vid != null && !vid.isEmpty();
    }

    public String getCurrentVid() {
        return vid;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        playing = vid != null;
    }

    public void pause() {
        playing = false;
    }

    public void destroy() {
        playing = false;
        vid = null;
    }
}
