/*
 * Shows a member's quota items in a list where each row takes an increase or a reduce amount, and
 * submits them on confirm. The member id and list come from arguments set by newInstance.
 * QuotaAdapter reads quotaList, and QuotaConfirmListener reads the rows, quotaList and httpApi
 * directly through these package-visible fields. Responses close the loading dialog; status 000000
 * finishes the hosting activity, and any other status only shows the message.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMemberManage;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.QuotaVO;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class QuotaFragment extends Fragment implements RequestCallback {
    RecyclerView recyclerView;
    QuotaAdapter adapter;
    DialogFragment loadingDialog;
    HttpApi httpApi;
    String                      memberUserId;
    /**
     * Set by QuotaCancelListener so errors arriving after cancelling show no toast; cleared before
     * each submit.
     */
    boolean silent = false;
    /**
     * Used for HttpApi and by QuotaCancelListener to cancel this fragment's requests.
     */
    final String TAG = getClass().getSimpleName();

    private Button confirmButton;

    /**
     * Replaced in onCreateView by the list from the arguments.
     */
    List<QuotaVO.QuotaItem> quotaList = new ArrayList<>();

    public static QuotaFragment newInstance(String memberUserId, ArrayList<QuotaVO.QuotaItem> quotaList) {
        Bundle args = new Bundle();
        args.putString("memberUserId",memberUserId);
        // Stored as a parcelable list, so the fragment gets the list back only through its
        // arguments.
        args.putParcelableArrayList("memberQuotaList",quotaList);
        QuotaFragment fragment = new QuotaFragment();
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
        View v = inflater.inflate(R.layout.fragment_quota,container,false);
        memberUserId = getArguments().getString("memberUserId");
        recyclerView = (RecyclerView) v.findViewById(R.id.rvQuota);
        confirmButton = (Button) v.findViewById(R.id.btnConfirm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Set before the adapter is created and attached, since the adapter reads this list for
        // its count.
        quotaList = getArguments().getParcelableArrayList("memberQuotaList");
        adapter = new QuotaAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        confirmButton.setOnClickListener(new QuotaConfirmListener(this));
        return v;
    }

    private void dismissLoading() {
        // A dialog that is not added is left untouched and stays referenced.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dismissLoading();
        // The toast uses the application context, which does not need this fragment to be
        // attached.
        if (!silent)
            CustomToast.createLotteryToast(MobileBetApplication.getInstance(), NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance()), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(Object entity) {
        dismissLoading();
        if (entity instanceof BaseResponse) {
            BaseResponse result = (BaseResponse) entity;
            String statusCode = result.getStatusCode();
            String message = result.getMessage();
            // Only status 000000 closes the screen; both branches show the server message.
            if (statusCode != null && statusCode.equals("000000")) {
                CustomToast.createLotteryToast(getActivity(), message, Toast.LENGTH_SHORT).show();
                getActivity().finish();
            } else {
                CustomToast.createLotteryToast(getActivity(), message, Toast.LENGTH_SHORT).show();

            }
        }
    }
}
