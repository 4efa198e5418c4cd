/*
 * Checks that ScanActivity decodes a QR code from a single camera preview frame and finishes with
 * RESULT_OK. It returns the decoded text and the result type. The frame is built by hand from a
 * 240x240 QR matrix and fed straight to the capture helper.
 */
package com.telnonia.baselib.activity.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telnonia.jjhostlibrary.module.JjSplashActivityTest;
import com.telnonia.jjhostlibrary.module.MainActivity;
import com.velbelix.gjyunyingw.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class ScanActivityTest {

    @Test
    public void aCodeSeenByTheCameraIsHandedBackAsTheResult() throws Exception {
        Phone phone = new Phone();
        MainActivity main = JjSplashActivityTest.hostMain(phone);
        // Started for a result with request code 17 so the scan returns its value to main.
        main.startActivityForResult(new Intent(main, ScanActivity.class), 17);
        phone.run(Duration.ofMillis(500));
        ScanActivity scan = (ScanActivity) phone.top();

        // the camera's preview frame (its luminance plane) shows the code
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // The preview size matches the hand-built frame, so the helper reads a 240x240 image from
        // the camera parameters.
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);
        BitMatrix code = new QRCodeWriter().encode("1024", BarcodeFormat.QR_CODE, 240, 240);
        // An NV21 preview frame is width*height luminance bytes followed by half as many chroma
        // bytes, so 240*240*3/2 = 86400. Only the luminance plane is filled here.
        byte[] frame = new byte[240 * 240 * 3 / 2];
        for (int y = 0; y < 240; y++)
            for (int x = 0; x < 240; x++) frame[y * 240 + x] = (byte) (code.get(x, y) ? 0 : 255);
        scan.getCaptureHelper().onPreviewFrame(frame, camera);

        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals("1024", result.getStringExtra(ScanActivity.resultValueKey));
        assertEquals(ScanActivity.resultType, result.getIntExtra(ScanActivity.resultTypeKey, -1));
    }
}
