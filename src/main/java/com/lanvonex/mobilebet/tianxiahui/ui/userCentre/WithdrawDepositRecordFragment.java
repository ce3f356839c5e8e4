/*
 * Sub-fragment that lists withdrawal and deposit records in two RecyclerViews, filtered by start
 * date, end date and a status spinner. initViews binds both lists and wires the date, spinner, tab
 * and swipe listeners, then loadInitialData sends the first withdraw list request through
 * httpRequester. onDataLoaded puts a successful MapListResponse2 into withdrawList and the
 * withdraw list view, and a successful MapListWrapper into withdrawRecords and the deposit list
 * view. onPositionSelected opens a detail dialog over whichever of the two lists is visible and
 * reads the matching list.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapListWrapper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapListResponse2;
import com.lanvonex.mobilebet.tianxiahui.ui.DatePickerFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.adapter.WithdrawBillAdapter;
import com.lanvonex.mobilebet.tianxiahui.ui.adapter.WithdrawRecordAdapter;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 存取款记录
 */

public class WithdrawDepositRecordFragment extends AbsUserCentreSubFragment implements PositionCallback
{

    private static final String TAG2 = WithdrawDepositRecordFragment.class.getSimpleName();
    /**
     * Created in initViews before any view listener is wired.
     */
    ValueChangeListener listener;
    RecyclerView withdrawRecyclerView;
    RecyclerView depositRecyclerView;
    private RadioButton withdrawTab;
    private RadioButton depositTab;
    private RadioGroup tabGroup;
    TextView startTimeView;
    TextView endTimeView;
    Spinner statusSpinner;
    /**
     * Backs the withdraw list view after a MapListResponse2 and is the list a withdraw detail
     * dialog reads.
     */
    private ArrayList<HashMap<String, String>> withdrawList;
    /**
     * Backs the deposit list view after a MapListWrapper and is read by deposit detail dialogs.
     */
    private ArrayList<HashMap<String, String>> withdrawRecords;
    SwipeRefreshLayout swipeLayout;
    private WithdrawDepositDetailDialogDefault withdrawDialog;
    private UserCentreBaseView depositDialog;

    /**
     * Static accessor so callers can find this fragment by tag without an instance.
     */
    public static String getTagName()
    {
        return TAG2;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.withdraw_deposit_record_fragment;
    }

    @Override
    protected String getFragmentTag()
    {
        return TAG2;
    }

    @Override
    protected void initViews(View rootView)
    {
        listener = new WithdrawDepositDateCallback(this);
        withdrawTab = (RadioButton) rootView.findViewById(R.id.toolbar_withdraw);
        depositTab = (RadioButton) rootView.findViewById(R.id.toolbar_deposit);
        tabGroup = (RadioGroup) rootView.findViewById(R.id.rg_withdraw_deposit);
        withdrawList = new ArrayList<>();
        withdrawRecords = new ArrayList<>();

        withdrawRecyclerView = (RecyclerView) rootView.findViewById(R.id.withdraw_report_recycler_view);
        depositRecyclerView = (RecyclerView) rootView.findViewById(R.id.deposit_report_recycler_view);

        // withdrawRecyclerView starts GONE, so until a tab change shows it, position clicks open
        // deposit dialogs.
        depositRecyclerView.setItemAnimator(new DefaultItemAnimator());
        depositRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        depositRecyclerView.setAdapter(new WithdrawBillAdapter(getContext(), withdrawList, this));
        withdrawRecyclerView.setVisibility(View.GONE);

        withdrawRecyclerView.setItemAnimator(new DefaultItemAnimator());
        withdrawRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        withdrawRecyclerView.setAdapter(new WithdrawRecordAdapter(getContext(), withdrawRecords, this));

        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.withdraw_deposit_swipe_layout);
        // Stays on until a MapListResponse2 arrives. Deposit responses do not clear it.
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(new WithdrawDepositRefreshListener(this));

        startTimeView = (TextView) rootView.findViewById(R.id.btn_start_time);
        endTimeView = (TextView) rootView.findViewById(R.id.btn_end_time);
        statusSpinner = (Spinner) rootView.findViewById(R.id.spinner_withdraw_deposit_status);

        // The default range runs from today's date to the date given by getDateAfterDays(0, 1).
        startTimeView.setText(AppUtils.getTodayDate());
        endTimeView.setText(AppUtils.getDateAfterDays(0, 1));

