package com.mellaza.gjyyw.mengbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.mellaza.gjyyw.Ui;
import com.mellaza.gjyyw.home.WebviewActivity;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import stubserver.Server;
import stubserver.parts.Mellaza;

/** The contest page's sign-up link: SMS code, area, address, a recorded video; signed up, uploaded and reported. */
@RunWith(RobolectricTestRunner.class)
public class MengbaoSignupActivityTest {

    @Test
    public void signUpChecksTheSmsCodeUploadsTheVideoAndReportsIt() throws Exception {
        Mellaza server = Server.reset().part(Mellaza.class);
        Phone phone = new Phone();
        Activity page = phone.start(new Intent(phone.app, WebviewActivity.class).putExtra("path", "http://www.host.example/active/mb4/index"));
        WebView web = Ui.find(page.findViewById(R.id.agent_view), WebView.class);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.host.example/active/mb4/signUpPage");
        Activity form = phone.run(Duration.ofSeconds(2));

        ((TextView) form.findViewById(R.id.nickname)).setText("小满");
        ((TextView) form.findViewById(R.id.phoneText)).setText("13700000009");
        form.findViewById(R.id.btnGetCode).performClick();
        phone.run(Duration.ofSeconds(2));
        assertFalse(form.findViewById(R.id.btnGetCode).isEnabled());
        String code = server.smsCodes.get("13700000009");

        form.findViewById(R.id.addressLine1).performClick();
        Ui.tap(phone.dialog().getWindow().getDecorView(), "确定");
        phone.run(Duration.ofSeconds(1));
        assertEquals("北京北京市东城区", ((TextView) form.findViewById(R.id.addressLine1)).getText().toString());
        ((TextView) form.findViewById(R.id.addressLine2)).setText("幸福路8号");

        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.btnUpload).performClick();
        ShadowActivity.IntentForResult recorder = shadowOf(form).getNextStartedActivityForResult();
        File video = new File(phone.app.getCacheDir(), "baby.mp4");
        Files.write(video.toPath(), new byte[2048]);
        shadowOf(form).receiveResult(recorder.intent, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 4002).putExtra("output_path", video.getPath()));

        ((TextView) form.findViewById(R.id.codeText)).setText(code.equals("000000") ? "111111" : "000000");
        form.findViewById(R.id.btnSubmit).performClick();
        phone.run(Duration.ofSeconds(2));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.codeText)).setText(code);
        form.findViewById(R.id.btnSubmit).performClick();
        Activity done = phone.run(Duration.ofSeconds(2));
        assertEquals(MengbaoSignupSuccessActivity.class, done.getClass());
        Map<String, Object> signup = server.signups.get("13700000009");
        assertEquals("110101", signup.get("townId"));
        assertEquals(1, signup.get("uploaded"));

        done.findViewById(R.id.btnCoupon).performClick();
        phone.run(Duration.ofSeconds(1));
        assertEquals("https://buyer.shop.example/wap/goods/couponreceive?coupon_type_id=14",
                phone.outside.get(phone.outside.size() - 1).getDataString());
    }
}
