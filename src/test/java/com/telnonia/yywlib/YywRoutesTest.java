/*
 * Opens two yyw screens that are reachable only through router paths, from a host started in
 * State.other. The member-growth route must show the baby stored on the server for YywTest.MOBILE,
 * and the care-details route must show the article with the consultId passed in its bundle.
 * YywTest.next builds each started activity from the host's next intent before the screen is
 * checked.
 */
package com.telnonia.yywlib;

import static com.telnonia.yywlib.YywTest.await;
import static com.telnonia.yywlib.YywTest.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.router.RouteNavigator;
import com.telnonia.yywlib.forum.YyCareDetailsActivityV1;
import com.telnonia.yywlib.growthrecord.MemberGrowingCareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Server;
import stubserver.parts.Yywlib;

/** The two yyw routes whose screens only the router opens. */
@RunWith(RobolectricTestRunner.class)
public class YywRoutesTest {

    /** The member's growth route shows the signed-in user's baby. */
    @Test
    public void memberGrowingCareShowsTheMembersBaby() {
        // State.other starts the SDK without opening a screen of its own, so the router's screen
        // is the host's next started activity.
        Activity host = YywTest.start(JJyyw.State.other);
        // The baby is set on the server after the start and before the route opens, so the
        // screen's load returns it.
        Server.start().part(Yywlib.class).state(YywTest.MOBILE).baby =
                Server.obj("id", "7", "name", "小满", "sex", "1", "sexName", "男", "birthday", "2024-01-15");
        RouteNavigator.openPath(host, "/yyw/memberGrowingCare");
        // next fails unless the host's next started intent targets MemberGrowingCareActivity.
        MemberGrowingCareActivity care = next(host, MemberGrowingCareActivity.class);
        TextView name = care.findViewById(R.id.tv_name);
        // The name arrives from an asynchronous load, so the test waits for it rather than reading
        // it once.
        await(() -> "小满".contentEquals(name.getText()));
    }

    /** The care-details route, as an activity banner opens it, shows the article of its consultId. */
    @Test
    public void careDetailsShowsTheArticleOfItsId() {
        Activity host = YywTest.start(JJyyw.State.other);
        Bundle bundle = new Bundle();
        // "2" is the consultId that the banner would pass; the article with that id is expected in
        // the title.
        bundle.putString("consultId", "2");
        RouteNavigator.openPathWithBundle(host, "/yyw/careDetails", bundle);
        YyCareDetailsActivityV1 details = next(host, YyCareDetailsActivityV1.class);
        TextView title = details.findViewById(R.id.tv_title);
        // The title is empty until the article loads, so the wait is for any text before checking
        // the exact title.
        await(() -> title.getText().length() > 0);
        assertEquals("宝宝呛奶的急救方法", title.getText().toString());
    }
}
