package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.app.Application;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.model.entity.GameSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LoginResult;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UserData;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.RequestQueueHolder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import standin.server.Lotteries;
import standin.server.State;

/** Tests' helpers for this part: the stand-in's player logged in as LoginManager does it, cart picks, toast text. */
public final class Player {
    private Player() {
    }

    public static void login() {
        StandIn.reset();
        State state = StandIn.start().state();
        // a cqssc period about to close would turn the order away (its issue is read at login)
        long left = Lotteries.periodAt(Lotteries.ALL.get("cqssc"), state.now()).end - state.now();
        if (left < 120_000) state.advance(left / 1000 + 1);
        Application app = RuntimeEnvironment.getApplication();
        RequestQueueHolder.init(app);
        AppState.userInfo = null;
        AppState.userInfo = (LoginResult) call(cb -> new HttpApi().login(State.PLAYER, AppUtils.encryptText(app, State.PLAYER_PASSWORD), cb));
        AppState.session = (UserData) call(cb -> new HttpApi().initUserData(AppConfig.getLotteryIds(), cb));
        AppState.configItems = new ArrayList<>(AppState.session.getLotteryInfoList());
        AppConfig.buyCartItems.clear();
        MobileBetApplication.setLastActiveTime(0);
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

    /** A one-bet 五星直选复式 pick on cqssc at 1元 ×1, filled as SSCBuyFragment/SSCFuShiFragment fill it. */
    public static GameSettings pick(String w, String q, String b, String s, String g) {
        GameSettings p = new GameSettings();
        p.code = "android_" + System.nanoTime();
        p.startTime = "cqssc";
        p.shortName = "wxzhixfs";
        p.maxRate = 0;
        p.minRate = 1700;
        p.maxBet = 1;
        p.rule = "1";
        p.minBet = 1;
        p.rebateRate = 2;
        p.endTime = w + " ," + q + " ," + b + " ," + s + " ," + g + " ,";
        p.rewardLabels = new String[]{w};
        p.rewardValues = new String[]{q};
        p.oddsList = new String[]{b};
        p.stakeList = new String[]{s};
        p.tags = new String[]{g};
        return p;
    }

    public static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }
}
