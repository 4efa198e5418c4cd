package com.telnonia.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.telnonia.baselib.activity.JjJumpPointActivity;
import com.telnonia.baselib.utils.AppUtils2;
import com.telnonia.healthService.serviceitem.HsBloodPressureActivity;
import com.telnonia.usercenter.login.UcVerificationCodeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouteNavigatorTest {

    @Test
    public void deepLinkOpensTheRoutedScreenWithItsData() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils2.init2(app);
        Intent link = new Intent(app, JjJumpPointActivity.class)
                .setData(Uri.parse("jjhealth://open/healthService/bloodPressure?data=%7B%22id%22%3A7%7D"));
        JjJumpPointActivity jump = Robolectric.buildActivity(JjJumpPointActivity.class, link).setup().get();

        Intent started = shadowOf(jump).getNextStartedActivity();
        assertEquals(HsBloodPressureActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"id\":7}", started.getStringExtra("data"));
    }

    @Test
    public void smsLoginRouteOpensTheSmsLoginScreenAndUnknownRoutesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.openPath(app, "/usercenter/loginBySms");
        assertEquals(UcVerificationCodeLoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        RouteNavigator.openPath(app, "/jjmap/ecgRentDetails");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
