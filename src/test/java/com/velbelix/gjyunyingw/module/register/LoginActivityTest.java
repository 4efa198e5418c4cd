/*
 * Checks the login screen against the stub server. A good login saves the user and posts an event,
 * and a later user does not inherit the earlier user's children. Bad input is refused either
 * locally or by the server. The test registers itself on the default EventBus in setUp so onEvent
 * collects each posted EBMessageBean, and it unregisters in tearDown. The login helper fills the
 * form, clicks and runs two seconds of simulated time.
 */
package com.velbelix.gjyunyingw.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.model.StateBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Server;
import stubserver.parts.Modules;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Events in the order they arrive; JUnit creates a new instance for each test method, so every
     * test starts with an empty list.
     */
    private final List<EBMessageBean> posted = new ArrayList<>();
    private Modules server;
    private Phone phone;

    @Subscribe
    public void onEvent(EBMessageBean bean) {
        posted.add(bean);
    }

    @Before
    public void setUp() {
        Server.start();
        server = Server.reset().part(Modules.class);
        EventBus.getDefault().register(this);
        phone = new Phone();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * agree sets the privacy checkbox; the screen is returned so callers can check whether it
     * finished.
     */
    private Activity login(String mobile, String password, boolean agree) {
        Activity login = phone.start(new Intent(phone.app, LoginActivity.class));
        ((TextView) login.findViewById(R.id.register_login_user_txt)).setText(mobile);
        ((TextView) login.findViewById(R.id.register_login_password_txt)).setText(password);
        ((CheckBox) login.findViewById(R.id.privacyCheckbox)).setChecked(agree);
        login.findViewById(R.id.register_login_button).performClick();
        phone.run(Duration.ofSeconds(2));
        return login;
    }

    @Test
    public void aRegisteredUserLogsInAndIsKept() {
        server.addUser("13800000001", "secret1", "小雨");

        Activity login = login("13800000001", "secret1", true);

        User user = (User) SaveObjectUtils.getObjectFromShare(phone.app, "save_user");
        assertEquals("小雨", user.getEntity().getUser().getNickname());
        // The login is expected to post exactly this event first: type 1 with message "isFirst".
        assertEquals(1, posted.get(0).getType());
        assertEquals("isFirst", posted.get(0).getMessage());
        assertTrue(login.isFinishing());
    }

    @Test
    public void anotherUserWithoutChildrenKeepsNoneOfThePreviousUsersChildren() {
        BaseApp.stateBean = new StateBean();
        // addUser returns a map whose "id" is a Long. updateUser then gives this user a child
        // through the service, and that child's name is checked after the first login.
        long mother = (Long) server.addUser("13800000001", "secret1", "小雨").get("id");
        RetrofitHelper.getServiceAPI().updateUser(mother, "小雨", 1, 2, 28, null, null, List.of(1),
                List.of("2024-05-01"), new ArrayList<>(), List.of("朵朵")).blockingFirst();
        server.addUser("13800000002", "secret1", "小林");

        login("13800000001", "secret1", true);
        assertEquals("朵朵", BaseApp.stateBean.getChildrenList().get(0).getName());
        SaveObjectUtils.removeShare(phone.app, "save_user"); // signed out, as the settings screen does
        login("13800000002", "secret1", true);

        // After the second login the shared BaseApp.stateBean must hold no child names and a null
        // or empty children list; the failure message prints the list.
        assertTrue(BaseApp.stateBean.getcName().isEmpty());
        List<?> children = BaseApp.stateBean.getChildrenList();
        assertTrue(String.valueOf(children), children == null || children.isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheServersWordAndKeepsNoUser() {
        server.addUser("13800000001", "secret1", "小雨");

        login("13800000001", "secret2", true);

        assertNull(SaveObjectUtils.getObjectFromShare(phone.app, "save_user"));
        // The toast carries the error text sent by the server.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fieldsAreCheckedBeforeAnythingIsSent() {
        // A five-character password is refused with register_error_11. With six characters but the
        // box unchecked, the privacy prompt shows. No event is posted in either case.
        login("13800000001", "12345", true);
        assertEquals(phone.app.getString(R.string.register_error_11), ShadowToast.getTextOfLatestToast());

        login("13800000001", "123456", false);
        assertEquals("请先阅读并同意隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(posted.isEmpty());
    }
}
