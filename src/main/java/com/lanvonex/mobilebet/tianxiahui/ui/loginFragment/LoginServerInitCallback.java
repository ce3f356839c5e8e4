/*
 * Callback for the remote host fetch that initServerUrl starts. Any response marks the server URL
 * ready and retries autoLogin, which still waits for the update check.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import com.lanvonex.mobilebet.tianxiahui.controller.ResponseCallback;

class LoginServerInitCallback implements ResponseCallback {
    final LoginNormalFragment fragment;

    LoginServerInitCallback(LoginNormalFragment loginNormalFragment) {
        fragment = loginNormalFragment;
    }

    @Override
    public void onResponse(Object response) {
        fragment.urlReady = true;
        fragment.autoLogin();
    }
}
