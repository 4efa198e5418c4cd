/*
 * Runs the home fragments that no menu reaches, each added by hand to a host activity, against the
 * stub server. GestationFragment goes into a bare AppCompatActivity, and BeiYunFragment and
 * ParentingFragment go into MainActivity's fragment_layout. Because their data arrives over time,
 * the helpers poll: they run the phone in short slices and look again, up to a fixed number of
 * tries. scrolledTo also scrolls the RecyclerView so that rows below the screen get laid out. The
 * w360dp-h8000dp tests use a very tall screen for the same reason.
 */
package com.velbelix.gjyunyingw.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseObject;
import com.velbelix.gjyunyingw.model.StateBean;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.module.SplashActivity;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.module.Taps;
import com.velbelix.gjyunyingw.module.other.ArticlesDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

import stubserver.Server;
import stubserver.parts.Mellaza;
import stubserver.parts.Modules;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.mellaza.gjyyw.Ui;
import com.mellaza.gjyyw.expert.ExpertInfoActivity;

/** The older home screens (no menu reaches them), each started directly in a host. */
@RunWith(RobolectricTestRunner.class)
public class OlderHomeFragmentsTest {

    /** The view showing text, scrolling the home list down to it as a finger does. */
    private static View scrolledTo(androidx.fragment.app.Fragment home, String text) {
        // Each loop scrolls 200 pixels, at most 40 times (8000 pixels), and stops once the text is
        // found; the result is null if it never appears.
        RecyclerView list = home.getView().findViewById(R.id.home_recycler_view);
        for (int i = 0; i < 40 && Taps.withText(list, text) == null; i++) list.scrollBy(0, 200);
        return Taps.withText(list, text);
    }

