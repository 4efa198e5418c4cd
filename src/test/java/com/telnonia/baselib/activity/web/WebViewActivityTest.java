/*
 * Exercises the web container's native JavaScript bridge. Each test signs in through
 * JjSplashActivityTest.hostMain, opens a web URL through the router and builds WebViewActivity
 * from the queued intent. It then calls bridge methods directly, as page script would. Replies to
 * the page are checked as javascript: URLs loaded into the web view, and native screens as started
 * intents, with the main looper idled after calls so queued work runs. The second test covers the
 * crop camera's result being uploaded to the stub bucket and the page receiving the object key and
 * its address.
 */
package com.telnonia.baselib.activity.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;

import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.LoginInfoEntity;
import com.telnonia.jjhostlibrary.module.JjSplashActivityTest;
import com.telnonia.jjhostlibrary.module.MainActivity;
import com.telnonia.router.RouteNavigator;
import com.velbelix.gjyunyingw.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import stubserver.Server;
import stubserver.parts.Oss;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi") // the SDK's splash refuses screens under 480x800 px
public class WebViewActivityTest {

    /** A page the host main opens talks to the app through its `native` bridge: token, native pages, address, call. */
    @Test
    public void thePageAsksTheAppThroughItsBridge() throws Exception {
        MainActivity main = JjSplashActivityTest.hostMain(new Phone());
        RouteNavigator.openWebUrl(main, "https://h5.example/plan");
        ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        WebViewActivity web = screen.get();
        WebView view = web.findViewById(R.id.webview_wv);
        ShadowWebView page = shadowOf(view);
        // The bridge is looked up under the name the page uses.
        WebJsBridge bridge = (WebJsBridge) page.getJavascriptInterface("native");

        // nativeMethod takes a JSON request naming the method. getUserToken replies by loading a
        // script call that carries the signed-in token and name.
        bridge.nativeMethod("{\"methodName\":\"getUserToken\"}");
        shadowOf(Looper.getMainLooper()).idle();
        LoginInfoEntity login = SettingData.getInstance().getCurrentAccount().getLoginInfo();
        assertEquals("javascript:getUserToken('" + login.getToken() + "','" + login.getName() + "')", page.getLastLoadedUrl());

        // goToNativePage accepts either a JSON object with a path or, as below, the bare path.
        // This path maps to the blood-pressure screen.
        bridge.goToNativePage("{\"path\":\"/healthService/bloodPressure\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.telnonia.healthService.serviceitem.HsBloodPressureActivity",
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        bridge.goToNativePage("/usercenter/address/listPage"); // pick an address, handed back to the page
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(web).getNextStartedActivity();
        assertEquals("com.telnonia.usercenter.address.UcAddressListActivity", pick.getComponent().getClassName());
        // The address screen's RESULT_OK carries an "address" extra, which the activity passes to
        // the page's getAddress function.
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", "北京市朝阳区望京街1号"));
        assertEquals("javascript:getAddress('北京市朝阳区望京街1号')", page.getLastLoadedUrl());

        // call first asks for confirmation in a dialog, and the dial intent follows the positive
        // button.
        bridge.call("4008001234");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    /** The page asks for the crop camera: the crop handed back goes to the bucket and the page gets its address. */
    @Test
    public void theCropCameraPhotoGoesToTheBucketAndItsAddressToThePage() throws Exception {
        MainActivity main = JjSplashActivityTest.hostMain(new Phone());
        RouteNavigator.openWebUrl(main, "https://h5.example/screening");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webview_wv));
        ((WebJsBridge) page.getJavascriptInterface("native")).showCamera("onPhoto");
        shadowOf(Looper.getMainLooper()).idle();
        // The camera intent is only taken off the queue and CameraActivity is not built, so the
        // test writes the crop file itself.
        Intent camera = shadowOf(web).getNextStartedActivity();
        File crop = new File(web.getExternalCacheDir(), "fangaiShiji.jpg");
        try (FileOutputStream out = new FileOutputStream(crop)) {
            // The 40x90 JPEG is taller than wide, like the crop in CameraActivityTest, and is
            // written at the path the camera uses.
            Bitmap.createBitmap(40, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Result code 20 with the path in "result" is the form CameraActivityTest shows the camera
        // returning on confirm.
        shadowOf(web).receiveResult(camera, 20, new Intent().putExtra("result", crop.getPath()));
        // The upload runs asynchronously, so the test waits for a call to onPhoto, the callback
        // name given to showCamera.
        JjSplashActivityTest.await(() -> page.getLastLoadedUrl().startsWith("javascript:onPhoto("));
        // The object key is generated, so it is read back as the first single-quoted argument.
        // Splitting "javascript:onPhoto('k','…/k')" on ' gives k at index 1, and the whole call is
        // then checked against it.
        String key = page.getLastLoadedUrl().split("'")[1];
        assertEquals("javascript:onPhoto('" + key + "','https://upload-bucket.example/" + key + "')", page.getLastLoadedUrl());
        // The bytes stored in the stub bucket under that key equal the file written above.
        assertArrayEquals(Files.readAllBytes(crop.toPath()), Server.start().part(Oss.class).object(key));
    }
}
