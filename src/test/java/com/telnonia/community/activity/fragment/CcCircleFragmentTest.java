/*
 * Tests the group feed tab: a text post published, liked and unliked, commented and uncommented,
 * refreshed from the server and deleted; picture and video posts whose files go to the bucket
 * under the group's folder; and paging at the feed's end. feed opens the group at row 0 of my
 * groups and returns the feed fragment's view, and publish drives the publish screen through a
 * gallery pick and back. Each test starts the host for one number and makes that number's group on
 * the server first.
 */
package com.telnonia.community.activity.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.community.activity.CcPublishCircleActivity;
import com.telnonia.community.activity.CommunityMainActivity;
import com.telnonia.healthService.HealthSdk;
import com.telnonia.usercenter.UcTest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.parts.Oss;

@RunWith(RobolectricTestRunner.class)
public class CcCircleFragmentTest {

    /** Opens my group's home from my groups and shows its feed tab; returns the feed fragment's view. */
    static View feed(UcTest t, String groupName) {
        // Assumes the wanted group is row 0 of my groups; the name check below waits for that
        // group's home.
        RecyclerView groups = t.open("/community/home").findViewById(R.id.recyclerView);
        t.await(() -> UcTest.item(groups, 0).findViewById(R.id.tv_name) != null);
        UcTest.item(groups, 0).performClick();
        t.await(() -> t.phone.top() instanceof CommunityMainActivity && t.phone.texts().contains(groupName));
        FragmentActivity main = (FragmentActivity) t.phone.top();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // A second of clock lets page 1, the feed, attach and load.
        t.phone.run(java.time.Duration.ofSeconds(1));
        // The first CcCircleFragment the manager holds is the feed; get throws if none is
        // attached.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CcCircleFragment).findFirst().get().getView();
    }

    static String text(View row, int id) {
        // Throws if the id is missing from the row or is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aPublishedPostShowsInTheFeedWhereALikeAndACommentShowAndAreRemovedAndThePostIsDeleted() throws Exception {
        UcTest t = new UcTest();
        t.hostStart("13800138000");
        t.uc.openGroup("13800138000", "健步走小组");
        View feed = feed(t, "健步走小组");
        RecyclerView posts = feed.findViewById(R.id.recyclerView);

        feed.findViewById(R.id.dragFloatActionButton).performClick();
        t.await(() -> t.phone.top() instanceof CcPublishCircleActivity);
        Activity publish = t.phone.top();
        ((EditText) publish.findViewById(R.id.et_content)).setText("今天走了一万步");
        HealthSdk.find(publish.getWindow().getDecorView(), "发布").performClick();
        t.await(publish::isFinishing);
        // Waits for one post and its bound content view before reading text.
        t.await(() -> posts.getAdapter().getItemCount() == 1 && UcTest.item(posts, 0).findViewById(R.id.txt_content) != null);
        assertEquals("今天走了一万步", text(UcTest.item(posts, 0), R.id.txt_content));

        // a like counts on the post; a second tap takes it back
        UcTest.item(posts, 0).findViewById(R.id.ll_praise).performClick();
        t.await(() -> "1".equals(text(UcTest.item(posts, 0), R.id.tv_praise)));
        assertEquals(View.VISIBLE, UcTest.item(posts, 0).findViewById(R.id.ll_praise_parent).getVisibility());
        UcTest.item(posts, 0).findViewById(R.id.ll_praise).performClick();
        // With no likes the count reads as an empty string rather than 0.
        t.await(() -> "".equals(text(UcTest.item(posts, 0), R.id.tv_praise)));

        // a comment shows under the post and, by its menu, is deleted
        UcTest.item(posts, 0).findViewById(R.id.ll_comment).performClick();
        ((EditText) feed.findViewById(R.id.edit_text)).setText("加油");
        // The comment box and its submit button belong to the feed, not to the row.
        feed.findViewById(R.id.tv_comment_submit).performClick();
        t.await(() -> "1".equals(text(UcTest.item(posts, 0), R.id.tv_comment)));
        ListView comments = UcTest.item(posts, 0).findViewById(R.id.comment_listview);
        // getView with no recycled view builds a fresh row for comment 0, so it is read without
        // layout.
        assertEquals("加油", text(comments.getAdapter().getView(0, null, comments), R.id.tv_content));
        // A long press opens a dialog menu whose second row deletes the comment.
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.ll_parent).performLongClick();
        RecyclerView menu = t.phone.dialog().findViewById(R.id.recyclerView);
        UcTest.item(menu, 1).performClick();
        t.await(() -> "".equals(text(UcTest.item(posts, 0), R.id.tv_comment)));
        // With neither likes nor comments the whole like-and-comment area is gone, not just empty.
        assertEquals(View.GONE, UcTest.item(posts, 0).findViewById(R.id.layout_praise_and_comment).getVisibility());

        // what the server holds: the post is fetched again without like or comment
        ((com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout) feed.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        t.phone.run(java.time.Duration.ofSeconds(2));
        assertEquals("今天走了一万步", text(UcTest.item(posts, 0), R.id.txt_content));
        // Joining both counts checks that each is empty in one assertion.
        assertEquals("", text(UcTest.item(posts, 0), R.id.tv_comment) + text(UcTest.item(posts, 0), R.id.tv_praise));

        // its author deletes the post: it leaves the feed, and fetched again it stays gone
        Thread.sleep(600); // taps within half a second of the last are dropped
        UcTest.item(posts, 0).findViewById(R.id.ll_delete).performClick();
        HealthSdk.find(t.phone.dialog().getWindow().getDecorView(), "确定").performClick();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) posts.getAdapter();
        // The adapter is kept so its data can be checked again after the refresh.
        t.await(() -> list.getData().isEmpty());
        ((com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout) feed.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        t.phone.run(java.time.Duration.ofSeconds(2));
        // Asserted exactly after two seconds of refresh, so a post that came back would show here.
        assertEquals(0, list.getData().size());
    }

