// Stand-in for GSYVideoPlayer (not served): collects a player's options and sets them up on a player.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoOptionBuilder {
    protected String mUrl;
    protected String mVideoTitle;
    protected boolean mCacheWithPlay;
    protected boolean mStartAfterPrepared = true;

    public GSYVideoOptionBuilder setUrl(String url) { mUrl = url; return this; }

    public GSYVideoOptionBuilder setVideoTitle(String title) { mVideoTitle = title; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) { mCacheWithPlay = cacheWithPlay; return this; }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean start) { mStartAfterPrepared = start; return this; }

    /**
     * This and the next five setters drop their argument, and build ignores mStartAfterPrepared,
     * unlike GSYVideoPlayer, whose build passes each option on.
     */
    public GSYVideoOptionBuilder setIsTouchWiget(boolean touch) { return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotate) { return this; }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) { return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean show) { return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean need) { return this; }

    public GSYVideoOptionBuilder setSeekRatio(float ratio) { return this; }

    public void build(GSYBaseVideoPlayer player) {
        player.setUp(mUrl, mCacheWithPlay, mVideoTitle);
    }
}
