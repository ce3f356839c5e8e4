/*
 * Submit handler for the open-account form. It checks that the user name and rebate are filled and
 * that the rebate parses to a number from 0 to the fragment's rebateRate. It then sends the name,
 * the account type chosen in the spinner and the rebate through the fragment's httpRequester.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class OpenAccountSubmitListener implements View.OnClickListener {
    final OpenAccountCenterFragment fragment;

    OpenAccountSubmitListener(OpenAccountCenterFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        String userName = fragment.userNameInput.getText().toString();
        String userRebate = fragment.rebateInput.getText().toString();
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userRebate)) {
            // Non-numeric text gets the same toast as a rebate outside the allowed range,
            // because only emptiness is checked above.
            double rebateValue;
            try {
                rebateValue = Double.parseDouble(fragment.rebateInput.getText().toString());
            } catch (NumberFormatException e) {
                CustomToast.createLotteryToast(fragment.getActivity(), "用户返点不正确，请重新输入", Toast.LENGTH_SHORT).show();
                return;
            }
            // Both ends are inclusive: with a rebateRate of 7.5, "7.5" and "0" pass, while "7.6"
            // and "-1" are rejected.
            if (rebateValue < 0 || rebateValue > fragment.rebateRate) {
                CustomToast.createLotteryToast(fragment.getActivity(), "用户返点不正确，请重新输入", Toast.LENGTH_SHORT).show();
            } else {
                // The rebate is reformatted with pattern ".0" before sending, so the request
                // carries the formatted text rather than what was typed.
                String rebate = AppUtils.formatNumber(".0", rebateValue);
                fragment.httpRequester.addDownUser(
                        userName,
                        fragment.selectedType,
                        rebate,
                        fragment);
            }
        } else {
            CustomToast.createLotteryToastById(fragment.getActivity(),
                    R.string.input_empty_notice, Toast.LENGTH_SHORT).show();
        }
    }
}
