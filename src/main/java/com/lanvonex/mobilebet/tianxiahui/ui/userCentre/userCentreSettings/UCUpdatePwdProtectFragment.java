/*
 * Sets the password-protection questions. Three spinners share one list of security questions,
 * each paired with an answer field, plus a withdrawal password field, and all of them are read by
 * a submit listener built with this fragment. onResume shows or hides a notice depending on
 * whether the session user has a withdrawal password. A successful reply marks the session user's
 * questions as set and closes the activity.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置密码保护问题
 */
public class UCUpdatePwdProtectFragment extends AbsUserSettingsFragment {

    static final String TAG = UCUpdateWithdrawPwdFragment.class.getSimpleName();

    private TextView noticeText;
    Spinner questionSpinner1, questionSpinner2, questionSpinner3;
    EditText answer1Input, answer2Input, answer3Input, moneyPwdInput;

    /**
     * Backs the shared spinner adapter. It stays empty when logged out or when
     * getSecurityQuestions returns null.
     */
    private List<String> questionList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_centre_update_pwd_protect;
    }

    @Override
    protected void initViews(View layout) {
        TextView titleText =layout.findViewById(R.id.toolbar_title);
        titleText.setText(getString(R.string.my_centre_pw_blem));

        noticeText =  layout.findViewById(R.id.tv_notice);

        questionSpinner1 = layout.findViewById(R.id.setting_pwd_spinner0);
        questionSpinner2 = layout.findViewById(R.id.setting_pwd_spinner1);
        questionSpinner3 = layout.findViewById(R.id.setting_pwd_spinner2);

        // Questions load only with a valid session; otherwise all three spinners get an empty
        // adapter.
        if (AppUtils.isSessionValid()) {
          String[] questions = AppUtils.getSecurityQuestions(getContext());
            if(questions != null) {
                questionList.clear();
                for (String question : questions) {
                    questionList.add(question);
                }
            }
        }

        // One adapter serves all three spinners, so each offers the same questions in the same
        // order; for example, the question at index 0 is first in every spinner.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getActivity(), android.R.layout.simple_spinner_item, questionList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        questionSpinner1.setAdapter(adapter);
        questionSpinner2.setAdapter(adapter);
        questionSpinner3.setAdapter(adapter);
        answer1Input = layout.findViewById(R.id.quest_answer1);
        answer2Input = layout.findViewById(R.id.quest_answer2);
        answer3Input = layout.findViewById(R.id.quest_answer3);
        moneyPwdInput = layout.findViewById(R.id.money_pwd);
        Button submitButton = layout.findViewById(R.id.btn_submit);

        submitButton.setOnClickListener(new PwdProtectSubmitListener(this));
    }

    @Override
    public void onResume() {
        // super.onResume() runs first; the notice visibility is set afterwards.
        super.onResume();

        if (AppUtils.isSessionValid()) {
            // The notice shows only when no withdrawal password exists. When logged out, its
            // visibility is left as in the layout. Assumes getUserInfo() is non-null when logged
            // in.
            if(AppState.session.getUserInfo().isTradePasswordSet()) {
              noticeText.setVisibility(View.GONE);
            } else {
              noticeText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDataLoaded(Object response) {
        if (response instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) response;
            if (baseResponse.getStatusCode().equals("000000")) {
                CustomToast.makeText(getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // 提交成功；
                if(AppUtils.isSessionValid() && AppState.session.getUserInfo() != null) {
                    AppState.session.getUserInfo().setQuestionSet(true);
                }


                getActivity().finish();
            } else {
                // On failure the screen stays open with the user's entries.
                CustomToast.makeText(getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing empties the list the adapter still refers to before the field is dropped.
        if(questionList != null) {
            questionList.clear();
            questionList = null;
        }
        super.onDestroy();
    }
}
