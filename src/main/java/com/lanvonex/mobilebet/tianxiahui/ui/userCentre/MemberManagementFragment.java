/*
 * Shows the signed-in user's sub-users in a list that can be refreshed by swiping, with a name
 * search box. Tapping a row opens a detail activity, and the row's second action opens a charge
 * dialog. initViews binds the adapter to filteredMembers, and that one list object is kept for the
 * fragment's life so adapter notifications reach it. onResume sends a member-list request, and
 * onDataLoaded handles that reply, the quota reply and the two action replies. The dialog field is
 * shared by the row actions, the quota reply and onPause.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PlainResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.QuotaVO;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.SimpleResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.SubUserInfo;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.SubUserListResponse;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.ui.adapter.MemberManagementAdapter;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMemberManage.MemberHandleActivity;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.AbsUserSettingsFragment;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class MemberManagementFragment extends AbsUserSettingsFragment implements PositionCallback{
    @Override
    protected int getLayoutId() {
        return R.layout.member_management_fragment;
    }

    /**
     * Full list from the last successful member-list reply. It is replaced, not copied, in
     * onDataLoaded, so filterMembers scans the newest server data.
     */
    ArrayList<SubUserInfo> members;
    /**
     * Backing list handed to MemberManagementAdapter. It is cleared and refilled in place rather
     * than reassigned, so the adapter keeps drawing this object. Positions from the row callbacks
     * index into it.
     */
    ArrayList<SubUserInfo> filteredMembers;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    AutoCompleteTextView searchEditText;
    ImageButton clearButton;
    /**
     * Source of the search box suggestions, rebuilt from members on each successful load.
     */
    private List<String> userNames;
    MemberManagementAdapter memberAdapter;
    private TextView toolbarTitle;
    /**
     * Dialog opened most recently. The quota reply casts it to MemberRebateDialog, and onPause
     * dismisses it.
     */
    private Dialog dialog;
    /**
     * Four strings copied from the last successful QuotaVO and passed to the rebate dialog in this
     * order.
     */
    private String quotaValue, quotaMaximum, quotaMinimum, quotaExtra;


    @Override
    protected void initViews(View view) {
        members = new ArrayList<>();
        filteredMembers = new ArrayList<>();
        toolbarTitle = (TextView)view.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.title_text_member_management);
        recyclerView = (RecyclerView)view.findViewById(R.id.member_manage_recyclerview);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This fragment is the adapter's PositionCallback, so row events come back to
        // onPositionSelected and onPositionCleared.
        memberAdapter = new MemberManagementAdapter(getContext(), filteredMembers, this);
        recyclerView.setAdapter(memberAdapter);
        swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.member_manage_swipe);
        swipeRefreshLayout.setOnRefreshListener(new MemberRefreshListener(this));
        searchEditText = (AutoCompleteTextView)view.findViewById(R.id.search_user_edit_text);
        clearButton = (ImageButton)view.findViewById(R.id.del_acc_input);
        clearButton.setOnClickListener(new SearchClearClickListener(this));
        userNames = new ArrayList<>();
        // Starts with an empty name list; onDataLoaded installs a fresh adapter with the
        // auto_complete_item layout once names arrive.
        searchEditText.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item, userNames));
        searchEditText.addTextChangedListener(new MemberSearchWatcher(this));
        setTitle("会员管理");

    }

    /**
     * 根据输入框的内容过滤成员列表
     * @param pattern 用户搜索的关键字
     */
    ArrayList<SubUserInfo> filterMembers(String pattern) {
        ArrayList<SubUserInfo> filteredMembers = new ArrayList<>();
        for (SubUserInfo member : members) {
            // Case-sensitive substring test on the login name: pattern "ab" keeps "abc" and "cab"
            // but not "AB1", and an empty pattern keeps every member. A new list is returned and
            // filteredMembers is left untouched.
            if (member.getLoginName().contains(pattern)) {
                filteredMembers.add(member);
            }
        }
        return filteredMembers;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The runnable is posted so it runs after the layout is attached. The request below is
        // sent at once, and its reply turns the spinner off in onDataLoaded.
        swipeRefreshLayout.post(new MemberRefreshRunnable(this));
        httpRequester.getMemberList(this);
    }

    @Override
    protected void onDataLoaded(Object obj) {
        // Stops the refresh spinner first, for every reply type and for failures as well.
        swipeRefreshLayout.setRefreshing(false);
        if (obj instanceof SubUserListResponse) {
            SubUserListResponse response = (SubUserListResponse) obj;
            String message = response.getMessage();
            String statusCode = response.getStatusCode();
            // Only status code "000000" takes the data path. Null or any other code shows the
            // server message as a toast.
            if (statusCode != null && statusCode.equals("000000")) {
                members = response.getDataList();
                // members is stored even when the fragment is inactive, but views and lists are
                // only changed while it is active.
                if (isFragmentActive()) {
                    // Refilling the same object keeps the adapter's reference valid. Any filter
                    // typed before the reply is dropped, since every member is shown again.
                    filteredMembers.clear();
                    filteredMembers.addAll(members);
                    memberAdapter.notifyDataSetChanged();
                    userNames.clear();
                    for (SubUserInfo member : members){
                        userNames.add(member.getLoginName());
                    }
                    // The search box gets a new adapter over the rebuilt names, using the
                    // auto_complete_item layout instead of the one set in initViews.
                    searchEditText.setAdapter(new ArrayAdapter<>(getContext(),
                            R.layout.auto_complete_item, userNames));
                }
            } else {
                CustomToast.createLotteryToast(getActivity(), message, Toast.LENGTH_SHORT)
                        .show();
            }
        }else if(obj instanceof QuotaVO){
            QuotaVO quotaInfo = (QuotaVO)obj;
            String message = quotaInfo.getMessage();
            String statusCode = quotaInfo.getStatusCode();
            if(statusCode != null && statusCode.equals("000000")){
                quotaValue = quotaInfo.getPRebate();
                quotaMaximum = quotaInfo.getRebate();
                quotaMinimum = quotaInfo.getLoginName();
                quotaExtra = quotaInfo.getTotalFree();
                // The rebate info is applied only when the current dialog is a MemberRebateDialog.
                // If it is another type, such as DownUserChargeDialog, the cast fails, the trace
                // is printed and nothing is shown.
                try {
                    ((MemberRebateDialog)dialog).setRebateInfo(quotaValue, quotaMaximum, quotaMinimum, quotaExtra);
                    dialog.show();
                }catch (ClassCastException e ){
                    e.printStackTrace();
                }
            }else {
                CustomToast.createLotteryToast(getActivity(), message, Toast.LENGTH_SHORT)
                        .show();
            }
        }else if(obj instanceof SimpleResponse){
            SimpleResponse simpleResponse = (SimpleResponse)obj;
            String message = simpleResponse.getMessage();
            String statusCode = simpleResponse.getStatusCode();
            // For an action reply the server message is toasted either way. On success the member
            // list is requested again so the rows show the change.
            if(statusCode != null && statusCode.equals("000000")){
                CustomToast.createLotteryToast(getActivity(), message, Toast.LENGTH_SHORT)
                        .show();
                httpRequester.getMemberList(this);
            }else {
                CustomToast.createLotteryToast(getActivity(), message, Toast.LENGTH_SHORT)
                        .show();
            }
        }else if(obj instanceof PlainResponse){
            PlainResponse response = (PlainResponse)obj;
            String message = response.getMessage();
            String statusCode = response.getStatusCode();
            // Same handling as SimpleResponse: toast the message, and on success reload the member
            // list.
            if(statusCode != null && statusCode.equals("000000")){
                CustomToast.createLotteryToast(getActivity(), message, Toast.LENGTH_SHORT)
                        .show();
                httpRequester.getMemberList(this);
            }else {
                CustomToast.createLotteryToast(getActivity(), message, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onPositionSelected(int position) {
        // position indexes filteredMembers, so it refers to the row as currently filtered, and
        // that member's user id goes out under the "memberUserId" extra.
        Intent intent = new Intent(getActivity(), MemberHandleActivity.class);
        intent.putExtra("memberUserId", filteredMembers.get(position).getUserId());
        startActivity(intent);
    }

    @Override
    public void onPositionCleared(int position) {
        // The charge dialog is only offered when the session user has a security question set;
        // otherwise a toast asks them to set one in the user centre first.
        if(AppState.session.getUserInfo().isQuestionSet()){
            // Kept in the shared dialog field so onPause can dismiss it.
            dialog = new DownUserChargeDialog(getContext(), this);
            ((DownUserChargeDialog)dialog).setUserId(filteredMembers.get(position).getUserId());
            dialog.show();
        }else{
            CustomToast.createLotteryToast(getActivity(), "请先在个人中心中设置密保问题。", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps a dialog from staying up over a hidden fragment. A new dialog
        // is built on the next row action.
        if(dialog != null)
            dialog.dismiss();
    }
}
