/*
 * Checks the nickname typed into the input. If it passes and the session is valid, it shows a
 * cancellable loading dialog and sends the update, with the fragment as the callback. An expired
 * session logs the user out, and rejected input only shows a toast.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class NickNameSubmitListener implements View.OnClickListener {
    final EditText nickNameInput;
    final UCUpdateNickNameFragment fragment;

    NickNameSubmitListener(UCUpdateNickNameFragment fragment, EditText nickNameInput) {
        this.fragment = fragment;
        this.nickNameInput = nickNameInput;
    }

    @Override
    public void onClick(View v) {
        // This is stored on the fragment before validation, so the fragment holds the raw text
        // even when the check below rejects it.
        fragment.nickname = nickNameInput.getText().toString();
        // Accepts 1 to 10 characters that differ from the account name. length() counts UTF-16
        // units, so 10 Chinese characters pass, while 11, or the exact account name, fall through
        // to the toast.
        if (!TextUtils.isEmpty(fragment.nickname) && fragment.nickname.length() <= 10 && !fragment.nickname.equals(AppSettings.getAccount())) {
            if (AppUtils.isSessionValid()) {
                // The dialog is kept on the fragment so that the cancel listener built here can
                // reach it through this listener and dismiss it.
                fragment.loadingDialog = DialogUtils.createLoadingDialog(fragment.getActivity(), fragment.getString(R.string.global_loading_submit), new NickNameLoadingCancelListener(this));
                fragment.httpRequester.updateNickName(fragment.nickname, fragment);
            } else {
                AppUtils.logout(fragment.getActivity());
            }
        } else {
            CustomToast.createLotteryToast(fragment.getContext(), "昵称输入有误\n长度超过限制或者与账户同名", Toast.LENGTH_SHORT).show();
        }
    }
}
