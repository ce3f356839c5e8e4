/*
 * Closes AboutUsActivity when clicked, by calling finish on the activity passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

class AboutUsFinishListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsFinishListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
