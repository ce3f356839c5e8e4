/*
 * Fragment screen that shows a swipe-refreshable list of lottery records and an eleven-view digit
 * counter for a total reward. Once the activity is created it binds the digit image views and the
 * list, then requests the total through HttpApi. TotalMoneyCallback takes the reply and schedules
 * one DigitRollTask per view on digitTimer, and DigitImageHandler turns their messages into images
 * through setDigitImage. refreshList copies AppConfig's lottery items into noticeList on resume,
 * when the fragment is hidden, and 500 ms after a pull-to-refresh through RefreshHandler.
 * onDestroyView cancels pending requests and drops the views and the list.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.noticeFragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.model.entity.IconTitledRecord;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.LeakSafeHandler;
import com.lanvonex.mobilebet.tianxiahui.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class NoticeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Also serves as the request tag for HttpApi and its cancellation, and as the log tag in
     * TotalMoneyCallback.
     */
    static final String TAG = NoticeFragment.class.getSimpleName();
    SwipeRefreshLayout swipeRefresh;
    private HttpApi dataController;

    /**
     * RefreshHandler matches the literal 0x110 rather than this constant, so both must change
     * together.
     */
    private static final int REFRESH_LIST = 0x110;

    private Handler refreshHandler = null;

    private View rootView;
    private NoticeLotteryAdapter adapter;

    /**
     * Last total stored by TotalMoneyCallback; reset to 0 in onDestroyView.
     */
    long totalMoney = 0L;

    /**
     * Eleven digit views; index 0 is the highest place and index 10 the units place. Null before
     * initDigitViews and after onDestroyView.
     */
    ArrayList<ImageView> digitViews;

    /**
     * Replaced with a new Timer by TotalMoneyCallback on each successful reply; every
     * DigitRollTask for the counter runs on it.
     */
    Timer digitTimer;

    /**
     * Receives the frames that DigitRollTask posts from the Timer thread.
     */
    LeakSafeHandler digitHandler = new DigitImageHandler(this);

    /**
     * Shared by reference with the adapter through setLotteries; refreshList refills this same
     * object in place.
     */
    private List<IconTitledRecord> noticeList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notice, container, false);

        // Kept while it exists; onDestroyView nulls it, so a recreated view gets a new HttpApi.
        if (dataController == null) {
            dataController = new HttpApi(TAG);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initDigitViews comes before loadTotalMoney so a reply finds digitViews filled; both rely
        // on rootView and dataController from onCreateView.
        initDigitViews();
        initViews();

        loadTotalMoney();

    }

    @Override
    public void onResume() {
        // Reloads from AppConfig each time the fragment resumes.
        refreshList();
        super.onResume();
    }

    /**
     * The order of the adds fixes the index used in DigitRollTask messages: kj_number0 is index 0,
     * the highest place, and kj_number10 is index 10, the units place.
     */
    private void initDigitViews() {
        digitViews = new ArrayList<>();
        digitViews.add((ImageView) rootView.findViewById(R.id.kj_number0));
        digitViews.add((ImageView) rootView.findViewById(R.id.kj_number1));
        digitViews.add((ImageView) rootView.findViewById(R.id.kj_number2));
        digitViews.add((ImageView) rootView.findViewById(R.id.kj_number3));
        digitViews.add((ImageView) rootView.findViewById(R.id.kj_number4));
        digitViews.add((ImageView) rootView.findViewById(R.id.kj_number5));
        digitViews.add((ImageView) rootView.findViewById(R.id.kj_number6));
        digitViews.add((ImageView) rootView.findViewById(R.id.kj_number7));
        digitViews.add((ImageView) rootView.findViewById(R.id.kj_number8));
        digitViews.add((ImageView) rootView.findViewById(R.id.kj_number9));
        digitViews.add((ImageView) rootView.findViewById(R.id.kj_number10));
    }

    private void loadTotalMoney() {
        dataController.getTotalReward(new TotalMoneyCallback(this));
    }

    /**
     * Maps 0 to 9 to the matching kj_number drawable; any other value, negative included, shows
     * the 0 drawable.
     */
    void setDigitImage(ImageView imageView, int digit) {
        switch (digit) {
            case 0 :
                imageView.setImageDrawable(AppUtils.getDrawableSafe(getContext(), R.drawable.kj_number_0));
                break;
            case 1 :
                imageView.setImageDrawable(AppUtils.getDrawableSafe(getContext(), R.drawable.kj_number_1));
                break;
            case 2 :
                imageView.setImageDrawable(AppUtils.getDrawableSafe(getContext(), R.drawable.kj_number_2));
                break;
            case 3 :
                imageView.setImageDrawable(AppUtils.getDrawableSafe(getContext(), R.drawable.kj_number_3));
                break;
            case 4 :
                imageView.setImageDrawable(AppUtils.getDrawableSafe(getContext(), R.drawable.kj_number_4));
                break;
            case 5 :
                imageView.setImageDrawable(AppUtils.getDrawableSafe(getContext(), R.drawable.kj_number_5));
                break;
            case 6 :
                imageView.setImageDrawable(AppUtils.getDrawableSafe(getContext(), R.drawable.kj_number_6));
                break;
            case 7 :
                imageView.setImageDrawable(AppUtils.getDrawableSafe(getContext(), R.drawable.kj_number_7));
                break;
            case 8 :
                imageView.setImageDrawable(AppUtils.getDrawableSafe(getContext(), R.drawable.kj_number_8));
                break;
            case 9 :
                imageView.setImageDrawable(AppUtils.getDrawableSafe(getContext(), R.drawable.kj_number_9));
                break;
            default :
                imageView.setImageDrawable(AppUtils.getDrawableSafe(getContext(), R.drawable.kj_number_0));
                break;
        }
    }

    /**
     * The first run comes after a delay from RandomUtil.randomInRange(0, 10) ms, then the task
     * repeats every 50 ms. With rollTimes 15 the target digit lands on run 16, about 750 ms after
     * the first. digitTimer must be non-null, which TotalMoneyCallback ensures before calling.
     */
    void scheduleDigitRoll(int digitViewIndex, int rollTimes, int targetDigit) {
        DigitRollTask rollTask = new DigitRollTask(this, digitViewIndex, rollTimes, targetDigit);
        digitTimer.schedule(rollTask, RandomUtil.randomInRange(0, 10), 50);
    }

    private void initViews() {

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_ly);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT);
        // A 50 px pull starts a refresh, and the spinner comes to rest 200 px down with scaling
        // on.
        swipeRefresh.setDistanceToTriggerSync(50);
        swipeRefresh.setProgressViewEndTarget(true, 200);

        RecyclerView mRv = (RecyclerView) rootView.findViewById(R.id.notice_lottery_info_rv);

        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // noticeList may still be null here, so the adapter can start empty; the refreshList call
        // right after fills the list and hands it over through setLotteries.
        adapter = new NoticeLotteryAdapter(getActivity(), noticeList);
        mRv.setAdapter(adapter);
        refreshList();

        // onRefresh posts to this handler, so it has to exist before the user can pull.
        refreshHandler = new RefreshHandler(this);

    }

    /**
     * Refills noticeList in place from AppConfig so the adapter, which holds the same list, sees
     * the new items; while adapter is null only the list is filled.
     */
    final void refreshList() {
        if (noticeList == null) {
            noticeList = new ArrayList<>();
        } else {
            noticeList.clear();
        }
        noticeList.addAll(AppConfig.getInstance(getActivity()).getLotteryItems());

        if (adapter != null) {
            adapter.setLotteries(noticeList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        loadTotalMoney();
        // The total is requested again at once, but the list reload waits 500 ms in
        // RefreshHandler; either that handler or TotalMoneyCallback may be the first to stop the
        // spinner.
        refreshHandler.sendEmptyMessageDelayed(REFRESH_LIST, 500);
    }

    /**
     * 当在外部改变 {@code NoticeFragment} 的可见性时调用
     *
     * @param isVisibleToUser 当前fragment是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Performs the same reload as refreshList, but only when the fragment becomes hidden and
        // the adapter exists, that is after initViews.
        if (!isVisibleToUser) {
            if (adapter != null) {
                if (noticeList == null) {
                    noticeList = new ArrayList<>();
                } else {
                    noticeList.clear();
                }
                noticeList.addAll(AppConfig.getInstance(getActivity()).getLotteryItems());

                if (adapter != null) {
                    adapter.setLotteries(noticeList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        // Cancels HttpApi requests tagged with TAG, then clears and nulls digitViews and
        // noticeList; DigitImageHandler then drops any frames still queued.
        rootView = null;

        if (dataController != null) {
            dataController.cancelRequests(TAG);
            dataController = null;
        }

        refreshHandler = null;

        totalMoney = 0L;

        if (digitViews != null) {
            digitViews.clear();
            digitViews = null;
        }

        if (noticeList != null) {
            noticeList.clear();
            noticeList = null;
        }

        super.onDestroyView();
    }
}
