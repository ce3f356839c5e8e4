/*
 * Text watcher that acts only after each edit, showing or hiding one clear button. The fragment
 * constructor picks the account field's clear button.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button while the field holds text.
 */
class AccountTextWatcher implements TextWatcher {
    final View clearButton;

    AccountTextWatcher(LoginNormalFragment fragment) {
        this(fragment.deleteAccountButton);
    }

    AccountTextWatcher(View clearButton) {
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so an empty field also frees the button's space in the
        // layout.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
