package com.telnonia.yywlib.cashWithdrawal;

import static com.telnonia.yywlib.YywTest.await;
import static com.telnonia.yywlib.YywTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.yywlib.YywTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Server;
import stubserver.parts.Yywlib;

@RunWith(RobolectricTestRunner.class)
public class YyWithdrawalTest {

    private Server server;
    private Yywlib.User user;

    @Before
    public void setUp() {
        server = YywTest.start();
        YywTest.login();
        user = server.part(Yywlib.class).users.get(YywTest.MOBILE);
    }

    private static YyWithdrawalHomeActivity home() {
        YyWithdrawalHomeActivity home = Robolectric.buildActivity(YyWithdrawalHomeActivity.class).setup().get();
        await(() -> home.mTvAmount.getText().length() > 0 || home.mLlUnBind.getVisibility() == View.VISIBLE && home.mLlBound.getVisibility() == View.GONE);
        return home;
    }

    private static void text(android.app.Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    @Test
    public void bindingACardFindsTheBankByItsBinAndAwaitsVerification() {
        YyWithdrawalHomeActivity home = home();
        assertEquals(View.VISIBLE, home.mLlUnBind.getVisibility());
        home.findViewById(R.id.ll_to_bind).performClick();

        YyBindBankCardActivity bind = next(home, YyBindBankCardActivity.class);
        await(() -> bind.findViewById(R.id.tv_bind).isShown());
        text(bind, R.id.et_bank_card_no, "6222020200001234567");
        await(() -> "中国工商银行".contentEquals(((TextView) bind.findViewById(R.id.tv_bank_name)).getText()));
        text(bind, R.id.et_name, "张三");
        text(bind, R.id.et_id_card_no, "11010519491231002X");
        bind.findViewById(R.id.tv_bind).performClick();
        await(bind::isFinishing);

        assertEquals("6222020200001234567", user.card.get("bankCardNumber"));
        YyWithdrawalHomeActivity again = home();
        assertEquals(View.VISIBLE, again.mRlVerifyBind.getVisibility());
        assertEquals("中国工商银行", again.mTvBankName.getText().toString());
    }

    @Test
    public void theTestAmountFromTheStatementVerifiesTheCard() {
        bindCard();
        YyBindBankCardVerifyActivity verify = Robolectric.buildActivity(YyBindBankCardVerifyActivity.class).setup().get();
        text(verify, R.id.et_amount, user.testAmount);
        verify.findViewById(R.id.tv_confirm).performClick();
        await(verify::isFinishing);

        assertTrue(user.pinless);
        assertEquals(View.VISIBLE, home().mIvArrow.getVisibility());
    }

    @Test
    public void withdrawingTakesTheWholeBalanceAndListsIt() {
        bindCard();
        user.pinless = true;
        server.part(Yywlib.class).settle(YywTest.MOBILE, "12.50", "订单结算");
        YyWithdrawalHomeActivity home = home();
        assertEquals("￥12.50", home.mTvAmount.getText().toString());

        home.findViewById(R.id.tv_withdrawal).performClick();
        YyWithdrawalOutActivity out = next(home, YyWithdrawalOutActivity.class);
        out.findViewById(R.id.tv_withdrawal).performClick();
        await(() -> user.withdrawals.size() == 1);

        assertEquals("12.50", user.withdrawals.get(0).get("amount"));
        assertEquals("￥0.00", home().mTvAmount.getText().toString());
    }

    private void bindCard() {
        YyBindBankCardActivity bind = Robolectric.buildActivity(YyBindBankCardActivity.class).setup().get();
        await(() -> bind.findViewById(R.id.tv_bind).isShown());
        text(bind, R.id.et_bank_card_no, "6222020200001234567");
        await(() -> ((TextView) bind.findViewById(R.id.tv_bank_name)).getText().length() > 0);
        text(bind, R.id.et_name, "张三");
        text(bind, R.id.et_id_card_no, "11010519491231002X");
        bind.findViewById(R.id.tv_bind).performClick();
        await(bind::isFinishing);
    }
}
