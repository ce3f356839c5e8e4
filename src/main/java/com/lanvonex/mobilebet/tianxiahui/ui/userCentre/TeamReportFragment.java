/*
 * Team report screen: it requests per-user figures for a date range and lottery type, shows totals
 * in four summary fields, and lists the user rows with a name search. initViews wires views and
 * helper listeners, sets the default dates and sends the first getAccountReportList request.
 * onDataLoaded splits each reply into the summary entry and the user rows. reports holds all user
 * rows, filteredReports the shown subset behind the adapter, and userNames the search suggestions.
 * Tapping a row opens TeamReportDetailDialog.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapListResponse;
import com.lanvonex.mobilebet.tianxiahui.ui.DatePickerFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.adapter.TeamUserReportAdapter;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.AbsUserSettingsFragment;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 团队报表
 */
public class TeamReportFragment extends AbsUserSettingsFragment implements PositionCallback {
    @Override
    protected int getLayoutId() {
        return R.layout.ucteam_report_fragment;
    }

    TextView startTimeView;
    TextView endTimeView;
    private Spinner typeSpinner;
    private TextView consumptionView;
    private TextView rebateView;
    private TextView profitLossView;
    private TextView rewardView;
    private RecyclerView reportRecyclerView;
    /**
     * User rows from the last successful reply; when filled while the fragment is active, the
     * trailing summary entry has been removed.
     */
    ArrayList<HashMap<String, String>> reports;
    /**
     * Backing list for TeamUserReportAdapter. It is refilled in place so the adapter keeps seeing
     * the same object, and row positions index into it.
     */
    ArrayList<HashMap<String, String>> filteredReports;

    TeamUserReportAdapter reportAdapter;
    private TeamReportDetailDialog detailDialog;
    SwipeRefreshLayout swipeRefreshLayout;
    AutoCompleteTextView searchEditText;
    ImageButton clearButton;
    private ImageView searchButton;
    ArrayList<String> userNames;
    private TextView toolbarTitle;
    ValueChangeListener dateListener;

