/*
 * Hosts one user-settings fragment, chosen by an integer intent extra. Through show() and
 * dismiss() it swaps between the bank card list and the add-card form. fragmentState records
 * whether the add-card form is up, and that decides whether the back key returns to the list or
 * closes the activity.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.ui.SingleFragmentActivity;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager.UCAddBankCardFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager.UCBankCardManagerFragment;

public class UCSettingFragmentSubActivity extends SingleFragmentActivity implements LoadingDialogController {

    private static final String TAG = UserSettingActivity.class.getSimpleName();

    /**
     * 5 while the add-card form has replaced the card list, 0 otherwise.
     */
    private int fragmentState = 0;

    @Override
    public void onBackPressed() {
        // From the add-card form, back swaps in a new card list instead of closing the activity.
        if(fragmentState == 5) {
            dismiss();
        } else {
            finish();
        }
    }

    @Override
    protected Fragment createFragment() {

        Fragment fragment = null;

        // A missing extra reads as 0 and falls to default, like any value outside 1 to 7, so the
        // method returns null. For example, 7 opens the phone binding screen.
        switch (getIntent().getIntExtra(AppState.userSettingKey, 0)) {
            case 1:
                fragment = new UCUpdatePwdFragment();
                 break;

            case 2:
                fragment = new UCUpdatePwdProtectFragment();
                break;

            case 3:
                fragment = new UCUpdateWithdrawPwdFragment();
                break;

            case 4:
                fragment = new UCBindMailFragment();
                break;

            // 绑定银行卡
            case 5:
                fragment = new UCBankCardManagerFragment();
                break;

            case 6:
                fragment = new UCUpdateNickNameFragment();
                break;

            case 7: // 绑定电话
                fragment = new UCBindPhoneFragment();
                break;

            default:
                break;
        }

        return  fragment;
    }

    /// 绑定银行卡
    @Override
    public void  show() {

        // Replaces whatever sits in fragmentContainer with a new add-card form without adding to
        // the back stack, so back is handled through fragmentState instead.
        FragmentManager fragmentManager = getSupportFragmentManager();

        UCAddBankCardFragment fragment = new UCAddBankCardFragment();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        transaction.replace(R.id.fragmentContainer, fragment).commit();

        fragmentState = 5;
    }

    /// 取消，绑定银行卡
    @Override
    public void dismiss() {

        FragmentManager fragmentManager = getSupportFragmentManager();

        // A fresh card list is built rather than the earlier instance restored, so it starts from
        // its own initial state.
        UCBankCardManagerFragment fragment = new UCBankCardManagerFragment();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        transaction.replace(R.id.fragmentContainer, fragment).commit();

        fragmentState = 0;
    }
}
