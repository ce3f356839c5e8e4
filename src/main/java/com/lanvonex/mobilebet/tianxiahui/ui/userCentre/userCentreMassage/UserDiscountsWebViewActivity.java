/*
 * Opens the promotions page in the app's web view, using the logged-in user's token.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.AppConstants;
import com.lanvonex.mobilebet.tianxiahui.ui.MobileBetWebViewActivity;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

public class UserDiscountsWebViewActivity extends MobileBetWebViewActivity {
    @Override
    protected String getUrl() {
        if (AppUtils.isSessionValid()) {
            trackEvent("优惠活动", "优惠活动:getUrl=", AppConstants.serverUrl, (long) 1);
            // Drops "/ct-data-app" from the server URL and appends the page name with the token as
            // a query parameter. No slash is inserted, so the base must leave one before the page
            // name.
            return AppConstants.serverUrl.replace("/ct-data-app", "") + "promotionsApp.html?token=" + AppState.userInfo.getAuth();
        } else {
            // With an invalid session the user is logged out and an empty URL is returned.
            AppUtils.logout(this);
        }

        return "";
    }

    @Override
    protected String getPostData() {
        return null;
    }

    @Override
    protected String getPostParamName() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.discounts_title);
    }
}
