/*
 * Runs the login fragment's move to the main activity, but only while defaultEnabled is still set
 * and the fragment is visible.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

class AutoLoginRunnable implements Runnable {
    final LoginNormalFragment fragment;

    AutoLoginRunnable(LoginNormalFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public void run()
    {
        if (fragment.defaultEnabled && fragment.isVisible())
        {
            fragment.goToMainActivity();
        }
    }
}
