/*
 * Shows one of two screens for the user's bank cards. While the session reports no bound bank user
 * name, it shows a name-binding form; otherwise it shows the card list with add and set-default
 * controls. On resume it requests the card list from the server and at once redraws from the
 * session's cached data. Replies arrive in onDataLoaded, which writes them into the session and
 * redraws through refreshCardViews. The helper listener classes use the package-visible fields
 * (dialog, views, adapter, bindUserName, silent) directly, so these are state shared between this
 * class and them.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankCard;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankCardListResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.AbsUserSettingsFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.LoadingDialogController;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡管理界面
 *  未绑定预留姓名时，提示用户先绑定姓名。
 */
public class UCBankCardManagerFragment extends AbsUserSettingsFragment {


    /**
     * Passed to cancelRequests by the three loading-dialog button handlers.
     */
    static final String TAG = UCBankCardManagerFragment.class.getSimpleName();
    /**
     * Toolbar label that toggles set-default mode; refreshCardViews enables it only when there are
     * at least two cards.
     */
    TextView defBankText;
    private RecyclerView cardRecycler;

    /**
     * Stays null until the first refresh with a bound name, and onDestroy() nulls it again. The adapter is
     * handed this same list, so clearing one clears the other.
     */
    private List<BankCard> cards = null;
    private Button bindNameButton;
    TextView notice1Text;
    /**
     * Name typed in the bind form. BindNameClickListener sets it, and onDataLoaded saves it to the
     * session when the bind reply succeeds.
     */
    String bindUserName;

