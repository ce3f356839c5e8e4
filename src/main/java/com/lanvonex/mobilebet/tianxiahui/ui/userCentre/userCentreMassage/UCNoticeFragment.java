/*
 * Shows the bulletin list in the user centre, refreshable by a pull or automatically, and opens a
 * bulletin's full text in a dialog. initViews builds the list, adapter and refresh layout, then
 * posts NoticeRefreshRunnable to show the spinner and send the list request. Responses arrive in
 * onDataLoaded. A bulletin list refills the shared list, redraws it, and saves each bulletin's id
 * and date through UcNoticeManager. An article response opens the detail dialog, which
 * DialogCloseListener dismisses. Errors only stop the spinner before the base class handles them.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage;

import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.UcNoticeManager;
import com.lanvonex.mobilebet.tianxiahui.model.entity.UserNotice;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ArticleResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.Bulletin;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BulletinListResponse;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.AbsUserCentreSubFragment;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class UCNoticeFragment extends AbsUserCentreSubFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = UCNoticeFragment.class.getSimpleName();

    public static String getTagName() {
        return TAG;
    }

    private RecyclerView noticeRecyclerView;
    private NoticeAdapter noticeAdapter;
    /**
     * Package-visible for NoticeRefreshRunnable, which turns it on before the first request.
     */
    SwipeRefreshLayout refreshLayout;
    /**
     * The same list object the adapter displays; it is cleared and refilled rather than replaced.
     */
    private ArrayList<Bulletin> notices;

    private UcNoticeManager noticeController;
    private NoticeItemListener itemBinder;
    TextView titleView;
    /**
     * Set when an article arrives and cleared by DialogCloseListener.
     */
    DialogFragment detailDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_centre_notice;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    protected void onDataLoaded(Object data) {
        if (data instanceof ArticleResponse) {
            ArticleResponse articleResponse = (ArticleResponse)data;

            // Only "000000" opens the dialog. "000002" is only logged, and any other code shows
            // the server message as a toast.
            if (articleResponse.getStatusCode().equals("000000")) {
                if (articleResponse.getArticle() != null) {
                    detailDialog = DialogUtils.createOneBtnScrollDialog(getActivity(), getResources().getString(R.string.my_centre_notice_detail), articleResponse.getArticle().getContent(),
                            false, getResources().getString(R.string.dialog_ok), new DialogCloseListener(this));
                }
            } else if (articleResponse.getStatusCode().equals("000002")) {
                Log.e(TAG, articleResponse.getMessage() + articleResponse.toString());
            } else {
                CustomToast.createLotteryToast(getContext(), articleResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (data instanceof BulletinListResponse) {
            // Only a list response stops the spinner; article responses leave it alone.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }

            BulletinListResponse response = (BulletinListResponse)data;

            if (response.getStatusCode().equals("000000")) {
                if (response.getBulletinList() != null) {
                    // After onDestroy the list is null and the response is dropped.
                    if (notices != null) {
                        notices.clear();
                        notices.addAll(response.getBulletinList());
                        if (noticeAdapter != null) {
                            noticeAdapter.setNotices(notices);
                            noticeAdapter.notifyDataSetChanged();
                        }

                        // Saved entries hold only each bulletin's id and publish date, in list
                        // order.
                        List<UserNotice> cachedNotices = new ArrayList<>();

                        for(Bulletin item : notices) {
                            UserNotice userNotice = new UserNotice();
                            userNotice.setNoticeDd(item.getId());
                            userNotice.setNoticeDate(item.getPublishDate());
                            cachedNotices.add(userNotice);
                        }

                        noticeController.setNotices(cachedNotices);
                        noticeController.saveNotices();
                        // Reached only for status "000000" with a non-null bulletin list and a
                        // live list.
                        AppState.isOffline = false;
                    }
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        super.onErrorResponse(error);
    }

    private void initRefreshLayout(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_user_centre_notice_lay);
        refreshLayout.setOnRefreshListener(this);

        // The spinner colours cycle in this order while refreshing.
        refreshLayout.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_red_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light);

        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // Distances are in pixels. A 50 px pull triggers a refresh, and the spinner settles 200 px
        // down, scaling in as it appears.
        refreshLayout.setDistanceToTriggerSync(50);
        refreshLayout.setProgressViewEndTarget(true, 200);
    }

    @Override
    protected void initViews(View view) {
        // The manager is fetched before the adapter so its saved notices can be handed in.
        noticeController = UcNoticeManager.getInstance(getContext());
        titleView = (TextView) view.findViewById(R.id.toolbar_notice);
        titleView.setOnClickListener(new TitleClickListener(this));
        noticeRecyclerView = (RecyclerView)view.findViewById(R.id.my_centre_my_notice_notice_rv);
        noticeRecyclerView.setHasFixedSize(true);

        noticeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Reuses the existing list when the view is rebuilt. onDestroy() sets it to null, so a new list is
        // created after that.
        if (notices == null) {
            notices = new ArrayList<>();
        }

        noticeAdapter = new NoticeAdapter(getContext(), notices, noticeController.getNotices());
        itemBinder = new NoticeItemBinder(this);
        noticeAdapter.setItemListener(itemBinder);
        noticeRecyclerView.setAdapter(noticeAdapter);

        initRefreshLayout(view);

        // The 50 ms delay lets the layout attach first; the runnable then sends the request only
        // if the fragment is visible.
        refreshLayout.postDelayed(new NoticeRefreshRunnable(this), 50);
    }

    @Override
    public void onHiddenChanged(boolean visible) {
        super.onHiddenChanged(visible);
        // Android passes true here when the fragment becomes hidden, so the list is reloaded each
        // time the fragment is shown again.
        if (!visible) {
            AppUtils.sendDefaultRequest(httpRequester, this);
        }
    }

    @Override
    public void onDestroy() {
        // Views and the list are dropped when the fragment is destroyed. Clearing the list also
        // empties the adapter's data, since the two share it.
        noticeRecyclerView = null;
        titleView = null;
        refreshLayout = null;
        itemBinder = null;
        if (notices != null) {
            notices.clear();
            notices = null;
        }
        noticeAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The pull gesture has already shown the spinner, which onDataLoaded or onErrorResponse
        // switches off.
        AppUtils.sendDefaultRequest(httpRequester, this);
    }
}
