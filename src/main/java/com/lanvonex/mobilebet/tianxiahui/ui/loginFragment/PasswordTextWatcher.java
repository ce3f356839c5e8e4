package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

/**
 * The same watcher for the password field's clear button.
 */
class PasswordTextWatcher extends AccountTextWatcher {

    PasswordTextWatcher(LoginNormalFragment fragment) {
        super(fragment.deletePasswordButton);
    }
}