    /** The gestation home, started in a host. */
    private static GestationFragment gestation() {
        // A fresh stateBean, because the fragment reads the global state.
        BaseApp.stateBean = new StateBean();
        // setup takes the host through create, start and resume so a fragment can be committed
        // into it at once.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GestationFragment home = new GestationFragment();
        // commitNow attaches the fragment before returning, so getView works for the caller.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    /** The row of the server's article, once the home shows it. */
    private static View articleShown(Phone phone, GestationFragment home, Map<String, Object> article) {
        View title = null;
        // Up to 30 rounds of 200 ms, six seconds in all, each scrolling again, since the articles
        // load asynchronously.
        for (int i = 0; i < 30 && title == null; i++) {
            phone.run(Duration.ofMillis(200));
            title = scrolledTo(home, (String) article.get("title"));
        }
        // The failure message lists every text the home shows, to help find what went wrong.
        assertNotNull("article not shown: " + Taps.texts(home.getView()), title);
        return title;
    }

    @Test
    public void gestationShowsTheDaysChangeAndTheServersArticlesWhichOpen() {
        // The reset comes before the Phone; the first of Mellaza's articles is the one the home
        // must show.
        Map<String, Object> article = Server.reset().part(Mellaza.class).articles.get(0);
        Phone phone = new Phone();
        GestationFragment home = gestation();
        // The change text expected for a fresh stateBean, the first day's, with zero sizes.
        String change = "孕0周+1天：宝宝身长约0mm，体重约0g。";
        // Polls up to 30 times at 200 ms until the day's change text appears.
        for (int i = 0; i < 30 && !Taps.texts(home.getView()).contains(change); i++) phone.run(Duration.ofMillis(200));
        assertTrue(Taps.texts(home.getView()).toString(), Taps.texts(home.getView()).contains(change));
        View title = articleShown(phone, home, article);
        Taps.tapRow(phone, title);
        assertTrue(phone.top() instanceof ArticlesDetailsActivity);
    }

    @Test
    public void gestationShowsTheServersArticlesAfterAFirstAnswerItRejected() {
        Map<String, Object> article = Server.reset().part(Mellaza.class).articles.get(0);
        Phone phone = new Phone();
        GestationFragment home = gestation();
        // the home answer the server check rejects comes first; the pull the start posted follows it
        home.setGestationData(Server.GSON.fromJson("{\"status\":\"0\",\"msg\":\"error\"}", BaseObject.class));
        articleShown(phone, home, article);
    }

    @Test
    @Config(qualifiers = "w360dp-h8000dp")
    public void beiYunInTheMainScreenShowsTheServersBannersExpertsAndArticlesWhichOpen() {
        Mellaza server = Server.reset().part(Mellaza.class);
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        BeiYunFragment home = new BeiYunFragment();
        // replace swaps out whatever home MainActivity put in fragment_layout, and commitNow
        // attaches BeiYunFragment before the three-second run.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, home).commitNow();
        phone.run(Duration.ofSeconds(3));
        View list = home.requireView().findViewById(R.id.home_recycler_view);
        // The banner holds as many items as the server keeps under banner key "2".
        assertEquals(server.banners.get("2").size(), Ui.find(list, BGABanner.class).getItemCount());

        String expert = (String) server.experts.get(0).get("name");
        Taps.tapRow(phone, Taps.withText(list, expert));
        assertTrue(phone.top() instanceof ExpertInfoActivity);
        // Finishing the expert screen and running briefly bring MainActivity back before the next
        // tap.
        phone.top().finish();
        phone.run(Duration.ofMillis(200));

        // Selecting this section makes the server's articles show in the list.
        Taps.tap(phone, Taps.withText(list, "科普常识"));
        // Null here means the article is missing, and the message lists what was shown.
        View article = Taps.withText(list, (String) server.articles.get(0).get("title"));
        assertNotNull(Taps.texts(list).toString(), article);
        Taps.tapRow(phone, article);
        assertTrue(phone.top() instanceof ArticlesDetailsActivity);
    }

    /** Taps the view and returns the screen it opened, then leaves that screen. */
    private static Class<?> opened(Phone phone, View view) {
        Taps.tap(phone, view);
        android.app.Activity top = phone.top();
        top.finish();
        phone.run(Duration.ofMillis(200));
        // The class is read from the activity captured before it finished, so each tap starts
        // again from the home.
        return top.getClass();
    }

    @Test
    @Config(qualifiers = "w360dp-h8000dp")
    public void beiYunsTitleBarAndSectionsOpenTheirScreens() {
        // Reset with no part chosen; this test only checks where the taps lead.
        Server.reset();
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        BeiYunFragment home = new BeiYunFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, home).commitNow();
        phone.run(Duration.ofSeconds(3));
        View screen = home.requireView();
        assertEquals(SearchActivity.class, opened(phone, screen.findViewById(R.id.binding_log)));
        assertEquals(com.velbelix.gjyunyingw.module.other.ArticlesActivity.class, opened(phone, screen.findViewById(R.id.kepuzhishi)));
        assertEquals(com.velbelix.gjyunyingw.module.video.VODInfoActivity.class, opened(phone, screen.findViewById(R.id.vod_image_bt_01)));
        // This section opens no screen; it switches MainActivity's bottom tab to position 4.
        Taps.tap(phone, screen.findViewById(R.id.yuesao));
        assertEquals(4, ((com.velbelix.gjyunyingw.widgets.BottomTabView) main.findViewById(R.id.bottomTabView)).getPosition());
    }

