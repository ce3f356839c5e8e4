/*
 * Robolectric tests that drive withdrawals from the user centre's 取款 button into
 * UserWithdrawActivity. They check the toasts, the balance shown, the server state read through
 * StandIn.state() and the sound the app loaded. tapWithdraw logs in and taps, open launches the
 * form that tap started, and apply fills in and submits the form, returning the reply toast.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreWithdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.testing.AppTestBase;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import standin.server.State;

/**
 * The class-level Config puts the Sounds shadow in place for every test here, so each
 * SoundPool.load the app makes passes through it.
 */
@Config(shadows = WithdrawTest.Sounds.class)
public class WithdrawTest extends AppTestBase {
    /** Keeps the last sound loaded to be played. */
    @Implements(SoundPool.class)
    public static class Sounds extends ShadowSoundPool {
        /**
         * Static, so it is shared across tests and reset by tapWithdraw; 0 means nothing was
         * loaded since the reset, because Android resource ids are never 0.
         */
        static int loaded;

        @Implementation
        @Override
        protected int load(Context context, int resId, int priority) {
            loaded = resId;
            // Delegates so that the app still gets a sound id back as usual.
            return super.load(context, resId, priority);
        }
    }

    /** Logs in, opens the user centre tab of the main screen and taps 取款; returns the main screen. */
    private Activity tapWithdraw(String user, String password) {
        // Sound is switched on before each flow, so that assertions on Sounds.loaded depend only
        // on what the withdraw step does.
        AppSettings.setSoundOn(true);
        Sounds.loaded = 0;
        Activity main = centre(user, password);
        // Reset after logging in, so that a toast shown during login can't end the wait below.
        ShadowToast.reset();
        click(main.findViewById(R.id.withdraw));
        // The wait ends on whichever comes first: a toast (refusal or warning) or a started
        // activity (the form).
        StandIn.waitFor(() -> !toast().isEmpty() || shadowOf(main).peekNextStartedActivity() != null);
        return main;
    }

    /** The withdraw form the user centre opens. */
    private Activity open(String user, String password) {
        // getNextStartedActivity removes the intent it returns; if the tap opened nothing it gives
        // null, and the next line then throws.
        Intent form = shadowOf(tapWithdraw(user, password)).getNextStartedActivity();
        assertEquals(UserWithdrawActivity.class.getName(), form.getComponent().getClassName());
        return open(UserWithdrawActivity.class, form);
    }

    /** Fills in the form, applies and returns the message the reply shows. */
    private static String apply(Activity activity, String money, String password) {
        ((EditText) activity.findViewById(R.id.et_money)).setText(money);
        ((EditText) activity.findViewById(R.id.et_money_pw)).setText(password);
        // Cleared so that the wait only ends on the reply to this submit.
        ShadowToast.reset();
        click(activity.findViewById(R.id.btn_submit));
        StandIn.waitFor(() -> !toast().isEmpty());
        return toast();
    }

    @Test
    public void withdrawToTheBoundCardLowersTheBalance() {
        Activity activity = open(State.PLAYER, State.PLAYER_PASSWORD);
        assertEquals("1000.00元", text(activity, R.id.money_tv));
        // The card number shows only its first and last four digits, as Api.card formats it.
        assertEquals("李四建设银行6217 **** **** 3446", ((Spinner) activity.findViewById(R.id.sp_bankcard)).getSelectedItem());

        // Withdrawing 200 from 1000.00 leaves the 800.00 checked below.
        assertEquals("提款申请已提交，请等待审核", apply(activity, "200", State.TRADE_PASSWORD));
        assertEquals(R.raw.coin, Sounds.loaded);
        // This is waited for rather than asserted at once, since the label may change after the
        // toast appears.
        StandIn.waitFor(() -> text(activity, R.id.money_tv).equals("800.00元"));
        // setScale(2) is needed because BigDecimal.equals also compares scale, so 800 and 800.00
        // would differ.
        assertEquals(new BigDecimal("800.00"), StandIn.state().accounts.get(State.PLAYER).balance.setScale(2));
    }

    @Test
    public void frozenAccountIsRefusedAndOneWithoutCardWarned() {
        Activity main = tapWithdraw(State.FROZEN, State.FROZEN_PASSWORD);
        assertEquals("您的提款功能已被冻结，请联系客服", toast());
        // Null shows the refusal opened no form.
        assertNull(shadowOf(main).getNextStartedActivity());

        main = tapWithdraw(State.NEWCOMER, State.NEWCOMER_PASSWORD); // warned, and the form still opens, as the code has it
        assertEquals(string(R.string.my_centre_setting_withdraw_warning), toast());
        Activity form = open(UserWithdrawActivity.class, shadowOf(main).getNextStartedActivity());
        // With no card bound, the selected spinner item is the notice string rather than a card.
        assertEquals(string(R.string.my_centre_account_withdraw_notice), ((Spinner) form.findViewById(R.id.sp_bankcard)).getSelectedItem());
        assertEquals("资金密码错误", apply(form, "100", "123456")); // no card to send: the stand-in decides
    }

    @Test
    public void amountAboveTheBalanceAndWrongPasswordAreRefused() {
        Activity activity = open(State.AGENT, State.AGENT_PASSWORD);
        click(activity.findViewById(R.id.rbSubAccount)); // the dividend account holds nothing
        // The password and card are right here, so the balance check is what refuses 100.
        assertEquals("余额不足", apply(activity, "100", State.TRADE_PASSWORD));
        click(activity.findViewById(R.id.rbMainAccount));
        // Api.withdraw checks the trade password before the balance, so this refusal comes from
        // 123456 whichever account is chosen.
        assertEquals("资金密码错误", apply(activity, "100", "123456"));
        // Neither refusal loaded a sound; the field still holds the 0 that tapWithdraw set.
        assertEquals(0, Sounds.loaded);
        // Neither refused submit recorded a withdraw payment.
        assertTrue(StandIn.state().payments.stream().noneMatch(p -> p.kind.equals("withdraw")));
    }
}
