// Stand-in for GSYVideoPlayer (not served): remembers the player that plays now and pauses, resumes, releases it
// or closes its fullscreen copy.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Tracks one current player, releasing the previous one when another is set; backFromWindowFull
 * only detaches the fullscreen view, while the library calls the player's back-from-fullscreen
 * listener instead.
 */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private GSYBaseVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setCurrent(GSYBaseVideoPlayer player) {
        if (current != null && current != player) current.release();
        current = player;
    }

    public int getPlayPosition() {
        return current == null ? -22 : current.getPlayPosition();
    }

    public String getPlayTag() {
        return current == null ? "" : current.getPlayTag();
    }

    private static View fullView(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null || INSTANCE.current == null) return null;
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content == null ? null : content.findViewById(INSTANCE.current.getFullId());
    }

    public static boolean isFullState(Activity activity) {
        return fullView(activity) != null;
    }

    public static boolean backFromWindowFull(Context context) {
        View full = fullView(context);
        if (full == null) return false;
        ((ViewGroup) full.getParent()).removeView(full);
        return true;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) INSTANCE.current.release();
        INSTANCE.current = null;
    }

    public static void onPause() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoPause();
    }

    public static void onResume() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoResume();
    }
}
