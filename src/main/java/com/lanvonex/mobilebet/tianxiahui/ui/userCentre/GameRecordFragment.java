/*
 * Shows the user's bet records in four pager tabs (all, waiting, won, failed), filtered by a
 * lottery type and a start and end date. initViews wires the lottery spinner, the two date
 * buttons, the swipe refresh and a ViewPager of four GameRecordSubFragment children, then makes
 * the first request. Each load sends the current lottery code and the two date texts to
 * getUserBetsList. onDataLoaded stores the returned list in the static gameRecords and asks each
 * child to rebuild its tab from that shared list. Error responses only stop the refresh indicator
 * and defer to the base class.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapListResult;
import com.lanvonex.mobilebet.tianxiahui.ui.DatePickerFragment;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameRecordFragment extends AbsUserCentreSubFragment {

    /**
     * One value serves both getClassTag and getFragmentTag, so static lookups and instance lookups
     * use the same tag.
     */
    private static final String simpleName = GameRecordFragment.class.getSimpleName();
    /**
     * Shared with every GameRecordSubFragment, which reads it in initViews and showTab. It stays
     * null until the first response with status "000000", and each success replaces it.
     */
    public static ArrayList<HashMap<String, String>> gameRecords;
    GameRecordSubFragment allFragment;
    GameRecordSubFragment failedFragment;
    GameRecordSubFragment winFragment;
    GameRecordSubFragment waitingFragment;
    /**
     * Index passed to getLotteryCode; its initial value of 0 maps to a null lottery code.
     */
    int gameType;
    ValueChangeListener dateListener;
    TextView startTimeView;
    TextView endTimeView;
    SwipeRefreshLayout swipeRefresh;
    private TextView titleView;
    private Spinner gameTypeSpinner;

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
        return R.layout.fragment_user_centre_game_record;
    }

    @Override
    protected String getFragmentTag() {
        return simpleName;
    }

    @Override
    protected void initViews(View v) {
        dateListener = new DateRangeListener(this);
        titleView = (TextView) v.findViewById(R.id.toolbar_title);
        titleView.setText(R.string.game_record_title);
        startTimeView = (TextView) v.findViewById(R.id.btn_start_time);
        endTimeView = (TextView) v.findViewById(R.id.btn_end_time);
        gameTypeSpinner = (Spinner) v.findViewById(R.id.spinner_game_type);

        ArrayAdapter<String> adapter = new ArrayAdapter<String> // 设置游戏类型Spinner
                (getActivity(), R.layout.spinner_item,
                        getActivity().getResources().getStringArray(R.array.ssc_game_type));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        gameTypeSpinner.setAdapter(adapter);
        gameTypeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));

        /*
        这一部分设置时间选择器的显示内容及监听
         */
        TabClickListener clickListener = new TabClickListener(this);
        startTimeView.setOnClickListener(clickListener);
        endTimeView.setOnClickListener(clickListener);
        // These texts are read back verbatim as the query range in loadGameRecords, so whatever
        // format AppUtils returns is what the request sends.
        startTimeView.setText(AppUtils.getTodayDate());
        endTimeView.setText(AppUtils.getDateAfterDays(0, 1));
        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swiperefresh);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        /*
        这一部分设置tab及viewpager
         */
        TabLayout tabLayout = (TabLayout) v.findViewById(R.id.game_record_tab_layout);
        // Title order must match the fragments list below (all, waiting, won, failed), because the
        // pager adapter receives both lists, and onDataLoaded's showTab indices 0 to 3 follow the
        // same order.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.game_record_all));
        titles.add(getString(R.string.game_record_wait));
        titles.add(getString(R.string.game_record_win));
        titles.add(getString(R.string.game_record_failed));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(2)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(3)));

        List<Fragment> fragments = new ArrayList<>();
        allFragment = new GameRecordSubFragment();
        waitingFragment = new GameRecordSubFragment();
        winFragment = new GameRecordSubFragment();
        failedFragment = new GameRecordSubFragment();
        // The type must be set before the child's view is created, because the child's initViews
        // uses it to choose which adapter to install.
        allFragment.setRecordType(RecordType.ALL_RECORD);
        waitingFragment.setRecordType(RecordType.WAITING_RECORD);
        winFragment.setRecordType(RecordType.WIN_RECORD);
        failedFragment.setRecordType(RecordType.FAILED);
        fragments.add(allFragment);
        fragments.add(waitingFragment);
        fragments.add(winFragment);
        fragments.add(failedFragment);
        TabPagerAdapter tabFragmentAdapter =
                new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        ViewPager viewPager = (ViewPager) v.findViewById(R.id.game_record_view_page);
        viewPager.setAdapter(tabFragmentAdapter);
        viewPager.addOnPageChangeListener(new PagerChangeListener(this));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(tabFragmentAdapter);
        // 初始化订单详情列表
        loadGameRecords();
    }

    /**
     * Guarded because swipeRefresh is only assigned in initViews, so a call before that does
     * nothing.
     */
    void setRefreshEnabled(boolean enabled) {
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(enabled);
        }
    }

    /**
     * Maps spinner positions 1 to 11 to request codes, for example 4 gives "sd11x5". Position 0
     * and any value outside 1 to 11 return null, and that null is sent as the lottery code.
     */
    String getLotteryCode(int gameType) {
        String gameTypeCode = null;
        switch (gameType) {
            case 1:
                gameTypeCode = "cqssc";
                break;
            case 2:
                gameTypeCode = "tjssc";
                break;
            case 3:
                gameTypeCode = "xjssc";
                break;
            case 4:
                gameTypeCode = "sd11x5";
                break;
            case 5:
                gameTypeCode = "gd11x5";
                break;
            case 6:
                gameTypeCode = "ah11x5";
                break;
            case 7:
                gameTypeCode = "jx11x5";
                break;
            case 8:
                gameTypeCode = "sh11x5";
                break;
            case 9:
                gameTypeCode = "cqkl10f";
                break;
            case 10:
                gameTypeCode = "gdkl10f";
                break;
            case 11:
                gameTypeCode = "hgxyssc";
                break;
            default:
                break;
        }
        return gameTypeCode;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Records are reloaded each time the fragment is shown again; hiding it triggers nothing.
        if (!hidden) {

            loadGameRecords();
        }
    }

    /**
     * Reads gameType and both date texts at call time, so it must run after initViews has assigned
     * the views.
     */
    private void loadGameRecords() {

        // Runs on every load, so the initial load and each re-show are each recorded.
        trackPage("游戏记录");
        // The refresh indicator is started here. onDataLoaded and onErrorResponse both stop it, so each
        // request has to end in one of them.
        swipeRefresh.post(new ShowRefreshRunnable(this));
        // 根据彩种类型请求数据
        httpRequester.getUserBetsList(getLotteryCode(gameType),
                startTimeView.getText().toString(),
                endTimeView.getText().toString(),
                this);
    }

    /**
     * Answers to getUserBetsList arrive here with this fragment as the callback.
     */
    @Override
    protected void onDataLoaded(Object loadedDataObject) {
        /*
        改变刷新对形状，关闭刷新动画
         */
        swipeRefresh.setRefreshing(false);
        /*收到请求的回应时，判断是谁对请求，然后设置数据*/
        if (loadedDataObject instanceof MapListResult) {
            /*游戏记录*/
            MapListResult r = (MapListResult) loadedDataObject;
            /*返回的最终消息*/
            String msg = r.getMessage();

            String retcode = r.getStatusCode();
            /*进行消息判断*/
            if (retcode != null && retcode.equals("000000")) {
                gameRecords = r.getDataList();

                // When the fragment is hidden, the new list waits in gameRecords; the next re-show
                // fetches again anyway.
                if (isVisible()) {
                    // Each child gets the index of its own tab. showTab regroups the whole shared
                    // list and installs the adapter for that index, so the index must agree with
                    // the type set in initViews.
                    allFragment.showTab(0);
                    waitingFragment.showTab(1);
                    winFragment.showTab(2);
                    failedFragment.showTab(3);
                }
            } else {
                // A null status or any status other than "000000" shows the server's message
                // instead of touching the lists.
                CustomToast.createLotteryToast(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The indicator is stopped first, so a failed request does not leave it spinning.
        swipeRefresh.setRefreshing(false);

        super.onErrorResponse(error);
    }

    /**
     * The id goes to the picker together with the listener for its callback. The picker is shown
     * through the activity's framework FragmentManager under the tag "datePicker", not through the
     * child manager.
     */
    public void showDatePicker(ValueChangeListener valueChangeListener, int id) {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setDateCallback(valueChangeListener, id);
        fragment.show(getActivity().getFragmentManager(), "datePicker");
    }


}
