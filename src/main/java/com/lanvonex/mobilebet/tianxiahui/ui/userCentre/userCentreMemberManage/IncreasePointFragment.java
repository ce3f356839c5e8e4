/*
 * Lets the user pick a new, higher rebate for a member and submit it. The parent screen supplies
 * the allowed range through setRebateRange. The add and reduce buttons then step currentRebate by
 * 0.1 within that range, in percent units. Confirm converts the value back to a fraction, shows a
 * loading dialog wired to IncreasePointCancelListener and sends it through httpApi with this
 * fragment as callback. The response closes the dialog, and status 000000 finishes the hosting
 * activity.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMemberManage;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.SimpleResponse;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

public class IncreasePointFragment extends Fragment implements View.OnClickListener,RequestCallback {

    HttpApi httpApi;
    /**
     * Tag given to HttpApi and used again by the cancel listener to cancel this fragment's
     * requests.
     */
    final String TAG = getClass().getSimpleName();
    DialogFragment loadingDialog;
    /**
     * Set by the cancel listener so an error arriving after cancelling shows no toast; reset
     * before each new request.
     */
    boolean silent = false;

    private TextView typeText;
    private ImageButton reduceButton;
    private ImageButton addButton;
    private TextView newRebateText;
    private Button confirmButton;

    private String memberUserId;
    private String maxRebate;
    private String minRebate;
    /**
     * All three are in percent units, that is the server's fraction times 100.
     */
    private double currentRebate,maxRebateValue,minRebateValue;

    public static IncreasePointFragment newInstance(String memberUserId) {
        Bundle args = new Bundle();
        args.putString("memberUserId",memberUserId);
        IncreasePointFragment fragment = new IncreasePointFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpApi = new HttpApi(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_increase_point,container,false);
        initViews(v);
        return v;
    }

    private void initViews(View v) {
        typeText = (TextView) v.findViewById(R.id.tvType);
        reduceButton = (ImageButton) v.findViewById(R.id.reduce_rebate_btn);
        addButton = (ImageButton) v.findViewById(R.id.add_rebate_btn);
        newRebateText = (TextView) v.findViewById(R.id.new_rebate_text);
        confirmButton = (Button) v.findViewById(R.id.btnConfirm);
        reduceButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        memberUserId = getArguments().getString("memberUserId");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dismissLoading();
        // The toast uses the application context, which does not need this fragment to be
        // attached.
        if (!silent)
            CustomToast.createLotteryToast(MobileBetApplication.getInstance(), NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance()), Toast.LENGTH_SHORT).show();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss lets this run even after the activity has saved its state.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    @Override
    public void onResponse(Object entity) {
        dismissLoading();
        // A response that arrives after the fragment is detached only closes the dialog.
        if (getActivity() == null)
            return;
        if (entity instanceof SimpleResponse){
            SimpleResponse result = (SimpleResponse)entity;
            String message = result.getMessage();
            String statusCode = result.getStatusCode();
            // Only status 000000 counts as success; both branches show the server message, but
            // only success closes the screen.
            if (statusCode != null && statusCode.equals("000000")){
                CustomToast.createLotteryToast(getActivity(),message,Toast.LENGTH_SHORT).show();
                getActivity().finish();
            } else{
                CustomToast.createLotteryToast(getActivity(),message,Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called by MemberHandleFragment with the quota's PRebate as max and its Rebate as min. It
     * writes to newRebateText, so the view must already exist.
     */
    public void setRebateRange(String maxRebate, String minRebate){
        this.maxRebate = maxRebate;
        this.minRebate = minRebate;
        updateRebateDisplay();
    }

    private void updateRebateDisplay(){
        // Example: max "0.08" and min "0.05" give maxRebateValue 8.0 and minRebateValue 5.1, which
        // is also the starting currentRebate.
        maxRebateValue = Double.parseDouble(maxRebate) * 100;
        // Unless already at the maximum, the new rebate starts one step above the current one
        if(minRebate.equals(maxRebate))
            minRebateValue = Double.parseDouble(minRebate) * 100;
        else
            minRebateValue = Double.parseDouble(minRebate) * 100 + 0.1;
        currentRebate = minRebateValue;
        newRebateText.setText(AppUtils.formatNumber(".0",currentRebate));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reduce_rebate_btn:
                // Same half-step slack as for add: with minRebateValue 5.1, 5.2 drops to 5.1, and
                // 5.1 is not above 5.15, so it stays there.
                if(currentRebate > minRebateValue + 0.05)
                    currentRebate -= 0.1;
                newRebateText.setText(AppUtils.formatNumber(".0",currentRebate));
                break;
            case R.id.add_rebate_btn:
                // Half a step of slack absorbs rounding, so the bound itself is reached by pressing
                // add but never passed.
                if(currentRebate < maxRebateValue - 0.05)
                    currentRebate += 0.1;
                newRebateText.setText(AppUtils.formatNumber(".0",currentRebate));
                break;
            case R.id.btnConfirm:
                // Equal strings mean no higher rebate can be chosen, so a toast says the limit is
                // reached and nothing is sent.
                if(minRebate.equals(maxRebate)){
                    CustomToast.createLotteryToast(getContext(),"已经达到升点上限",Toast.LENGTH_SHORT).show();
                    break;
                }
                // Back to a fraction: 5.1 becomes 0.051 before formatting with the .000 pattern.
                String amount = AppUtils.formatNumber(".000",currentRebate / 100.0);
                loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getString(R.string.global_loading_pls_wait), new IncreasePointCancelListener(this));
                // Cleared so that errors from this new request are shown again after an earlier
                // cancel.
                silent = false;
                httpApi.modifyPoint(memberUserId,"lottery",amount,this);
                break;
            default:
                break;
        }
    }
}
