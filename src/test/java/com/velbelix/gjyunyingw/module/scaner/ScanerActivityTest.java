/*
 * Opens the scanner from the main screen's qr_code button and feeds the CaptureFragment a
 * generated preview frame in place of a camera image. It then checks what each scan mode does with
 * the decoded text. show draws the QR code with ZXing into a white bitmap, hands it to
 * onPreviewFrame and runs a second of simulated time. setUp grants CAMERA before any test opens
 * the scanner.
 */
package com.velbelix.gjyunyingw.module.scaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.LoginUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Server;
import stubserver.parts.Modules;

/** Route home/qr_scan from the home title bar: the camera (played here) shows a QR code; each scan mode acts on it. */
@RunWith(RobolectricTestRunner.class)
public class ScanerActivityTest {
    private Modules server;
    private Phone phone;

    @Before
    public void setUp() {
        Server.start();
        server = Server.reset().part(Modules.class);
        phone = new Phone();
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Starts the main screen, taps the title-bar button and asserts that ScanerActivity is on top.
     * The test calls it again before each scan, since a scan can finish the scanner.
     */
    private Activity openScanner() {
        Activity main = phone.start(new Intent(phone.app, MainActivity.class));
        main.findViewById(R.id.qr_code).performClick();
        Activity scanner = phone.run(Duration.ofSeconds(1));
        assertTrue(scanner instanceof ScanerActivity);
        return scanner;
    }

    /** The camera's preview frame showing that text as a QR code (or a blank frame for null). */
    private void show(Activity scanner, String text) throws Exception {
        // The frame is 240 by 240 and all white. For non-null text, the BitMatrix is encoded at
        // the same size, so each set module maps one to one onto a pixel painted black.
        Bitmap frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            for (int y = 0; y < 240; y++)
                for (int x = 0; x < 240; x++) if (m.get(x, y)) frame.setPixel(x, y, Color.BLACK);
        }
        ((CaptureFragment) ((FragmentActivity) scanner).getSupportFragmentManager().findFragmentById(R.id.fl_my_container))
                .onPreviewFrame(frame);
        // One second lets the decode result be handled and any new screen or toast appear.
        phone.run(Duration.ofSeconds(1));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aCertificateCodeShowsTheCertificateWithTheTorchOn() throws Exception {
        Activity scanner = openScanner();
        // linear1 toggles the torch: the first click turns it on and the second turns it off.
        scanner.findViewById(R.id.linear1).performClick();
        CaptureFragment camera = (CaptureFragment) ((FragmentActivity) scanner).getSupportFragmentManager()
                .findFragmentById(R.id.fl_my_container);
        assertTrue(camera.isLightOn());
        scanner.findViewById(R.id.linear1).performClick();
        assertFalse(camera.isLightOn());

        // A certificate number scanned in the default mode opens CertificateActivity filled from
        // the server, with two courses.
        show(scanner, "YY2026001");
        Activity cert = phone.top();
        assertTrue(cert instanceof CertificateActivity);
        assertEquals("母婴护理员培训证书", text(cert, R.id.certificate_name));
        assertEquals("李桂兰", text(cert, R.id.certificate_staff_name));
        assertEquals("女", text(cert, R.id.certificate_staff_sex));
        assertEquals("1988/03/15", text(cert, R.id.certificate_staff_birthday));
        RecyclerView courses = cert.findViewById(R.id.curriculum_rlv);
        assertEquals(2, courses.getAdapter().getItemCount());
    }

    @Test
    public void bindingModeBindsTheScannedUserAndProductModeWarns() throws Exception {
        server.addUser("13500000001", "secret1", "小米妈妈");
        // The partner's id, written as a string, is the code that binding mode scans.
        long partner = (Long) server.addUser("13500000002", "secret2", "小米爸爸").get("id");
        User me = RetrofitHelper.getServiceAPI().login("13500000001", "secret1").blockingFirst();
        LoginUtils.saveUserInfo(phone.app, me);

        Activity scanner = openScanner();
        ((RadioButton) scanner.findViewById(R.id.qr_code_01)).setChecked(true);
        // With qr_code_01 checked, scanning the partner's id binds the two users. The server's
        // binding state then reports the partner as muser.
        show(scanner, String.valueOf(partner));
        assertTrue(scanner.isFinishing());
        assertEquals("恭喜绑定成功", ShadowToast.getTextOfLatestToast());
        long myId = me.getEntity().getUser().getId();
        assertEquals(partner, RetrofitHelper.getServiceAPI().getBindingState(myId).blockingFirst().getEntity().getMuser().getId());

        scanner = openScanner();
        ((RadioButton) scanner.findViewById(R.id.qr_code_01)).setChecked(true);
        // Text that is not a user id gives the format error toast in binding mode.
        show(scanner, "不是用户码");
        assertEquals("数据格式错误", ShadowToast.getTextOfLatestToast());

        scanner = openScanner();
        ((RadioButton) scanner.findViewById(R.id.qr_code_03)).setChecked(true);
        // qr_code_03 is product mode: the barcode number produces the warning toast and the
        // scanner finishes.
        show(scanner, "6901234567892");
        assertTrue(scanner.isFinishing());
        assertEquals("该产品未经过孕婴安全质量检测", ShadowToast.getTextOfLatestToast());

        scanner = openScanner();
        // A blank frame decodes to nothing and produces the parse failure toast.
        show(scanner, null);
        assertEquals("解析失败", ShadowToast.getTextOfLatestToast());
    }
}
