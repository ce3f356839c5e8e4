/*
 * Opens the discounts web view screen from the user centre when tapped, but only while
 * AppUtils.isSessionValid() holds.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.content.Intent;
import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage.UserDiscountsWebViewActivity;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

class UserDiscountsClickListener implements View.OnClickListener {

    final UserCentreFragment fragment;

    UserDiscountsClickListener(UserCentreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no valid session the tap is ignored: no screen opens and no message is shown.
        if (AppUtils.isSessionValid()) {
            Intent theIntent = new Intent(fragment.getActivity(), UserDiscountsWebViewActivity.class);
            fragment.startActivity(theIntent);
        }
    }
}
