package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AddGameCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsFragment;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment.OrderCallback;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

/**
 * Base fragment of the user centre pages: inflates the layout given by getLayoutId(),
 * sets up the toolbar and forwards request results to onDataLoaded().
 */

public abstract class AbsUserCentreSubFragment extends VersionAnalyticsFragment implements
        RequestCallback {
    /**
     * Requests are issued and later cancelled under this tag. A subclass that declares its own
     * logTag does not change it.
     */
    private static final String logTag = AbsUserCentreSubFragment.class.getSimpleName();
    /* host activity callbacks */
    AddGameCallback hostCallback = null;
    /**
     * Only one host callback is ever assigned. This one is set only when the host implements
     * OrderCallback and not AddGameCallback.
     */
    OrderCallback activityCallback = null;
    /* when true, request errors are not shown as a toast */
    public Boolean silent = false;
    public DialogFragment loadingDialog;
    public HttpApi httpRequester;
    /* content view */
    private View contentView;

    protected abstract void initViews(View v);

    protected abstract int getLayoutId();

    protected abstract void onDataLoaded(Object result);

    /* return fragment tag */
    protected abstract String getFragmentTag();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. The toolbar is later looked up in this
        // view, so it must exist before onActivityCreated() runs.
        contentView = inflater.inflate(getLayoutId(), container, false);
        // An existing requester is reused. A new one is created after onDestroy() has set it to null.
        if (httpRequester == null) {
            httpRequester = new HttpApi(logTag);
        }
        return contentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AddGameCallback) {
            hostCallback = (AddGameCallback) context;
        } else if (context instanceof OrderCallback) {
            activityCallback = (OrderCallback) context;
        }
    }

    protected int getToolbarId() {
        return R.id.tool_bar;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /* adjust toolbar */
        Toolbar toolBar = (Toolbar) contentView.findViewById(getToolbarId());
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolBar);
        // toolBar is taken from contentView, so every getLayoutId() layout needs a Toolbar with
        // getToolbarId(). initViews runs only after the toolbar is set up.
        toolBar.setNavigationIcon(R.drawable.ic_back);
        toolBar.setNavigationOnClickListener(new BackButtonListener(this));
        initViews(contentView);
    }

    @Override
    public void onDestroy() {
        // Pending requests tagged logTag are cancelled before the requester is dropped.
        hostCallback = null;
        if(httpRequester!=null) {
            httpRequester.cancelRequests(logTag);
            httpRequester = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResponse(Object result) {
        if(getContext()!=null)
            AppUtils.handleOtherDeviceLogin(result, getContext());
        // The dialog is closed on every response, even when isVisible() is false and onDataLoaded is
        // skipped.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
        // When isVisible() is false the result is discarded once the dialog handling above has run.
        if (!isVisible())
            return;
        onDataLoaded(result);
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (loadingDialog != null&& loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
        // The error toast uses the application context. It is suppressed when silent is true or
        // isVisible() is false.
        if (!silent && isVisible())
            CustomToast.createLotteryToast(MobileBetApplication.getInstance(),
                        NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance()), Toast.LENGTH_SHORT).show();

    }

}
