/*
 * Checks that the live stream screen titles itself with the live label and starts playing the
 * address named in the stream.url system property as soon as it is set up.
 */
package com.mellaza.gjyyw.video;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.velbelix.gjyunyingw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamingActivityTest {

    @Test
    public void liveStreamPlaysTheAddressTheSettingNames() {
        // The property is set before the activity is built so that its setup already sees the
        // address.
        System.setProperty("stream.url", "rtmp://127.0.0.1:1935/live/test");
        StreamingActivity activity = Robolectric.buildActivity(StreamingActivity.class).setup().get();
        assertEquals("直播", ((TextView) activity.findViewById(R.id.title_bar_text)).getText().toString());
        assertEquals("rtmp://127.0.0.1:1935/live/test", activity.getDetailPlayer().getUrl());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, activity.getDetailPlayer().getCurrentState());
    }
}