        // Create an ArrayAdapter using the withdraw status string array
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, getActivity().getResources().getStringArray(R.array.withdraw_status));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // One listener serves both date views.
        WithdrawDepositTabClickListener tabClickListener = new WithdrawDepositTabClickListener(this);
        startTimeView.setOnClickListener(tabClickListener);
        endTimeView.setOnClickListener(tabClickListener);
        statusSpinner.setAdapter(adapter);
        statusSpinner.setOnItemSelectedListener(new WithdrawDepositSpinnerListener(this));

        tabGroup.setOnCheckedChangeListener(new WithdrawDepositToggleListener(this));

        loadInitialData();
    }

    /**
     * Load data when fragment init
     */
    private void loadInitialData()
    {
        setTitle("存取款记录");
        withdrawTab.setChecked(true);
        // The request filters are read back from the date views and spinner, so they match what
        // the screen shows; for example, the spinner's first position falls to the default and
        // sends state 1.
        String beginTime = startTimeView.getText().toString();
        String endTime = endTimeView.getText().toString();
        String state = statusCodeOf(statusSpinner.getSelectedItemPosition());
        httpRequester.getWithdrawList(beginTime, endTime, state, this);

        // post queues WithdrawDepositRefreshTask to run on the UI thread after the current pass,
        // once swipeLayout is attached.
        swipeLayout.post(new WithdrawDepositRefreshTask(this));
    }

    @Override
    protected void onDataLoaded(Object data)
    {
        if (data instanceof MapListResponse2)
        {
            // Only a MapListResponse2 stops the spinner; a failure code keeps the old list and
            // shows the server message in a toast.
            swipeLayout.setRefreshing(false);
            MapListResponse2 bean = (MapListResponse2) data;
            String msg = bean.getMessage();
            String code = bean.getStatusCode();
            if (code != null && code.equals("000000"))
            {
                withdrawList = bean.getDataList();
                // A new adapter is set instead of updating the old one, because withdrawList now
                // points at a different list.
                withdrawRecyclerView.setAdapter(new WithdrawRecordAdapter(getContext(), withdrawList, this));
            }

            else CustomToast.createLotteryToast(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }

        else if (data instanceof MapListWrapper)
        {
            MapListWrapper response = (MapListWrapper) data;
            String msg = response.getMessage();
            String code = response.getStatusCode();
            if (code != null && code.equals("000000"))
            {
                withdrawRecords = response.getDataList();
                // Same success rule for the deposit side, filling withdrawRecords and the deposit
                // list view.
                depositRecyclerView.setAdapter(new WithdrawBillAdapter(getContext(), withdrawRecords, this));
            }

            else CustomToast.createLotteryToast(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showDatePicker(ValueChangeListener listener, int tag)
    {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setDateCallback(listener, tag);
        // The picker is shown with the activity's framework FragmentManager, not the support one,
        // and the tag goes to setDateCallback with the listener.
        newFragment.show(getActivity().getFragmentManager(), "datePicker");
    }

    @Override
    public void onPositionSelected(int position)
    {
        // Visibility picks the dialog: the withdraw view maps to withdrawList in a new detail
        // dialog, the deposit view to withdrawRecords; if neither view is visible nothing opens.
        if (withdrawRecyclerView.getVisibility() == View.VISIBLE)
        {
            withdrawDialog = new WithdrawDepositDetailDialogDefault(getContext());
            withdrawDialog.setData(position, withdrawList);
            withdrawDialog.show();
        }
        else if (depositRecyclerView.getVisibility() == View.VISIBLE)
        {
            depositDialog = new UserCentreBaseView(getContext());
            depositDialog.setData(position, withdrawRecords);
            depositDialog.show();
        }
    }

    @Override
    public void onPositionCleared(int position)
    {

    }

    /**
     * Maps a spinner position to the state string sent with the request: positions 1 to 4 send
     * their own number, 5 to 9 send -1, -2, -3, -8 and -9, and 0 or any other position sends 1;
     * e.g. position 7 gives -3.
     */
    String statusCodeOf(int selection)
    {
        String state;
        switch (selection)
        {
        case 1:
            state = "1";
            break;
        case 2:
            state = "2";
            break;
        case 3:
            state = "3";
            break;
        case 4:
            state = "4";
            break;
        case 5:
            state = "-1";
            break;
        case 6:
            state = "-2";
            break;
        case 7:
            state = "-3";
            break;
        case 8:
            state = "-8";
            break;
        case 9:
            state = "-9";
            break;
        default:
            state = "1";
        }
        return state;
    }
}
