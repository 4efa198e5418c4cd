// Stand-in for GSYVideoPlayer (not served): the render type in use (always a texture here).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int TEXTURE = 0;
    public static final int SUFRACE = 1;
    public static final int GLSURFACE = 2;

    public static int getRenderType() {
        return TEXTURE;
    }
}
