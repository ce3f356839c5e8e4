/*
 * Adds or changes the withdrawal password, depending on whether the session user already has one.
 * initViews reads that flag once and then sets the title, the notice text and the ll_tv section to
 * match. It hands three masked inputs to a submit listener built with this fragment. A successful
 * reply logs the user out, and the server message is shown on every reply.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

public class UCUpdateWithdrawPwdFragment extends AbsUserSettingsFragment {
    static final String TAG = UCUpdateWithdrawPwdFragment.class.getSimpleName();

    /**
     * False unless initViews finds a valid session whose user has a withdrawal password.
     */
    boolean hasWithdrawPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_centre_update_withdraw;
    }

    @Override
    protected void initViews(View layout) {
        TextView titleText =layout.findViewById(R.id.toolbar_title);
        titleText.setText(getString(R.string.my_centre_setting_update_withdrawal_pwd));

        final TextView noticeText = layout.findViewById(R.id.tvNotice);

        // Without a valid session the user is logged out and hasWithdrawPwd keeps its default
        // false, so the rest of initViews still builds the add form.
        if (AppUtils.isSessionValid()) {
            // Assumes getUserInfo() is non-null when logged in.
            hasWithdrawPwd = AppState.session.getUserInfo().isTradePasswordSet();
        } else {
            AppUtils.logout(getContext());
        }

        LinearLayout withdrawLayout = layout.findViewById(R.id.ll_tv);

        // With a password set, the title, notice and ll_tv section show the modify form. Without
        // one, the add title and notice show and ll_tv is hidden.
        if (hasWithdrawPwd){
            titleText.setText(getString(R.string.my_centre_setting_update_withdrawal_pwd));
            noticeText.setText(R.string.my_centre_setting_update_withdraw_pwd_notice_modify);
            withdrawLayout.setVisibility(View.VISIBLE);
        } else {
            titleText.setText(getString(R.string.my_centre_setting_add_withdrawal_pwd));
            noticeText.setText(R.string.my_centre_setting_update_withdraw_pwd_notice_add);
            withdrawLayout.setVisibility(View.GONE);
        }

        Button submitButton = layout.findViewById(R.id.btn_submit);
        final EditText oldPwdInput =layout.findViewById(R.id.et_pw);
        // All three inputs get the same text password type, dot masking and Done key.
        oldPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        oldPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        oldPwdInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

        final EditText newPwdInput =layout.findViewById(R.id.edit_text_new_user_name);
        newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPwdInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

        final EditText confirmPwdInput =layout.findViewById(R.id.edit_text_new_user_rebate);
        confirmPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPwdInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

        submitButton.setOnClickListener(new WithdrawPwdSubmitListener(this,
                oldPwdInput, newPwdInput, confirmPwdInput));
    }

    @Override
    protected void onDataLoaded(Object response) {
        if (response instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) response;
            if (baseResponse.getStatusCode().equals("000000")) {
                // Success logs the user out, and the toast below still runs with the server's
                // message.
                AppUtils.logout(getContext());
            }
                // This sits outside any else, so successes and failures both show the server
                // message.
                CustomToast.makeText(getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
