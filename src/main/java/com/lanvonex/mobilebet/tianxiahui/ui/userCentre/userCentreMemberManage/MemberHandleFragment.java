/*
 * Member management screen with two tabs, one for raising the member's rebate and one for
 * adjusting quotas. On start it loads the member's quota data behind a cancellable loading dialog
 * and selects the rebate tab, which adds an IncreasePointFragment as a child. When the data
 * arrives, showQuota fills the header texts, hands the rebate range to the rebate tab if it
 * exists, and keeps the quota list for the quota tab. Tabs are child fragments in flHandle, found
 * by tag and shown or hidden rather than replaced.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMemberManage;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.QuotaVO;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.AbsUserSettingsFragment;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

import java.util.ArrayList;

public class MemberHandleFragment extends AbsUserSettingsFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Static so MemberHandleCancelListener can reach it through the class when cancelling
     * requests.
     */
    static String TAG = MemberHandleFragment.class.getSimpleName();
    private RadioGroup handleGroup;
    private RadioButton increasePointRadio,quotaRadio;
    private TextView userNameText,currentPointText,balanceText;
    private String memberUserId;
    /**
     * Starts empty and is replaced by showQuota; a QuotaFragment gets whatever list is here when
     * it is first created.
     */
    private ArrayList<QuotaVO.QuotaItem> quotaList = new ArrayList<>();
    /**
     * Both child references are refreshed from the child FragmentManager on every switchTab.
     */
    private IncreasePointFragment increasePointFragment;
    private QuotaFragment quotaFragment;


    public static MemberHandleFragment newInstance(String memberUserId) {
        Bundle args = new Bundle();
        args.putString("memberUserId",memberUserId);
        MemberHandleFragment fragment = new MemberHandleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId(){
        return R.layout.fragment_member_handle;
    }

    @Override
    protected void initViews(View v) {
        userNameText = (TextView) v.findViewById(R.id.tvUserName);
        currentPointText = (TextView) v.findViewById(R.id.tvCurrentPoint);
        balanceText = (TextView) v.findViewById(R.id.tvBalance);
        handleGroup = (RadioGroup) v.findViewById(R.id.rgHandle);
        increasePointRadio = (RadioButton) v.findViewById(R.id.rbIncreasePoint);
        quotaRadio = (RadioButton) v.findViewById(R.id.rbQuota);
        handleGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        memberUserId = getArguments().getString("memberUserId");
        // The dialog's cancel button goes to MemberHandleCancelListener.
        loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getString(R.string.global_loading_pls_wait), new MemberHandleCancelListener(this));
        silent = false;
        httpRequester.getQuotaList(memberUserId,this);
        // Checking the radio fires onCheckedChanged, which runs switchTab and adds the rebate tab.
        increasePointRadio.setChecked(true);
    }

    @Override
    protected void onDataLoaded(Object entity) {
        if (entity instanceof QuotaVO){
            QuotaVO result = (QuotaVO)entity;
            String message = result.getMessage();
            String statusCode = result.getStatusCode();
            if (statusCode != null && statusCode.equals("000000")){
                showQuota(result);
            } else{
                CustomToast.createLotteryToast(getActivity(),message,Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showQuota(QuotaVO quota){
        userNameText.setText(getString(R.string.quota_user_name,quota.getLoginName()));
        // Rebate is a fraction multiplied by 100 for display, so "0.05" gives 5.0.
        currentPointText.setText(getString(R.string.quota_user_rebate, AppUtils.formatNumber(".0",Double.parseDouble(quota.getRebate())*100)));
        balanceText.setText(getString(R.string.quota_user_account_balance,quota.getTotalFree()));
        // If the rebate tab does not exist yet, no range is handed to it here.
        if(increasePointFragment != null)
            increasePointFragment.setRebateRange(quota.getPRebate(),quota.getRebate());
        // Stored only; an already created QuotaFragment keeps the list it was given.
        quotaList = quota.getQuotaList();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switchTab(checkedId);
    }

    private void switchTab(int checkedId) {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Looking up by class-name tag reuses fragments the child manager already holds, including
        // restored ones, instead of adding duplicates.
        increasePointFragment = (IncreasePointFragment) fragmentManager.findFragmentByTag(IncreasePointFragment.class.getSimpleName());
        quotaFragment = (QuotaFragment) fragmentManager.findFragmentByTag(QuotaFragment.class.getSimpleName());
        FragmentTransaction ft = fragmentManager.beginTransaction();
        switch (checkedId){
            case R.id.rbIncreasePoint:
                if (increasePointFragment == null) {
                    increasePointFragment = IncreasePointFragment.newInstance(memberUserId);
                }
                if (quotaFragment != null) {
                    ft.hide(quotaFragment);
                }
                // A new fragment is added under its tag; one already added is only shown.
                if (!increasePointFragment.isAdded()) {
                    ft.add(R.id.flHandle, increasePointFragment, IncreasePointFragment.class.getSimpleName());
                } else {
                    ft.show(increasePointFragment);
                }
                break;
            case R.id.rbQuota:
                if (quotaFragment == null) {
                    // The list at this moment becomes the tab's arguments; before the quota data
                    // arrives it is the empty initial list.
                    quotaFragment = QuotaFragment.newInstance(memberUserId,quotaList);
                }
                if (increasePointFragment != null) {
                    ft.hide(increasePointFragment);
                }
                if (!quotaFragment.isAdded()) {
                    ft.add(R.id.flHandle, quotaFragment, QuotaFragment.class.getSimpleName());
                } else {
                    ft.show(quotaFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets a tab switch commit even after state is saved, at the cost
        // of that change not being in the saved state.
        ft.commitAllowingStateLoss();
    }
}
