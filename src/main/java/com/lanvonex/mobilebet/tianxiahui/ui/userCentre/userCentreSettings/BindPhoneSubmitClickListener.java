/*
 * Drives the phone bind button, which serves two roles chosen by its current label. With the
 * update label it only reopens the form for a new number. Otherwise it reads the number and
 * country, resolves the country code from the fragment's countryCodes and validates both. It then
 * shows a cancellable loading dialog and sends savePhone with a BindPhoneCallback that later
 * updates the fragment.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PhoneCode;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class BindPhoneSubmitClickListener implements View.OnClickListener {
  final UCBindPhoneFragment fragment;

  BindPhoneSubmitClickListener(UCBindPhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    // If the button shows the update text, we show the update view.
    if (this.fragment.submitUpdateButton.getText().toString().equals(AppUtils.getStringSafe(this.fragment.getContext(), R.string.my_centre_setting_update_phone))) {
      this.fragment.showUpdatePhoneView();
      this.fragment.bindPhoneInput.setText("");
      this.fragment.bindPhoneInput.setEnabled(true);
      this.fragment.oldPhoneLayout.setVisibility(View.VISIBLE);
      this.fragment.oldPhoneText.setText(AppState.session.getUserInfo().getPhone());
      return;
    }

    // Read the phone number.
    this.fragment.pendingPhone = this.fragment.bindPhoneInput.getText().toString();

    // Get the chosen country code.
    String chosenCountry = this.fragment.countryCodeSpinner.getSelectedItem().toString();
    String chosenCode = "";
    // The loop runs over every entry and keeps the value of the last name matching the spinner
    // text. With no match chosenCode stays empty, which the check below reports as empty input.
    for (PhoneCode countryCode : this.fragment.countryCodes) {
      chosenCode = countryCode.getName().equals(chosenCountry) ? countryCode.getValue() : chosenCode;
    }

    if (TextUtils.isEmpty(this.fragment.pendingPhone) || TextUtils.isEmpty(chosenCode)) {
      CustomToast.createLotteryToast(
          this.fragment.getContext(),
          AppUtils.getStringSafe(
              this.fragment.getContext(),
              R.string.input_empty_notice),
          Toast.LENGTH_SHORT).show();
    } else if (AppUtils.isValidPhone(this.fragment.pendingPhone)) {
      // Dismiss previous loading dialog.
      if (this.fragment.loadingDialog != null && this.fragment.loadingDialog.isResumed()) {
        // A still-resumed earlier dialog is closed before its field is overwritten.
        this.fragment.loadingDialog.dismiss();
        this.fragment.loadingDialog = null;
      }
      this.fragment.loadingDialog = DialogUtils.createLoadingDialog(
          this.fragment.getActivity(),
          this.fragment.getString(R.string.global_loading_submit),
          new BindPhoneCancelListener(this)
      );
      this.fragment.httpRequester.savePhone(chosenCode, this.fragment.pendingPhone, new BindPhoneCallback(this));
    } else {
      CustomToast.createLotteryToast(
          this.fragment.getContext(),
          AppUtils.getStringSafe(
              this.fragment.getContext(),
              R.string.input_format_error_notice),
          Toast.LENGTH_SHORT).show();
    }
  }

}
