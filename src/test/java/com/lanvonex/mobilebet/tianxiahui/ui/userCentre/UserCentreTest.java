/*
 * Checks the user centre's overview for the agent: balance, withdrawable money, rebate and title
 * read from State, and a refresh after the server balance changes. The same test also checks the
 * settings button and the report and agent menu sizes. A second test checks that the service and
 * promotions buttons start web-view activities loading the expected addresses. next() takes the
 * main activity's next started intent, and loadedUrl launches it with Robolectric to read what its
 * WebView loaded.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.view.View;
import android.widget.ListView;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.AppConstants;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage.UserDiscountsWebViewActivity;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage.UserMessageWebViewActivity;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import standin.server.State;

public class UserCentreTest extends CentreTestBase {

    /** Balance, withdrawable money and rebate from the stand-in, pull to refresh, buttons and inner tabs. */
    @Test
    public void overviewShowsTheAccountAndOpensItsScreens() {
        openCentre(State.AGENT, State.AGENT_PASSWORD);
        UserCentreFragment centre = shown(UserCentreFragment.class);
        View v = centre.getView();
        // Account figures arrive asynchronously, so the first read of each waits for its text.
        StandIn.waitFor(() -> text(v, R.id.user_account_money).equals("10000.00"));
        assertEquals("10000.00", text(v, R.id.drawings_money));
        StandIn.waitFor(() -> text(v, R.id.user_rebate).equals("彩票返点: 13.0%"));
        assertEquals("总代理", text(v, R.id.user_name));

        // Changed only on the server side; the screen shows it after onRefresh, formatted to two
        // decimals (9876.5 → 9876.50).
        state.account(State.AGENT).balance = new BigDecimal("9876.5");
        centre.onRefresh();
        StandIn.waitFor(() -> text(v, R.id.user_account_money).equals("9876.50"));

        v.findViewById(R.id.setting_imgBut).performClick();
        // Only the simple class name is compared; the regex strips everything up to the last dot.
        assertEquals("UserSettingActivity", next().getComponent().getShortClassName().replaceAll(".*\\.", ""));

        ListView reports = shown(OrderReportFragment.class).getListView();
        // Four report entries; the first item's RankedRecord value is the bet-record title.
        assertEquals(4, reports.getAdapter().getCount());
        assertEquals("投注记录", ((com.lanvonex.mobilebet.tianxiahui.model.entity.RankedRecord) reports.getAdapter().getItem(0)).getValue());
        ListView agent = shown(AgentManagerFragment.class).getListView();
        // The agent's menu has five entries.
        assertEquals(5, agent.getAdapter().getCount());
    }

    Intent next() {
        // Each call consumes one started intent, so a second call returns the next intent or null.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Customer service and promotions open their web pages at the addresses the code builds. */
    @Test
    public void serviceAndPromotionsOpenTheirPages() {
        openCentre(State.PLAYER, State.PLAYER_PASSWORD);
        View v = shown(UserCentreFragment.class).getView();
        v.findViewById(R.id.message_imgBut).performClick();
        assertEquals(AppConstants.customerServiceUrl, loadedUrl(UserMessageWebViewActivity.class));
        v.findViewById(R.id.discounts).performClick();
        // The promotions address is serverUrl with "/ct-data-app" removed, then promotionsApp.html
        // with the user's auth token as the query.
        assertEquals(AppConstants.serverUrl.replace("/ct-data-app", "") + "promotionsApp.html?token=" + AppState.userInfo.getAuth(),
                loadedUrl(UserDiscountsWebViewActivity.class));
    }

    /** Starts the activity the click asked for, as Android would, and returns the address its web view loaded. */
    String loadedUrl(Class<? extends Activity> type) {
        Intent started = next();
        // Fails if the click started any other activity class.
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Robolectric does not launch started intents itself, so the activity is built with this
        // one and set up to run its page load.
        Activity page = Robolectric.buildActivity(type, started).setup().get();
        // The last address the WebView was asked to load.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
