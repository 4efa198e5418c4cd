/*
 * Checks the SMS-code login of usercenter. A correct code stores a token, a new account picks an
 * organisation and is sent to the archive's first step, and a code that differs from the one sent
 * leaves the login screen on top.
 */
package com.telnonia.usercenter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.usercenter.UcTest;
import com.telnonia.usercenter.archives.UcHealthArchivesStepSexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UcVerificationCodeLoginActivityTest {

    @Test
    public void theCodeSentBySmsLogsInAndANewAccountChoosesItsOrganisation() {
        UcTest t = new UcTest();
        Activity next = t.login("13700001111");
        // A token is already stored by the code login itself, before any organisation is chosen.
        assertFalse(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken().isEmpty());
        assertTrue(next instanceof UcOrganSelectActivity);

        // the organisation chosen is kept by the server; an account without archive goes on to the archive's first step
        t.item(next.findViewById(R.id.recyclerView), 1).performClick();
        // Continue takes the organisation picked from row 1; the login info then reports the
        // account as logged in.
        next.findViewById(R.id.tv_continue).performClick();
        t.await(next::isFinishing);
        assertTrue(SettingData.getInstance().getCurrentAccount().getLoginInfo().isLogined());
        assertTrue(t.phone.top() instanceof UcHealthArchivesStepSexActivity);
    }

    @Test
    public void aWrongCodeLogsNobodyIn() {
        UcTest t = new UcTest();
        Activity login = t.open("/usercenter/loginBySms");
        ((EditText) login.findViewById(R.id.et_phone)).setText("13700001111");
        login.findViewById(R.id.tv_get_verification_code).performClick();
        // The code is sent asynchronously, and the next line reads it to type one that cannot
        // match: "111111" if the server sent "000000", otherwise "000000".
        t.await(() -> t.uc.codeSentTo("13700001111") != null);
        ((EditText) login.findViewById(R.id.et_verification_code)).setText("000000".equals(t.uc.codeSentTo("13700001111")) ? "111111" : "000000");
        login.findViewById(R.id.cb_agreement).performClick();
        login.findViewById(R.id.tv_login_commit).performClick();
        // Two seconds of the phone's clock give a login reply time to arrive, so a screen that
        // stays on top means no navigation happened.
        t.phone.run(java.time.Duration.ofSeconds(2));
        assertEquals(login, t.phone.top());
    }
}
