/*
 * Tests the withdrawal flow against the stub server. The host is started in the "other" state, and
 * the stub user for YywTest.MOBILE is held so that tests can both set and read the server's
 * record. home() opens the withdrawal home through its route and waits for the balance. bindCard()
 * binds a card that still needs verification, and tests that need a verified card then set pinless
 * themselves. The state moves from bind, through verify by test amount, to withdraw, change or
 * unbind, and each step is checked against both the screens and the server's record.
 */
package com.telnonia.yywlib.cashWithdrawal;

import static com.telnonia.yywlib.YywTest.await;
import static com.telnonia.yywlib.YywTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.router.RouteNavigator;
import com.telnonia.yywlib.JJyyw;
import com.telnonia.yywlib.YywTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Server;
import stubserver.parts.Yywlib;

@RunWith(RobolectricTestRunner.class)
public class YyWithdrawalTest {

    /**
     * A new server per test, from setUp.
     */
    private Server server;
    /**
     * The server's record for YywTest.MOBILE. Tests read it and also change it directly to set up
     * the server state.
     */
    private Yywlib.User user;
    /**
     * Static, so that the static home() can open routes from it.
     */
    private static android.app.Activity host;

    @Before
    public void setUp() {
        // The host starts before the server is looked up, so setUp reads the user from the server
        // this start leaves in place.
        host = YywTest.start(JJyyw.State.other);
        server = Server.start();
        user = server.part(Yywlib.class).users.get(YywTest.MOBILE);
    }

