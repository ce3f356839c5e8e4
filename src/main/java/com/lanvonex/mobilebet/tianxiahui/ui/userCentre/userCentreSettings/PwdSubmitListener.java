/*
 * Checks the old, new and confirmed password fields. If they pass and the session is valid, it
 * shows a cancellable loading dialog and sends the change, with the fragment as the callback. Each
 * failure shows the single toast of the first check that fails, and an expired session logs the
 * user out.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class PwdSubmitListener implements View.OnClickListener {
    final EditText confirmPwdInput;
    final EditText newPwdInput;
    final EditText oldPwdInput;
    final UCUpdatePwdFragment fragment;

    PwdSubmitListener(UCUpdatePwdFragment fragment, EditText oldPwdInput,
                      EditText newPwdInput, EditText confirmPwdInput) {
        this.fragment = fragment;
        this.oldPwdInput = oldPwdInput;
        this.newPwdInput = newPwdInput;
        this.confirmPwdInput = confirmPwdInput;
    }

    @Override
    public void onClick(View v) {
        String oldPwd = oldPwdInput.getText().toString();
        String newPwd = newPwdInput.getText().toString();
        String confirmPwd = confirmPwdInput.getText().toString();
        // Any field that is empty or shorter than 6 characters fails here; for example,
        // old="12345" is rejected before the fields are compared.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)
                || oldPwd.length() < 6 || newPwd.length() < 6 || confirmPwd.length() < 6) {

            CustomToast.createLotteryToast(fragment.getActivity(), fragment.getString(R.string.my_centre_pw_null), Toast.LENGTH_SHORT).show();
        } else if (!newPwd.equals(confirmPwd)) {
            CustomToast.createLotteryToast(fragment.getActivity(), fragment.getString(R.string.my_centre_pw_def), Toast.LENGTH_SHORT).show();
        } else if (oldPwd.equals(newPwd) || oldPwd.equals(confirmPwd)) {
            // This is reached only when new equals confirm, so in effect the old password must
            // differ from the new one; for example, old=new="abcdef" shows this toast.
            CustomToast.createLotteryToast(fragment.getActivity(), fragment.getString(R.string.my_centre_pw_repeat), Toast.LENGTH_SHORT).show();
        } else {
            if (AppUtils.isSessionValid()) {
                fragment.loadingDialog = DialogUtils.createLoadingDialog(fragment.getActivity(), fragment.getString(R.string.global_loading), new PwdLoadingCancelListener(this));
                // All three values are sent, including the confirmation that was already matched
                // locally.
                fragment.httpRequester.updatePassword(oldPwd, newPwd, confirmPwd, fragment);
            } else {
                AppUtils.logout(fragment.getActivity());
            }
        }
    }
}
