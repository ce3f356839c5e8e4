package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.content.Intent;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.testing.AppTestBase;

/** Settings screens: a sub page opens as UserSettingActivity's rows open it, by its key. */
public abstract class SettingsTestBase extends AppTestBase {

    protected UCSettingFragmentSubActivity subPage(int key) {
        return open(UCSettingFragmentSubActivity.class, new Intent(app, UCSettingFragmentSubActivity.class).putExtra(AppState.userSettingKey, key));
    }
}
