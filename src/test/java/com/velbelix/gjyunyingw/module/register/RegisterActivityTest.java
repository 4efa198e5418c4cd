/*
 * Covers registration against the stub server: asking for an SMS code, registering with it and
 * logging in again, and the send button's countdown. askForCode starts both tests by typing the
 * number and the picture code and then clicking send. Both codes are read straight from the server
 * part, so the form gets exactly the values the server expects.
 */
package com.velbelix.gjyunyingw.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Server;
import stubserver.parts.Modules;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * The number used for the new user throughout.
     */
    private static final String MOBILE = "13900000002";
    private Modules server;
    private Phone phone;

    @Before
    public void setUp() {
        Server.start();
        server = Server.reset().part(Modules.class);
        phone = new Phone();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Fills in the form with the picture code the screen shows and asks for the SMS code. */
    private Activity askForCode() {
        Activity register = phone.start(new Intent(phone.app, RegisterActivity.class));
        type(register, R.id.register_phone_txt, MOBILE);
        // The picture code the server currently holds, turned into a string for the field.
        type(register, R.id.register_graph_code_txt, String.valueOf(server.pictureCode()));
        register.findViewById(R.id.register_phone_code_send).performClick();
        phone.run(Duration.ofSeconds(1));
        return register;
    }

    @Test
    public void aNewUserRegistersWithTheSmsCodeAndCanLogInAgain() {
        Activity register = askForCode();
        type(register, R.id.register_user_txt, "豆豆妈");
        // The SMS code the server issued for MOBILE in askForCode.
        type(register, R.id.register_phone_code_txt, server.smsCode(MOBILE));
        type(register, R.id.register_login_password_txt, "douDou88");
        ((CheckBox) register.findViewById(R.id.privacyCheckbox)).setChecked(true);
        register.findViewById(R.id.register_login_img).performClick();
        phone.run(Duration.ofSeconds(2));

        User user = (User) SaveObjectUtils.getObjectFromShare(phone.app, "save_user");
        assertEquals("豆豆妈", user.getEntity().getUser().getNickname());
        assertTrue(register.isFinishing());

        // The saved user is removed, so the check below shows that the login screen saves one
        // again with the new password.
        SaveObjectUtils.removeShare(phone.app, "save_user");
        Activity login = phone.start(new Intent(phone.app, LoginActivity.class));
        type(login, R.id.register_login_user_txt, MOBILE);
        type(login, R.id.register_login_password_txt, "douDou88");
        ((CheckBox) login.findViewById(R.id.privacyCheckbox)).setChecked(true);
        login.findViewById(R.id.register_login_button).performClick();
        phone.run(Duration.ofSeconds(2));
        assertNotNull(SaveObjectUtils.getObjectFromShare(phone.app, "save_user"));
    }

    @Test
    public void theSendButtonCountsDownAndComesBackWhenTheCodeIsRefused() {
        Activity register = askForCode();
        TextView send = register.findViewById(R.id.register_phone_code_send);
        // Right after sending, the button shows a countdown; the regex accepts 50 to 59 seconds
        // left. After 61 seconds it shows its normal label again.
        assertTrue(send.getText().toString().matches("还剩5\\d秒"));
        phone.run(Duration.ofSeconds(61));
        assertEquals(phone.app.getString(R.string.register_send_phone_code), send.getText().toString());

        // a registered number is refused: the button is free again at once and stays so
        server.addUser("13900000003", "secret1", "x");
        type(register, R.id.register_phone_txt, "13900000003");
        // Tapping the image requests a new picture code, and its value is read from the server
        // again before sending.
        register.findViewById(R.id.register_graph_code).performClick();
        phone.run(Duration.ofSeconds(1));
        type(register, R.id.register_graph_code_txt, String.valueOf(server.pictureCode()));
        send.performClick();
        // A number that is already registered gives the register_error_06 toast, and the button
        // shows its normal label again rather than a countdown.
        phone.run(Duration.ofSeconds(3));
        assertEquals(phone.app.getString(R.string.register_error_06), ShadowToast.getTextOfLatestToast());
        assertEquals(phone.app.getString(R.string.register_send_phone_code), send.getText().toString());
    }
}