    @Override
    protected void initViews(View view) {
        dateListener = new TeamSearchPickListener(this);
        toolbarTitle = (TextView)view.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.title_text_team_report);
        reports = new ArrayList<>();
        filteredReports = new ArrayList<>();
        reportAdapter = new TeamUserReportAdapter(getActivity(), filteredReports, this);
        reportRecyclerView = (RecyclerView)view.findViewById(R.id.team_report_recycler_view);
        reportRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        reportRecyclerView.setItemAnimator(new DefaultItemAnimator());
        reportRecyclerView.setAdapter(reportAdapter);
        consumptionView = (TextView)view.findViewById(R.id.consumption);
        rebateView = (TextView)view.findViewById(R.id.rebate);
        profitLossView = (TextView)view.findViewById(R.id.profit_loss);
        rewardView = (TextView)view.findViewById(R.id.reward);
        // All four summary fields show 0 until the first reply with data arrives.
        consumptionView.setText(getString(R.string.team_report_consumption, "0"));
        rebateView.setText(getString(R.string.team_report_rebate, "0"));
        profitLossView.setText(getString(R.string.team_report_profit_and_loss, "0"));
        rewardView.setText(getString(R.string.lottery_report_reward, "0"));
        clearButton = (ImageButton)view.findViewById(R.id.del_acc_input);
        clearButton.setOnClickListener(new TeamSearchClearListener(this));
        searchEditText = (AutoCompleteTextView)view.findViewById(R.id.search_user_edit_text);
        searchButton = (ImageView)view.findViewById(R.id.search_user_button);
        userNames = new ArrayList<>();
        searchEditText.setAdapter(new ArrayAdapter<>(getContext(),
                R.layout.spinner_item, userNames));
        searchEditText.addTextChangedListener(new TeamSearchWatcher(this));
        startTimeView = (TextView)view.findViewById(R.id.btn_start_time);
        endTimeView = (TextView)view.findViewById(R.id.btn_end_time);
        typeSpinner = (Spinner)view.findViewById(R.id.spinner_type);
        startTimeView.setText(AppUtils.getTodayDate());
        endTimeView.setText(AppUtils.getDateAfterDays(0, 1));
        swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.team_report_swipe_layout);
        swipeRefreshLayout.setOnRefreshListener(new TeamRefreshListener(this));
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item,
                getActivity().getResources().getStringArray(R.array.lottery));
        typeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        TeamFilterClickListener clickListener = new TeamFilterClickListener(this);
        startTimeView.setOnClickListener(clickListener);
        endTimeView.setOnClickListener(clickListener);
        typeSpinner.setAdapter(typeAdapter);
        typeSpinner.setOnItemSelectedListener(new TeamReportItemSelectedListener(this));
        swipeRefreshLayout.post(new TeamReportRefreshTask(this));
        // Replaces the start date set above with the same value sent as the start of the first
        // request below.
        startTimeView.setText(AppUtils.getDateAfterDays(-1, 0));
        // The first query uses the "lottery" type and today as its end date.
        httpRequester.getAccountReportList(AppUtils.getDateAfterDays(-1, 0),
                AppUtils.getTodayDate(), "lottery", this);
        setTitle("团队报表界面");
    }
    /**
     * 根据搜索框的内容到报表列表中过滤
     * @param pattern 用户输入的搜索内容
     */
    ArrayList<HashMap<String, String>> filterReports(String pattern) {
        ArrayList<HashMap<String, String>> filteredReports = new ArrayList<>();
        for (HashMap<String, String> reportItem : reports) {
            // Case-sensitive substring match on the "userName" value; an empty pattern keeps every
            // row. A new list is returned and filteredReports is left untouched.
            if (reportItem.get("userName").contains(pattern)) {
                filteredReports.add(reportItem);
            }
        }
        return filteredReports;
    }

    @Override
    protected void onDataLoaded(Object object) {
        swipeRefreshLayout.setRefreshing(false);
        if (object instanceof MapListResponse) {
            MapListResponse response = (MapListResponse) object;
            String message = response.getMessage();
            String statusCode = response.getStatusCode();
            if (statusCode != null && statusCode.equals("000000")) {
                // The reply's last entry carries totals rather than a user. It fills the four
                // summary views and is then removed, so only user rows reach the list and the
                // search names. For example, with 3 entries, entry 2 supplies the summary and
                // entries 0 and 1 are listed.
                reports = response.getData();
                // An empty reply or an inactive fragment leaves the summary and the shown rows as
                // they were, though reports is still reassigned.
                if (isFragmentActive() && reports.size() > 0) {
                    consumptionView.setText(getActivity().getString(R.string.team_report_consumption,
                            AppUtils.stripLeadingMinus(reports.get(reports.size() - 1).get("dayEnsureConsumpMoney"))));
                    rebateView.setText(getActivity().getString(R.string.team_report_rebate,
                            reports.get(reports.size() - 1).get("dayCommissionMoney")));
                    profitLossView.setText(getActivity().getString(R.string.team_report_profit_and_loss,
                            AppUtils.getDayTotalAmount(reports, reports.size() - 1)));
                    rewardView.setText(getActivity().getString(R.string.lottery_report_reward,
                            reports.get(reports.size() - 1).get("dayIncomeMoney")));
                    reports.remove(reports.size() - 1);
                    filteredReports.clear();
                    filteredReports.addAll(reports);
                    reportAdapter.notifyDataSetChanged();
                    userNames.clear();
                    for (HashMap<String, String> reportItem : reports) {
                        userNames.add(reportItem.get("userName"));
                    }
                    searchEditText.setAdapter(new ArrayAdapter<>(getContext(),
                            R.layout.auto_complete_item, userNames));
                }
            } else {
                CustomToast.createLotteryToast(getActivity(), message, Toast.LENGTH_SHORT)
                        .show();
            }
            // The loading dialog is closed for any MapListResponse, whatever its status, and then
            // set to null so it is not dismissed again.
            if (loadingDialog != null && loadingDialog.isAdded()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * 显示时间选择器
     */
    public void showDatePicker(ValueChangeListener dateListener, int id) {
        // A new picker is shown for each call, through the activity's framework FragmentManager
        // rather than the support one. The listener and id go to it through setDateCallback.
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setDateCallback(dateListener, id);
        newFragment.show(getActivity().getFragmentManager(), "datePicker");
    }

    @Override
    public void onPositionSelected(int position) {
        // A new dialog is built on each tap. It gets the position together with the filtered list,
        // so the index refers to the row as currently shown.
        detailDialog = new TeamReportDetailDialog(getContext());
        detailDialog.setData(position, filteredReports);
        detailDialog.show();
    }

    @Override
    public void onPositionCleared(int position) {
        // 无解绑操作
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers userNames having been nulled already; initViews creates a new list
        // whenever the views are built again.
        if(userNames != null) {
            userNames.clear();
            userNames = null;
        }
    }
}
