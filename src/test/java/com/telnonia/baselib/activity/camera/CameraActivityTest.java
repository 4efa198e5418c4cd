/*
 * Follows a web page's request for a photo. The page's native bridge asks for the camera, and
 * CameraActivity is started for a result with request code 19. The test builds the camera from
 * that intent and hands its preview a surface. It takes a picture, retakes, takes again and
 * confirms. It then checks the result code 20, the crop file in the external cache and that the
 * crop is taller than it is wide.
 */
package com.telnonia.baselib.activity.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import com.telnonia.R;
import com.telnonia.baselib.activity.web.WebJsBridge;
import com.telnonia.baselib.activity.web.WebViewActivity;
import com.telnonia.jjhostlibrary.module.JjSplashActivityTest;
import com.telnonia.jjhostlibrary.module.MainActivity;
import com.telnonia.router.RouteNavigator;
import com.velbelix.gjyunyingw.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi") // the SDK's splash refuses screens under 480x800 px
public class CameraActivityTest {

    /** A page asks for a photo: the crop camera takes one, a retake starts over, confirming hands the cropped jpg back. */
    @Test
    public void thePageCameraTakesRetakesAndHandsBackTheCrop() throws Exception {
        MainActivity main = JjSplashActivityTest.hostMain(new Phone());
        RouteNavigator.openWebUrl(main, "https://h5.example/screening");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The bridge object is fetched from the web view shadow under the name the page script
        // uses, native.
        WebJsBridge bridge = (WebJsBridge) shadowOf((android.webkit.WebView) web.findViewById(R.id.webview_wv)).getJavascriptInterface("native");
        bridge.showCamera("onPhoto");
        // Idling runs the work showCamera queued on the main looper before the start request is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(19, asked.requestCode);

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked.intent).setup().get();
        CameraPreview preview = camera.findViewById(R.id.camera_surface);
        preview.surfaceCreated(preview.getHolder()); // the system hands the preview its surface: the camera opens
        View result = camera.findViewById(R.id.camera_result);

        camera.findViewById(R.id.camera_take).performClick();
        // Taking a picture completes asynchronously, so the test waits for the result panel rather
        // than asserting at once.
        JjSplashActivityTest.await(() -> result.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, camera.findViewById(R.id.camera_option).getVisibility());
        camera.findViewById(R.id.tv_camera_result_cancel).performClick(); // retake
        assertEquals(View.VISIBLE, camera.findViewById(R.id.camera_option).getVisibility());
        assertEquals(View.GONE, result.getVisibility());

        camera.findViewById(R.id.camera_take).performClick();
        JjSplashActivityTest.await(() -> result.getVisibility() == View.VISIBLE);
        camera.findViewById(R.id.tv_camera_result_ok).performClick();
        // 20 is the result code the web page's receiver gets, as WebViewActivityTest also hands
        // back.
        assertEquals(20, shadowOf(camera).getResultCode());
        // getResult reads the crop's file path out of the result intent.
        File crop = new File(CameraActivity.getResult(shadowOf(camera).getResultIntent()));
        assertEquals(new File(camera.getExternalCacheDir(), "fangaiShiji.jpg"), crop);
        BitmapFactory.Options size = new BitmapFactory.Options();
        BitmapFactory.decodeFile(crop.getPath(), size);
        assertTrue(size.outWidth > 0 && size.outWidth < size.outHeight); // the upright strip of the guide
        assertTrue(camera.isFinishing());
    }
}
