package com.telnonia.yywlib.main;

import static com.telnonia.yywlib.YywTest.await;
import static com.telnonia.yywlib.YywTest.next;
import static com.telnonia.yywlib.YywTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.activity.web.WebViewActivity;
import com.telnonia.yywlib.JJyyw;
import com.telnonia.yywlib.YywTest;
import com.telnonia.yywlib.bx.YywBxListActivity;
import com.telnonia.yywlib.guide.BabyNurseGuideActivity;
import com.telnonia.yywlib.search.YySearchActivity;
import com.telnonia.yywlib.search.YySearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityYYWTest {

    private static MainActivityYYW home() {
        YywTest.start(JJyyw.State.Yyw);
        MainActivityYYW home = Robolectric.buildActivity(MainActivityYYW.class, YywTest.started.get(0)).setup().get();
        RecyclerView acts = home.findViewById(R.id.mRecyclerViewAct);
        await(() -> YywTest.rows(acts) > 0);
        return home;
    }

    /** The yyw home shows the past activities from the server; its buttons open their screens. */
    @Test
    public void homeShowsActivitiesAndItsButtonsOpenTheirScreens() {
        MainActivityYYW home = home();
        assertEquals(1, YywTest.rows(home.findViewById(R.id.mRecyclerViewAct)));

        YywTest.afterDoubleTap();
        YywTest.click(home, R.id.ll_tab8);
        assertEquals(YywBxListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        YywTest.afterDoubleTap();
        YywTest.click(home, R.id.ll_tab1); // no baby archive yet: the guide
        assertEquals(BabyNurseGuideActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Knowledge search: a keyword from the server's list finds its articles; an article opens as a web page. */
    @Test
    public void searchFindsArticlesByKeywordAndOpensOne() {
        MainActivityYYW home = home();
        tap(home.findViewById(R.id.rc_view), 0);
        YySearchActivity search = next(home, YySearchActivity.class);
        ((EditText) search.findViewById(R.id.lib_et_search)).setText("发烧");
        YywTest.click(search, R.id.lib_tv_right);
        await(() -> shadowOf(search).peekNextStartedActivity() != null);

        YySearchResultActivity result = next(search, YySearchResultActivity.class);
        RecyclerView list = result.findViewById(R.id.recyclerview);
        assertEquals(1, YywTest.rows(list));
        tap(list, 0);
        Intent web = shadowOf(result).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("nurseryScience?keyword=发烧&id=1"));
    }
}
