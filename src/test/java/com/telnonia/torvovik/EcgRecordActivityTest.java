/*
 * Checks that a report uploaded for the signed-in account shows up in the ECG history list and
 * that tapping it opens a viewer for that file's address. The report is posted straight to the
 * stub server with the account's token, then the history route is opened and its list awaited.
 */
package com.telnonia.torvovik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.jjhostlibrary.module.JjSplashActivityTest;
import com.telnonia.router.RouteNavigator;
import com.telnonia.sport.SportStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Server;

@RunWith(RobolectricTestRunner.class)
public class EcgRecordActivityTest {

    @Test
    public void historyListsTheAccountsUploadedReportsAndOpensOne() throws Exception {
        // Resets the stub server so the list starts empty and holds only the report posted below.
        Server server = Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        SportStart sdk = new SportStart(app);
        String token = SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken();
        // setDoOutput(true) makes HttpURLConnection send a POST, carrying the JSON body written
        // next.
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "cloudservice/ecg/uploadcardecgreport").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("_token", token);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write("{\"filePath\":\"https://oss.example/cardecg/a/r1.pdf\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, post.getResponseCode());

        RouteNavigator.openPath(sdk.home, "/torvovik/history");
        // The history screen is built from the intent the route started on the home screen, not
        // launched separately.
        EcgRecordActivity history = Robolectric.buildActivity(EcgRecordActivity.class, shadowOf(sdk.home).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so this polls until its single row arrives.
        JjSplashActivityTest.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        // Measuring and laying out the list creates its child views; without this getChildAt(0)
        // would be null.
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // The tapped row's started activity must carry the uploaded filePath unchanged as its
        // "url" extra.
        assertEquals("https://oss.example/cardecg/a/r1.pdf", shadowOf(history).getNextStartedActivity().getExtras().getString("url"));
    }
}
