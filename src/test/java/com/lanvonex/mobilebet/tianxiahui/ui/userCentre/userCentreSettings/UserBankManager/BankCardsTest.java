/*
 * Tests the bank card sub page (key 5). The player starts with one card, 建设银行, and the newcomer
 * with none and no real name. Adding a card opens three picker dialogs in turn, for bank, province
 * and city, taking the first entry of each before fillCard and submit. Results are checked against
 * the player's card list in StandIn's state.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.SettingsTestBase;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UCSettingFragmentSubActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.server.State;

public class BankCardsTest extends SettingsTestBase {

    /**
     * The server's live list; the default-card test relies on the server changing these card
     * objects in place.
     */
    private static List<State.Card> cards() {
        return StandIn.state().account(State.PLAYER).cards;
    }

    private static RecyclerView list(UCSettingFragmentSubActivity page) {
        // Looked up on every call; after a card is submitted, the test first checks that the view
        // exists again.
        return page.findViewById(R.id.band_card_manager_rv);
    }

    /** Taps the first choice of the picker dialog shown under tag and returns its text. */
    private static String pickFirst(UCSettingFragmentSubActivity page, String tag) {
        // Waits for the dialog fragment and idles once so its list lays out rows. It reads and
        // taps the first row, then idles again so the choice reaches the page. The row's root is
        // cast to TextView.
        StandIn.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ShadowLooper.idleMainLooper();
        Fragment dialog = page.getSupportFragmentManager().findFragmentByTag(tag);
        TextView first = (TextView) ((RecyclerView) dialog.getView().findViewById(R.id.choose_bank_rv)).getChildAt(0);
        String text = first.getText().toString();
        first.performClick();
        ShadowLooper.idleMainLooper();
        return text;
    }

    /**
     * Number and repeat are separate so a test can pass differing ones; branch name and trade
     * password are fixed.
     */
    private static void fillCard(UCSettingFragmentSubActivity page, String number, String again) {
        type(page, R.id.edit_text_bank_number, number);
        type(page, R.id.edit_text_cenf_bank_number, again);
        type(page, R.id.edit_text_open_name, "渝中支行");
        type(page, R.id.edit_text_account_money_pwd, State.TRADE_PASSWORD);
    }

    @Test
    public void cardIsAddedThenSetAsDefault() {
        StandIn.login(State.PLAYER, State.PLAYER_PASSWORD);
        UCSettingFragmentSubActivity page = subPage(5);
        StandIn.waitFor(() -> list(page).getChildCount() == 1);
        assertEquals("建设银行", text(page, R.id.bank_name));
        // With only one card, the set-default toolbar button is disabled.
        assertFalse(page.findViewById(R.id.toolbar_def_bank).isEnabled());

        click(page, R.id.submit_add_bank);
        click(page, R.id.select_bank);
        assertEquals("工商银行", pickFirst(page, "showAddBankDialogFragment"));
        click(page, R.id.select_province);
        String province = pickFirst(page, "showSelectProvinceDialogFragment");
        click(page, R.id.select_city);
        String city = pickFirst(page, "showSelectCityDialogFragment");
        fillCard(page, "6222020200998877665", "6222020200998877665");
        click(page, R.id.submit_btn);

        StandIn.waitFor(() -> page.findViewById(R.id.band_card_manager_rv) != null && list(page).getChildCount() == 2);
        State.Card added = cards().get(1);
        // The first bank listed, 工商银行, is saved as ICBC, with the address joined as province-city.
        assertEquals("ICBC", added.bankCode);
        assertEquals(province + "-" + city, added.address);

        // The toolbar button enters default-choosing mode, and tapping bank_def on the second row
        // makes it the default. The toolbar title changes once the reply arrives.
        click(page, R.id.toolbar_def_bank);
        list(page).getChildAt(1).findViewById(R.id.bank_def).performClick();
        StandIn.waitFor(() -> text(page, R.id.toolbar_def_bank).equals(string(R.string.my_centre_setting_bankmanager_title_def)));
        assertTrue(added.isDefault);
        assertFalse(cards().get(0).isDefault);
    }

    @Test
    public void realNameIsBoundFirst() {
        StandIn.login(State.NEWCOMER, State.NEWCOMER_PASSWORD);
        UCSettingFragmentSubActivity page = subPage(5);
        // A user with no real name sees only the name form, and the add button stays hidden until
        // the name is bound.
        assertTrue(shown(page, R.id.bind_user_name_lay));
        assertFalse(shown(page, R.id.submit_add_bank));
        type(page, R.id.edit_text_bind_name, "张三");
        click(page, R.id.submit_bind_bank_name);

        StandIn.waitFor(() -> !shown(page, R.id.bind_user_name_lay));
        assertEquals("张三", StandIn.state().account(State.NEWCOMER).realName);
        // The notice is the bound name followed by the no-card message.
        assertEquals("张三，您还没有绑定银行卡", text(page, R.id.notice_tv));
        assertTrue(shown(page, R.id.submit_add_bank));
        assertTrue(shown(page, R.id.band_card_manager_rv));
    }

    @Test
    public void differingNumbersAndMissingFieldsAreRefused() {
        StandIn.login(State.PLAYER, State.PLAYER_PASSWORD);
        UCSettingFragmentSubActivity page = subPage(5);
        click(page, R.id.submit_add_bank);
        click(page, R.id.submit_btn);
        // Submitting with nothing selected gets the selection notice, before any field check.
        assertEquals(string(R.string.input_select_empty_notice), toast());

        click(page, R.id.select_bank);
        pickFirst(page, "showAddBankDialogFragment");
        click(page, R.id.select_province);
        pickFirst(page, "showSelectProvinceDialogFragment");
        click(page, R.id.select_city);
        pickFirst(page, "showSelectCityDialogFragment");
        // The two numbers differ only in the last digit, …665 and …666, which gives the mismatch
        // notice followed by 卡号. An empty branch name then gives the empty notice, and the list
        // still has one card.
        fillCard(page, "6222020200998877665", "6222020200998877666");
        click(page, R.id.submit_btn);
        assertEquals(string(R.string.input_different_notice) + "卡号", toast());
        type(page, R.id.edit_text_open_name, "");
        click(page, R.id.submit_btn);
        assertEquals(string(R.string.input_empty_notice), toast());
        assertEquals(1, cards().size());
    }

    @Test
    public void cardLimitHidesAdd() {
        StandIn.login(State.PLAYER, State.PLAYER_PASSWORD);
        // Saves four cards through HttpApi before the page opens, numbered …7660 to …7663.
        // Together with the existing card that makes five, enough to hide the add button and show
        // five rows.
        for (int i = 0; i < 4; i++) {
            String number = "622202020099887766" + i;
            StandIn.call(cb -> new HttpApi().saveBankCard("重庆-渝中", State.TRADE_PASSWORD, "ICBC", number, number, cb));
        }
        UCSettingFragmentSubActivity page = subPage(5);
        StandIn.waitFor(() -> !shown(page, R.id.submit_add_bank));
        assertEquals(5, list(page).getAdapter().getItemCount());
    }
}
