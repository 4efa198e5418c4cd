/*
 * Robolectric tests of YywBaoXianDetailsActivity, each reaching the screen as a user does: the
 * BaoXian state is started, the list activity is built from the first started intent, its first
 * row is tapped, and the details are awaited. An optional Runnable lets a test set up the stub
 * server between the start and the list, so the list and the details load against that setup. The
 * share and interface-scan tests swap in AppDex, a DexFile shadow that lists the compiled classes
 * so that a class scan can run on the JVM. The last test instead drives the host app from its
 * banner, through its login link, to the product page.
 */
package com.telnonia.yywlib.bx;

import static com.telnonia.yywlib.YywTest.await;
import static com.telnonia.yywlib.YywTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cynenix.mirhythm.fragment.FragmentHomePage;
import com.mellaza.gjyyw.Ui;
import com.mellaza.gjyyw.wyh.RouterActivity;
import com.telnonia.R;
import com.telnonia.baselib.activity.ClassUtils;
import com.telnonia.baselib.activity.web.WebViewActivity;
import com.telnonia.yywlib.JJyyw;
import com.telnonia.yywlib.YywTest;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.module.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import stubserver.Server;
import stubserver.parts.Mellaza;
import stubserver.parts.Modules;

@RunWith(RobolectricTestRunner.class)
public class YywBaoXianDetailsActivityTest {

    /** The signed-in user's details of the first product of the insurance list, loaded. */
    private static YywBaoXianDetailsActivity details() {
        // An empty Runnable leaves the server as YywTest.start set it.
        return details(() -> { });
    }