    @Test
    public void aPictureChosenForAPostGoesToTheBucketAndShowsInTheFeedWhereATapOpensTheViewer() throws Exception {
        UcTest t = new UcTest();
        t.hostStart("13800138000");
        String groupId = t.uc.openGroup("13800138000", "健步走小组");
        View feed = feed(t, "健步走小组");
        RecyclerView posts = feed.findViewById(R.id.recyclerView);
        // An 8 by 8 PNG in the cache gives the gallery a real file to pick.
        java.io.File png = new java.io.File(t.phone.app.getCacheDir(), "walk.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }

        // The bucket key checked next is circle/, then the group id, then the file's name.
        publish(t, feed, png, "image/png");

        // the bucket holds the file under the group's folder; the post shows it from there
        assertArrayEquals(java.nio.file.Files.readAllBytes(png.toPath()), t.server.part(Oss.class).object("circle/" + groupId + "/walk.png"));
        t.await(() -> posts.getAdapter().getItemCount() == 1 && UcTest.item(posts, 0).findViewById(R.id.nine_grid_view) != null);
        ViewGroup grid = UcTest.item(posts, 0).findViewById(R.id.nine_grid_view);
        // One picture gives the grid one cell.
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).performClick();
        // The viewer is the group home's image watcher, so the tap counts once its current image
        // view is shown.
        t.await(() -> {
            ImageView shown = ((CommunityMainActivity) t.phone.top()).getImageWatcherHelper().getCurrentImageView();
            return shown != null && shown.isShown();
        });
    }

    @Test
    public void scrollingToTheFeedsEndLoadsItsNextPage() {
        UcTest t = new UcTest();
        t.hostStart("13800138000");
        String groupId = t.uc.openGroup("13800138000", "健步走小组");
        // Twenty-five posts, "第1天" to "第25天", are made in order on the server.
        for (int i = 1; i <= 25; i++) t.uc.post(groupId, "13800138000", "第" + i + "天");
        View feed = feed(t, "健步走小组");
        RecyclerView posts = feed.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) posts.getAdapter();
        // The first page holds twenty posts, newest first.
        t.await(() -> list.getData().size() == 20);

        // the last row of the first page shown asks for the next page, which is added below it
        posts.scrollToPosition(19);
        // Row 19 holds day 6: the twenty rows run from 25 down to 6.
        assertEquals("第6天", text(UcTest.item(posts, 19), R.id.txt_content));
        // Binding that last row asks for the next page, adding the five oldest.
        t.await(() -> list.getData().size() == 25);
        posts.scrollToPosition(24);
        // The last row is the oldest post.
        assertEquals("第1天", text(UcTest.item(posts, 24), R.id.txt_content));
    }

    @Test
    public void aVideoChosenForAPostGoesToTheBucketAndThePostShowsItsCover() throws Exception {
        UcTest t = new UcTest();
        t.hostStart("13800138000");
        String groupId = t.uc.openGroup("13800138000", "健步走小组");
        View feed = feed(t, "健步走小组");
        RecyclerView posts = feed.findViewById(R.id.recyclerView);
        java.io.File mp4 = new java.io.File(t.phone.app.getCacheDir(), "walk.mp4");
        // Twelve bytes are written as the video file so the upload has content to compare.
        java.nio.file.Files.write(mp4.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});

        // The bucket key checked next is circle/, then the group id, then the file's name.
        publish(t, feed, mp4, "video/mp4");

        // the bucket holds the video under the group's folder; the post is a video row showing its cover
        assertArrayEquals(java.nio.file.Files.readAllBytes(mp4.toPath()), t.server.part(Oss.class).object("circle/" + groupId + "/walk.mp4"));
        t.await(() -> posts.getAdapter().getItemCount() == 1 && UcTest.item(posts, 0).findViewById(R.id.video_item_player) != null);
        com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer player = UcTest.item(posts, 0).findViewById(R.id.video_item_player);
        // The player's URL ends with the same bucket key.
        assertTrue(player.getUrl().endsWith("circle/" + groupId + "/walk.mp4"));
        ImageView cover = UcTest.item(posts, 0).findViewById(R.id.thumbImage);
        // The cover is awaited until it is shown with an image set.
        t.await(() -> cover.isShown() && cover.getDrawable() != null);
    }

    /** Publishes a post with the file the phone picks in the gallery that the publish screen's add cell opens. */
    private static void publish(UcTest t, View feed, java.io.File file, String mimeType) {
        feed.findViewById(R.id.dragFloatActionButton).performClick();
        t.await(() -> t.phone.top() instanceof CcPublishCircleActivity);
        Activity publish = t.phone.top();
        // Row 0 of the picture grid is the add cell; tapping its image opens the gallery.
        UcTest.item(publish.findViewById(R.id.rcv_imgs), 0).findViewById(R.id.fiv).performClick();
        t.await(() -> t.phone.top() != publish);
        Activity gallery = t.phone.top();
        LocalMedia picked = new LocalMedia();
        picked.setPath(file.getPath());
        picked.setMimeType(mimeType);
        // The gallery returns the single file as a LocalMedia with the given type.
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.List.of(picked))));
        gallery.finish();
        t.await(() -> t.phone.top() == publish);
        // The result is delivered explicitly, matched to the request by the gallery's starting
        // intent.
        shadowOf(publish).receiveResult(gallery.getIntent(), Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        HealthSdk.find(publish.getWindow().getDecorView(), "发布").performClick();
        // The caller checks the bucket and the feed only after the publish screen has finished.
        t.await(publish::isFinishing);
    }
}