    /** A signed-in mother of a baby born that many days ago, the app started through its splash, the parenting home in it. */
    private static ParentingFragment parentingHome(Phone phone, Modules server, int babyDays) {
        server.addUser("13600000011", "secret1", "朵朵妈妈");
        BaseApp.stateBean = new StateBean();
        long id = (Long) server.user("13600000011").get("id");
        // With babyDays at 100, the birthday falls 100 days before today, and the home then shows
        // it as day 101.
        String birthday = java.time.LocalDate.now().minusDays(babyDays).toString();
        // Gives the account a single child, named and dated, so the parenting home has a baby to
        // show.
        RetrofitHelper.getServiceAPI().updateUser(id, "朵朵妈妈", 1, 2, 28, null, null, java.util.List.of(1),
                java.util.List.of(birthday), new java.util.ArrayList<>(), java.util.List.of("朵朵")).blockingFirst();
        BaseApp.stateBean.setMobile("13600000011"); // kept for the splash's new login, as the login screen does
        BaseApp.stateBean.setPassword("secret1");
        // The saved user and the stateBean credentials must both be in place before the splash
        // starts.
        Taps.login(phone, "13600000011", "secret1");
        phone.start(new Intent(phone.app, SplashActivity.class));
        // Polls up to 30 times at 200 ms until the splash has handed over to MainActivity.
        for (int i = 0; i < 30 && !(phone.top() instanceof MainActivity); i++) phone.run(Duration.ofMillis(200));
        ParentingFragment home = new ParentingFragment();
        ((MainActivity) phone.top()).getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, home).commitNow();
        return home;
    }

    private static View awaitText(Phone phone, View root, String text) {
        View found = null;
        for (int i = 0; i < 30 && found == null; i++) {
            phone.run(Duration.ofMillis(200));
            found = Taps.withText(root, text);
        }
        // Fails with the texts shown, after up to 30 rounds of 200 ms without the text.
        assertNotNull(text + " not shown: " + Taps.texts(root), found);
        return found;
    }

    @Test
    @Config(qualifiers = "w360dp-h8000dp")
    public void parentingPastTheFirstYearShowsTheServersStageArticleWhichOpens() {
        Phone phone = new Phone();
        ParentingFragment home = parentingHome(phone, Server.reset().part(Modules.class), 400);
        // The first article the API returns for this id is the one the home must show past the
        // first year.
        com.velbelix.gjyunyingw.model.ArticlesBean.ArticleListBean stage = RetrofitHelper.getServiceAPI()
                .getArticlesData(591172716199936L, 1).blockingFirst().getData().getArticleList().get(0);
        View change = awaitText(phone, home.requireView(), stage.getDescription());
        // The child's name shows as well.
        assertTrue(Taps.texts(home.requireView()).contains("朵朵"));
        Taps.tapRow(phone, change);
        assertTrue(phone.top() instanceof ArticlesDetailsActivity);
        // The detail screen must show that article's title, found among all the phone's texts.
        assertTrue(phone.texts().toString(), phone.texts().contains(stage.getTitle()));
    }

    @Test
    @Config(qualifiers = "w360dp-h8000dp")
    public void parentingInTheFirstYearStepsBackADayAndOpensTheDayByDayChanges() {
        Phone phone = new Phone();
        ParentingFragment home = parentingHome(phone, Server.reset().part(Modules.class), 100);
        // A baby 100 days old is shown on day 101.
        String today = "出生第101天：宝宝约3个月，按需喂养，保证睡眠，多抱多说话。";
        awaitText(phone, home.requireView(), today);
        // The left curtain button steps back one day, to day 100.
        Taps.tap(phone, home.requireView().findViewById(R.id.curtain_left_bt));
        View change = awaitText(phone, home.requireView(), "出生第100天：宝宝约3个月，按需喂养，保证睡眠，多抱多说话。");
        // The day before replaces today's text rather than adding to it.
        assertNull(Taps.withText(home.requireView(), today));
        Taps.tapRow(phone, change);
        assertTrue(phone.top() instanceof com.velbelix.gjyunyingw.module.other.YEBabyChangeActivity);
    }

    @Test
    @Config(qualifiers = "w360dp-h8000dp")
    public void parentingUploadsTheCroppedBabyPictureAsTheChildsAvatar() throws Exception {
        Phone phone = new Phone();
        Modules server = Server.reset().part(Modules.class);
        ParentingFragment home = parentingHome(phone, server, 100);
        // Lets the home finish loading before the avatar's listener is checked.
        phone.run(Duration.ofSeconds(2));
        View avatar = home.requireView().findViewById(R.id.curtain_child_avatar);
        assertTrue("avatar not tappable", avatar.hasOnClickListeners());
        Taps.tap(phone, avatar);
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no picture chooser", chooser);
        // The message names the dialog's class and whether it shows, in case the wrong chooser
        // opened.
        assertTrue(chooser.getClass().getName() + " " + chooser.isShowing(), chooser instanceof com.velbelix.gjyunyingw.widgets.dialog.RxDialogChooseImage && chooser.isShowing());
        chooser.dismiss();

        // Writes a 40x40 PNG into the cache directory as the crop output file.
        java.io.File cropped = new java.io.File(phone.app.getCacheDir(), "crop.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cropped)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // the crop screen returns its output as the system hands results back
        home.onActivityResult(com.yalantis.ucrop.UCrop.REQUEST_CROP, android.app.Activity.RESULT_OK,
                new Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, android.net.Uri.fromFile(cropped)));
        Map<?, ?> child = null;
        // Reads the server's first child up to 30 times at 200 ms until img is set.
        for (int i = 0; i < 30; i++) {
            phone.run(Duration.ofMillis(200));
            child = (Map<?, ?>) ((java.util.List<?>) server.user("13600000011").get("children")).get(0);
            if (child.get("img") != null) break;
        }
        assertNotNull(child.get("img"));
        // The upload sets only the picture; the child's name stays.
        assertEquals("朵朵", child.get("name"));
    }
}
