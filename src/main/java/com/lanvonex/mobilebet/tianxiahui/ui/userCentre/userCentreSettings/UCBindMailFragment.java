/*
 * Screen for binding or changing the account email and confirming it with a code. initViews wires
 * the submit/update, send-code and verify-code buttons to listener classes in this package.
 * refreshView runs on every resume and picks which sections show from the session's email-bound
 * flag and whether the code section is already open. A successful server response marks the email
 * as bound on the session user and closes the activity.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

public class UCBindMailFragment extends AbsUserSettingsFragment {
   private static final String TAG = UCBindMailFragment.class.getSimpleName();
   private Button codeButton;
   /**
    * Fields left package-private are reachable from the click listener classes in the same
    * package.
    */
   EditText codeEdit;
   String codeTemp;
   LinearLayout bindEmailLayout;
   LinearLayout oldEmailLayout;
   LinearLayout sendCodeLayout;
    EditText emailEdit;
   Button activeButton;
   Button updateButton;
   String emailTemp;
   private TextView titleView;

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_user_centre_bind_mail;
   }

   @Override
   protected void initViews(View rootView) {
      this.titleView = (TextView) rootView.findViewById(R.id.toolbar_title);

      this.bindEmailLayout = (LinearLayout) rootView.findViewById(R.id.bind_email_lay);
      this.oldEmailLayout = (LinearLayout) rootView.findViewById(R.id.old_email_addr_lay);
      this.sendCodeLayout = (LinearLayout) rootView.findViewById(R.id.send_code_lay);
       this.emailEdit = (EditText) rootView.findViewById(R.id.bind_email_addr);
      this.emailEdit.setInputType(InputType.TYPE_CLASS_TEXT);
      this.codeEdit = (EditText) rootView.findViewById(R.id.send_code_et);
      this.codeEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
      this.updateButton = (Button) rootView.findViewById(R.id.submit_update);
      this.updateButton.setOnClickListener(new BindMailSubmitClickListener(this));
      this.activeButton = (Button) rootView.findViewById(R.id.submit_active);
      this.activeButton.setOnClickListener(new BindMailSendCodeClickListener(this));
      this.codeButton = (Button) rootView.findViewById(R.id.submit_code);
      this.codeButton.setOnClickListener(new BindMailVerifyClickListener(this));
   }

   private void refreshView() {
      // With no valid session nothing changes, so the sections keep whatever visibility they were
      // inflated or last left with.
      if (AppUtils.isSessionValid()) {
         // Email not bound: only the entry section shows, with the add text on the submit button
         // and the send-code button hidden.
         if (!AppState.session.getUserInfo().isEmailBound()) {
            this.bindEmailLayout.setVisibility(View.VISIBLE);
            this.updateButton.setText(AppUtils.getStringSafe(getContext(), R.string.my_centre_setting_add_email));
            this.sendCodeLayout.setVisibility(View.GONE);
            this.titleView.setText(R.string.my_centre_setting_bind_email);
            this.activeButton.setVisibility(View.GONE);
            this.titleView.requestFocus();
         } else if (this.sendCodeLayout.getVisibility() == View.VISIBLE) {
            this.bindEmailLayout.setVisibility(View.GONE);
            this.codeEdit.requestFocus();
         } else {
            // Bound with the code section hidden: show the current email for editing, switch the
            // button to the update text and style, and offer the send-code button.
            this.bindEmailLayout.setVisibility(View.VISIBLE);
            this.sendCodeLayout.setVisibility(View.GONE);
            this.titleView.setText(R.string.my_centre_setting_bind_email);
            this.emailEdit.setText(AppState.session.getUserInfo().getEmail());
            this.updateButton.setText(AppUtils.getStringSafe(getContext(), R.string.my_centre_setting_update_email));
             this.updateButton.setBackground(AppUtils.getDrawableSafe(getContext(), R.drawable.bg_btn_confirm));
            this.activeButton.setVisibility(View.VISIBLE);
         }
      }
   }

   @Override
   public void onResume() {
      // Refreshes before the superclass call every time onResume runs, so the sections follow the current
      // session state.
      refreshView();
      super.onResume();
   }

   @Override
   protected void onDataLoaded(Object data) {
      // Responses of any other type are ignored.
      if (data instanceof BaseResponse) {
         BaseResponse baseResponse = (BaseResponse) data;
         // Only this status code counts as success. Any other status just shows the server message
         // and leaves the screen open.
         if (baseResponse.getStatusCode().equals("000000")) {
            CustomToast.createLotteryToast(getContext(), baseResponse.getMessage(), Toast.LENGTH_LONG).show();
            // The flag is set on the session user at once, so refreshView and other readers of the
            // session see the email as bound.
            if (AppUtils.isSessionValid() && AppState.session.getUserInfo() != null) {
               AppState.session.getUserInfo().setEmailBound(true);
            }
            getActivity().finish();
            return;
         }
         CustomToast.createLotteryToast(getContext(), baseResponse.getMessage(), Toast.LENGTH_LONG).show();
      }
   }
}
