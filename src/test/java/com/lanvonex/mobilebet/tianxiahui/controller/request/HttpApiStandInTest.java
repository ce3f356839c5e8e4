package com.lanvonex.mobilebet.tianxiahui.controller.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LoginResult;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.WithdrawInfo2;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.RequestQueueHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import standin.server.Lotteries;
import standin.server.State;

@RunWith(RobolectricTestRunner.class)
public class HttpApiStandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.reset();
        RequestQueueHolder.init(app);
        AppState.userInfo = null;
    }

    private static Object call(Consumer<RequestCallback> request) {
        AtomicReference<Object> reply = new AtomicReference<>();
        request.accept(new RequestCallback() {
            @Override
            public void onResponse(Object response) {
                reply.set(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                reply.set(error);
            }
        });
        StandIn.waitFor(() -> reply.get() != null);
        return reply.get();
    }

    private LoginResult login(String password) {
        return (LoginResult) call(cb -> new HttpApi().login(State.PLAYER, AppUtils.encryptText(app, password), cb));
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
        AppState.userInfo = login(State.PLAYER_PASSWORD);
        String expect = Lotteries.periodAt(Lotteries.ALL.get("cqssc"), StandIn.start().state().now()).expect;
        String order = "{\"items\":{\"1\":{\"rulecode\":\"wxzhixfs\",\"total\":\"4.0000\",\"itemcount\":\"2\",\"times\":\"1\","
                + "\"yjf\":\"元\",\"repoint\":\"0.0\",\"mode\":\"1800\",\"balls\":{\"w\":[\"1\"],\"q\":[\"2\"],\"b\":[\"3\"],"
                + "\"s\":[\"4\"],\"g\":[\"5\",\"6\"]},\"bigCodes\":\"1,2,3,4,56\"}},\"total\":\"4\",\"itemcount\":\"2\","
                + "\"ordercount\":\"1\",\"lottery\":\"cqssc\",\"currExpect\":\"" + expect + "\"}";

        BaseResponse bought = (BaseResponse) call(cb -> new HttpApi().buyBets(order, cb));
        assertEquals(bought.getMessage(), "000000", bought.getStatusCode());

        WithdrawInfo2 info = (WithdrawInfo2) call(cb -> new HttpApi().checkWithdrawLimit(cb));
        assertEquals("996.00", info.getUserAccount().getBalance());
    }
}
