/*
 * User centre screen that shows the signed-in user's name, login name, balance, withdrawable
 * amount and lottery rebate above two tabbed child pages. onActivityCreated binds the views and
 * calls loadData, which sends two requests through HttpApi with this fragment as RequestCallback.
 * onResponse stores a WithdrawInfo2 in AppState.agentInfo or a PrizeConfig rate in AppConfig, and
 * refreshUserInfo then repaints the header from that shared state. refreshUserInfo also runs on
 * resume and when the fragment is unhidden, so the header follows stored state without a new
 * request, while pulling the SwipeRefreshLayout reloads from the network.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsFragment;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.WithdrawInfo2;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PrizeConfig;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class UserCentreFragment extends VersionAnalyticsFragment implements SwipeRefreshLayout.OnRefreshListener, RequestCallback {

    static final String TAG = UserCentreFragment.class.getSimpleName();
    private SwipeRefreshLayout refreshLayout;
    private View rootView;
    private TextView userNameView;
    private TextView loginNameView;
    private TextView accountMoneyView;
    private TextView drawingsMoneyView;
    private TextView rebateView;
    private ImageButton noticeButton;
    private ImageButton settingButton;
    /**
     * Last rebate fraction parsed from a PrizeConfig response; it is shown times 100 as a
     * percentage.
     */
    private double rebate;
    Reloadable callback = null;
    Boolean errorShown = false;
    /**
     * Null until the first loadData call with a valid session, and set back to null in onDestroy.
     */
    com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi presenter;
    DialogFragment dialog;

    @Override
    public void onErrorResponse(VolleyError ex) {
        // Does nothing unless isVisible() is true. Otherwise it stops the spinner and, while errorShown is
        // false, shows the refresh prompt in place of the balance plus a toast with the network
        // message.
        if (isVisible()) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }

            if (!errorShown) {
                if (accountMoneyView != null) {
                    accountMoneyView.setText(getString(R.string.global_refresh));
                }
                CustomToast.createLotteryToast(MobileBetApplication.getInstance(),
                        NetworkErrorHelper.getErrorMessage(ex, MobileBetApplication.getInstance()), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResponse(Object result) {
        // Results that arrive while the fragment is hidden or has no visible view are dropped, so
        // the views below are only touched while shown.
        if (isVisible()) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }

            AppUtils.handleOtherDeviceLogin(result, getContext());

            // The two results of loadData arrive independently and in either order; each branch
            // updates only its own part of the header.
            if (result instanceof WithdrawInfo2) {
                AppState.agentInfo = (WithdrawInfo2) result;
                refreshUserInfo();
            } else if (result instanceof PrizeConfig) {
                PrizeConfig vo = (PrizeConfig) result;
                // Only status code 000000 is applied; on any other code the rebate view keeps its
                // previous text.
                if (vo.getStatusCode().equals("000000")) {
                    rebate = Double.parseDouble(vo.getRepoint());
                    // AppConfig keeps the value so refreshUserInfo can show it again later.
                    AppConfig.setLastRate(rebate);
                    // The rate is a fraction: a repoint of 0.075 gives rebate 0.075, which becomes
                    // 7.5 before formatNumber and the percent sign.
                    rebateView.setText("彩票返点: " + AppUtils.formatNumber(".0", rebate * 100) + "%");
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void loadData() {
        // With no valid session nothing is requested and the user is logged out instead.
        if (AppUtils.isSessionValid()) {
            if (presenter == null) {
                // Created lazily with TAG so that onDestroy() can cancel every request sent under it.
                presenter = new com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi(TAG);
            }
            // Both views show placeholders while the requests are in flight.
            if (accountMoneyView != null) {
                accountMoneyView.setText(getString(R.string.global_loading));
            }
            if (drawingsMoneyView != null) {
                drawingsMoneyView.setText("");
            }
            // Both calls go out back to back without waiting for each other; each answer comes
            // back through onResponse or onErrorResponse on this fragment.
            presenter.checkWithdrawLimit(this);
            presenter.getLotteryInfo("cqssc", "wxzhixfs", this);
        } else {
            AppUtils.logout(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_centre, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initTextViews calls refreshUserInfo, which also uses noticeButton, so
        // initIconButtons must run first, and refreshLayout must exist before setRefreshing and
        // loadData below.
        initSwipeRefresh();
        initIconButtons();
        initTextViews();
        initRechargeButtons();
        initTabs();

        // The spinner is switched on here and turned off by onResponse or onErrorResponse, or when
        // the fragment is hidden.
        refreshLayout.setRefreshing(true);
        loadData();
        DialogUtils.showGuideTips(getActivity(), "my_center_fragment");
    }

    private void initSwipeRefresh() {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_user_centre_lay);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_red_light, android.R.color.holo_blue_bright, android.R.color.holo_green_light);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner starts at offset 10 and ends at 200 pixels, and a 50 pixel pull starts a
        // refresh.
        refreshLayout.setProgressViewOffset(true, 10, 200);
        refreshLayout.setDistanceToTriggerSync(50);
        refreshLayout.setProgressViewEndTarget(true, 200);
    }

    private void initIconButtons() {
        ImageButton messageButton = (ImageButton) rootView.findViewById(R.id.message_imgBut);
        messageButton.setOnClickListener(new UserCentreMessageClickListener(this));
        noticeButton = (ImageButton) rootView.findViewById(R.id.notice_imgBut);
        noticeButton.setOnClickListener(new UserCentreActionClickListener(this));

        settingButton = (ImageButton) rootView.findViewById(R.id.setting_imgBut);
        settingButton.setOnClickListener(new UserSettingsClickListener(this));
    }

    /**
     * The alternate setting icon is used only when both the QR code and share-app flags are set;
     * otherwise the notice icon shows.
     */
    private void updateSettingIcon() {
        boolean isQrCodeClicked = AppSettings.isQrCodeClicked();
        boolean isShareClicked = AppSettings.isShareAppClicked();
        if (isQrCodeClicked && isShareClicked) {
            settingButton.setImageResource(R.drawable.bg_uc_setting_onclock);
        } else {
            settingButton.setImageResource(R.drawable.ic_setting_notice);
        }
    }
    /***
     * Get acount and loginName info from AppState and set to the TextViews
     *
     */
    private void initTextViews() {
        userNameView = (TextView) rootView.findViewById(R.id.user_name);
        loginNameView = (TextView) rootView.findViewById(R.id.login_name);
        accountMoneyView = (TextView) rootView.findViewById(R.id.user_account_money);
        // Starts with the refresh prompt, which loadData overwrites with the loading text.
        accountMoneyView.setText(getString(R.string.global_refresh));
        drawingsMoneyView = (TextView) rootView.findViewById(R.id.drawings_money);
        rebateView = (TextView) rootView.findViewById(R.id.user_rebate);
        refreshUserInfo();
    }

    private void initRechargeButtons() {
        TextView tvRecharge = (TextView) rootView.findViewById(R.id.recharge);
        TextView tvWithdraw = (TextView) rootView.findViewById(R.id.withdraw);
        TextView tvDiscounds = (TextView) rootView.findViewById(R.id.discounts);
        tvRecharge.setOnClickListener(new UserRechargeClickListener(this));
        tvWithdraw.setOnClickListener(new UserWithdrawClickListener(this));
        tvDiscounds.setOnClickListener(new UserDiscountsClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null) {
            // The dialog is dismissed and its reference cleared only when dialog.isResumed() is true.
            if (dialog.isResumed()) {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws if the
                // host's state is already saved.
                dialog.dismissAllowingStateLoss();
                dialog = null;
            }
        }
    }

    private void initTabs() {
        // Give the TabLayout the ViewPager

        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.my_centre_tab_layout);
        // Tab titles and pages share indexes: items.get(0) and the first fragment belong together,
        // as do items.get(1) and the second, and both lists go into TabPagerAdapter.
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.order_report));
        items.add(getString(R.string.agent_manager));
        TabLayout.Tab lotteryTab = tabLayout.newTab();
        lotteryTab.setText(items.get(0));
        tabLayout.addTab(lotteryTab);
        TabLayout.Tab platFormTab = tabLayout.newTab();
        platFormTab.setText(items.get(1));
        tabLayout.addTab(platFormTab);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrderReportFragment());
        fragments.add(new AgentManagerFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, items);
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.my_centre_view_pager);
        viewPager.addOnPageChangeListener(new UserCentrePageChangeListener(this));
        viewPager.setAdapter(adapter);
        // setupWithViewPager links tab selection to page swipes and rebuilds the tab row from the
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    /**
     * The null check is needed because refreshLayout is only assigned in onActivityCreated.
     */
    void setRefreshEnabled(boolean enabled) {
        if (null != refreshLayout) {
            refreshLayout.setEnabled(enabled);
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host activity must implement Reloadable, or this cast throws ClassCastException on
        // attach.
        callback = (Reloadable) activity;
    }

    private void refreshUserInfo() {
        // Does nothing without a valid session or while the fragment is not visible; it reads only
        // AppState, AppSettings and AppConfig, never the network.
        if (AppUtils.isSessionValid() && isVisible()) {
            if (AppState.isOffline) {
                noticeButton.setImageDrawable(AppUtils.getDrawableSafe(getContext(), R.drawable.bg_uc_new_notice_onclock));
            } else {
                noticeButton.setImageDrawable(AppUtils.getDrawableSafe(getContext(), R.drawable.bg_uc_notice_onclock));
            }
            // An empty nickname falls back to the saved account name.
            if (TextUtils.isEmpty(AppState.userInfo.getNickname())) {
                userNameView.setText(AppSettings.getAccount());
            } else {
                userNameView.setText(AppState.userInfo.getNickname());
            }

            String loginName = AppState.session.getUserInfo().getLoginName();
            if (TextUtils.isEmpty(loginName)) {
                loginNameView.setText("");
            } else {
                loginNameView.setText(loginName);
            }

            // Balances change only after a successful WithdrawInfo2; otherwise the texts set by
            // loadData or onErrorResponse remain. When withdrawing is not allowed the withdrawable
            // amount reads 0.00 rather than the balance.
            if (AppState.agentInfo != null && AppState.agentInfo.getStatusCode().equals("000000")) {
                accountMoneyView.setText(AppState.agentInfo.getUserAccount().getBalance());//金额
                if (AppState.agentInfo.isWithdrawable()) {
                    drawingsMoneyView.setText(AppState.agentInfo.getUserAccount().getBalance());
                } else {
                    drawingsMoneyView.setText("0.00");
                }
            }

            // When getLastRate returns -1, the configured rebate rate is shown instead of the last
            // one stored by onResponse.
            if (AppConfig.getLastRate() == -1) {
                rebateView.setText("彩票返点: " + AppUtils.formatNumber(".0", AppConfig.getRebateRate() * 100) + "%");
            } else {
                rebateView.setText("彩票返点: " + AppUtils.formatNumber(".0", AppConfig.getLastRate() * 100) + "%");
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshUserInfo();
        } else {
            // Hiding stops the spinner, because a response that arrives while hidden is ignored by
            // the isVisible checks and would otherwise leave it spinning.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onResume() {
        // Repaints the header and setting icon from stored state on every resume, without a new
        // request.
        refreshUserInfo();
        updateSettingIcon();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Pending requests sent under TAG are cancelled and the HttpApi is dropped; a later
            // loadData would create a new one.
            presenter.cancelRequests(TAG);
            presenter = null;
        }
        super.onDestroy();
    }
}
