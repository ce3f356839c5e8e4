/*
 * Shows account change records for a chosen date range and change type, either for the signed-in
 * user (queryType 1) or for downline users (queryType 2), with the mode taken from the "type"
 * argument. initViews builds the type keys, date views, spinner, search box and swipe refresh, and
 * hands this fragment to small listener classes. queryRecords sends the request with this fragment
 * as callback, so results come back through the base class's onResponse to onDataLoaded. In team
 * mode accountList keeps the full result while filteredList holds what is shown, and
 * filterByUserName builds subsets of accountList for the search box.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.ui.DatePickerFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.adapter.AccountChangeAdapter;
import com.lanvonex.mobilebet.tianxiahui.ui.adapter.AccountChangeAdapter2;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.RecordListResponse;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountChangeFragment extends AbsUserCentreSubFragment
        implements PositionCallback {
    private static final String logTag = AccountChangeFragment.class.getSimpleName();
    /**
     * Set together with typeKeys in initViews: the spinner shows the strings of this array
     * resource, and the label at spinner position i is sent as typeKeys[i], so the two must keep
     * the same order and length.
     */
    private int typeArrayRes;
    private String[] typeKeys;
    private TextView titleView;
    /*menu items */
    private Spinner typeSpinner;
    /* index of typeSpinner selection */
    int selectedTypeIndex;
    /**
     * 1 is personal mode and 2 is team mode; with no arguments it stays 0, so no title is set, the
     * search bar stays, and queryRecords sends nothing.
     */
    int queryType;
    TextView startTimeView;
    TextView endTimeView;
    /**
     * The single list instance the team adapter displays and onPositionSelected indexes;
     * onDataLoaded refills it in place rather than replacing it.
     */
    ArrayList<HashMap<String, String>> filteredList;
    /* listeners */
    ValueChangeListener dateCallback;
    /* 账号变更记录 */
    ArrayList<HashMap<String, String>> accountList;
    AccountChangeAdapter recordAdapter;
    /* swipe view */
    SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /* search account by user name */
    AutoCompleteTextView searchEdit;
    /**
     * Backs the search box suggestions; rebuilt from the user names of each successful team load.
     */
    private List<String> userNames;
    ImageButton clearButton;
    /* record detail dialog */
    private AccountChangeDialog detailDialog;

    public static String getTagName() {
        return logTag;
    }

    /**
     * abstract methods
     */
    @Override
    protected int getLayoutId() {
        return R.layout.personal_account_change_record_fragment;
    }

    @Override
    protected String getFragmentTag() {
        return logTag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // queryType has to be set here, before initViews runs from onActivityCreated, because it
        // picks the adapter, the title and whether the search bar is hidden.
        if (getArguments() != null) {
            queryType = getArguments().getInt("type");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /* init views */
    @Override
    protected void initViews(View v) {
        selectedTypeIndex = 0;
        // Dividend state 1 adds "dividend" and "editdividend", giving 19 keys instead of 17.
        // Spinner position 5 therefore sends "dividend" in one case and "activity" in the other.
        if (AppState.session.getUserInfo().getDividendState()==1) {
            typeArrayRes = R.array.account_change_type_with_dividend;
            typeKeys = new String[]{"", "order", "cancel", "reward", "commission", "dividend",
                    "activity", "transferPlatform", "backWater", "backPoint", "rollback",
                    "editcommission", "editdividend", "editrecharge", "editwithdraw", "editactivity",
                    "downrecharge", "upwithdraw", "withdrawFailure"};
        } else {
            typeArrayRes = R.array.account_change_type_no_dividend;
            typeKeys = new String[]{"", "order", "cancel", "reward", "commission",
                    "activity", "transferPlatform", "backWater", "backPoint", "rollback",
                    "editcommission", "editrecharge", "editwithdraw", "editactivity", "downrecharge",
                    "upwithdraw", "withdrawFailure"};
        }
        dateCallback = new AccountChangeDateCallback(this);
        accountList = new ArrayList<>();
        filteredList = new ArrayList<>();
        searchEdit = (AutoCompleteTextView) v.findViewById(R.id.search_user_edit_text);
        clearButton = (ImageButton) v.findViewById(R.id.del_acc_input);
        recyclerView = (RecyclerView) v.findViewById(R.id.account_change_recycler_view);
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        titleView = (TextView) v.findViewById(R.id.account_change_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only team mode gets an adapter at once; in personal mode the list has no adapter until
        // the first successful load sets an AccountChangeAdapter2.
        if (queryType == 2) {
            recordAdapter = new AccountChangeAdapter(getContext(), filteredList, this);
            recyclerView.setAdapter(recordAdapter);
        }
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.personal_account_change_swipe_layout);
        swipeRefreshLayout.setOnRefreshListener(new AccountChangeRefreshListener(this));
        // Posted, so the refresh task runs from the view's message queue after the current setup
        // pass rather than inside initViews.
        swipeRefreshLayout.post(new AccountChangeRefreshTask(this));
        if (queryType == 2) {
            titleView.setText(R.string.team_account_change_title);
        } else if (queryType == 1) {
            titleView.setText(R.string.personal_account_change_title);
            v.findViewById(R.id.search_bar).setVisibility(View.GONE);
        }
        startTimeView = (TextView) v.findViewById(R.id.btn_start_time);
        endTimeView = (TextView) v.findViewById(R.id.btn_end_time);
        typeSpinner = (Spinner) v.findViewById(R.id.spinner_personal_account_type);
        startTimeView.setText(AppUtils.getTodayDate());
        endTimeView.setText(AppUtils.getDateAfterDays(0, 1));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout
                .spinner_item, getActivity().getResources().getStringArray(typeArrayRes));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        AccountChangeTabClickListener tabClickListener = new AccountChangeTabClickListener(this);
        startTimeView.setOnClickListener(tabClickListener);
        endTimeView.setOnClickListener(tabClickListener);
        typeSpinner.setAdapter(adapter);
        typeSpinner.setOnItemSelectedListener(new AccountChangeSpinnerListener(this));
        clearButton.setOnClickListener(new AccountChangeClearClickListener(this));
        userNames = new ArrayList<>();
        searchEdit.setAdapter(new ArrayAdapter<>(getContext(), R.layout
                .spinner_item, userNames));
        searchEdit.addTextChangedListener(new AccountChangeSearchWatcher(this));
    }

    /**
     * Case-sensitive substring match on each entry's "userName" into a new list, leaving
     * accountList unchanged; "ab" matches "xabc" but not "AB", and an empty name matches every
     * entry.
     */
    ArrayList<HashMap<String, String>> filterByUserName(String name) {
        ArrayList<HashMap<String, String>> tmplist = new ArrayList<>();
        for (HashMap<String, String> entry : accountList) {
            if (entry.get("userName").contains(name)) {
                tmplist.add(entry);
            }
        }
        return tmplist;
    }

    /* on data loaded */
    @Override
    protected void onDataLoaded(Object result) {
        // Results of any other type are ignored here.
        if (!(result instanceof RecordListResponse))
            return;
        swipeRefreshLayout.setRefreshing(false);
        RecordListResponse response = (RecordListResponse) result;
        String message = response.getMessage();
        String statusCode = response.getStatusCode();
        // "000000" is the success code; any other code only toasts the server's message and leaves
        // the current list on screen.
        if ("000000".equals(statusCode)) {
            // accountList is replaced by the response's list, so later name filters and detail
            // dialogs work on the newest load.
            accountList = response.getData();
            if (queryType == 2) {
                filteredList.clear();
                filteredList.addAll(accountList);
                // A fresh adapter is built over the same filteredList on every load, and the name
                // suggestions are rebuilt with the auto-complete item layout.
                recordAdapter = new AccountChangeAdapter(getContext(), filteredList, this);
                recyclerView.setAdapter(recordAdapter);
                userNames.clear();
                for (HashMap<String, String> entry : accountList) {
                    userNames.add(entry.get("userName"));
                }
                searchEdit.setAdapter(new ArrayAdapter<>(getContext(), R.layout
                        .auto_complete_item, userNames));
            } else {
                // Personal mode has no filtering, so accountList itself is shown.
                recyclerView.setAdapter(new AccountChangeAdapter2(getContext(), accountList, this));
            }
        } else {
            CustomToast.createLotteryToast(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /* show date picker */
    public void showDatePicker(ValueChangeListener callback, int timetype) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setDateCallback(callback, timetype);
        datePickerFragment.show(getActivity().getFragmentManager(), "datePicker");
    }

    // shows the detail dialog of the selected record
    @Override
    public void onPositionSelected(int position) {
        detailDialog = new AccountChangeDialog(getContext());
        // position indexes the list shown: filteredList in team mode (it shrinks while searching).
        detailDialog.setData(position, queryType == 2 ? filteredList : accountList, queryType);
        detailDialog.show();
    }

    @Override
    public void onPositionCleared(int position) {

    }

    /**
     * The parameter hides the field of the same name. The start and end dates are read as the date
     * views' current text, and the type key comes from the spinner index; values other than 1 and
     * 2 send no request.
     */
    void queryRecords(int queryType) {
        switch (queryType) {
            case 1:
                httpRequester.getChangeList(startTimeView.getText().toString()
                        , endTimeView.getText().toString(),
                        typeKeys[selectedTypeIndex],
                        this);
                break;
            case 2:
                httpRequester.getDownUserChangeList(startTimeView.getText().toString()
                        , endTimeView.getText().toString(),
                        typeKeys[selectedTypeIndex],
                        this);
                break;
            default:
                break;
        }
    }

}
