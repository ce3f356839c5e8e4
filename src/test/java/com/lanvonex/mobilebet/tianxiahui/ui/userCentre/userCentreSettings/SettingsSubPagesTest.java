/*
 * Tests the user-settings sub pages, each opened by subPage with the key its settings row sends.
 * Key 1 is the login password, 2 security questions, 3 withdrawal password, 4 email, 6 nickname
 * and 7 phone. Each test logs in through StandIn, fills the page's fields and presses its buttons,
 * then waits for the server reply. It compares the server's account record with AppState and
 * AppSettings on the app side.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.ui.loginFragment.LoginActivity;

import org.junit.Test;

import java.util.Arrays;

import standin.server.State;

public class SettingsSubPagesTest extends SettingsTestBase {

    /**
     * The server's own record for the user, which shows what the app actually sent.
     */
    private static State.Account account(String user) {
        return StandIn.state().account(user);
    }

    private static void assertBackToLogin(UCSettingFragmentSubActivity page) {
        // Consumes the next started intent, so it must be called before anything else starts one.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nicknameIsChanged() {
        StandIn.login(State.PLAYER, State.PLAYER_PASSWORD);
        UCSettingFragmentSubActivity page = subPage(6);
        assertEquals("玩家一", text(page, R.id.et_crr_nickname));
        type(page, R.id.et_update_nickname, "新昵称");
        click(page, R.id.btn_submit);

        StandIn.waitFor(page::isFinishing);
        assertEquals("新昵称", account(State.PLAYER).nickname);
        assertEquals("新昵称", AppState.userInfo.getNickname());
    }

    @Test
    public void withNoNicknameTheAccountNameIsShown() {
        StandIn.login(State.PLAYER, State.PLAYER_PASSWORD);
        // With no nickname cached, the page falls back to showing the account name.
        AppState.userInfo.setNickname(null);
        assertEquals(State.PLAYER, text(subPage(6), R.id.et_crr_nickname));
    }

    @Test
    public void loginPasswordIsChangedAndTheSavedOneCleared() {
        StandIn.login(State.PLAYER, State.PLAYER_PASSWORD);
        UCSettingFragmentSubActivity page = subPage(1);
        type(page, R.id.et_pw, State.PLAYER_PASSWORD);
        type(page, R.id.edit_text_new_user_pwd, "abc12345");
        type(page, R.id.edit_text_new_user_repwd, "abc12345");
        click(page, R.id.btn_submit);

        // Waits for both effects, the new password on the server and the saved one emptied,
        // because they happen only after the reply.
        StandIn.waitFor(() -> "abc12345".equals(account(State.PLAYER).password) && "".equals(AppSettings.getPassword()));
        assertBackToLogin(page);
    }

    @Test
    public void emptyShortMismatchedAndRefusedInputsChangeNothing() {
        StandIn.login(State.PLAYER, State.PLAYER_PASSWORD);
        UCSettingFragmentSubActivity nickname = subPage(6);
        click(nickname, R.id.btn_submit);
        assertEquals("昵称输入有误\n长度超过限制或者与账户同名", toast());

        UCSettingFragmentSubActivity page = subPage(1);
        type(page, R.id.et_pw, State.PLAYER_PASSWORD);
        type(page, R.id.edit_text_new_user_pwd, "abc12");
        type(page, R.id.edit_text_new_user_repwd, "abc12");
        click(page, R.id.btn_submit);
        assertEquals(string(R.string.my_centre_pw_null), toast());
        type(page, R.id.edit_text_new_user_repwd, "abc12399");
        type(page, R.id.edit_text_new_user_pwd, "abc12345");
        click(page, R.id.btn_submit);
        assertEquals(string(R.string.my_centre_pw_def), toast());

        type(page, R.id.et_pw, "wrong-old");
        type(page, R.id.edit_text_new_user_repwd, "abc12345");
        click(page, R.id.btn_submit);
        StandIn.waitFor(() -> toast().equals("原密码错误"));
        assertEquals(State.PLAYER_PASSWORD, account(State.PLAYER).password);
        assertEquals(State.PLAYER_PASSWORD, AppSettings.getPassword());
    }

    @Test
    public void withdrawPasswordIsSetWhenThereIsNone() {
        StandIn.login(State.NEWCOMER, State.NEWCOMER_PASSWORD);
        UCSettingFragmentSubActivity page = subPage(3);
        assertEquals(string(R.string.my_centre_setting_add_withdrawal_pwd), text(page, R.id.toolbar_title));
        assertFalse(shown(page, R.id.ll_tv));
        type(page, R.id.edit_text_new_user_name, "135790");
        type(page, R.id.edit_text_new_user_rebate, "135790");
        click(page, R.id.btn_submit);

        StandIn.waitFor(() -> "135790".equals(account(State.NEWCOMER).tradePassword));
        assertBackToLogin(page);
    }

    @Test
    public void securityQuestionsAreSaved() {
        StandIn.login(State.PLAYER, State.PLAYER_PASSWORD);
        UCSettingFragmentSubActivity page = subPage(2);
        String[] chosen = new String[3];
        int[] spinners = {R.id.setting_pwd_spinner0, R.id.setting_pwd_spinner1, R.id.setting_pwd_spinner2};
        int[] answers = {R.id.quest_answer1, R.id.quest_answer2, R.id.quest_answer3};
        for (int i = 0; i < 3; i++) {
            Spinner spinner = page.findViewById(spinners[i]);
            spinner.setSelection(i + 3);
            chosen[i] = spinner.getSelectedItem().toString();
            type(page, answers[i], "答案" + i);
        }
        type(page, R.id.money_pwd, State.TRADE_PASSWORD);
        click(page, R.id.btn_submit);

        StandIn.waitFor(page::isFinishing);
        assertArrayEquals(chosen, account(State.PLAYER).questions);
        assertEquals(Arrays.asList("答案0", "答案1", "答案2"), Arrays.asList(account(State.PLAYER).answers));
        assertTrue(AppState.session.getUserInfo().isQuestionSet());
    }

    /** Asks for a code, types the one the stand-in sent the newcomer and waits for the page to close. */
    private static void verifyWithSentCode(UCSettingFragmentSubActivity page) {
        click(page, R.id.submit_active);
        StandIn.waitFor(() -> shown(page, R.id.send_code_lay));
        type(page, R.id.send_code_et, StandIn.state().sentCode(State.NEWCOMER));
        click(page, R.id.submit_code);
        StandIn.waitFor(page::isFinishing);
    }

    @Test
    public void emailIsBoundThenVerifiedWithTheMailedCode() {
        StandIn.login(State.NEWCOMER, State.NEWCOMER_PASSWORD);
        UCSettingFragmentSubActivity page = subPage(4);
        type(page, R.id.bind_email_addr, "newbie01@example.org");
        click(page, R.id.submit_update);
        StandIn.waitFor(() -> shown(page, R.id.submit_active));
        assertEquals("newbie01@example.org", account(State.NEWCOMER).email);

        verifyWithSentCode(page);
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        assertTrue(account(State.NEWCOMER).emailCert);
    }

    @Test
    public void phoneIsBoundThenVerifiedWithAVoiceCode() {
        StandIn.login(State.NEWCOMER, State.NEWCOMER_PASSWORD);
        UCSettingFragmentSubActivity page = subPage(7);
        Spinner codes = page.findViewById(R.id.bind_phone_country_code);
        StandIn.waitFor(() -> codes.getAdapter() != null && codes.getAdapter().getCount() == 5);
        codes.setSelection(1);
        type(page, R.id.bind_phone_number, "13912345678");
        click(page, R.id.submit_update);
        StandIn.waitFor(() -> shown(page, R.id.submit_active));
        assertEquals("13912345678", account(State.NEWCOMER).phone);
        assertEquals("852", account(State.NEWCOMER).phoneCode);

        click(page, R.id.voice_rbnt);
        verifyWithSentCode(page);
        assertTrue(account(State.NEWCOMER).phoneCert);
    }

    @Test
    public void replyForAnotherDeviceLoginLogsOut() {
        StandIn.login(State.PLAYER, State.PLAYER_PASSWORD);
        UCSettingFragmentSubActivity page = subPage(6);
        StandIn.state().kick(State.PLAYER);
        type(page, R.id.et_update_nickname, "新昵称");
        click(page, R.id.btn_submit);

        StandIn.waitFor(() -> AppState.userInfo == null);
        assertEquals("", AppSettings.getToken());
        assertBackToLogin(page);
    }
}