    /** The same, with the server first set by {@code server}. */
    private static YywBaoXianDetailsActivity details(Runnable server) {
        // The state is started first, because the list is built from YywTest.started.get(0), the
        // intent this start records.
        YywTest.start(JJyyw.State.BaoXian);
        // Runs after the start and before the list exists, so any server routes it adds are in
        // place for the first request the list makes.
        server.run();
        YywBxListActivity list = Robolectric.buildActivity(YywBxListActivity.class, YywTest.started.get(0)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Tapping before the adapter has a row would find nothing to tap, so the test waits for
        // the loaded list.
        await(() -> YywTest.rows(rows) > 0);
        YywTest.tap(rows, 0);
        // The details activity is built from the intent that the list just started.
        YywBaoXianDetailsActivity details = next(list, YywBaoXianDetailsActivity.class);
        // The customer-service icon becomes visible only once the details have loaded, so callers
        // get a filled-in screen.
        await(() -> details.findViewById(R.id.lib_iv_right_img).getVisibility() == View.VISIBLE);
        return details;
    }

    /** The product's picture, measured over the network before it loads, is shown at its own proportions. */
    @Test
    public void detailsShowTheProductsPictureAtItsProportions() {
        YywBaoXianDetailsActivity details = details();
        com.telnonia.baselib.widget.imageengine.JingjueImageView picture = details.findViewById(R.id.iv_img);
        // An exact float comparison works here because 0.5f is exactly representable.
        await(() -> picture.getAspectRatio() == 0.5f);
    }

    /** A picture that fails to load shows the error page; its retry loads the product again, with its picture. */
    @Test
    public void aPictureThatFailsToLoadShowsTheErrorPageWhoseRetryLoadsIt() {
        // A one-element array, so the lambda can read a flag that the test changes later.
        boolean[] down = {true};
        // The route first answers 503 with an empty body. Once the flag is cleared it answers with
        // a 750×1500 PNG, whose width over height gives the 0.5 ratio awaited below.
        YywBaoXianDetailsActivity details = details(() -> Server.start().get("babyinsurance/picture/4", r -> down[0]
                ? new Server.Reply(503, "text/plain", new byte[0]) : Server.Reply.png(750, 1500, java.awt.Color.WHITE)));
        await(() -> details.findViewById(R.id.layout_network_error).getVisibility() == View.VISIBLE);
        // The flag is cleared before the retry, so the reload gets the picture.
        down[0] = false;
        YywTest.click(details, R.id.lib_tv_retry);
        com.telnonia.baselib.widget.imageengine.JingjueImageView picture = details.findViewById(R.id.iv_img);
        // Both conditions must hold together: the ratio shows that the picture loaded, and the
        // GONE check shows that the retry also hid the error page.
        await(() -> picture.getAspectRatio() == 0.5f && details.findViewById(R.id.layout_network_error).getVisibility() == View.GONE);
    }

    /** Share: the app's share delegate, found where the SDK looks for it, sends the product's link to WeChat. */
    @Test
    @Config(shadows = AppDex.class)
    public void shareSendsTheProductLinkToWeChat() {
        // Sharing runs under AppDex, since the share delegate is found by scanning class names.
        YywBaoXianDetailsActivity details = details();
        YywTest.click(details, R.id.lib_iv_right_img_left);
        // The share starts an activity asynchronously, so peek waits without using up the intent
        // that the next line takes.
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        // The started intent wraps the actual send intent under EXTRA_INTENT, as a chooser does,
        // and the assertions read that inner intent.
        Intent send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("WEIXIN", send.getStringExtra("platform"));
        assertEquals("少儿住院医疗险", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The URL is checked only as a prefix, with the user's mobile in its query, because more
        // parameters may follow. The text is also passed as the assertion message so that a
        // failure shows it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("https://insurance.example/child-medical?mobile=" + YywTest.MOBILE));
    }

    /** The scan for an interface's implementations passes over one it cannot make (abstract) and goes on to the next package. */
    @Test
    @Config(shadows = AppDex.class)
    public void interfaceScanPassesOverAClassItCannotMake() {
        // Two packages are scanned in order. The result must still reach the second package after
        // the first yields a class that cannot be instantiated.
        List<View.OnClickListener> found = ClassUtils.getObjectsWithInterface(RuntimeEnvironment.getApplication(), View.OnClickListener.class,
                Arrays.asList("com.velbelix.gjyunyingw.widgets", "com.cynenix.mirhythm.fragment"));
        // found.toString() is the failure message, so a miss lists what was found.
        assertTrue(found.toString(), found.stream().anyMatch(o -> o instanceof FragmentHomePage));
    }

    /** Customer service: the product's two service lines, each dialled on its button; the online service opens its page. */
    @Test
    public void customerServiceDialsTheProductsLinesOrOpensTheOnlineService() {
        // The helper waits for the icon clicked below to be visible.
        YywBaoXianDetailsActivity details = details();
        YywTest.click(details, R.id.lib_iv_right_img);
        Dialog service = ShadowDialog.getLatestDialog();
        assertEquals("客服一", ((TextView) service.findViewById(R.id.tv_name1)).getText().toString());
        assertEquals("400-800-5678", ((TextView) service.findViewById(R.id.tv_phone2)).getText().toString());
        // The second line's call button is pressed, and its number must be the one dialled.
        service.findViewById(R.id.tv_call_phone2).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-5678", dial.getDataString());
        // Pressing a call button also dismisses the dialog.
        assertTrue(!service.isShowing());

        // A second click opens a new dialog, and getLatestDialog returns that one rather than the
        // dismissed one.
        YywTest.click(details, R.id.lib_iv_right_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_online_service).performClick();
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The online service opens WebViewActivity with its URL in the "url" extra.
        assertEquals("https://support.example/kchat/YOUR_CHAT_ID#/", web.getStringExtra("url"));
    }

    /**
     * The host's insurance banner opens the product in the SDK without signing in; its confirm asks the host to sign in
     * through the host's login link, then opens the product's page for the host's user.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void hostBannerOpensTheProductWhoseConfirmSignsInToTheHostFirst() {
        // Server.reset() clears earlier state. Then the host's banner list "2" gets an insurance
        // banner at index 0, whose jump_link "insurance=4" names the product.
        Server.reset().part(Mellaza.class).banners.get("2").add(0, Server.obj("title", "少儿住院医疗险", "image_url", "upload/banner/4.jpg", "jump_link", "insurance=4"));
        // Server.start() returns the server that reset just set up, and the user that the login
        // below signs in with is added to it.
        Server.start().part(Modules.class).addUser("13700000004", "secret1", "小满妈妈");
        Phone phone = new Phone();
        // The runtime permissions are granted up front, so the host's start-up does not stop on
        // permission prompts.
        shadowOf(phone.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        // Three seconds of simulated time let the host load its home page and banners.
        phone.run(Duration.ofSeconds(3));
        // The host's own R class is used, because its IDs differ from com.telnonia.R.
        View banner = Ui.find(main.findViewById(com.velbelix.gjyunyingw.R.id.recycler_view), BGABanner.class).getItemView(0);
        while (!banner.hasOnClickListeners()) banner = ((android.view.ViewGroup) banner).getChildAt(0);
        banner.performClick();
        // Each poll advances the phone by 100 ms and checks whether the top activity is the
        // product details with their customer-service icon shown.
        await(() -> phone.run(Duration.ofMillis(100)) instanceof YywBaoXianDetailsActivity
                && phone.top().findViewById(R.id.lib_iv_right_img).getVisibility() == View.VISIBLE);

        // The user is not signed in, so confirming hands off to the host's login rather than
        // opening the product.
        YywTest.click(phone.top(), R.id.tv_confirm);
        phone.run(Duration.ofMillis(200));
        // The last intent recorded in phone.outside is the link that the SDK sent to the host.
        Intent link = phone.outside.get(phone.outside.size() - 1);
        ResolveInfo handler = phone.app.getPackageManager().resolveActivity(link, 0);
        // Resolving the link through the package manager proves that the host's manifest routes it
        // to RouterActivity.
        assertEquals(RouterActivity.class.getName(), handler.activityInfo.name);
        // The link is started explicitly on the resolved class, keeping its data and extras.
        Activity login = phone.start(new Intent(link).setClassName(phone.app, handler.activityInfo.name));
        ((TextView) login.findViewById(com.velbelix.gjyunyingw.R.id.register_login_user_txt)).setText("13700000004");
        ((TextView) login.findViewById(com.velbelix.gjyunyingw.R.id.register_login_password_txt)).setText("secret1");
        ((CheckBox) login.findViewById(com.velbelix.gjyunyingw.R.id.privacyCheckbox)).setChecked(true);
        // The form is filled and the privacy box is checked before the button is pressed, so the
        // login proceeds.
        login.findViewById(com.velbelix.gjyunyingw.R.id.register_login_button).performClick();
        // Two seconds let the sign-in finish and the SDK open the page.
        phone.run(Duration.ofSeconds(2));
        Intent page = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://insurance.example/child-medical13700000004", page.getDataString());
    }

    /** The app's dex, which a JVM has not: its class names are those of the compiled classes folder. */
    @Implements(dalvik.system.DexFile.class)
    public static class AppDex {
        /**
         * Returning the source name gives each dex a non-null cookie. getClassNameList ignores
         * that cookie.
         */
        @Implementation
        protected static Object openDexFile(String sourceName, String outputName, int flags, ClassLoader loader,
                                            @ClassName("dalvik.system.DexPathList$Element[]") Object elements) {
            return sourceName;
        }

        /**
         * Every open dex reports the same list: every class in the compiled classes folder.
         */
        @Implementation
        protected static String[] getClassNameList(Object cookie) throws Exception {
            // ClassUtils.class is located on the classpath so that the folder holding the compiled
            // classes can be found.
            Path one = Path.of(AppDex.class.getClassLoader().getResource("com/telnonia/baselib/activity/ClassUtils.class").toURI());
            // Five parents up from com/telnonia/baselib/activity/ClassUtils.class are, in turn,
            // activity, baselib, telnonia, com and the classes root.
            Path classes = one.getParent().getParent().getParent().getParent().getParent();
            try (Stream<Path> files = Files.walk(classes)) {
                // Each path is made relative to the root, and the six characters of ".class" are
                // dropped. Separators become dots, so com/telnonia/R.class gives com.telnonia.R,
                // and nested classes keep their $ names.
                return files.map(f -> classes.relativize(f).toString()).filter(f -> f.endsWith(".class"))
                        .map(f -> f.substring(0, f.length() - 6).replace(File.separatorChar, '.')).toArray(String[]::new);
            }
        }

        @Implementation
        protected static boolean closeDexFile(Object cookie) {
            // Reporting success lets the scan's cleanup go on normally.
            return true;
        }
    }
}
