/*
 * Walks one booking through the homemaking screens as a logged-in user: the keeper list, her
 * details, the order form, the submit and result screens, the order list and the cancel screen.
 * The user is added to the test server and logged in through the API before any screen starts, so
 * the screens find a stored login. Each click runs two seconds of phone time so network answers
 * and new activities arrive. The test ends by checking the server's record of the order, not only
 * the screens.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.LoginUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubserver.Server;
import stubserver.parts.Modules;

/** Route homemaking/main: search keepers, open one, book her, see the booking in the list, cancel it. */
@RunWith(RobolectricTestRunner.class)
public class HomemakingBookingTest {
    private Modules server;
    private Phone phone;

    @Before
    public void setUp() {
        Server.start();
        server = Server.reset().part(Modules.class);
        server.addUser("13700000004", "secret1", "小满妈妈");
        phone = new Phone();
        // Logs in through the service API and blocks for the answer. Saving the result is what
        // makes the app treat the phone as logged in.
        User user = RetrofitHelper.getServiceAPI().login("13700000004", "secret1").blockingFirst();
        LoginUtils.saveUserInfo(phone.app, user);
    }

    /**
     * Depth-first search from v for the first TextView whose text equals text exactly. Returns
     * null when no view in the tree matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private void click(View view) {
        view.performClick();
        phone.run(Duration.ofSeconds(2));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void aKeeperIsBookedListedAndCancelled() {
        Activity home = phone.start(new Intent(phone.app, HomemakingActivity.class));
        click(home.findViewById(R.id.button_layout));

        Activity list = phone.top();
        RecyclerView keepers = list.findViewById(R.id.homemaking_rlv);
        click(keepers.getChildAt(0));

        Activity details = phone.top();
        // Keeps the name shown on the details screen so the order can be found by it in the list
        // later.
        String keeperName = ((TextView) details.findViewById(R.id.keeper_name)).getText().toString();
        click(details.findViewById(R.id.appointment_now));

        Activity form = phone.top();
        type(form, R.id.order_name, "林女士");
        type(form, R.id.order_phone, "13700000004");
        type(form, R.id.order_card_id, "11010519491231002X");
        // The address field opens a picker dialog. Its confirm button is found by its text inside
        // the dialog's window and accepts whatever the picker had selected.
        click(form.findViewById(R.id.order_address));
        Dialog picker = phone.dialog();
        click(withText(picker.getWindow().getDecorView(), "确定"));
        type(form, R.id.order_address_detail, "幸福路8号");
        ((CheckBox) form.findViewById(R.id.order_checkbox)).setChecked(true);
        click(form.findViewById(R.id.order_next));

        click(phone.top().findViewById(R.id.order_submit));
        click(phone.top().findViewById(R.id.order_detail));

        Activity orders = phone.top();
        assertTrue(orders instanceof OrderListActivity);
        // Finds the row by the keeper's name, then climbs parent views until one contains
        // order_states; that ancestor is the card holding this order's status and buttons.
        View row = withText(orders.getWindow().getDecorView(), keeperName);
        View card = (View) row.getParent();
        while (card.findViewById(R.id.order_states) == null) card = (View) card.getParent();
        assertEquals("待接单", ((TextView) card.findViewById(R.id.order_states)).getText().toString());

        click(card.findViewById(R.id.order_cancel));
        Activity cancel = phone.top();
        ((RadioButton) cancel.findViewById(R.id.radio_3)).setChecked(true);
        click(cancel.findViewById(R.id.button_layout));

        // The cancel must reach the server: there is one order for this mobile, moved to state -1
        // with the chosen reason stored.
        List<Map<String, Object>> booked = server.ordersOf("13700000004");
        assertEquals(1, booked.size());
        assertEquals(-1, ((Number) booked.get(0).get("state")).intValue());
        assertEquals("想预约其他阿姨", booked.get(0).get("cancelreason"));
    }
}
