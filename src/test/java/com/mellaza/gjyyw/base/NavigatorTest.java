/*
 * Checks route-based navigation started from a plain activity. A registered route starts its
 * screen and carries the caller's extras. An app-scheme route resolves to its screen as well. A
 * route that differs only in case, or one that is not registered, starts nothing and shows the
 * coming-soon toast.
 */
package com.mellaza.gjyyw.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mellaza.gjyyw.home.ZscxActivity;
import com.mellaza.gjyyw.mengbao.MengbaoSignupSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    @Test
    public void routesOpenTheirRegisteredScreenWithExtrasAndAnUnknownRouteSaysComingSoon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("from", "home");
        Navigator.toActivity(activity, "home/zscx", extras);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZscxActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("home", opened.getStringExtra("from"));

        Navigator.toActivity(activity, "gjyyw://mengbao/signupSuccess");
        assertEquals(MengbaoSignupSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Lowercase "signupsuccess" does not match "signupSuccess", so lookup is case-sensitive.
        // Neither this call nor the unknown route starts an activity, and the latest toast carries
        // the coming-soon text.
        Navigator.toActivity(activity, "mengbao/signupsuccess");
        Navigator.toActivity(activity, "yuezihuisuo");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("即将上线", ShadowToast.getTextOfLatestToast());
    }
}
