/*
 * Lets the user change the nickname. It shows the current one, takes a new one in an input, and
 * hands that input to a submit listener built with this fragment. On a successful reply it copies
 * the nickname field into AppState.userInfo and closes the activity; on any other reply it only
 * shows the server message.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

/**
 * 用户中心 昵称更新；
 */
public class UCUpdateNickNameFragment extends AbsUserSettingsFragment {

    static final String TAG = UCUpdateNickNameFragment.class.getSimpleName();

    String nickname;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_centre_update_user_nickname;
    }

    @Override
    protected void initViews(final View layout) {
        TextView titleText = layout.findViewById(R.id.toolbar_title);
        titleText.setText(getString(R.string.my_centre_setting_update_nickname));

        Button submitButton = layout.findViewById(R.id.btn_submit);


        TextView crr_nickname = layout.findViewById(R.id.et_crr_nickname);
        // The current name is filled in only when the stored user info carries the success code. A
        // null nickname falls back to the account name from AppSettings.
        if (AppState.userInfo.getStatusCode().equals("000000")) {
            if (AppState.userInfo.getNickname() != null) {
                crr_nickname.setText(AppState.userInfo.getNickname());
            }
            else
            {
                crr_nickname.setText(AppSettings.getAccount());
            }
        }

        final EditText edt_nickname = layout.findViewById(R.id.et_update_nickname);
        edt_nickname.requestFocus();

        submitButton.setOnClickListener(new NickNameSubmitListener(this, edt_nickname));
    }

    @Override
    protected void onDataLoaded(Object response) {
        if (response instanceof BaseResponse){
            BaseResponse baseResponse = (BaseResponse) response;
            if (baseResponse.getStatusCode().equals("000000")) {

                // Copies whatever the nickname field holds; this class itself only reads that
                // field.
                AppState.userInfo.setNickname(nickname);

                CustomToast.makeText(getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                getActivity().finish();

            } else {
                // On failure the screen stays open for another try.
                CustomToast.makeText(getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


}
