/*
 * Extends the GSY standard player so that a cover image stays up until video frames reach the
 * surface, and so that playback controls stay hidden unless the user has touched the player. The
 * touchedByUser flag is set by a tap or a seek-bar drag and cleared when the UI returns to normal,
 * and the playing and buffering state methods read it. loadCover needs thumbImage, which is only
 * assigned in init. It stores the URL and placeholder so that the fullscreen copy made by
 * startWindowFullscreen can show the same cover.
 */
package com.telnonia.community.weight.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telnonia.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 带有封面效果的播放器
 */

public class SampleCoverVideo extends StandardGSYVideoPlayer {

    /**
     * While false, the playing and buffering UI states hide the bottom bar and the start button,
     * so controls appear only after a tap or seek; changeUiToNormal resets it.
     */
    protected boolean touchedByUser;

    /**
     * Looked up by id in init from the cover layout; loadCover draws into it.
     */
    ImageView thumbImage;

    //添加封面和占位图片，用于开始全屏的，进入全屏后能正常封面一样
    int placeholderRes;
    /**
     * Kept with placeholderRes so startWindowFullscreen can call loadCover again on the new
     * fullscreen player.
     */
    String coverUrl;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the thumbImage id that init looks up, or thumbImage stays null.
        return R.layout.cc_layout_video_cover;
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        touchedByUser = false;
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // After a user touch the base class's visibility is left as it is, so controls the user
        // asked for are not hidden again.
        if (!touchedByUser) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");

        if (!touchedByUser) {
            setViewShowState(mBottomContainer, View.INVISIBLE);
            setViewShowState(mStartButton, View.INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // Preparing hides the controls whatever touchedByUser says.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }


    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With the TEXTURE render type the cover is not hidden here and stays until
        // onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE)
                mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Calls setVisibility directly because setViewShowState below refuses to hide the cover
        // layout.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    /********************* 下方两个重载方法，在播放开始前不屏蔽封面，不需要可屏蔽 ********************/
    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImage = (ImageView) findViewById(R.id.thumbImage);
        // Shows the cover for state -1, normal and error, so an idle or failed player displays the
        // cover.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Every request to hide the cover layout through this method is dropped, so base-class
        // state changes can never hide it; only the direct setVisibility calls in the surface
        // callbacks do.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        } else {
            super.setViewShowState(view, visibility);
        }
    }

    /**********************************************************/

    public void loadCover(String url, int res) {
        coverUrl = url;
        placeholderRes = res;
        // frame(1) asks Glide for the frame at 1 microsecond when the URL is a video, and the same
        // res serves as placeholder and error image.
        Glide.with(getContext())
                .load(url)
                .apply(
                        new RequestOptions()
                                .frame(1)
                                .centerCrop()
                                .error(res)
                                .placeholder(res))
                .into(thumbImage);
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both casts assume each player is a SampleCoverVideo; the copied mShowFullAnimation is
        // later read by clearFullscreenLayout.
        SampleCoverVideo sf = (SampleCoverVideo) from;
        SampleCoverVideo st = (SampleCoverVideo) to;
        st.mShowFullAnimation = sf.mShowFullAnimation;
    }

    @Override
    protected void onClickUiToggle() {
        // In a locked fullscreen, a tap only reveals the lock button and does not count as a user
        // touch.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Set before super so that any UI state method the toggle calls already sees the touch.
        touchedByUser = true;
        super.onClickUiToggle();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        touchedByUser = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        // Cast assumes the base class built the fullscreen player from this class.
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) player;
        sampleCoverVideo.loadCover(coverUrl, placeholderRes);
        return player;
    }

    @Override
    protected void clearFullscreenLayout() {
        // Does nothing until the fullscreen animation has ended.
        if (!mFullAnimEnd) {
            return;
        }
        mIfCurrentIsFullscreen = false;

        int delay = 0;
        if (mOrientationUtils != null) {
            // The returned delay postpones backToNormal, and the orientation listener is released
            // and dropped.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }
        // Without the fullscreen animation, the exit happens at once, whatever delay was returned.
        if (!mShowFullAnimation) {
            delay = 0;
        }

        // Finds the fullscreen player in the activity's content view by getFullId and marks it as
        // no longer fullscreen.
        ViewGroup vp = (ViewGroup) (CommonUtil.scanForActivity(getContext())).findViewById(android.R.id.content);
        final View oldF = vp.findViewById(getFullId());
        if (oldF != null) {
            //全屏播放状态
            SampleCoverVideo sampleVideo = (SampleCoverVideo) oldF;
            sampleVideo.mIfCurrentIsFullscreen = false;
        }

        // For example, a returned delay of 300 with animation on runs backToNormal 300 ms later
        // through postDelayed, while 0 runs it now.
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    backToNormal();
                }
            }, delay);
        }
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        SampleCoverVideo sampleVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy gets no start button: it is hidden, then its reference is cleared.
        sampleVideo.mStartButton.setVisibility(GONE);
        sampleVideo.mStartButton = null;
        return sampleVideo;
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Once prepared, it hides the controls and shows the thin bottom progress bar regardless
        // of touchedByUser.
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
    }
}
