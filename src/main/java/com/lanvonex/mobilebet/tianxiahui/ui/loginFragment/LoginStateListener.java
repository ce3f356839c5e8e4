/*
 * Listener for a status message, a cancel and a forgot-password request with an account.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

public interface LoginStateListener {
    void onMessage(String status);

    void onCancel();

    void onForgetPassword(String account);
}
