/*
 * Click handler on the settings screen that opens AboutUsActivity with an explicit Intent built
 * from the held UserSettingActivity.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.content.Intent;
import android.view.View;

class AboutUsOpenListener implements View.OnClickListener {
    final UserSettingActivity activity;

    AboutUsOpenListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }
}
