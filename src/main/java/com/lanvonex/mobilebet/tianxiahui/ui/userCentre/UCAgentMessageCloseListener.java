/*
 * Closes the agent message details screen by finishing its activity when the close control is
 * tapped.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class UCAgentMessageCloseListener implements View.OnClickListener {

    final UCAgentMessageDetailsActivity activity;

    UCAgentMessageCloseListener(UCAgentMessageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
