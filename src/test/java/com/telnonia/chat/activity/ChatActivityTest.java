/*
 * Drives the chat screen through the UcTest harness, which starts the host app for a phone number
 * and opens the chat by route; each test then types, taps, picks or records and checks the message
 * list, the server's bucket or its reply channel. Replies posted on the server reach the screen
 * only after the clock has run far enough for a poll, so each reply check runs the clock and then
 * awaits. One test opens the chat from the Yyw home and uses YywTest's helpers and the main looper
 * instead.
 */
package com.telnonia.chat.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.chat.entity.ChatMsg;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.UcTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Reads the messages from the adapter's data rather than from its rows, so the count includes
     * messages that are not laid out; the cast fails if the adapter is not a BaseQuickAdapter.
     */
    @SuppressWarnings("unchecked")
    private static List<ChatMsg.DataBean> messages(Activity chat) {
        return ((BaseQuickAdapter<ChatMsg.DataBean, ?>) ((RecyclerView) chat.findViewById(R.id.recyclerview)).getAdapter()).getData();
    }

    @Test
    public void aTextSentToCustomerServiceShowsAndTheReplyArrivesByPolling() {
        UcTest t = new UcTest();
        // The number started with here also keys the server side: replies go to "service:" plus
        // it, and uploads land under chat/ plus it.
        t.hostStart("13800138000");
        Activity chat = t.open(RouteNavigator.getPathForName("customerService"));
        assertTrue(chat instanceof ChatActivity);

        ((EditText) chat.findViewById(R.id.bar_edit_text)).setText("血压偏高怎么办");
        chat.findViewById(R.id.bar_btn_send).performClick();
        // Sending is asynchronous, so the list is awaited before its content is read.
        t.await(() -> messages(chat).size() == 1);
        assertEquals("血压偏高怎么办", messages(chat).get(0).getContent());
        assertEquals("", ((EditText) chat.findViewById(R.id.bar_edit_text)).getText().toString());

        // the poll does not show the message sent a second time
        t.phone.run(Duration.ofSeconds(9));
        // The size is asserted, not awaited, because what is checked is that nothing more arrives.
        assertEquals(1, messages(chat).size());

        t.uc.reply("service:13800138000", "请少盐饮食，按时服药");
        t.phone.run(Duration.ofSeconds(9));
        // Running the clock fires the poll, but its response is handled asynchronously, so the
        // second message is awaited.
        t.await(() -> messages(chat).size() == 2);
        assertEquals("请少盐饮食，按时服药", messages(chat).get(1).getContent());
    }

    @Test
    public void aReplyPostedJustBeforeTheUsersMessageIsShownAboveIt() {
        UcTest t = new UcTest();
        t.hostStart("13800138000");
        Activity chat = t.open(RouteNavigator.getPathForName("customerService"));
        // The clock runs a second first, so the reply is posted while the chat is already open.
        t.phone.run(Duration.ofSeconds(1));

        // the reply comes in between two polls, and the user sends before the next one
        t.uc.reply("service:13800138000", "您好，请问有什么可以帮您");
        ((EditText) chat.findViewById(R.id.bar_edit_text)).setText("血压偏高怎么办");
        chat.findViewById(R.id.bar_btn_send).performClick();
        t.phone.run(Duration.ofSeconds(9));
        t.await(() -> messages(chat).size() >= 2);
        // Awaiting at least two and then asserting exactly two makes a duplicated message fail
        // instead of hanging.
        assertEquals(2, messages(chat).size());
        assertEquals("您好，请问有什么可以帮您", messages(chat).get(0).getContent());
        assertEquals("血压偏高怎么办", messages(chat).get(1).getContent());
    }

    @Test
    public void aPicturePickedForCustomerServiceGoesToTheBucketShowsAndOpensInThePreview() throws Exception {
        UcTest t = new UcTest();
        t.hostStart("13800138000");
        Activity chat = t.open(RouteNavigator.getPathForName("customerService"));
        java.io.File png = new java.io.File(t.phone.app.getCacheDir(), "rash.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            // An 8 by 8 PNG is written into the cache so the picked path points to a real file
            // whose bytes can be compared with the upload.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }

        // the picture button opens the gallery; the phone picks the picture there
        chat.findViewById(R.id.iv_img).performClick();
        // The gallery is whichever activity comes on top after the tap; its type is not checked.
        t.await(() -> t.phone.top() != chat);
        Activity gallery = t.phone.top();
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        picked.setPath(png.getPath());
        picked.setMimeType("image/png");
        // PictureSelector packs the picked media list into the result intent the chat screen
        // reads.
        gallery.setResult(Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(List.of(picked))));
        gallery.finish();
        t.await(() -> t.phone.top() == chat);
        // The result is delivered explicitly; receiveResult uses the gallery's starting intent to
        // find the request code the chat used.
        org.robolectric.Shadows.shadowOf(chat).receiveResult(gallery.getIntent(), Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(gallery).getResultIntent());

        t.await(() -> messages(chat).size() == 1);
        assertEquals("image", messages(chat).get(0).getType());
        // The bucket key is chat/, then the phone number, then the picked file's name.
        assertArrayEquals(java.nio.file.Files.readAllBytes(png.toPath()), t.server.part(stubserver.parts.Oss.class).object("chat/13800138000/rash.png"));
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        UcTest.item(list, 0).findViewById(R.id.ivRightPic).performClick();
        t.await(() -> t.phone.top() instanceof PicturesPreviewActivity);
    }

    @Test
    public void theYywHomesExpertConsultationGoesToTheExpertWhoseAnswerArrivesByPolling() {
        com.telnonia.yywlib.YywTest.start(com.telnonia.yywlib.JJyyw.State.Yyw);
        // The home is built from the first intent YywTest.start recorded, and row 1 of its list
        // then opens the chat.
        com.telnonia.yywlib.main.MainActivityYYW home = org.robolectric.Robolectric.buildActivity(
                com.telnonia.yywlib.main.MainActivityYYW.class, com.telnonia.yywlib.YywTest.started.get(0)).setup().get();
        com.telnonia.yywlib.YywTest.tap(home.findViewById(R.id.rc_view), 1);
        ChatActivity chat = com.telnonia.yywlib.YywTest.next(home, ChatActivity.class);

        ((EditText) chat.findViewById(R.id.bar_edit_text)).setText("宝宝发烧38度怎么办");
        com.telnonia.yywlib.YywTest.click(chat, R.id.bar_btn_send);
        com.telnonia.yywlib.YywTest.await(() -> messages(chat).size() == 1);
        // The expert reply is addressed with an "expert:" prefix and YywTest's number, unlike the
        // "service:" prefix of customer service.
        stubserver.Server.start().part(stubserver.parts.Usercenter.class).reply("expert:" + com.telnonia.yywlib.YywTest.MOBILE, "多喝水，注意物理降温");
        // There is no UcTest phone here, so the main looper's clock is advanced directly to reach
        // a poll.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        com.telnonia.yywlib.YywTest.await(() -> messages(chat).size() == 2);
        assertEquals("多喝水，注意物理降温", messages(chat).get(1).getContent());
    }

    @Test
    public void aVoiceHeldToTalkToCustomerServiceGoesToTheBucketAndShowsWithItsLength() throws Exception {
        UcTest t = new UcTest();
        t.hostStart("13800138000");
        Activity chat = t.open(RouteNavigator.getPathForName("customerService"));
        org.robolectric.Shadows.shadowOf(t.phone.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // the phone's player reads any recording as two seconds long
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));

        // the voice button swaps the text box for the hold-to-talk bar
        chat.findViewById(R.id.iv_voice).performClick();
        android.view.View talk = chat.findViewById(R.id.bar_text);
        assertEquals(android.view.View.VISIBLE, talk.getVisibility());
        // Pressing down inside the bar starts recording and shows the recorder view.
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(android.view.View.VISIBLE, chat.findViewById(R.id.voice_recorder).getVisibility());
        // the microphone records into the file the recorder was given, for two seconds
        java.lang.reflect.Field f = com.ilike.voicerecorder.widget.VoiceRecorderView.class.getDeclaredField("recorder");
        // The recorder is a private field, read by reflection to learn the output path the shadow
        // recorder was given.
        f.setAccessible(true);
        String out = org.robolectric.Shadows.shadowOf((android.media.MediaRecorder) f.get(chat.findViewById(R.id.voice_recorder))).getOutputPath();
        byte[] sound = "#!AMR\n voice".getBytes();
        // No real audio is captured, so these bytes are written to that path as the recording that
        // gets uploaded.
        java.nio.file.Files.write(java.nio.file.Paths.get(out), sound);
        t.phone.run(Duration.ofSeconds(2));
        // The release comes two seconds after the press, matching the clock just run.
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 2000, android.view.MotionEvent.ACTION_UP, 5, 5, 0));

        t.await(() -> messages(chat).size() == 1);
        assertEquals("voice", messages(chat).get(0).getType());
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        assertEquals(android.view.View.VISIBLE, UcTest.item(list, 0).findViewById(R.id.rlRightVoice).getVisibility());
        // The 2000 ms the player reports is shown as 2 followed by a double quote.
        assertEquals("2\"", ((android.widget.TextView) UcTest.item(list, 0).findViewById(R.id.tv_rightVoice)).getText().toString());
        // The voice is stored under the recording's own file name.
        assertArrayEquals(sound, t.server.part(stubserver.parts.Oss.class).object("chat/13800138000/" + new java.io.File(out).getName()));
    }
}
