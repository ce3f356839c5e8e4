/*
 * Clear button for the account field: it empties the field, hides this clear button and puts the
 * cursor back into the field.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.view.View;

class ClearUsernameClickListener implements View.OnClickListener {
    final LoginNormalFragment fragment;

    ClearUsernameClickListener(LoginNormalFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.accountEdit.setText("");
        fragment.deleteAccountButton.setVisibility(View.GONE);
        fragment.accountEdit.requestFocus();
    }
}
