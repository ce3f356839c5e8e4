/*
 * Collects three chosen security questions, their answers and a money password from the fragment,
 * checks them, and submits them with the fragment as the callback. The checks run in order: empty
 * fields, then repeated questions, then repeated answers. Only the first failure shows a toast. A
 * valid form with an expired session logs the user out instead of sending.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class PwdProtectSubmitListener implements View.OnClickListener {
    final UCUpdatePwdProtectFragment fragment;

    PwdProtectSubmitListener(UCUpdatePwdProtectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getSelectedItem() is turned into text, so two spinners showing the same label count as
        // the same question.
        String question1 = fragment.questionSpinner1.getSelectedItem().toString();
        String question2 = fragment.questionSpinner2.getSelectedItem().toString();
        String question3 = fragment.questionSpinner3.getSelectedItem().toString();
        String answer1 = fragment.answer1Input.getText().toString();
        String answer2 = fragment.answer2Input.getText().toString();
        String answer3 = fragment.answer3Input.getText().toString();
        String pwd = fragment.moneyPwdInput.getText().toString();
        // Only the three answers and the password are checked for emptiness; the questions come
        // from spinners and are not checked.
        if (TextUtils.isEmpty(answer1) || TextUtils.isEmpty(answer2) || TextUtils.isEmpty(answer3) ||
                TextUtils.isEmpty(pwd)) {
            CustomToast.createLotteryToast(fragment.getContext(), fragment.getString(R.string.input_empty_notice), Toast.LENGTH_SHORT).show();
        } else if (question1.equals(question2) || question1.equals(question3) ||
                question2.equals(question3)) {
            CustomToast.createLotteryToast(fragment.getContext(), fragment.getString(R.string.my_centre_pw_quest_notice), Toast.LENGTH_SHORT).show();
        } else if (answer1.equals(answer2) || answer1.equals(answer3) ||
                answer2.equals(answer3)) {
            // Answers are compared exactly, so "abc" and "ABC" count as different and pass this
            // check.
            CustomToast.createLotteryToast(fragment.getContext(), fragment.getString(R.string.my_centre_pw_answer_notice), Toast.LENGTH_SHORT).show();
        } else {
            if (AppUtils.isSessionValid()) {
                // This uses the generic loading text. The cancel listener is given this listener
                // so it can reach the fragment's dialog and requester.
                fragment.loadingDialog = DialogUtils.createLoadingDialog(fragment.getActivity(), fragment.getString(R.string.global_loading), new PwdProtectLoadingCancelListener(this));
                fragment.httpRequester.saveSecurityQuestions(question1, answer1, question2, answer2, question3, answer3, pwd, fragment);
            } else {
                AppUtils.logout(fragment.getActivity());
            }
        }
    }
}
