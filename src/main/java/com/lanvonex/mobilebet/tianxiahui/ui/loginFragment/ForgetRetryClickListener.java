/*
 * Passes the retry tap straight to the fragment's callback as onCancel, so the caller decides what
 * a retry does.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.view.View;

class ForgetRetryClickListener implements View.OnClickListener {
    final ForgetFragment fragment;

    ForgetRetryClickListener(ForgetFragment forgetFragment) {
        fragment = forgetFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.callback.onCancel();
    }
}
