/*
 * Agent home page: it fills a title, binds two spinners to fixed resource arrays and requests user
 * info, then renders three response types in onDataLoaded. AgentStats fills the team counts and
 * team balance, DayStatistics fills five money amounts, and DateSubtextResponse supplies the unit
 * text plus the dates and values of a chart that replaces any earlier one. The spinner listeners
 * receive this fragment, and each branch dismisses the loading dialog once its views are written.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.AgentStats;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.DateSubtextResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.DayStatistics;
import com.lanvonex.mobilebet.tianxiahui.ui.chart.ChartBuilder;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.AbsUserSettingsFragment;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import org.achartengine.GraphicalView;

public class AgentHomeFragment extends AbsUserSettingsFragment {

    private TextView titleView;
    private TextView teamView;
    private TextView agentView;
    private TextView playerCountView;
    private TextView teamBalanceView;
    private TextView chartUnitView;
    private TextView rechargeView;
    private TextView withdrawView;
    private TextView purchasingView;
    private TextView dispatchView;

    private TextView rebateView;

    private Spinner timeAreaSpinner;
    private Spinner chartTypeSpinner;

    /**
     * Not the spinner labels: overwritten by the dates of each DateSubtextResponse and passed as
     * the first data array to createChart.
     */
    private String[] timeAreaLabels;

    /**
     * Overwritten by the data values of each DateSubtextResponse and passed to createChart after
     * the dates.
     */
    private String[] chartTypeLabels;
    private LinearLayout chartContainer;

    /**
     * Replaced by a newly built chart on every successful, visible DateSubtextResponse.
     */
    private GraphicalView chartView;
    @Override
    protected int getLayoutId() {
        return R.layout.agent_home_fragment;
    }

    @Override
    protected void initViews(View v) {
        titleView = (TextView) v.findViewById(R.id.toolbar_title);
        titleView.setText(R.string.title_text_agent_home_page);
        teamView = (TextView) v.findViewById(R.id.content_text_team);
        agentView = (TextView) v.findViewById(R.id.content_text_agent);
        playerCountView = (TextView) v.findViewById(R.id.content_text_player);
        teamBalanceView = (TextView) v.findViewById(R.id.content_text_team_balance);
        chartUnitView = (TextView) v.findViewById(R.id.chart_unit);
        rechargeView = (TextView) v.findViewById(R.id.text_recharge_amount);
        withdrawView = (TextView) v.findViewById(R.id.text_withdraw_amount);
        purchasingView = (TextView) v.findViewById(R.id.text_purchasing_amount);
        dispatchView = (TextView) v.findViewById(R.id.text_dispatch_amount);
        rebateView = (TextView) v.findViewById(R.id.text_rebate);
        timeAreaSpinner = (Spinner) v.findViewById(R.id.spinner_time_area);
        chartTypeSpinner = (Spinner) v.findViewById(R.id.spinner_chart_type);

        ArrayAdapter<CharSequence> timeAreaAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.time_area, R.layout.custom_spiner_text_item);
        ArrayAdapter<CharSequence> chartTypeAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.chart_type, R.layout.custom_spiner_text_item);
        timeAreaAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        chartTypeAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        timeAreaSpinner.setAdapter(timeAreaAdapter);
        chartTypeSpinner.setAdapter(chartTypeAdapter);
        timeAreaSpinner.setOnItemSelectedListener(new AgentHomeSpinnerListener(this));
        chartTypeSpinner.setOnItemSelectedListener(new AgentHomeTypeSpinnerListener(this));
        // Sent on each initViews call with this fragment as the callback, so its result arrives in
        // onDataLoaded.
        this.httpRequester.downloadUserInfo(this);
        chartContainer = (LinearLayout) v.findViewById(R.id.chart_view);
        this.trackPage("代理首页");
    }

    @Override
    protected void onDataLoaded(Object result) {
        String message;
        String statusCode;
        // In each branch the status check comes before isVisible(). The message toast therefore appears
        // whether or not isVisible() holds, while views are written only when both checks pass.
        if(result instanceof AgentStats){
            AgentStats response = (AgentStats) result;
            message = response.getMessage();
            statusCode = response.getStatusCode();
            // The null test comes first, so a missing status code counts as a failure instead of
            // reaching equals on null.
            if (statusCode == null || !statusCode.equals("000000")) {
                CustomToast.createLotteryToast(getContext(), message, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!isVisible())
                return;
            // The counts and the balance are formatted into the postfix_man and postfix_yuan
            // strings.
            teamView.setText(getString(R.string.postfix_man, response.getTotalNum()));
            agentView.setText(getString(R.string.postfix_man, response.getProxyNum()));
            playerCountView.setText(getString(R.string.postfix_man, response.getNoProxyNum()));
            teamBalanceView.setText(getString(R.string.postfix_yuan, response.getTotalMoney()));
            // The dialog is closed here only after a successful, visible update, and only if it is
            // resumed.
            if(this.loadingDialog!=null && loadingDialog.isResumed()) {
                loadingDialog.dismissAllowingStateLoss();
                loadingDialog = null;
            }
        }else if(result instanceof DayStatistics){
            DayStatistics response = (DayStatistics) result;
            message = response.getMessage();
            statusCode = response.getStatusCode();
            if (statusCode == null || !statusCode.equals("000000")) {
                CustomToast.createLotteryToast(getContext(), message, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!isVisible())
                return;
            // The amount strings are shown as the response gives them, without formatting.
            purchasingView.setText(response.getEnsureConsumpMoney());
            rechargeView.setText(response.getRechargeMoney());
            withdrawView.setText(response.getDrawMoney());
            rebateView.setText(response.getCommMoney());
            dispatchView.setText(response.getIncomeMoney());
            if(this.loadingDialog!=null && loadingDialog.isResumed()) {
                loadingDialog.dismissAllowingStateLoss();
                loadingDialog = null;
            }
        }else if(result instanceof DateSubtextResponse){
            DateSubtextResponse response = (DateSubtextResponse) result;
            message = response.getMessage();
            statusCode = response.getStatusCode();
            if (statusCode == null || !statusCode.equals("000000")) {
                CustomToast.createLotteryToast(getContext(), message, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!isVisible())
                return;
            this.timeAreaLabels = response.getDates();
            this.chartTypeLabels = response.getDataValues();
            chartUnitView.setText(response.getSubtext());
            if(loadingDialog!=null && loadingDialog.isResumed()) {
                loadingDialog.dismissAllowingStateLoss();
                loadingDialog = null;
            }
            // The old chart is removed before isVisible() is checked again. If that check fails, the
            // container stays empty.
            this.chartContainer.removeAllViews();
            if(!isVisible())
                return;
            // A new ChartBuilder is made per response, and the chart is built from the two arrays
            // stored just above.
            chartView = (new ChartBuilder()).createChart(getContext(), this.timeAreaLabels, this.chartTypeLabels);
            this.chartContainer.addView(chartView);
        }
    }

}
