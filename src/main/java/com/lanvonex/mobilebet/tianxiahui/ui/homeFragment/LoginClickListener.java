/*
 * Cancels a login in progress: it dismisses the loading dialog if it is shown, cancels
 * LoginManager and sets ignoreNextLogin on the fragment.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.ui.loginFragment.LoginManager;

class LoginClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    LoginClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isAdded()) {
            fragment.loadingDialog.dismiss();
            // Dropping the reference stops a later tap from dismissing the same dialog again.
            fragment.loadingDialog = null;
        }
        LoginManager.getInstance(fragment.getActivity()).cancel();
        fragment.ignoreNextLogin = true;
    }
}
