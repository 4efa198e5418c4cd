package com.telnonia.baselib.activity.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
        WebJsBridge bridge = (WebJsBridge) page.getJavascriptInterface("native");

        bridge.nativeMethod("{\"methodName\":\"getUserToken\"}");
        shadowOf(Looper.getMainLooper()).idle();
        LoginInfoEntity login = SettingData.getInstance().getCurrentAccount().getLoginInfo();
        assertEquals("javascript:getUserToken('" + login.getToken() + "','" + login.getName() + "')", page.getLastLoadedUrl());

        bridge.goToNativePage("{\"path\":\"/healthService/bloodPressure\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.telnonia.healthService.serviceitem.HsBloodPressureActivity",
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        bridge.goToNativePage("/usercenter/address/listPage"); // pick an address, handed back to the page
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(web).getNextStartedActivity();
        assertEquals("com.telnonia.usercenter.address.UcAddressListActivity", pick.getComponent().getClassName());
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", "北京市朝阳区望京街1号"));
        assertEquals("javascript:getAddress('北京市朝阳区望京街1号')", page.getLastLoadedUrl());

        bridge.call("4008001234");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }
}
