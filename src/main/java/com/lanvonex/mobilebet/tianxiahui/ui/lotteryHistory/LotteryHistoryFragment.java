/*
 * Shows the draw history of one lottery in a pull-to-refresh list. onActivityCreated builds the
 * toolbar and list, creates a loading dialog and starts two requests on one HttpApi tagged with
 * TAG; both answers return to onResponse, which tells them apart by type. The history answer
 * refills historyList, shared with the adapter, while the open-code answer replaces the session's
 * open-code list. Listeners in this package read and change the package-private fields, and
 * onDestroy cancels the tagged requests before dropping views and lists.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.lotteryHistory;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.entity.TextPair;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.OpenCodeListResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.OpenCodeListResponse2;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.OpenCodeRecord;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

//开奖记录
public class LotteryHistoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,RequestCallback {
    /**
     * Tag carried by every history request, so LoadingCancelClickListener and onDestroy can cancel
     * them together.
     */
    static final String TAG = LotteryHistoryFragment.class.getSimpleName();

    /**
     * Read by BuyClickListener; set in onCreate from the fragment arguments.
     */
    String lotteryId;

    private View rootView;
    /**
     * Package-private so BuyClickListener can show an error title; onResponse restores the lottery
     * name.
     */
    TextView titleView;

    /**
     * Every dismissal also sets this to null, so later callbacks skip a dialog that is already
     * gone.
     */
    DialogFragment loadingDialog;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Created on the first good history response and then reused, because the adapter holds this
     * same list object.
     */
    private List<TextPair> historyList = null;
    HttpApi historyRequest;

    /**
     * Set by LoadingCancelClickListener and cleared by onRefresh; onErrorResponse skips its toast
     * while it is set.
     */
    Boolean loadCancelled = false;

    int lotteryStatus;
    private LotteryHistoryAdapter adapter;

    /**
     * Argument keys match the activity's extras and are read back in onCreate().
     */
    public static LotteryHistoryFragment newInstance(String lotteryId, int lotteryStatus)
    {
        LotteryHistoryFragment fragment = new LotteryHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ui.LotteryHistory.LotteryHistoryFragment.lottery_id", lotteryId);
        bundle.putInt("ui.LotteryHistory.LotteryHistoryFragment.lottery_status", lotteryStatus);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Bundle.getString with a default returns the resource text both when the key is absent
        // and when a null id was stored.
        lotteryId = getArguments().getString("ui.LotteryHistory.LotteryHistoryFragment.lottery_id", AppUtils.getStringSafe(getActivity(), R.string.network_error_operate_content));
        lotteryStatus = getArguments().getInt("ui.LotteryHistory.LotteryHistoryFragment.lottery_status", 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_lottery_history_info, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Toolbar and list are set up before loading so the response handlers find titleView,
        // refreshLayout and adapter in place.
        initToolbar();
        initRecyclerView();
        // A dialog left from an earlier pass is dismissed before a new one is created, so only one
        // is referenced.
        if (loadingDialog != null && loadingDialog.isResumed())
        {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }

        // The dialog's cancel button goes to LoadingCancelClickListener, which cancels the
        // requests that loadData starts next.
        loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getString(R.string.global_loading), new LoadingCancelClickListener(this));
        loadData();
    }

    private void initToolbar()
    {
        Toolbar toolbar = (Toolbar)rootView.findViewById(R.id.tool_bar);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        titleView = (TextView) rootView.findViewById(R.id.toolbar_title);
        // Lottery name looked up from the id plus a fixed suffix; onResponse sets the same text
        // again.
        titleView.setText(AppConfig.getNameByCode(lotteryId) + "开奖");

        View buyView = rootView.findViewById(R.id.toolbar_cart);
        buyView.setOnClickListener(new BuyClickListener(this));
    }

    private void initRecyclerView() {
        refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipe_history_lay);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setDistanceToTriggerSync(50);
        refreshLayout.setProgressViewEndTarget(true, 200);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.new_lottery_sub_content_rv);
        recyclerView.setHasFixedSize(true);

        // On first creation historyList is null and the adapter starts empty; the first good
        // response then hands it the list.
        if (historyList == null)
        {
            adapter = new LotteryHistoryAdapter(getContext(), null);
        }
        else
        {
            adapter = new LotteryHistoryAdapter(getContext(), historyList);
        }

        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    /**
     * Both requests report back to this fragment; with an invalid session nothing is requested and
     * the user is logged out instead.
     */
    private void loadData() {
        if (AppUtils.isSessionValid())
        {
            if (historyRequest == null)
            {
                // Created once and reused, so every request carries TAG and can be cancelled
                // together.
                historyRequest = new HttpApi(TAG);
            }
            historyRequest.getOpenCodeList(lotteryId, "9", this);
            //获取投注码
            historyRequest.getLotteryOpenCode(AppConfig.getLotteryIds(), this);
        }
        else
        {
            AppUtils.logout(getActivity());
        }
    }

    /**
     * The dialog is dismissed on every error, but the toast and stopping the refresh only happen
     * when the load was not cancelled and isVisible() holds.
     */
    @Override
    public void onErrorResponse(VolleyError error)
    {
        // With two requests in flight, the first error dismisses the dialog and a second finds it
        // already null.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
        if (!loadCancelled && isVisible())
        {
            CustomToast.createLotteryToast(MobileBetApplication.getInstance(), NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance()), Toast.LENGTH_SHORT).show();

            if (refreshLayout != null)
                refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResponse(Object response)
    {
        // Runs for each response of either type before it is examined.
        AppUtils.handleOtherDeviceLogin(response, getContext());

        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);

        if (response instanceof OpenCodeListResponse)
        {
            OpenCodeListResponse openCodeResponse = (OpenCodeListResponse)response;
            // Any other status leaves list, adapter and title untouched but still reaches the
            // dialog dismissal at the end.
            if (openCodeResponse.getStatusCode().equals("000000")) {
                // Cleared in place rather than replaced, because the adapter may already hold this
                // same object.
                if (historyList != null) {
                    historyList.clear();
                }
                else {
                    historyList = new ArrayList<TextPair>();
                }
                // Each record becomes one row, the open code as first text and the expect value as
                // second, in the server's order.
                for (OpenCodeRecord record : openCodeResponse.getOpenCodeList()) {
                    TextPair pair = new TextPair();
                    pair.setSecond(record.getExpect());
                    pair.setFirst(record.getOpenCode());
                    historyList.add(pair);
                }

                if (adapter != null) {
                    adapter.setItems(historyList);
                    adapter.notifyDataSetChanged();
                }

                // Puts back the lottery title that BuyClickListener may have replaced with an
                // error text.
                if (titleView != null && isVisible()) {
                    titleView.setText(AppConfig.getNameByCode(lotteryId) + "开奖");
                }
            }
        }
        else if (response instanceof OpenCodeListResponse2)
        {
            OpenCodeListResponse2 response2 = (OpenCodeListResponse2)response;

            // On 999998 the user is logged out, and the check below then returns because the
            // status is not 000000.
            if ("999998".equals(response2.getStatusCode()))
            {
                AppUtils.logout(getContext());
            }

            // Every status other than 000000 returns here, so the dialog dismissal at the end of
            // this method does not run for it.
            if (!"000000".equals(response2.getStatusCode()))
            {
                return;
            }

            if (response2.getCodeList() != null &&
                    "000000".equals(response2.getStatusCode()) &&
                    AppUtils.isSessionValid())
            {
                // The session's open-code list is replaced wholesale, and only while the session
                // is still valid.
                AppState.session.getOpenCodeList().clear();
                AppState.session.getOpenCodeList().addAll(response2.getCodeList());
            }
        }

        // Whichever successful response arrives first dismisses the dialog; the second finds the
        // field null.
        if (loadingDialog != null && loadingDialog.isAdded())
        {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    @Override
    public void onRefresh() {
        // A new pull starts a fresh load whose errors show their toast again; no new loading
        // dialog is created.
        loadCancelled = false;
        loadData();
    }

    @Override
    public void onDestroy()
    {
        // Pending requests are cancelled first so no callback from them runs against the fields
        // cleared below.
        if (historyRequest != null)
        {
            historyRequest.cancelRequests(TAG);
            historyRequest = null;
        }

        rootView = null;

        // When the adapter holds this same list, release below finds it already empty.
        if (historyList != null)
        {
            historyList.clear();
            historyList = null;
        }

        if (adapter != null)
        {
            adapter.release();
            adapter = null;
        }

        loadingDialog = null;
        titleView = null;
        refreshLayout = null;

        super.onDestroy();
    }


}