    Button addBankButton;
    private TextView noticeText;
    BankCardAdapter cardAdapter;
    /**
     * The host activity, cast in onAttach; AddBankClickListener calls show() on it.
     */
    LoadingDialogController listener;
    private LinearLayout bindUserNameLayout;
    private OnSetDefaultListener cardListener;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_centre_bankmanager;
    }

    @Override
    protected void initViews(View root) {
        TextView title = ((TextView) root.findViewById(R.id.toolbar_title));
        title.setText(getString(R.string.my_user_bank_tv));

        defBankText = (TextView)root.findViewById(R.id.toolbar_def_bank);
        defBankText.setText(getString(R.string.my_centre_setting_bankmanager_title_def));
        defBankText.setOnClickListener(new BankCardEditToggleClickListener(this));

        bindUserNameLayout = (LinearLayout) root.findViewById(R.id.bind_user_name_lay);
        noticeText = (TextView)root.findViewById(R.id.notice_tv);
        notice1Text = (TextView)root.findViewById(R.id.notice1_tv);
        cardRecycler = (RecyclerView) root.findViewById(R.id.band_card_manager_rv);
        cardRecycler.setHasFixedSize(true);


        // On a view rebuild the adapter gets the retained list. The first time it gets null and
        // only sees cards once refreshCardViews calls setCards.
        if(cards == null){
            cardAdapter = new BankCardAdapter(getContext(), null);
        }else {
            cardAdapter = new BankCardAdapter(getContext(), cards);
        }

        cardListener = new DefaultBankHandler(this);
        cardAdapter.setListener(cardListener);
        cardRecycler.setAdapter(cardAdapter);
        cardRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        EditText editText = (EditText) root.findViewById(R.id.edit_text_bind_name);
        bindNameButton = (Button) root.findViewById(R.id.submit_bind_bank_name);
        bindNameButton.setOnClickListener(new BindNameClickListener(this, editText));

        addBankButton = (Button) root.findViewById(R.id.submit_add_bank);
        addBankButton.setOnClickListener(new AddBankClickListener(this));
    }

    private void loadBankCards() {
        // 请求完整的用户银行卡信息
        if (!AppUtils.isSessionValid()) return;
        // A user without a bound name gets no request; refreshCardViews shows the bind form
        // instead.
        if(AppState.session.getUserInfo() == null ||
                !AppState.session.getUserInfo().isBankUserNameBound())
            return;

        loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getString(R.string.global_loading),
                new LoadingRetryListener(this));
        // The fragment is passed as the callback, so the reply comes back through onDataLoaded.
        httpRequester.getUserBankList(this);
    }


    final void refreshCardViews(){
        // An invalid session logs the user out instead of drawing anything.
        if(!AppUtils.isSessionValid()){
            AppUtils.logout(getContext());
            return;
        }

        if(AppState.session.getUserInfo() == null){
            return;
        }

        String userName = AppState.session.getUserInfo().getBankUserName();
        if(TextUtils.isEmpty(userName)){
            noticeText.setText(getString(R.string
                    .my_centre_setting_bankmanager_not_bankcard_notice, ""));
        }else {
            noticeText.setText(getString(R.string
                    .my_centre_setting_bankmanager_not_bankcard_notice, userName));
        }

        if(AppState.session.getUserInfo().isBankUserNameBound()){
            // 显示银行卡管理界面
            defBankText.setVisibility(View.VISIBLE);
            addBankButton.setVisibility(View.VISIBLE);
            notice1Text.setVisibility(View.VISIBLE);
            bindUserNameLayout.setVisibility(View.GONE);
            cardRecycler.setVisibility(View.VISIBLE);

            if(cards == null){
                cards = new ArrayList<>();
            }
            // The session's list is copied into cards rather than shared, so later changes to the
            // session list reach cards only at the next refresh. The BankCard objects themselves
            // are shared.
            List<BankCard> tmpList = AppState.session.getUserInfo().getBankCardList();
            // A null session list leaves cards and the adapter as they were.
            if(tmpList != null){
                cards.clear();

                // Choosing a default needs at least two cards: with 1 card the toggle is greyed
                // and disabled, and with 2 or more it is white and enabled.
                if(tmpList.size() > 1){
                    defBankText.setTextColor(
                            AppUtils.getColorSafe(getContext(), R.color.white));
                    defBankText.setEnabled(true);
                }else {
                    defBankText.setTextColor(
                            AppUtils.getColorSafe(getContext(), R.color.ball_stroke));
                    defBankText.setEnabled(false);
                }

                if(tmpList.size() > 0){
                    noticeText.setVisibility(View.GONE);
                    cards.addAll(tmpList);
                    notice1Text.setVisibility(View.VISIBLE);
                }else {
                    noticeText.setVisibility(View.VISIBLE);
                    notice1Text.setVisibility(View.GONE);
                }

                if(cardAdapter != null){
                    cardAdapter.setCards(cards);
                }
            }
        }else {
            // 显示姓名绑定界面，隐藏其余界面
            defBankText.setVisibility(View.GONE);
            bindUserNameLayout.setVisibility(View.VISIBLE);

            noticeText.setVisibility(View.GONE);
            cardRecycler.setVisibility(View.GONE);
            addBankButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // The request is sent first, then the cached session data is drawn, so the screen is
        // filled while the reply is pending.
        loadBankCards();
        refreshCardViews();
        super.onResume();
    }

    @Override
    protected void onDataLoaded(Object result) {
        // Checked before BaseResponse, so a card-list reply never falls into the bind-name branch.
        if(result instanceof BankCardListResponse){
            BankCardListResponse response = (BankCardListResponse)result;
            if(response.getStatusCode().equals("000000")){
                if(response.getData() != null){
                    if(AppUtils.isSessionValid()){
                        // Replaces the session's cards with the server's list; refreshCardViews
                        // then copies them into this fragment's list.
                        AppState.session.getUserInfo().getBankCardList().clear();
                        AppState.session.getUserInfo().getBankCardList().addAll(response.getData());
                    }else {
                        AppUtils.logout(getContext());
                    }

                    refreshCardViews();
                    // Runs after refreshCardViews, which shows the add button, so the limit check
                    // decides last. Example: 2 cards with a maximum of "3" keeps the button
                    // visible, while 3 cards hides it. A non-numeric maximum makes Integer.valueOf
                    // throw NumberFormatException.
                    if(response.getData().size() < Integer.valueOf(response.getSysBankMaxNum())){
                        addBankButton.setVisibility(View.VISIBLE);
                    }else {
                        addBankButton.setVisibility(View.GONE);
                    }
                }
            }else {
                CustomToast.createLotteryToast(getContext(),
                        response.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            }
        }else if(result instanceof BaseResponse){
            // Any other BaseResponse is taken as the reply to the bind-name request sent by
            // BindNameClickListener.
            BaseResponse response = (BaseResponse)result;
            if(response.getStatusCode().equals("000000")){
                CustomToast.createLotteryToast(getContext(),
                        response.getMessage(), Toast.LENGTH_SHORT)
                        .show();
                if(AppUtils.isSessionValid()){
                    if(AppState.session.getUserInfo() != null) {
                        AppState.session.getUserInfo().setBankUserNameBound(true);
                        // Saves the name that was typed; with the bound flag set, refreshCardViews
                        // switches to the card-list screen.
                        AppState.session.getUserInfo().setBankUserName(bindUserName);
                    }
                }

                refreshCardViews();
            }else {
                CustomToast.createLotteryToast(getContext(),
                        response.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onDestroy() {
        if(cardAdapter != null){
            // release() empties the shared list and drops the adapter's reference first, so the
            // clear below runs on an already empty list before this fragment drops its own
            // reference.
            cardAdapter.release();
            cardAdapter = null;
        }

        if(cards != null){
            cards.clear();
            cards = null;
        }

        listener = null;
        cardListener = null;
        super.onDestroy();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host activity must implement LoadingDialogController, or this cast throws
        // ClassCastException.
        listener = (LoadingDialogController)activity;
    }
}
