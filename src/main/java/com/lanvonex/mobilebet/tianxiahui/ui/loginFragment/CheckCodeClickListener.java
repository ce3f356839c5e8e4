/*
 * Handles the cancel button of the login loading dialog: it closes the dialog, cancels the login
 * in progress through LoginManager and sets the fragment's ignoreLoginResult flag.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.view.View;

/*
 * 点击Dialog中的取消按钮
 * */
class CheckCodeClickListener implements View.OnClickListener {
    final LoginNormalFragment fragment;

    CheckCodeClickListener(LoginNormalFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // dismissAllowingStateLoss avoids an exception if the activity state was already saved,
        // and the field is nulled so a finished dialog is never dismissed twice.
        if (fragment.loadingDialog != null && fragment.loadingDialog.isResumed())
        {
            fragment.loadingDialog.dismissAllowingStateLoss();
            fragment.loadingDialog = null;
        }

        LoginManager.getInstance(fragment.getActivity()).cancel();
        fragment.ignoreLoginResult = true;
    }
}
