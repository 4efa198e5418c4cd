package com.velbelix.gjyunyingw.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.StateBean;
import com.velbelix.gjyunyingw.module.Taps;
import com.velbelix.gjyunyingw.module.other.ArticlesDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import stubserver.Server;
import stubserver.parts.Mellaza;

/** The older home screens (no menu reaches them), each started directly in a host. */
@RunWith(RobolectricTestRunner.class)
public class OlderHomeFragmentsTest {

    /** The view showing text, scrolling the home list down to it as a finger does. */
    private static View scrolledTo(androidx.fragment.app.Fragment home, String text) {
        RecyclerView list = home.getView().findViewById(R.id.home_recycler_view);
        for (int i = 0; i < 40 && Taps.withText(list, text) == null; i++) list.scrollBy(0, 200);
        return Taps.withText(list, text);
    }

    @Test
    public void gestationShowsTheDaysChangeAndTheServersArticlesWhichOpen() {
        Map<String, Object> article = Server.reset().part(Mellaza.class).articles.get(0);
        BaseApp.stateBean = new StateBean();
        Phone phone = new Phone();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GestationFragment home = new GestationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        String change = "孕0周+1天：宝宝身长约0mm，体重约0g。";
        for (int i = 0; i < 30 && !Taps.texts(home.getView()).contains(change); i++) phone.run(Duration.ofMillis(200));
        assertTrue(Taps.texts(home.getView()).toString(), Taps.texts(home.getView()).contains(change));
        View title = null;
        for (int i = 0; i < 30 && title == null; i++) {
            phone.run(Duration.ofMillis(200));
            title = scrolledTo(home, (String) article.get("title"));
        }
        assertNotNull("article not shown: " + Taps.texts(home.getView()), title);
        Taps.tapRow(phone, title);
        assertTrue(phone.top() instanceof ArticlesDetailsActivity);
    }
}