    /** The withdrawal home as its route opens it. */
    private static YyWithdrawalHomeActivity home() {
        // The route only starts an intent on the host. The next line builds the activity from that
        // intent.
        RouteNavigator.openPath(host, "/yyw/withdrawalHome");
        YyWithdrawalHomeActivity home = Robolectric.buildActivity(YyWithdrawalHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The amount text is filled only after the account loads, so callers get a loaded home.
        await(() -> home.mTvAmount.getText().length() > 0);
        return home;
    }

    /**
     * Sets the field's text directly, as typing would end. The bank-name lookup tests rely on this
     * to fire the bank lookup that follows a card number.
     */
    private static void text(android.app.Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    @Test
    public void bindingACardFindsTheBankByItsBinAndAwaitsVerification() {
        YyWithdrawalHomeActivity home = home();
        // With no card, the home shows the unbound layout.
        assertEquals(View.VISIBLE, home.mLlUnBind.getVisibility());
        YywTest.click(home, R.id.ll_to_bind);

        YyBindBankCardActivity bind = next(home, YyBindBankCardActivity.class);
        await(() -> bind.findViewById(R.id.tv_bind).isShown());
        text(bind, R.id.et_bank_card_no, "6222020200001234567");
        // The bank name appears asynchronously once the typed number's BIN is matched.
        await(() -> "中国工商银行".contentEquals(((TextView) bind.findViewById(R.id.tv_bank_name)).getText()));
        text(bind, R.id.et_name, "张三");
        text(bind, R.id.et_id_card_no, "11010519491231002X");
        YywTest.click(bind, R.id.tv_bind);
        // Finishing marks a successful bind. The server record and a fresh home are checked
        // afterwards.
        await(bind::isFinishing);

        assertEquals("6222020200001234567", user.card.get("bankCardNumber"));
        YyWithdrawalHomeActivity again = home();
        // A freshly opened home shows the card as bound but awaiting verification.
        assertEquals(View.VISIBLE, again.mRlVerifyBind.getVisibility());
        assertEquals("中国工商银行", again.mTvBankName.getText().toString());
    }

    /** The card's BIN names its bank only for a supported bank; a wrong ID number or a missing bank sends nothing. */
    @Test
    public void bindingChecksTheIdNumberAndTheBank() {
        YyWithdrawalHomeActivity home = home();
        YywTest.click(home, R.id.ll_to_bind);
        YyBindBankCardActivity bind = next(home, YyBindBankCardActivity.class);
        await(() -> bind.findViewById(R.id.tv_bind).isShown());
        text(bind, R.id.et_name, "张三");
        // This ID number differs from the one accepted elsewhere only in its last character.
        text(bind, R.id.et_id_card_no, "110105194912310021");
        text(bind, R.id.et_bank_card_no, "6222020200001234567");
        // The bank is matched first, so the first failure can come only from the ID number.
        await(() -> ((TextView) bind.findViewById(R.id.tv_bank_name)).getText().length() > 0);
        YywTest.click(bind, R.id.tv_bind); // check character wrong
        text(bind, R.id.et_id_card_no, "11010519491231002X");
        ((TextView) bind.findViewById(R.id.tv_bank_name)).setText("");
        text(bind, R.id.et_bank_card_no, "9999990000001234");
        YywTest.click(bind, R.id.tv_bind); // no bank for that BIN, none picked
        // Pending main-thread work runs before the checks, so a late lookup or finish would show.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals("", ((TextView) bind.findViewById(R.id.tv_bank_name)).getText().toString());
        // A null card means that neither attempt sent a bind to the server.
        assertEquals(null, user.card);
        assertEquals(false, bind.isFinishing());
    }

    @Test
    public void theTestAmountFromTheStatementVerifiesTheCard() {
        // bindCard leaves the card unverified, and this test verifies it.
        bindCard();
        YyWithdrawalHomeActivity home = home();
        YywTest.click(home, R.id.rl_verify_bind);
        YyBindBankCardVerifyActivity verify = next(home, YyBindBankCardVerifyActivity.class);
        // The amount is the one the server recorded for the user.
        text(verify, R.id.et_amount, user.testAmount);
        YywTest.click(verify, R.id.tv_confirm);
        await(verify::isFinishing);

        // pinless is the server's sign of a verified card.
        assertTrue(user.pinless);
        // A new home is opened, and the arrow shows only for a verified card.
        assertEquals(View.VISIBLE, home().mIvArrow.getVisibility());
    }

    @Test
    public void withdrawingTakesTheWholeBalanceAndListsIt() {
        bindCard();
        // Marks the card as verified on the server without going through the verify screen.
        user.pinless = true;
        // Credits 12.50 to the user's balance.
        server.part(Yywlib.class).settle(YywTest.MOBILE, "12.50", "订单结算");
        YyWithdrawalHomeActivity home = home();
        // The home shows the balance without trailing zeros, so 12.50 is shown as ￥12.5.
        assertEquals("￥12.5", home.mTvAmount.getText().toString());

        YywTest.click(home, R.id.tv_withdrawal);
        YyWithdrawalOutActivity out = next(home, YyWithdrawalOutActivity.class);
        // No amount is typed: the withdrawal takes the whole balance.
        YywTest.click(out, R.id.tv_withdrawal);
        await(() -> user.withdrawals.size() == 1);

        // The server records the amount with two decimals, 12.50, though the home showed 12.5.
        assertEquals("12.50", user.withdrawals.get(0).get("amount"));
        YyWithdrawalHomeActivity after = home();
        assertEquals("￥0", after.mTvAmount.getText().toString());
        after.findViewById(R.id.lib_iv_right_img).performClick(); // the trade records
        YyWithdrawalListActivity records = next(after, YyWithdrawalListActivity.class);
        // Two records are expected: the settled order and the withdrawal. The null check guards
        // the list before it is inflated.
        await(() -> records.findViewById(R.id.recyclerview) != null && YywTest.rows(records.findViewById(R.id.recyclerview)) == 2); // the order settled and the withdrawal
    }

    /** The verified card's details open from the withdrawal home. */
    private YyBankCardDetailsActivity cardDetails() {
        // Binds a card and marks it as verified, so the home shows the bound layout that opens the
        // details.
        bindCard();
        user.pinless = true;
        YyWithdrawalHomeActivity home = home();
        YywTest.click(home, R.id.ll_bound);
        YyBankCardDetailsActivity details = next(home, YyBankCardDetailsActivity.class);
        assertEquals("中国工商银行", ((TextView) details.findViewById(R.id.tv_bank_name)).getText().toString());
        return details;
    }

    /** A changed card: its bank found by the new number's BIN; it is bound in place of the old one and verified again. */
    @Test
    public void changingTheCardBindsTheNewNumber() {
        YyBankCardDetailsActivity details = cardDetails();
        YywTest.click(details, R.id.ll_change);
        YyBindCardChangeActivity change = next(details, YyBindCardChangeActivity.class);
        // The confirm button shows once the supported banks have loaded.
        await(() -> change.findViewById(R.id.tv_confirm).isShown()); // the supported banks have loaded
        TextView bank = change.findViewById(R.id.tv_bank_name_new);
        // The number is typed again on each poll, so a lookup that ran before the banks were ready
        // is repeated until the bank name matches.
        await(() -> { text(change, R.id.et_bank_card_no, "6228480000007654321"); return "中国农业银行".contentEquals(bank.getText()); });
        YywTest.click(change, R.id.tv_confirm);
        await(change::isFinishing);

        assertEquals("6228480000007654321", user.card.get("bankCardNumber"));
        // The holder's name comes from the old card, and only the number changes.
        assertEquals("张三", user.card.get("username"));
        // A changed card needs verifying again, so pinless goes back to false.
        assertEquals(false, user.pinless);
    }

    /** Unbinding, once confirmed, leaves the withdrawal home with no card. */
    @Test
    public void unbindingTheCardRemovesIt() {
        YyBankCardDetailsActivity details = cardDetails();
        YywTest.click(details, R.id.ll_unbind);
        // The confirm dialog's positive button unbinds the card. Without it nothing is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        await(details::isFinishing);

        assertEquals(null, user.card);
        assertEquals(View.VISIBLE, home().mLlUnBind.getVisibility());
    }

    /** A verified card unbound elsewhere: the home the user comes back to no longer withdraws. */
    @Test
    public void theHomeReturnedToAfterUnbindingElsewhereWithdrawsNothing() {
        bindCard();
        user.pinless = true;
        server.part(Yywlib.class).settle(YywTest.MOBILE, "12.50", "订单结算");
        RouteNavigator.openPath(host, "/yyw/withdrawalHome");
        // The controller is kept so the test can pause and resume this same home.
        ActivityController<YyWithdrawalHomeActivity> screen = Robolectric.buildActivity(YyWithdrawalHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        YyWithdrawalHomeActivity home = screen.get();
        // The arrow shows that the card is verified.
        await(() -> home.mIvArrow.getVisibility() == View.VISIBLE);
        screen.pause();
        // The server record changes while the home is paused, so the home sees the change only
        // when it reloads on resume.
        user.card = null; // unbound on another screen
        user.pinless = false;
        screen.resume();
        // The unbound layout after resume shows that the home reloaded.
        await(() -> home.mLlUnBind.getVisibility() == View.VISIBLE);

        YywTest.click(home, R.id.tv_withdrawal);
        // No activity starts, so the old verified state no longer lets the user withdraw.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    private void bindCard() {
        YyWithdrawalHomeActivity home = home();
        YywTest.click(home, R.id.ll_to_bind);
        YyBindBankCardActivity bind = next(home, YyBindBankCardActivity.class);
        await(() -> bind.findViewById(R.id.tv_bind).isShown());
        text(bind, R.id.et_bank_card_no, "6222020200001234567");
        // The bank name has to load before the form is complete, so the test waits for it before
        // filling the rest.
        await(() -> ((TextView) bind.findViewById(R.id.tv_bank_name)).getText().length() > 0);
        text(bind, R.id.et_name, "张三");
        text(bind, R.id.et_id_card_no, "11010519491231002X");
        YywTest.click(bind, R.id.tv_bind);
        await(bind::isFinishing);
    }
}
