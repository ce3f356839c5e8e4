/*
 * Checks the name typed in the bind form. If it passes, a loading dialog is shown and the name is
 * sent with the fragment as callback. The reply then reaches the fragment's onDataLoaded
 * BaseResponse branch, which saves bindUserName into the session.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class BindNameClickListener implements View.OnClickListener {

    final UCBankCardManagerFragment fragment;
    final EditText editText;

    BindNameClickListener(UCBankCardManagerFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        // Stored before the checks, so a rejected entry still replaces the fragment's
        // bindUserName.
        fragment.bindUserName = editText.getText().toString();
        if(TextUtils.isEmpty(fragment.bindUserName)){
            CustomToast.createLotteryToast(fragment.getContext(),
                    AppUtils.getStringSafe(fragment.getContext(),
                            R.string.input_empty_notice), Toast.LENGTH_SHORT)
                    .show();
            return;
        }else  if(AppUtils.containsDigit(fragment.bindUserName)){
            CustomToast.createLotteryToast(fragment.getContext(),
                    AppUtils.getStringSafe(fragment.getContext(),
                            R.string.input_format_error_notice) + "绑定的姓名将和亲的银行卡关联哦",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The old dialog is dismissed only if it is resumed, but the field is replaced by the new
        // dialog in either case.
        if(fragment.loadingDialog != null &&
                fragment.loadingDialog.isResumed()){
            fragment.loadingDialog.dismiss();
            fragment.loadingDialog = null;
        }
        fragment.loadingDialog = DialogUtils.createLoadingDialog(fragment.getActivity(),
                fragment.getString(R.string.global_loading_submit),
                new BindNameRetryListener(this));
        fragment.httpRequester.addUserBankName(fragment.bindUserName, fragment);
    }
}
