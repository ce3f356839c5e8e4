/*
 * Fragment showing the lottery centre: a pull-to-refresh list of games grouped by lottery family
 * under header rows. loadItems rebuilds the shared list from AppConfig and tells the adapter to
 * redraw; it runs on resume, on being shown again and after fresh results arrive. A pull starts
 * requestData, which fetches results for AppConfig's lottery ids. Both callbacks stop the spinner,
 * and a good response replaces the session's result list before reloading.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.gameFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.model.entity.IconRecord;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.OpenCodeListResponse2;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩票中心游戏菜单
 */
public class LotteryCentreFragment extends Fragment implements RequestCallback {
    private static final String TAG = LotteryCentreFragment.class.getSimpleName();
    private View rootView;
    private RecyclerView recyclerView;
    private LotteryCentreAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private HttpApi request;

    /**
     * A single list reused across reloads; the adapter holds the same reference.
     */
    private List<IconRecord> items = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragmen_lottery_centre, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refresh is set up before the recycler, and the recycler setup runs the first loadItems,
        // so the list is filled once views exist.
        setupRefresh();
        setupRecycler();
    }

    /**
     * 初始化下拉刷新
     */
    private void setupRefresh() {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_lottery_centre_lay);
        refreshLayout.setOnRefreshListener(new LotteryRefreshListener(this));
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // A pull of 50 starts a refresh, and the spinner settles at offset 200 with scaling turned
        // on.
        refreshLayout.setDistanceToTriggerSync(50);
        refreshLayout.setProgressViewEndTarget(true, 200);
    }

    /**
     * 初始化列表视图
     */
    private void setupRecycler() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.game_lottery_centre_rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // On the first setup items is still null, so the adapter starts empty until loadItems
        // below creates the list and passes it in.
        adapter = new LotteryCentreAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        loadItems();
    }

    /**
     * 添加标题
     */
    private void addTitle(List<IconRecord> items, String lottery) {
        // A header row is an IconRecord marked with sortOrder 1; the adapter shows its getTag text
        // as the section title.
        IconRecord record = new IconRecord(null, null, null, null, lottery, 0);
        record.sortOrder = 1;
        items.add(record);
    }

    /**
     * 填充Item项
     */
    private void loadItems() {
        // The list is cleared in place rather than replaced, so the adapter's reference stays
        // valid.
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            items.clear();
        }
        AppConfig appConfig = AppConfig.getInstance(this.getActivity());
        // Groups are added in a fixed order, each after its header, and only if not empty. For
        // example, with three SSC games and no others, the list becomes one header plus three
        // rows.
        if (appConfig.getHgxyGames().size() > 0) {
            addTitle(this.items, getString(R.string.title_hanguo));
            this.items.addAll(appConfig.getHgxyGames());
        }
        if (appConfig.getSscGames().size() > 0) {
            addTitle(this.items, getString(R.string.title_ssc));
            this.items.addAll(appConfig.getSscGames());
        }
        if (appConfig.getElevenFiveGames().size() > 0) {
            addTitle(this.items, getString(R.string.title_11x5));
            this.items.addAll(appConfig.getElevenFiveGames());
        }
        if (appConfig.getKl10Games().size() > 0) {
            addTitle(this.items, getString(R.string.title_kl10));
            this.items.addAll(appConfig.getKl10Games());
        }
        if (appConfig.getPl3Games().size() > 0) {
            addTitle(this.items, getString(R.string.title_3d));
            this.items.addAll(appConfig.getPl3Games());
        }

        // The adapter may not exist yet on the first call, so the new list is handed over only
        // once it does.
        if (this.adapter != null) {
            this.adapter.setItems(this.items);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        // The framework passes true when the fragment becomes hidden, so the list is rebuilt when
        // it is shown again.
        if (!isVisibleToUser) {
            if (this.adapter != null) {
                loadItems();
            }
        }
        super.onHiddenChanged(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        // Pending requests carry this TAG, so they are cancelled before the views are nulled and
        // cannot call back into a torn-down fragment.
        if (request != null) {
            request.cancelRequests(TAG);
            request = null;
        }
        if (items != null) {
            items.clear();
            items = null;
        }
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        refreshLayout = null;
        recyclerView = null;
        rootView = null;
        super.onDestroy();
    }

    /**
     * 请求中奖号码httpAPI
     */
    final void requestData() {
        // A fetch needs a valid session; without one, the user is logged out instead.
        if (AppUtils.isSessionValid()) {
            if (request == null) {
                // HttpApi is created lazily once and reused, so later cancellation by TAG reaches
                // all its requests.
                request = new HttpApi(TAG);
            }
            request.getLotteryOpenCode(AppConfig.getLotteryIds(), this);
        } else {
            AppUtils.logout(getActivity());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error toast appears only while the fragment is visible, and it uses the application
        // context.
        if (isVisible()) {
            if (refreshLayout != null) refreshLayout.setRefreshing(false);
            CustomToast.createLotteryToast(MobileBetApplication.getInstance(),
                    NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object obj) {
        // The other-device login check runs before anything else, for any response type.
        AppUtils.handleOtherDeviceLogin(obj, getContext());
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (obj instanceof OpenCodeListResponse2) {
            OpenCodeListResponse2 response = (OpenCodeListResponse2) obj;
            // This status code logs the user out.
            if ("999998".equals(response.getStatusCode())) {
                AppUtils.logout(getContext());
            }
            if ("000000".equals(response.getStatusCode())) {
                if (response.getCodeList() != null) {
                    if ("000000".equals(response.getStatusCode())) {
                        if (AppUtils.isSessionValid()) {
                            // The session's result list is replaced as a whole, then the list view
                            // is rebuilt from AppConfig.
                            AppState.session.getOpenCodeList().clear();
                            AppState.session.getOpenCodeList().addAll(response.getCodeList());
                            loadItems();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        // The list is rebuilt before the base onResume runs.
        loadItems();
        super.onResume();
    }
}
