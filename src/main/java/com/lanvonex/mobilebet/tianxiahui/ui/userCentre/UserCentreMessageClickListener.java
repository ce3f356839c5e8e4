/*
 * Opens the user message web view screen from the user centre fragment's activity on tap. Unlike
 * the discounts and recharge listeners, it does not check the session first.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.content.Intent;
import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage.UserMessageWebViewActivity;

class UserCentreMessageClickListener implements View.OnClickListener {

    final UserCentreFragment fragment;

    UserCentreMessageClickListener(UserCentreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent messageIntent = new Intent(fragment.getActivity(), UserMessageWebViewActivity.class);
        fragment.startActivity(messageIntent);
    }
}
