/*
 * Displays one group of bet records inside the game record pager and handles the actions on its
 * rows. The record type is set before the view exists and chooses the first adapter. After that,
 * showTab(index) splits the shared GameRecordFragment.gameRecords by each item's "state" into
 * waiting, failed and won lists, and swaps in a new adapter for the index. Row callbacks through
 * ItemActionBinder either cancel a waiting bet or fetch bet details by "billno". onDataLoaded
 * handles the replies: a MapResponse opens a detail dialog, an EmptyResponse shows a toast and
 * closes the dialog, and any other BaseResponse refreshes the adapters.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.EmptyResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapResponse;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.AbsUserSettingsFragment;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 包括所有注单、待开奖注单、未中奖注单和已中奖注单
 */
public class GameRecordSubFragment extends AbsUserSettingsFragment
        implements ItemActionBinder {

    /**
     * Only set when the layout root is a RecyclerView; showTab checks for null before installing
     * adapters.
     */
    private RecyclerView recyclerView;
    /**
     * Kept as a field so the EmptyResponse branch can dismiss the dialog that the MapResponse
     * branch opened.
     */
    private OrderSuccessDialog detailDialog;

    /**
     * Only the adapter matching the record type or the showTab index is ever built; the others
     * stay null, which is why onDataLoaded checks each one.
     */
    public GameRecordWonAdapter winAdapter;
    public GameRecordPendingAdapter waitingAdapter;
    public GameRecordLostAdapter failedAdapter;
    public GameRecordAdapter allAdapter;
    /**
     * Rebuilt by every showTab call. The row callbacks index these lists, so positions always
     * refer to the most recent split.
     */
    ArrayList<HashMap<String, String>> winList;
    ArrayList<HashMap<String, String>> waitingList;
    ArrayList<HashMap<String, String>> failedList;
    ArrayList<HashMap<String, String>> allList;
    private RecordType recordType;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_record_item_list;
    }

    @Override
    protected void initViews(View view) {
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Start empty, so typed tabs show no rows until showTab fills them.
            winList = new ArrayList<>();
            waitingList = new ArrayList<>();
            failedList = new ArrayList<>();
            allList = new ArrayList<>();
            if (recordType != null) {
                switch (recordType) {
                    case ALL_RECORD:
                        // The all tab wraps the shared list as it stands at this moment, which is
                        // null before the first successful load.
                        allAdapter = new GameRecordAdapter(getActivity(),
                                GameRecordFragment.gameRecords, this);
                        recyclerView.setAdapter(allAdapter);
                        break;
                    case WIN_RECORD:
                        winAdapter = new GameRecordWonAdapter(getActivity(),
                                winList, this);
                        recyclerView.setAdapter(winAdapter);
                        break;
                    case WAITING_RECORD:
                        waitingAdapter = new GameRecordPendingAdapter(getActivity(),
                                waitingList, this);
                        recyclerView.setAdapter(waitingAdapter);
                        break;
                    case FAILED:
                        failedAdapter = new GameRecordLostAdapter(getActivity(),
                                failedList, this);
                        recyclerView.setAdapter(failedAdapter);
                        break;
                    default:
                        recyclerView.setAdapter(allAdapter);
                        break;
                }
            } else
                recyclerView.setAdapter(allAdapter);
        }
    }


    @Override
    protected void onDataLoaded(Object loadedDataObject) {
        // Checked in this order, so the BaseResponse branch receives only objects that matched
        // neither of the earlier two tests.
        if (loadedDataObject instanceof MapResponse) {
            HashMap<String, String> response = ((MapResponse) loadedDataObject).getDataMap();  // 获取订单内容
            // The dialog only opens while the fragment is resumed; otherwise the details are
            // dropped.
            if (isResumed()) {
                detailDialog = new OrderSuccessDialog(getContext(), this);
                detailDialog.setOrderInfo(response);
                detailDialog.show();
            }
        } else if (loadedDataObject instanceof EmptyResponse) {
            String msg = ((EmptyResponse) loadedDataObject).getMessage();
            CustomToast.createLotteryToast(getContext(), msg, Toast.LENGTH_SHORT).show();
            detailDialog.dismiss();
        } else if (loadedDataObject instanceof BaseResponse) {
            BaseResponse r = (BaseResponse) loadedDataObject;
            String msg = r.getMessage();
            String retcode = r.getStatusCode();
            // Every adapter that has been built is notified, because the reply may change rows in
            // any tab.
            if (allAdapter != null)
                allAdapter.notifyDataSetChanged();
            if (waitingAdapter != null)
                waitingAdapter.notifyDataSetChanged();
            if (winAdapter != null)
                winAdapter.notifyDataSetChanged();
            if (failedAdapter != null)
                failedAdapter.notifyDataSetChanged();

            // The toast appears only when the status is missing or differs from "000000"; the
            // adapters are notified either way.
            if (retcode == null || !retcode.equals("000000")) {
                CustomToast.createLotteryToast(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setRecordType(RecordType type) {
        this.recordType = type;
    }

    /**
     * Example: three items with states "未开奖", "已撤单" and "已中奖" give one waiting, one failed and one
     * won entry, and all three stay in allList. Items with any other state appear only in allList.
     */
    public void showTab(int index) {
        winList = new ArrayList<>();
        waitingList = new ArrayList<>();
        failedList = new ArrayList<>();
        // allList refers to the shared list itself rather than a copy, and a null shared list is
        // replaced by an empty one.
        allList = GameRecordFragment.gameRecords;
        if (allList == null) {
            allList = new ArrayList<>();
        }
        /*
        根据订单状态添加不同的订单到各自对应的二级列表
         */
        for (int i = 0; i < allList.size(); i++) {
            HashMap<String, String> oneItem = allList.get(i);
            if ("未开奖".equals(oneItem.get("state"))) {
                waitingList.add(oneItem);
            } else if ("未中奖".equals(oneItem.get("state"))
                    || "已撤单".equals(oneItem.get("state"))) {
                failedList.add(oneItem);
            } else if ("已中奖".equals(oneItem.get("state"))) {
                winList.add(oneItem);
            }
        }
        /*
        注入数据到recyclerView， 此项要在onViewCreated之后注意
         */
        if (recyclerView != null) {
            switch (index) {
                case 0:
                    allAdapter = new GameRecordAdapter(getActivity(), allList, this);
                    recyclerView.setAdapter(allAdapter);
                    break;
                case 1:
                    waitingAdapter = new GameRecordPendingAdapter(getActivity(),
                            waitingList, this);
                    recyclerView.setAdapter(waitingAdapter);
                    break;
                case 2:
                    winAdapter = new GameRecordWonAdapter(getActivity(),
                            winList, this);
                    recyclerView.setAdapter(winAdapter);
                    break;
                case 3:
                    failedAdapter = new GameRecordLostAdapter(getActivity(),
                            failedList, this);
                    recyclerView.setAdapter(failedAdapter);
                    break;
            }
        }
    }

    /**
     * 待开奖记录的取消订单方法
     */
    @Override
    public void setItemClickListener(int position, View.OnClickListener l) {
        // The position indexes waitingList from the last split. The cancel reply returns through
        // onDataLoaded with this fragment as the callback.
        httpRequester.cancelBet("order",
                waitingList.get(position).get("billno"), this);
    }

    /**
     * 成功或失败记录的查询订单方法
     */
    @Override
    public void setItemText(int order, int viewType) {
        // The viewType picks the list using showTab's numbering (0 all, 1 waiting, 2 won, 3
        // failed). An empty list skips the request, and the details reply arrives as a MapResponse
        // that opens the dialog.
        switch (viewType) {
            case 0:
                if (order <= allList.size() && allList.size() != 0) {
                    httpRequester.getBetDetails(allList.get(order).get("billno"), this);
                }
                break;
            case 1:
                if (order <= waitingList.size() && waitingList.size() != 0) {
                    httpRequester.getBetDetails(waitingList.get(order).get("billno"), this);
                }
                break;
            case 2:
                //如果查询已中奖的订单
                if (order <= winList.size() && winList.size() != 0) {
                    httpRequester.getBetDetails(winList.get(order).get("billno"), this);
                }
                break;
            case 3:
                //如果查询未中奖的订单
                if (order <= failedList.size() && failedList.size() != 0) {
                    httpRequester.getBetDetails(failedList.get(order).get("billno"), this);
                }
                break;
            default:
                break;
        }
    }

}
