/*
 * Clear button for the password field: it empties the field, hides this clear button and puts the
 * cursor back into the field.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.view.View;

class ClearPasswordClickListener implements View.OnClickListener {
    final LoginNormalFragment fragment;

    ClearPasswordClickListener(LoginNormalFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.passwordEdit.setText("");
        fragment.deletePasswordButton.setVisibility(View.GONE);
        fragment.passwordEdit.requestFocus();
    }
}
