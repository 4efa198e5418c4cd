/*
 * Exercises the home feed inside the main screen against the stub server part held in server,
 * which is reset before each test so tests can edit its article list. The tests count the feed's
 * rows, change server data and pull to refresh, and tap sections to check the screens they open.
 * They also rebind a section title without a callback, and drive the title bar's drawer, search
 * and camera-gated scanner. The shared helper open clicks the first clickable view down a chain of
 * first children, returns the screen on top, then finishes it so the next tap starts from the main
 * screen.
 */
package com.mellaza.gjyyw.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.mellaza.gjyyw.home.view.HomeArticleItemView;
import com.mellaza.gjyyw.home.view.HomeTitleView;
import com.mellaza.gjyyw.home.view.HomeTitleViewModel_;
import com.mellaza.gjyyw.video.VideoItemView;
import com.velbelix.gjyunyingw.module.other.ArticlesDetailsActivity;
import com.velbelix.gjyunyingw.module.video.VODInfoActivity;
import com.velbelix.gjyunyingw.widgets.BottomTabView;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.mellaza.gjyyw.Ui;
import com.mellaza.gjyyw.risk.RiskActivity;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.module.home.SearchActivity;
import com.velbelix.gjyunyingw.module.scaner.ScanerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.Server;
import stubserver.parts.Mellaza;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeFragmentTest {
    /**
     * The server part whose articles list the tests edit to change what the next feed load
     * returns.
     */
    private Mellaza server;

    @Before
    public void server() {
        // Resetting before every test gives each one the same server data, so edits to articles do
        // not leak between tests.
        server = Server.reset().part(Mellaza.class);
    }

    @Test
    public void feedShowsTheServersSectionsRefreshesOnPullAndItsTilesOpenTheirScreens() {
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(Duration.ofSeconds(3));
        EpoxyRecyclerView feed = main.findViewById(R.id.recycler_view);
        // banner, epidemic banner, nine-grid, epidemic title + 4 videos, housekeeping title + row, green title + view,
        // committees, lecture title + 4 videos, expert title + carousel, article tabs + 4 articles + more
        assertEquals(26, feed.getAdapter().getItemCount());
        android.widget.ImageView banner = Ui.find(feed, BGABanner.class).getItemView(0);
        // Polls up to 25 times at 200 ms, so at most five simulated seconds, and stops as soon as
        // the first banner image has a drawable.
        for (int i = 0; i < 25 && banner.getDrawable() == null; i++) phone.run(Duration.ofMillis(200)); // the server's picture
        assertTrue(banner.getDrawable() != null);

        // Clearing subList(1, size) keeps only the first article on the server, so after the pull
        // the feed should have 26 - 3 = 23 rows.
        server.articles.subList(1, server.articles.size()).clear();
        Ui.pull((View) feed.getParent(), true);
        phone.run(Duration.ofSeconds(3));
        assertEquals(23, feed.getAdapter().getItemCount());

        main.findViewById(R.id.fengxianpinggu).performClick();
        phone.run(Duration.ofSeconds(1));
        assertEquals(RiskActivity.class, phone.top().getClass());
    }

    /** An article whose title changed on the server shows its new title after a pull. */
    @Test
    @Config(qualifiers = "w360dp-h8000dp")
    public void aPullShowsAnArticlesNewTitle() {
        // With the 8000dp screen height set on this test, the feed is tall enough for its lower
        // rows, such as the articles, to be laid out without scrolling.
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(Duration.ofSeconds(3));
        View feed = main.findViewById(R.id.recycler_view);
        // The title is changed in place in the server's data, so only a fresh load after the pull
        // can show the new text in the first article row.
        server.articles.get(0).put("title", "科普知识更新");
        Ui.pull((View) feed.getParent(), true);
        phone.run(Duration.ofSeconds(3));
        TextView title = Ui.find(feed, HomeArticleItemView.class).findViewById(R.id.home_knowledge_title);
        assertEquals("科普知识更新", title.getText().toString());
    }

    /** Taps the first view under root that listens for clicks and returns the screen on top, then leaves it. */
    private static Activity open(Phone phone, View root) {
        // The walk follows first children only. A view without a click listener must be a
        // ViewGroup, otherwise the cast fails.
        View v = root;
        while (!v.hasOnClickListeners()) v = ((ViewGroup) v).getChildAt(0);
        v.performClick();
        Activity top = phone.run(Duration.ofSeconds(1));
        // Finishing the opened screen and running 200 ms brings the main screen back on top for
        // the next tap. The finished activity is still returned, so callers can check its class
        // and intent.
        top.finish();
        phone.run(Duration.ofMillis(200));
        return top;
    }

    @Test
    @Config(qualifiers = "w360dp-h8000dp")
    public void feedSectionsOpenWhatTheySay() {
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(Duration.ofSeconds(3));
        View feed = main.findViewById(R.id.recycler_view);
        // The banner's first item must open the contest page address in the web view's "path"
        // extra.
        Activity page = open(phone, Ui.find(feed, BGABanner.class).getItemView(0));
        assertEquals("http://www.host.example/active/mb4/index", page.getIntent().getStringExtra("path"));
        assertEquals(MallActivity.class, open(phone, main.findViewById(R.id.shop)).getClass());
        // The carousel's first child is the first expert card, and the screen it opens carries an
        // ExpertBean under "expert".
        Activity expert = open(phone, Ui.find(feed, Carousel.class).getChildAt(0));
        assertEquals("王立新", ((ExpertBean) expert.getIntent().getSerializableExtra("expert")).getName());
        assertEquals(VODInfoActivity.class, open(phone, Ui.find(feed, VideoItemView.class)).getClass());
        assertEquals(ArticlesDetailsActivity.class, open(phone, Ui.find(feed, HomeArticleItemView.class)).getClass());

        // This tile switches the main screen to bottom tab 4 in place, so the tab position is read
        // from the same main activity.
        main.findViewById(R.id.yuesao).performClick();
        phone.run(Duration.ofSeconds(1));
        assertEquals(4, ((BottomTabView) main.findViewById(R.id.bottomTabView)).getPosition());
    }

    /** A section title bound again to a model without a click callback no longer runs the one it had. */
    @Test
    public void aTitleBoundWithoutACallbackDropsTheOneItHad() {
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(Duration.ofSeconds(3));
        HomeTitleView title = Ui.find(main.findViewById(R.id.recycler_view), HomeTitleView.class);
        // A fresh generated model with a title but no click callback is bound to the existing
        // view. performClick returns false only when no click listener is set, so the earlier
        // listener must have been removed.
        new HomeTitleViewModel_().title("孕婴防疫知识").bind(title);
        assertFalse(title.getBinding().getRoot().performClick());
    }

    @Test
    public void titleBarOpensTheDrawerSearchAndTheScannerOnceTheCameraIsAllowed() {
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        // The title bar is looked up in the fragment placed in fragment_layout, not in the
        // activity's own layout.
        View bar = main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout).requireView();
        bar.findViewById(R.id.title_bar_back).performClick();
        // A 1x1 bitmap is enough, because drawing only serves to advance the drawer's slide.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Ten rounds of 100 ms, each with a draw, let the drawer finish opening before
        // isDrawerOpen is checked.
        for (int i = 0; i < 10; i++) {
            phone.run(Duration.ofMillis(100));
            main.getWindow().getDecorView().draw(canvas); // the drawer slides as it is drawn
        }
        assertTrue(Ui.find(main.getWindow().getDecorView(), DrawerLayout.class).isDrawerOpen(GravityCompat.START));
        assertEquals(SearchActivity.class, open(phone, bar.findViewById(R.id.binding_log)).getClass());

        // Without the camera permission, the scanner button first shows a dialog. After the
        // negative button closes it, the permission is granted directly, so the second click opens
        // the scanner.
        bar.findViewById(R.id.qr_code).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(ScanerActivity.class, open(phone, bar.findViewById(R.id.qr_code)).getClass());
    }
}
