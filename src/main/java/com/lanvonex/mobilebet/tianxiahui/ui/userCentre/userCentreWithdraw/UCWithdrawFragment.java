/*
 * Bank-card withdrawal screen. initViews wires up the views, the account radio listener and the
 * submit listener, and each onResume fills in the balance, notices and card spinner from AppState.
 * WithdrawSubmitListener sends the request and LoadingCancelListener can abort it; each server
 * reply arrives in onDataLoaded, which branches on the reply's type. The two listeners share
 * accountIds, the adapter's list and accountType with this fragment by index and by direct field
 * access. AppState.agentInfo supplies the balances and withdraw rules, and updateMoneyText logs
 * the user out when it is null.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreWithdraw;

import android.os.Build;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankCard;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UserInfo;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.WithdrawInfo;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.WithdrawInfo2;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.AbsUserCentreSubFragment;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;

/**
 * 我的中心-银行卡提现
 */
public class UCWithdrawFragment extends AbsUserCentreSubFragment {
    /**
     * Serves both as the fragment tag and as the tag LoadingCancelListener passes to
     * cancelRequests.
     */
    final static String TAG = UCWithdrawFragment.class.getSimpleName();
    /**
     * 银行账户列表
     */
    ArrayList<String> accountIds;
    /**
     * 银行账户下拉列表
     */
    Spinner bankCardSpinner;
    /**
     * 银行账户下拉适配器
     */
    ArrayAdapter<String> accountAdapter;
    /**
     * 银行账户名称列表
     */
    private ArrayList<String> accountNames;
    /**
     * 提现取得的的代理信息
     */
    private TextView noticeText;
    /**
     * Holds the main and dividend radios; its change listener is AccountCheckedListener.
     */
    private RadioGroup withdrawGroup;
    /**
     * 主账户选择项
     */
    private RadioButton mainAccountRadio;
    /**
     * 分红账户选择项
     */
    private RadioButton subAccountRadio;
    /**
     * 用户的可用余额
     */
    TextView moneyText;
    /**
     * 用户输入的取款金额
     */
    EditText moneyEdit;
    /**
     * 用户输入的取款密码
     */
    EditText moneyPwdEdit;
    /**
     * 资金密码未设置提示
     */
    private TextView moneyPwdNotice;
    /**
     * Enabled only when agentInfo allows withdrawal.
     */
    private Button submitButton;
    /**
     * Starts as the main account, matching the radio that initViews checks.
     */
    String accountType = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_centre_withdraw;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    /**
     * Handles three reply kinds in order: WithdrawInfo refreshes balances, WithdrawInfo2 replaces
     * agentInfo, and any other BaseResponse is the withdrawal result. In every branch, status
     * "000000" marks success.
     */
    @Override
    protected void onDataLoaded(Object data) {
        if (data instanceof WithdrawInfo) {
            AppState.lotteryInfo = (WithdrawInfo) data;

            // On success the balance and dividend are copied into agentInfo, so that
            // updateMoneyText and AccountCheckedListener show the new values.
            if (AppState.lotteryInfo.getStatusCode().equals("000000")) {
                if (AppState.agentInfo != null) {
                    //刷新余额
                    AppState.agentInfo.getUserAccount().setBalance(AppState.lotteryInfo.getUserAccount().getBalance());
                    AppState.agentInfo.getUserAccount().setDividend(AppState.lotteryInfo.getUserAccount().getDividend());
                }
                // The views are updated only while visible; with the main radio checked and
                // isWithdraw false, the shown balance is zero.
                if (isVisible()) {
                    if (mainAccountRadio.isChecked()) {
                        if (AppState.lotteryInfo.isWithdraw()) {
                            moneyText.setText(AppState.lotteryInfo.getUserAccount().getBalance() + "元");
                        } else {
                            moneyText.setText("0.0000元");
                        }
                    } else if (subAccountRadio.isChecked()) {
                        if (AppState.agentInfo != null) {
                            moneyText.setText(AppState.agentInfo.getUserAccount().getDividend() + "元");
                        } else {
                            moneyText.setText("0.0000元");
                        }
                    }
                }
            } else {
                CustomToast.createLotteryToast(getContext(), AppState.lotteryInfo.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // This branch dismisses the loading dialog whether or not the status was a success.
            if (loadingDialog != null && loadingDialog.isResumed()) {
                loadingDialog.dismissAllowingStateLoss();
                loadingDialog = null;
            }
        } else if (data instanceof WithdrawInfo2) {
            WithdrawInfo2 withdrawInfo2 = (WithdrawInfo2) data;
            // A successful reply replaces agentInfo and rebuilds the whole panel, including the
            // card spinner.
            if ("000000".equals(withdrawInfo2.getStatusCode())) {
                AppState.agentInfo = withdrawInfo2;
                refreshAccountPanel();
            }
        } else if (data instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) data;
            // The message is toasted before the status is checked, so both success and failure
            // show it.
            CustomToast.createLotteryToast(getContext(), baseResponse.getMessage(), Toast.LENGTH_LONG).show();
            if ("000000".equals(baseResponse.getStatusCode())) {
                //提现成功，刷新余额和输入框
                AppUtils.playSound(getContext(), R.raw.coin);

                // After a success, the balance and the withdraw limit are requested again with
                // this fragment as receiver; the loading dialog is left open on this path, since
                // the WithdrawInfo branch is where it gets dismissed.
                if (AppUtils.isSessionValid()) {
                    if (httpRequester == null) {
                        httpRequester = new HttpApi();
                    }
                    //刷新余额
                    httpRequester.flushDsData(AppState.userInfo.getUserId(), this);
                    //取款额度
                    httpRequester.checkWithdrawLimit(this);
                } else {
                    CustomToast.createLotteryToast(getContext(), getString(R.string.login_notice_timeout), Toast.LENGTH_SHORT).show();
                    AppUtils.logout(getActivity());
                }
                // The amount is read here, before the fields are cleared at the end of the method.
                // The first limit not exceeded picks the bucket: 350 lands in the 500 bucket,
                // exactly 200 in the 200 bucket, and 6000 is logged with its raw text.
                double money = Double.parseDouble(moneyEdit.getText().toString());
                if (money <= 200.0) {
                    trackEvent("onWithdraw", "取款成功", "小于等于200.0元", 1);
                } else if (money <= 500.0) {
                    trackEvent("onWithdraw", "取款成功", "小于等于500.0元", 1);
                } else if (money <= 1000.0) {
                    trackEvent("onWithdraw", "取款成功", "小于等于1000.0元", 1);
                } else if (money <= 2000.0) {
                    trackEvent("onWithdraw", "取款成功", "小于等于2000.0元", 1);
                } else if (money <= 3000.0) {
                    trackEvent("onWithdraw", "取款成功", "小于等于3000.0元", 1);
                } else if (money <= 5000.0) {
                    trackEvent("onWithdraw", "取款成功", "小于等于5000.0元", 1);
                } else {
                    trackEvent("onWithdraw", "取款成功", moneyEdit.getText().toString(), 1);
                }
                // A second event records the total, the account kind and the amount as a number.
                trackEvent("onWithdraw", "取款成功总计",
                        accountType == "1" ? "主账户" : "分红账户",
                        "取款成功", "存取款操作", AppUtils.getStringSafe(getContext(), R.string.app_name), money);

            } else {
                // On failure the dialog closes at once, and the event carries the entered amount
                // plus the server message.
                if (loadingDialog != null && loadingDialog.isResumed()) {
                    loadingDialog.dismissAllowingStateLoss();
                    loadingDialog = null;
                }
                trackEvent("onWithdraw", "取款失败", moneyEdit.getText().toString() + ":" + baseResponse.getMessage(), 1);
            }
        }
        // This runs for every reply type, so any response clears the amount and the password while
        // the screen is visible.
        if (isVisible()) {
            moneyPwdEdit.setText(null);
            moneyEdit.setText(null);
        }
    }

    @Override
    protected void initViews(View parent) {
        bankCardSpinner = (Spinner) parent.findViewById(R.id.sp_bankcard);
        noticeText = (TextView) parent.findViewById(R.id.notice_tv);
        //取款密码未设置的提示
        moneyPwdNotice = (TextView) parent.findViewById(R.id.tv_notice_moneypwd);
        withdrawGroup = (RadioGroup) parent.findViewById(R.id.rgWithdraw);
        mainAccountRadio = (RadioButton) parent.findViewById(R.id.rbMainAccount);
        subAccountRadio = (RadioButton) parent.findViewById(R.id.rbSubAccount);
        moneyText = (TextView) parent.findViewById(R.id.money_tv);
        moneyEdit = (EditText) parent.findViewById(R.id.et_money);
        moneyPwdEdit = (EditText) parent.findViewById(R.id.et_money_pw);
        // The password field is set to a masked text type with a Done action.
        moneyPwdEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        moneyPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        moneyPwdEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        submitButton = (Button) parent.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new WithdrawSubmitListener(UCWithdrawFragment.this));

        accountIds = new ArrayList<>();
        accountNames = new ArrayList<>();
        // The adapter is built over accountNames, so its add and remove calls change that list,
        // keeping it in step with accountIds.
        accountAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_spiner_text_item, accountNames);
        accountAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        bankCardSpinner.setAdapter(accountAdapter);
        //切换账号
        withdrawGroup.setOnCheckedChangeListener(new AccountCheckedListener(UCWithdrawFragment.this));
        //默认选择主账户
        mainAccountRadio.setChecked(true);
    }

    @Override
    public void onResume() {
        // The panel is refreshed on every resume, before the superclass call.
        refreshAccountPanel();
        super.onResume();
    }

    /**
     * Shows the balance when the main radio is checked and the dividend when the dividend radio is
     * checked; an empty value shows 0.0000元, and with neither checked the text is left as it is.
     * Without agentInfo the user is logged out instead.
     */
    final void updateMoneyText() {
        if (AppState.agentInfo != null) {
            String mainMoney = AppState.agentInfo.getUserAccount().getBalance();
            String subMoney = AppState.agentInfo.getUserAccount().getDividend();
            if (mainAccountRadio.isChecked()) {
                if (!TextUtils.isEmpty(mainMoney)) {
                    moneyText.setText(mainMoney + "元");
                } else {
                    moneyText.setText("0.0000元");
                }
            } else if (subAccountRadio.isChecked()) {
                if (!TextUtils.isEmpty(subMoney)) {
                    moneyText.setText(subMoney + "元");
                } else {
                    moneyText.setText("0.0000元");
                }
            }
        } else {
            AppUtils.logout(getActivity());
        }
    }

    /**
     * Needs a valid session, otherwise the user is logged out. Only proxy 1 shows the dividend
     * account option with the segmented styling.
     */
    private void refreshAccountPanel() {
        // The page view is tracked and the balance text set before the session check, so both
        // happen even when the user is then logged out.
        trackPage("取款界面");
        updateMoneyText();
        if (AppUtils.isSessionValid()) {
            //取款密码未设置的提示
            if (AppState.session.getUserInfo().isTradePasswordSet()) {
                moneyPwdNotice.setVisibility(View.GONE);
            } else {
                moneyPwdNotice.setVisibility(View.VISIBLE);
            }

            UserInfo userInfo = AppState.session.getUserInfo();

            if (userInfo.getProxy() == 1) {
                subAccountRadio.setVisibility(View.VISIBLE);
                mainAccountRadio.setBackgroundResource(R.drawable.sel_bg_rb_left);
                // From API 23 the overload that takes a theme is used; older versions use the
                // one-argument call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mainAccountRadio.setTextColor(getResources().getColorStateList(R.color.sel_text_color_rb, null));
                } else {
                    mainAccountRadio.setTextColor(getResources().getColorStateList(R.color.sel_text_color_rb));
                }
            } else {
                subAccountRadio.setVisibility(View.GONE);
                // Other users see only the main radio, with no segmented background and the plain
                // title colour.
                mainAccountRadio.setBackground(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mainAccountRadio.setTextColor(getResources().getColor(R.color.title_text, null));
                } else {
                    mainAccountRadio.setTextColor(getResources().getColor(R.color.title_text));
                }
            }

            // When withdrawal is allowed, the server directions are shown and the card list
            // rebuilt; otherwise the generic notice is shown, submit is disabled and the spinner
            // lists are left untouched.
            if (AppState.agentInfo.isWithdrawable()) {
                noticeText.setText(AppState.agentInfo.getDirections());
                submitButton.setEnabled(true);

                // Both lists are cleared before the rebuild, which drops any main-account entry
                // added by AccountCheckedListener, so after a refresh the spinner shows only bank
                // cards.
                if (accountIds != null) {
                    accountIds.clear();
                }
                if (!userInfo.getBankCardList().isEmpty()) {
                    //默认银行卡排在最前
                    ArrayList<BankCard> allCards = new ArrayList<>();
                    allCards.addAll(userInfo.getBankCardList());
                    ArrayList<BankCard> curCards = new ArrayList<>();
                    // Only the first card with defaultFlag 1 moves to the front, and the rest keep
                    // their order: cards A, B (default), C become B, A, C. The break ends the loop
                    // right after the removal shifts the indexes.
                    for (int i = 0; i < allCards.size(); i++) {
                        if (allCards.get(i).getDefaultFlag() == 1) {
                            curCards.add(allCards.get(i));
                            allCards.remove(i);
                            break;
                        }
                    }
                    curCards.addAll(allCards);
                    accountNames.clear();
                    for (BankCard card : curCards) {
                        //用户名加银行名加账号 作为描述
                        String accountDescribe = userInfo.getBankUserName() + card.getBankName() + card.getBankCardNumber();
                        accountNames.add(accountDescribe);
                        accountIds.add(card.getId());
                    }
                    accountAdapter.notifyDataSetChanged();
                    curCards.clear();
                    allCards.clear();
                } else {
                    // With no cards the spinner shows a single notice entry while accountIds stays
                    // empty, so WithdrawSubmitListener sends an empty card id.
                    accountNames.clear();
                    accountNames.add(getString(R.string.my_centre_account_withdraw_notice));
                    accountAdapter.notifyDataSetChanged();
                }
            } else {
                noticeText.setText(getString(R.string.my_centre_account_withdraw_notice));
                submitButton.setEnabled(false);
            }
        } else {
            AppUtils.logout(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        // accountIds is set to null here, and WithdrawSubmitListener checks for null before
        // reading it.
        if (accountIds != null) {
            accountIds.clear();
            accountIds = null;
        }
        super.onDestroy();
    }
}
