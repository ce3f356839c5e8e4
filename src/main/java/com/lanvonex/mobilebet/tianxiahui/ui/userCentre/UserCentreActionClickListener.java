/*
 * Asks the user centre fragment's callback to reload when the action control is tapped; callback
 * must be set before any click.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class UserCentreActionClickListener implements View.OnClickListener {

    final UserCentreFragment fragment;

    UserCentreActionClickListener(UserCentreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.callback.reload();
    }
}
