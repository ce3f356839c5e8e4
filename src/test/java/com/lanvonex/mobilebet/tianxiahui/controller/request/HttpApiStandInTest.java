package com.lanvonex.mobilebet.tianxiahui.controller.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.TextUtils;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LoginResult;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.WithdrawInfo2;
import com.lanvonex.mobilebet.tianxiahui.testing.AppTestBase;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import org.junit.Test;

import standin.server.State;

public class HttpApiStandInTest extends AppTestBase {

    private LoginResult login(String password) {
        return (LoginResult) StandIn.call(cb -> new HttpApi().login(State.PLAYER, AppUtils.encryptText(app, password), cb));
    }

    @Test
    public void loginChecksThePassword() {
        LoginResult refused = login("wrong-password");
        assertEquals("100001", refused.getStatusCode());
        assertEquals("1", refused.getErrorCount());

        LoginResult accepted = login(State.PLAYER_PASSWORD);
        assertEquals("000000", accepted.getStatusCode());
        assertFalse(TextUtils.isEmpty(accepted.getAuth()));
    }

    @Test
    public void boughtBetLowersTheBalance() {
        StandIn.login(State.PLAYER, State.PLAYER_PASSWORD);
        BaseResponse bought = (BaseResponse) StandIn.buy("wxzhixfs", 2, "1", "2", "3", "4", "56");
        assertEquals(bought.getMessage(), "000000", bought.getStatusCode());

        WithdrawInfo2 info = (WithdrawInfo2) StandIn.call(cb -> new HttpApi().checkWithdrawLimit(cb));
        assertEquals("996.00", info.getUserAccount().getBalance());
    }
}
