/*
 * Extends the GSY list player with its own layout and a playNext that jumps to any index of
 * mUriList and starts playback there. A hook also keeps the cover visible while an mp3 entry
 * plays.
 */
package com.telnonia.yywlib.forum;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.telnonia.R;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

public class JjListGSYVideoPlayer extends ListGSYVideoPlayer {

    public JjListGSYVideoPlayer(Context context) {
        super(context);
    }

    public JjListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JjListGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yy_audio_layout_cover;
    }

    /**
     * 播放指定位置的视频
     *
     * @return 位置有效时返回 true
     */
    public boolean playNext(int postion) {
        // Only positions up to the last index play. With three items, 0 to 2 start, while 3 and
        // beyond return false.
        if (postion < mUriList.size()){
            // Setting mPlayPosition first lets setUp and the title lookup use the same index.
            mPlayPosition = postion;
            GSYVideoModel modelItem = mUriList.get(mPlayPosition);
            mSaveChangeViewTIme = 0;
            setUp(mUriList, mCache, mPlayPosition, null, mMapHeadData, false);

            //更新标题
            if (!TextUtils.isEmpty(modelItem.getTitle())) {
                // The old title stays when the new entry has none.
                mTitleTextView.setText(modelItem.getTitle());
            }
            startPlayLogic();
            return true;
        }
        return false;
    }

    /**
     * 播放 mp3 时保持封面可见
     *
     * @param view
     * @param visibility
     */
    @Override
    protected void setViewShowState(View view, int visibility) {
        super.setViewShowState(view, visibility);

        // Only an INVISIBLE request triggers the override, so the VISIBLE re-call below enters
        // this method again but stops there. A URL ending in "song.mp3" keeps the cover, but
        // "song.MP3" does not, because endsWith is case-sensitive.
        if(view == mThumbImageViewLayout
                && visibility == INVISIBLE
                && mPlayPosition < mUriList.size()
                && mUriList.get(mPlayPosition).getUrl().endsWith("mp3")) {
            setViewShowState(mThumbImageViewLayout, VISIBLE);
        }
    }
}
