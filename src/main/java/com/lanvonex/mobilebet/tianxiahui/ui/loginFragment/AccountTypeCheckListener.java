/*
 * Switches the forgot-password form between phone and email entry when the radio selection
 * changes. Each branch shows one input layout and focuses its field. It then chooses between the
 * code-entry layout and submitBtn using a fragment flag that the matching callback sets after a
 * code was requested.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.view.View;
import android.widget.RadioGroup;

import com.lanvonex.mobilebet.tianxiahui.R;

class AccountTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    final ForgetFragment fragment;

    AccountTypeCheckListener(ForgetFragment forgetFragment) {
        this.fragment = forgetFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The phone tab reads isSubmitting, which GetEmailCodeCallback sets on success. The email
        // tab reads isLoading, which SendEmailCodeCallback sets. Each tab therefore keeps its own
        // progress.
        switch (checkedId) {
            case R.id.rbPhone:
                this.fragment.bindEmailLay.setVisibility(View.GONE);
                this.fragment.bindPhoneLay.setVisibility(View.VISIBLE);
                this.fragment.bindPhoneEt.requestFocus();
                this.fragment.requestCode();
                if(this.fragment.isSubmitting){
                    this.fragment.sendCodeLay.setVisibility(View.VISIBLE);
                    this.fragment.submitBtn.setVisibility(View.GONE);
                }else{
                    this.fragment.sendCodeLay.setVisibility(View.GONE);
                    this.fragment.submitBtn.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rbEmail:
                this.fragment.bindEmailLay.setVisibility(View.VISIBLE);
                this.fragment.bindPhoneLay.setVisibility(View.GONE);
                this.fragment.bindEmailEt.requestFocus();
                if(this.fragment.isLoading){
                    this.fragment.sendCodeLay.setVisibility(View.VISIBLE);
                    this.fragment.submitBtn.setVisibility(View.GONE);
                }else{
                    this.fragment.sendCodeLay.setVisibility(View.GONE);
                    this.fragment.submitBtn.setVisibility(View.VISIBLE);
                }
                break;
            // Any other id leaves every view unchanged.
            default:
                break;
        }

    }
}
