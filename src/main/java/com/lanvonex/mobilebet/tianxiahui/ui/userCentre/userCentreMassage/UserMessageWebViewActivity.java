/*
 * Opens the customer service page in the app's web view; unlike the promotions screen, it needs no
 * session and adds no token.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.AppConstants;
import com.lanvonex.mobilebet.tianxiahui.ui.MobileBetWebViewActivity;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

public class UserMessageWebViewActivity extends MobileBetWebViewActivity {
    private static final String TAG = UserMessageWebViewActivity.class.getSimpleName();

    @Override
    protected String getUrl() {
        // Each call records an event carrying the URL, then returns the URL unchanged.
        trackEvent("联系客服", "联系客服:getUrl=", AppConstants.customerServiceUrl, (long) 1);
        return AppConstants.customerServiceUrl;
    }

    @Override
    protected String getPostData() {
        // No post data or parameter name is supplied for this page.
        return null;
    }

    @Override
    protected String getPostParamName() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return AppUtils.getStringSafe(this, R.string.customer_service_title);
    }
}
