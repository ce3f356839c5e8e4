/*
 * Retry button on the login screen: it turns defaultEnabled off, so a pending AutoLoginRunnable
 * then does nothing, and opens the main activity directly.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.view.View;

class RetryLoginClickListener implements View.OnClickListener {
    final LoginNormalFragment fragment;

    RetryLoginClickListener(LoginNormalFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.defaultEnabled = false;
        fragment.goToMainActivity();
    }
}
