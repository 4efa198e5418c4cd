// Stand-in for GSYVideoPlayer (not served; a video engine is not rebuilt): a plain player view that keeps the URL,
// title and play state it is given and moves its controls through the states the player's callbacks name
// (normal, preparing, playing, paused); fullscreen and small windows are copies of the player added to the activity's
// content. It decodes nothing.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.Map;

public class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    private static final int FULL_ID = View.generateViewId();
    private static final int SMALL_ID = View.generateViewId();

    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected View mStartButton;
    protected RelativeLayout mThumbImageViewLayout;
    protected ViewGroup mBottomContainer;
    protected OrientationUtils mOrientationUtils;
    protected boolean mShowFullAnimation = true;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mFullAnimEnd = true;
    protected boolean mCache;
    protected boolean mIsTouchWiget = true;
    protected int mCurrentState = -1;
    protected int mPlayPosition = -22;
    protected long mSaveChangeViewTIme;
    protected String mUrl;
    protected String mTitle;
    protected String mPlayTag = "";
    protected Map<String, String> mMapHeadData;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** A layout to inflate into the player before its own controls are added; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this);
        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        mBackButton = new ImageView(context);
        mTitleTextView = new TextView(context);
        top.addView(mBackButton);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mStartButton = new ImageView(context);
        mStartButton.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
            else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume();
            else startPlayLogic();
        });
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout bottom = new LinearLayout(context);
        mProgressBar = new SeekBar(context);
        mProgressBar.setOnSeekBarChangeListener(this);
        mFullscreenButton = new ImageView(context);
        mLockScreen = new ImageView(context);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(mFullscreenButton);
        bottom.addView(mLockScreen);
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(v -> onClickUiToggle());
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
        return true;
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mMapHeadData = mapHeadData;
        return setUp(url, cacheWithPlay, title);
    }

    /**
     * Goes straight from preparing to playing without opening the URL, unlike GSYVideoPlayer,
     * which prepares a media player and waits for its prepared callback.
     */
    public void startPlayLogic() {
        if (mUrl == null) return;
        GSYVideoManager.instance().setCurrent(this);
        mCurrentState = CURRENT_STATE_PREPAREING;
        changeUiToPreparingShow();
        startAfterPrepared();
    }

    public void startAfterPrepared() {
        mCurrentState = CURRENT_STATE_PLAYING;
        changeUiToPlayingShow();
    }

    /**
     * Only the state changes here, while playback and controls are untouched, unlike
     * GSYVideoPlayer, which pauses its media player and updates the controls.
     */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) mCurrentState = CURRENT_STATE_PAUSE;
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
            changeUiToPlayingShow();
        }
    }

    /**
     * Resets the state and controls only, whereas GSYVideoPlayer also releases its media player.
     */
    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
    }

    protected void changeUiToNormal() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void onClickUiToggle() {
        if (mBottomContainer != null)
            setViewShowState(mBottomContainer, mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        mBottomProgressBar.setProgress(progress);
    }

    /**
     * Empty here, so dragging the bar never seeks, unlike GSYVideoPlayer, which seeks to the
     * dragged position.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mCurrentState = from.mCurrentState;
        to.mTitleTextView.setText(from.mTitle);
    }

    private GSYBaseVideoPlayer copyInto(Context context, int id, ViewGroup.LayoutParams lp) {
        ViewGroup content = CommonUtil.scanForActivity(context).findViewById(android.R.id.content);
        View old = content.findViewById(id);
        if (old != null) content.removeView(old);
        try {
            GSYBaseVideoPlayer copy = getClass().getConstructor(Context.class).newInstance(getContext());
            copy.setId(id);
            cloneParams(this, copy);
            content.addView(copy, lp);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * actionBar and statusBar are ignored and the screen is neither rotated nor animated, unlike
     * GSYVideoPlayer, which hides those bars as asked.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer full = copyInto(context, FULL_ID, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        full.mIfCurrentIsFullscreen = true;
        return full;
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return copyInto(getContext(), SMALL_ID, new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
    }

    public int getFullId() {
        return FULL_ID;
    }

    /**
     * Removes the fullscreen copy at once, without the orientation change and delay GSYVideoPlayer
     * applies before going back.
     */
    protected void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        backToNormal();
    }

    protected void backToNormal() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content.findViewById(FULL_ID);
        if (full != null) content.removeView(full);
    }

    public TextView getTitleTextView() { return mTitleTextView; }

    public ImageView getBackButton() { return mBackButton; }

    public ImageView getFullscreenButton() { return mFullscreenButton; }

    public int getCurrentState() { return mCurrentState; }

    public String getUrl() { return mUrl; }

    public String getPlayTag() { return mPlayTag; }

    public void setPlayTag(String playTag) { mPlayTag = playTag; }

    public int getPlayPosition() { return mPlayPosition; }

    public void setPlayPosition(int playPosition) { mPlayPosition = playPosition; }

    public void setShowFullAnimation(boolean show) { mShowFullAnimation = show; }

    public void setIsTouchWiget(boolean touch) { mIsTouchWiget = touch; }

    public void setNeedLockFull(boolean need) { mNeedLockFull = need; }

    /**
     * This and the next setter drop their argument, unlike GSYVideoPlayer, which keeps both
     * options.
     */
    public void setAutoFullWithSize(boolean auto) { }

    public void setReleaseWhenLossAudio(boolean release) { }
}
