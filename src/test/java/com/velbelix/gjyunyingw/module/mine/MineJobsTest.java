/*
 * Tests the user's page in the main screen's drawer and the screens reached from it. It covers
 * nickname and avatar changes, entries that need a login, a password reset with codes read from
 * the test server, letters and binding requests, and the WeChat callback screen. loggedIn adds
 * users to the server and logs them in through the service API before screens start. click
 * performs a click, runs a second of phone time and returns what phone.run gives, which the tests
 * compare with the activity expected on top. Many checks read the server and the stored login as
 * well as the views.
 */
package com.velbelix.gjyunyingw.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.StateBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.module.housewifery.OrderListActivity;
import com.velbelix.gjyunyingw.module.other.LetterActivity;
import com.velbelix.gjyunyingw.module.register.ForgetPWActivity;
import com.velbelix.gjyunyingw.module.register.LoginActivity;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import stubserver.Server;
import stubserver.parts.Modules;

/** The jobs of the user's page in the main screen's drawer and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private Modules server;
    private Phone phone;

    @Before
    public void setUp() {
        Server.start();
        server = Server.reset().part(Modules.class);
        // BaseApp.stateBean is static, so a fresh StateBean per test keeps one test's state out of
        // the next.
        BaseApp.stateBean = new StateBean();
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /**
     * Returns the server's account map for the user, whose id entry the letter tests read.
     */
    private Map<String, Object> loggedIn(String mobile, String nickname) {
        Map<String, Object> account = server.addUser(mobile, "secret1", nickname);
        User user = RetrofitHelper.getServiceAPI().login(mobile, "secret1").blockingFirst();
        LoginUtils.saveUserInfo(phone.app, user);
        return account;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private Activity click(Activity a, int id) {
        a.findViewById(id).performClick();
        return phone.run(Duration.ofSeconds(1));
    }

    private MainActivity main() {
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        // Opens the drawer that holds the user's page before tests touch its views.
        main.openDrawer();
        return main;
    }

    @Test
    public void aNewNicknameIsSavedAndShown() {
        loggedIn("13700000001", "小雨");
        MainActivity main = main();
        // Tapping the nickname opens an edit dialog. After confirming, the new name must appear in
        // the drawer, on the server and in the stored login user.
        main.findViewById(R.id.mine_nickname).performClick();
        Dialog edit = phone.dialog();
        ((TextView) edit.findViewById(R.id.editText)).setText("雨妈妈");
        edit.findViewById(R.id.tv_sure).performClick();
        phone.run(Duration.ofSeconds(1));

        assertEquals("雨妈妈", ((TextView) main.findViewById(R.id.mine_nickname)).getText().toString());
        assertEquals("雨妈妈", server.user("13700000001").get("nickname"));
        assertEquals("雨妈妈", LoginUtils.getLoginUser(phone.app).getEntity().getUser().getNickname());
    }

    @Test
    public void aCroppedPictureBecomesTheAvatarTheDrawerShowsNextTime() throws Exception {
        loggedIn("13700000001", "小雨");
        MineFragment mine = (MineFragment) main().getSupportFragmentManager().findFragmentById(R.id.mine_fragment);
        // Writes a 40x40 PNG into the cache and hands it to MineFragment.onActivityResult with
        // UCrop's request code and output URI, as if the crop screen had returned it.
        java.io.File cropped = new java.io.File(phone.app.getCacheDir(), "crop.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cropped)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        mine.onActivityResult(com.yalantis.ucrop.UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, android.net.Uri.fromFile(cropped)));
        phone.run(Duration.ofSeconds(2));

        // The upload must leave an avatar on the server, and the stored login user must hold the
        // same value.
        Object avatar = server.user("13700000001").get("avatar");
        assertNotNull(avatar);
        assertEquals(avatar, LoginUtils.getLoginUser(phone.app).getEntity().getUser().getAvatar());
    }

    @Test
    public void entriesOpenTheirScreens_guestsAreAskedToLogIn() {
        MainActivity main = main();
        // As a guest, the first entry keeps the main screen on top and shows the login toast.
        assertEquals(main, click(main, R.id.mine_circle_layout));
        assertEquals("请先登录哦~", ShadowToast.getTextOfLatestToast());

        loggedIn("13700000001", "小雨");
        // entries and screens pair up by index, and each opened screen must be exactly its paired
        // class.
        int[] entries = {R.id.mine_circle_layout, R.id.mine_questions_layout, R.id.mine_topic_layout,
                R.id.mine_order_layout, R.id.mine_setting_layout};
        Class<?>[] screens = {MineGroupsActivity.class, MyQAActivity.class, MyTopicsActivity.class,
                OrderListActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Activity opened = click(main, entries[i]);
            assertEquals(screens[i], opened.getClass());
            // Finishing the opened screen and running 200 ms returns the main screen to the top
            // before the next click.
            opened.finish();
            phone.run(Duration.ofMillis(200));
        }
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeThenLoginWorks() {
        server.addUser("13700000002", "oldPass1", "豆豆妈");
        Activity login = click(main(), R.id.mine_login_bt);
        Activity forget = click(login, R.id.register_login_password_forget);
        assertTrue(forget instanceof ForgetPWActivity);
        type(forget, R.id.forget_phone_txt, "13700000002");
        // Both codes are read from the server that issues them, and the SMS code is read only
        // after the send button has been clicked.
        type(forget, R.id.forget_graph_code_txt, server.pictureCode());
        click(forget, R.id.forget_phone_code_send);
        type(forget, R.id.forget_phone_code_txt, server.smsCode("13700000002"));
        type(forget, R.id.forget_login_password_txt, "newPass9");
        // Saving the new password returns to the login screen. Logging in there with it, with the
        // privacy box ticked, must store a login user.
        assertEquals(login, click(forget, R.id.forget_login_img));

        type(login, R.id.register_login_user_txt, "13700000002");
        type(login, R.id.register_login_password_txt, "newPass9");
        ((CheckBox) login.findViewById(R.id.privacyCheckbox)).setChecked(true);
        click(login, R.id.register_login_button);
        assertNotNull(LoginUtils.getLoginUser(phone.app));
    }

    @Test
    public void lettersAreListedDeletedAndABindingRequestAccepted() {
        long me = (Long) loggedIn("13700000001", "小雨").get("id");
        long him = (Long) server.addUser("13700000003", "secret1", "大雨").get("id");
        long other = (Long) server.addUser("13700000004", "secret1", "阿明").get("id");
        // Two binding requests arrive for the logged-in user, one with a message and one with an
        // empty message, so the letter list starts with two rows.
        RetrofitHelper.getServiceAPI().sendBinding(him, me, "我是你老公").blockingFirst();
        RetrofitHelper.getServiceAPI().sendBinding(other, me, "").blockingFirst();

        Activity settings = click(main(), R.id.mine_setting_layout);
        Activity letters = click(settings, R.id.setting_message);
        assertTrue(letters instanceof LetterActivity);
        RecyclerView list = letters.findViewById(R.id.letter_rlv);
        assertEquals(2, list.getAdapter().getItemCount());

        // Deleting the first row through the confirm dialog leaves one row. That row's dialog
        // names the first requester's mobile, so the deleted row was the other request.
        list.getChildAt(0).findViewById(R.id.letter_delete).performClick();
        phone.dialog().findViewById(R.id.tv_sure).performClick();
        phone.run(Duration.ofSeconds(1));
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.letter_layout).performClick();
        Dialog ask = phone.dialog();
        assertEquals("13700000003用户请求关联", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(R.id.tv_cancel).performClick(); // 接受
        // Accepting removes the last letter, sets the binding state to "1" and sends the requester
        // a letter naming the user who accepted.
        phone.run(Duration.ofSeconds(1));
        assertEquals(0, list.getAdapter().getItemCount());

        assertEquals("1", RetrofitHelper.getServiceAPI().getBindingState(me).blockingFirst().getMessage());
        assertEquals("小雨接受了您的关联请求", RetrofitHelper.getServiceAPI().getLetterData(him, 1).blockingFirst()
                .getEntity().getLetterList().get(0).getContent());
    }

    @Test
    public void bindingFindsASpouseByMobileAndSendsARequest() {
        server.addUser("13700000001", "secret1", "小雨");
        Map<String, Object> me = server.addUser("13700000003", "secret1", "大雨");
        // Sets gender 2 on the searching account's server map before logging in as that account.
        me.put("gender", 2);
        LoginUtils.saveUserInfo(phone.app, RetrofitHelper.getServiceAPI().login("13700000003", "secret1").blockingFirst());

        Activity binding = phone.start(new Intent(phone.app, BindingActivity.class));
        // A search by mobile shows the found user's nickname. Tapping binding_state and confirming
        // the dialog then sends the request.
        type(binding, R.id.binding_input, "13700000001");
        click(binding, R.id.binding_search);
        assertEquals("小雨", ((TextView) binding.findViewById(R.id.binding_name)).getText().toString());
        click(binding, R.id.binding_state);
        phone.dialog().findViewById(R.id.tv_sure).performClick();
        phone.run(Duration.ofSeconds(1));

        long wife = (Long) server.user("13700000001").get("id");
        // The request reaches the found user as a letter, and that letter's type must be 9.
        assertEquals(9, RetrofitHelper.getServiceAPI().getLetterData(wife, 1).blockingFirst()
                .getEntity().getLetterList().get(0).getType());
    }

    @Test
    public void theWeChatCallbackScreenClosesItself() {
        Activity entry = phone.start(new Intent(phone.app, WXEntryActivity.class));
        // The callback screen finishes itself once started, so start yields null or some other
        // activity.
        assertTrue(entry == null || !(entry instanceof WXEntryActivity));
    }
}
