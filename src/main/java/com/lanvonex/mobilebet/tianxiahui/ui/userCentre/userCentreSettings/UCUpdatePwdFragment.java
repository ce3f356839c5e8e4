/*
 * Changes the login password. Three masked inputs for the old, new and repeated password go to a
 * submit listener built with this fragment. A successful reply shows the server message, replaces
 * the password saved in AppSettings and logs out through AppUtils.logout; any other reply only
 * shows the message.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

public class UCUpdatePwdFragment extends AbsUserSettingsFragment {

    static final String TAG = UCUpdatePwdFragment.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_centre_update_user_pwd;
    }

    @Override
    protected void initViews(View layout) {
        TextView titleText = layout.findViewById(R.id.toolbar_title);
        titleText.setText(getString(R.string.my_centre_setting_update_login_pwd));

        Button submitButton = layout.findViewById(R.id.btn_submit);

        final EditText oldPwdInput = layout.findViewById(R.id.et_pw);// 原始密码；
        // Each of the three fields gets the same setup: text password input, dot masking and a
        // Done key on the keyboard.
        oldPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        oldPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        oldPwdInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

        final EditText newPwdInput =layout.findViewById(R.id.edit_text_new_user_pwd); // 更新新密码；
        newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPwdInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

        final EditText confirmPwdInput = layout.findViewById(R.id.edit_text_new_user_repwd);
        confirmPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPwdInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

        submitButton.setOnClickListener(new PwdSubmitListener(this,
                 oldPwdInput,newPwdInput, confirmPwdInput));
    }

    @Override
    protected void onDataLoaded(Object response) {
        if (response instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) response;
            if (baseResponse.getStatusCode().equals("000000")) {
                CustomToast.makeText(getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();

                // The saved password is overwritten before logout, so AppSettings no longer holds
                // the old one for the next sign-in.
                AppSettings.setPassword("");

                // After a change the user is logged out and must sign in again with the new
                // password.
                AppUtils.logout(getActivity());

            } else {
                // A failed change keeps the user logged in and the screen open.
                CustomToast.makeText(getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


}
