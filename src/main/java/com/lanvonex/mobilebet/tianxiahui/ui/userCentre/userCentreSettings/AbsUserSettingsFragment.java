/*
 * Base for user-settings screens that load data over HTTP. onCreate makes the HttpApi and
 * onCreateView inflates the subclass layout. onActivityCreated then installs the toolbar and calls
 * initViews, so subclasses can rely on the root view existing there. Responses arrive through
 * RequestCallback, and both paths dismiss any loading dialog. Successful data reaches onDataLoaded
 * only while the fragment is visible, and onDestroy cancels the requests made under this class's
 * tag.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsFragment;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

public abstract class AbsUserSettingsFragment extends VersionAnalyticsFragment implements RequestCallback {
   private static final String TAG = AbsUserSettingsFragment.class.getSimpleName();
   public HttpApi httpRequester;
   private View rootView;
   public DialogFragment loadingDialog;
   /**
    * When true, network errors are dropped without a toast.
    */
   public Boolean silent = false;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.httpRequester == null) {
         this.httpRequester = new HttpApi(TAG);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(getLayoutId(), container, false);
      return this.rootView;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Toolbar toolbar = (Toolbar) this.rootView.findViewById(getToolbarId());
      // Layouts without a view of the getToolbarId id skip toolbar setup; the cast requires the
      // host to be an AppCompatActivity.
      if (toolbar != null) {
         ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
         toolbar.setNavigationIcon(R.drawable.ic_back);
         toolbar.setNavigationOnClickListener(new CloseFragmentClickListener(this));
      }
      initViews(this.rootView);
   }

   /**
    * Subclasses override this when their toolbar uses a different id.
    */
   protected int getToolbarId() {
      return R.id.tool_bar;
   }

   protected abstract int getLayoutId();

   protected abstract void initViews(View view);

   protected abstract void onDataLoaded(Object obj);

   @Override
   public void onErrorResponse(VolleyError volleyError) {
      if (this.loadingDialog != null && this.loadingDialog.isAdded()) {
         this.loadingDialog.dismissAllowingStateLoss();
         // Clearing the reference stops a later callback from dismissing the same dialog again.
         this.loadingDialog = null;
      }
      if (!this.silent.booleanValue()) {
         CustomToast.createLotteryToast(MobileBetApplication.getInstance(), NetworkErrorHelper.getErrorMessage(volleyError, MobileBetApplication.getInstance()), Toast.LENGTH_SHORT).show();
      }
   }

   @Override
   public void onResponse(Object data) {
      // The other-device login check runs on every response, before the visibility check, so it
      // applies even when onDataLoaded is skipped.
      AppUtils.handleOtherDeviceLogin(data, getContext());
      if (this.loadingDialog != null && this.loadingDialog.isAdded()) {
         this.loadingDialog.dismissAllowingStateLoss();
         this.loadingDialog = null;
      }
      // Data arriving while the fragment is hidden or detached is dropped rather than applied to
      // views that are not shown.
      if (isVisible()) {
         onDataLoaded(data);
      }
   }

   @Override
   public void onDestroy() {
      if (this.httpRequester != null) {
         this.httpRequester.cancelRequests(TAG);
         this.httpRequester = null;
      }
      super.onDestroy();
   }
}
