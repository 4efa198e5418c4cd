// Stand-in for GSYVideoPlayer (not served): screen rotation follows nothing here; going back is immediate.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
    private boolean enable = true;

    public int backToProtVideo() { return 0; }

    public void setEnable(boolean enable) { this.enable = enable; }

    public boolean isEnable() { return enable; }

    public void releaseListener() { }
}
