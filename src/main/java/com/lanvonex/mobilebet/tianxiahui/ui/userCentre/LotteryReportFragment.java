/*
 * Shows the user's lottery report for a chosen date range, date grouping and lottery, as summary
 * texts above a list of report rows. initViews binds the views, fills both spinners, sets the
 * default range and attaches an adapter over an empty list. On a "000000" reply, onDataLoaded
 * treats the last row as the summary: it fills the header texts from that row, removes it, and
 * shows the remaining rows. Tapping a row opens a detail dialog given the row position and the
 * current records list.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapListPayload;
import com.lanvonex.mobilebet.tianxiahui.ui.DatePickerFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.adapter.LotteryReportAdapter;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 彩票报表
 */
public class LotteryReportFragment extends AbsUserCentreSubFragment
        implements PositionCallback {

    private static final String simpleName = LotteryReportFragment.class.getSimpleName();
    private Spinner dateTypeSpinner;
    private Spinner lotteryTypeSpinner;
    private TextView timeView;
    private TextView consumptionView;
    private TextView rebateView;
    private TextView profitLossView;
    private TextView rewardView;
    private RecyclerView reportList;
    private TextView titleView;
    /**
     * Replaced by every successful response. While the fragment is visible it holds only the
     * detail rows, because the summary row has been removed.
     */
    private ArrayList<HashMap<String, String>> records;

    TextView startTimeView;
    TextView endTimeView;
    int selectedDateIndex;
    ValueChangeListener dateListener;
    SwipeRefreshLayout swipeRefresh;
    private LotteryReportDetailDialog reportDialog;

    public static String getClassTag() {
        return simpleName;
    }


    /**
     * The layout id for this sub-fragment.
     *
     * @return corresponding layout id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.lottery_report_fragment;
    }

    @Override
    protected String getFragmentTag() {
        return simpleName;
    }

    @Override
    protected void initViews(View v) {
        // 时间选择器设置
        dateListener = new LotteryReportDateSelectListener(this);
        // 刷新设置
        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swiperefresh);
        swipeRefresh.setOnRefreshListener(new LotteryReportRefreshListener(this));
        // An empty list lets the adapter bind before any data arrives.
        records = new ArrayList<>();
        titleView = (TextView) v.findViewById(R.id.toolbar_title);
        titleView.setText(R.string.title_text_lottery_report);
        consumptionView = (TextView) v.findViewById(R.id.consumption);
        rebateView = (TextView) v.findViewById(R.id.rebate);
        profitLossView = (TextView) v.findViewById(R.id.profit_loss);
        rewardView = (TextView) v.findViewById(R.id.reward);
        timeView = (TextView) v.findViewById(R.id.time);
        reportList = (RecyclerView) v.findViewById(R.id.lottery_report_recycler_view);
        reportList.setLayoutManager(new LinearLayoutManager(getContext()));
        reportList.setItemAnimator(new DefaultItemAnimator());
        reportList.setAdapter(new LotteryReportAdapter(getActivity(), records, this));

        startTimeView = (TextView) v.findViewById(R.id.btn_start_time);
        endTimeView = (TextView) v.findViewById(R.id.btn_end_time);
        dateTypeSpinner = (Spinner) v.findViewById(R.id.spinner_date_type);
        lotteryTypeSpinner = (Spinner) v.findViewById(R.id.spinner_lottery_type);
        // The range defaults to the two dates from AppUtils and can be changed through the date
        // picker opened by the click listener.
        startTimeView.setText(AppUtils.getTodayDate());
        endTimeView.setText(AppUtils.getDateAfterDays(0, 1));

        ArrayAdapter<String> dateTypeAdapter;
        ArrayAdapter<String> lotteryTypeAdapter;
        dateTypeAdapter = new ArrayAdapter<>(
                getActivity(), R.layout.spinner_item,
                getActivity().getResources()
                        .getStringArray(R.array.lottery_report_type));
        dateTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        lotteryTypeAdapter = new ArrayAdapter<>(
                getActivity(), R.layout.spinner_item,
                getActivity().getResources()
                        .getStringArray(R.array.lottery));
        lotteryTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        LotteryReportClickListener dateSelect =
                new LotteryReportClickListener(this);
        startTimeView.setOnClickListener(dateSelect);
        endTimeView.setOnClickListener(dateSelect);

        dateTypeSpinner.setAdapter(dateTypeAdapter);
        lotteryTypeSpinner.setAdapter(lotteryTypeAdapter);
        // Each spinner gets its own listener class, so a date-type change and a lottery change can
        // react differently.
        dateTypeSpinner.setOnItemSelectedListener(
                new LotteryReportSpinnerListener(this));
        lotteryTypeSpinner.setOnItemSelectedListener(
                new LotteryReportEmptySpinnerListener(this));
        // Tracked once per initViews, not on each load as on the game record page.
        trackPage("彩票报表");

    }

    /**
     * 返回报表日期类型代码
     */
    String getDateTypeCode(int type) {
        // Example: 1 gives "months"; 0 and every other value give "days".
        String reportTypeCode;
        switch (type) {
            case 0:
                reportTypeCode = "days";
                break;
            case 1:
                reportTypeCode = "months";
                break;
            default:
                reportTypeCode = "days";
                break;
        }
        return reportTypeCode;
    }


    @Override
    protected void onDataLoaded(Object loadedDataObject) {
        if (loadedDataObject instanceof MapListPayload) {
            /*
            改变刷新对形状，关闭刷新动画
             */
            swipeRefresh.setRefreshing(false);

            /*获取报表*/
            MapListPayload r = (MapListPayload) loadedDataObject;
            /*返回的消息*/
            String msg = r.getMessage();

            String retcode = r.getStatusCode();

            /*进行消息判断*/
            if (retcode != null && retcode.equals("000000")) {
                // Assumes the server puts the summary row last. Every read below uses index size -
                // 1, so a successful reply needs at least one row.
                records = r.getDataList();

                // When the fragment is not visible, records keeps its summary row at the end and
                // the screen is not updated.
                if (isVisible()) {
                    timeView.setText(records.get(records.size() - 1).get("statDate"));
                    // The consumption figure has any leading minus removed; the profit/loss figure
                    // is computed by AppUtils from the whole list at the summary index.
                    consumptionView.setText(
                            getContext().getString(R.string.team_report_consumption,
                                    AppUtils.stripLeadingMinus(
                                            records.get(records.size() - 1).get("dayEnsureConsumpMoney"))));
                    rebateView.setText(
                            getContext().getString(R.string.team_report_rebate,
                                    (records.get(records.size() - 1).get("dayCommissionMoney"))));
                    profitLossView.setText(
                            getContext().getString(R.string.team_report_profit_and_loss,
                                    AppUtils.getDayTotalAmountSecond(records, records.size() - 1)));
                    rewardView.setText(
                            getContext().getString(R.string.lottery_report_reward,
                                    (records.get(records.size() - 1).get("dayIncomeMoney"))));
                    // Removal must follow the header reads, since they all address the last index.
                    records.remove(records.size() - 1);
                    // A new adapter is bound to the trimmed list, so a tapped position matches the
                    // same index in records for onPositionSelected.
                    LotteryReportAdapter adapter = new LotteryReportAdapter(getContext(), records, this);
                    reportList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            } else {
                CustomToast.createLotteryToast(getActivity(),
                        msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 选择日期
     *
     * @param valueChangeListener 日期变化事件
     * @param id                  数据id
     */

    public void showDatePicker(ValueChangeListener valueChangeListener, int id) {

        // Shown through the activity's framework FragmentManager under the tag "datePicker",
        // together with the id for the callback.
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setDateCallback(valueChangeListener, id);
        fragment.show(getActivity().getFragmentManager(), "datePicker");
    }

    //点击每笔报表试图弹出对应报表详细数据
    @Override
    public void onPositionSelected(int position) {
        // A new dialog is built for each tap and gets the whole list plus the position, so it
        // reads the row itself.
        reportDialog = new LotteryReportDetailDialog(getContext());
        reportDialog.setReportData(position, records);
        reportDialog.show();
    }

    @Override
    public void onPositionCleared(int position) {

    }
}
