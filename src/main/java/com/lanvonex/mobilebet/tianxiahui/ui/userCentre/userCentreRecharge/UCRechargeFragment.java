/*
 * Drives the recharge screen, which offers third-party platforms (payType 1) or online bank
 * transfer (payType 2) in two RecyclerViews. loadRechargeChannels requests the list for the
 * current payType through httpRequester. onDataLoaded routes each response by its type into cached
 * lists and adapters. In the third-party flow, a BankListResponse opens
 * UCRechargeThirdPayDialogFrg, a chosen bank opens ThirdPayChargeDialog, onResult(PaymentOrder)
 * shows BackOrderInfoDialog and onConfirm opens the payment web view. In the online flow,
 * showOnlineRechargeDialog opens OnlineChargeDialog, onResult(RechargeBank) shows
 * OnlinePayOrderDialog and onResult2 opens the bank page. Each dialog field holds at most one
 * dialog, replacing the previous one, and onPause closes them all.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankItem;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankListResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LotteryInfo;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LotteryListResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PaymentOrder;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.RechargeBank;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ServiceItem;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ServiceListResponse;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.AbsUserCentreSubFragment;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class UCRechargeFragment extends AbsUserCentreSubFragment
        implements BackOrderConfirmListener, ThirdPayResultListener, OnlinePayResultListener, OnlineRechargeListener, OnChannelSelectedListener {
    static final String TAG = UCRechargeFragment.class.getSimpleName();

    //UI控件
    private RadioGroup                          rechargeTypeGroup;      //充值方式
    private RadioButton                         thirdPayRadio;          //第三方充值方式
    LinearLayout                                thirdPayLayout;         //第三方充值布局
    LinearLayout                                onlinePayLayout;        //在线充值布局

    private ThirdPayPlatformAdapter             thirdPayAdapter;        //第三方Adapter
    private List<ServiceItem>                   thirdPayPlatforms;      //第三方支付平台
    private OnPlatformSelectedListener          thirdPayListener;       //第三方支付选择listener

    private List<BankItem>                      bankList;               //第三方银行列表
    private PayItemAdapter                      onlineBankAdapter2;     //在线支付Adapter
    private List<LotteryInfo>                   onlineBanks;            //在线充值银行列表
    private PayItemListener                     onlineBankListener;     //在线充值银行列表 选择Listener

    /**
     * Shared by BackOrderInfoDialog and OnlinePayOrderDialog, so opening either one closes the
     * other.
     */
    private Dialog                              backOrderDialog;        //回传订单
    private DialogFragment                      bankDialog;             //银行Dialog
    /**
     * Holds either a ThirdPayChargeDialog or an OnlineChargeDialog.
     */
    private Dialog                              rechargeDialog;         //充值Dialog

    /**
     * It is assigned outside the methods here. showRechargeDialog shows nothing while it is null,
     * and onChannelSelected and onConfirm read its limits and service name.
     */
    ServiceItem selectedPlatform;                 //选中的第三方平台
    /**
     * loadRechargeChannels treats any value other than 2 as third-party.
     */
    int                                     payType = 1;            //1：第三方，2：在线充值


    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setTitle("充值界面");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_centre_recharge;
    }

    /**
     * Check if the list is empty, and give warning.
     * @param list it's size to be checked.
     * @return true if the list is null or empty, false otherwise.
     */
    private boolean checkEmptyList(List list) {
        // A null list counts as empty without a toast. Only a non-null list of size 0 shows the
        // empty-data toast: null gives true silently, [] gives true with a toast, and [x] gives
        // false.
        boolean empty = true;
        if (list != null) {
            if (list.size() == 0) {
                CustomToast.createLotteryToastById(getContext(), R.string.loading_empty_data, Toast.LENGTH_SHORT).show();
            } else {
                empty = false;
            }
        }
        return empty;
    }

    @Override
    protected void onDataLoaded(Object object) {
        // Each branch treats the status code "000000" as success and otherwise toasts the server
        // message. A resumed loading dialog is closed at the end of each branch.
        if (object instanceof ServiceListResponse) {
            ServiceListResponse response = (ServiceListResponse) object;
            if ("000000".equals(response.getStatusCode())) {
                // Created on the first success and cleared on later ones, so thirdPayPlatforms
                // stays non-null from here on. loadThirdPayPlatforms then sends no further request
                // until onDestroy nulls it.
                if (thirdPayPlatforms == null) {
                    thirdPayPlatforms = new ArrayList<>();
                } else {
                    thirdPayPlatforms.clear();
                }
                thirdPayPlatforms.addAll(response.getList());
                // An empty list returns here after its toast, before the loading-dialog close at
                // the end of this branch.
                if (checkEmptyList(thirdPayPlatforms)) {
                    return;
                }
                // A non-null title name replaces the service name, which later serves as the
                // charge-dialog heading, the tracking label and the web-view title.
                for(ServiceItem item : thirdPayPlatforms) {
                    if (item.getTitleName() != null) {
                        item.setServiceName(item.getTitleName());
                    }
                }
                // The adapter exists only after initViews; before that the list is kept but
                // nothing is redrawn.
                if (thirdPayAdapter != null) {
                    thirdPayAdapter.setPlatforms(thirdPayPlatforms);
                    thirdPayAdapter.notifyDataSetChanged();
                }
            } else {
                CustomToast.createLotteryToast(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
            }
            if (loadingDialog != null && loadingDialog.isResumed()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } else if (object instanceof BankListResponse) {
            BankListResponse response = (BankListResponse) object;
            // Each successful bank-list response rebuilds bankList and opens a fresh bank dialog,
            // even for an empty list, which setBanks in the dialog then ignores.
            if (response.getStatusCode().equals("000000")) {
                if (bankList == null) {
                    bankList = new ArrayList<>();
                } else {
                    bankList.clear();
                }
                bankList.addAll(response.getList());
                showBankDialog();
            } else {
                CustomToast.createLotteryToast(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
            }
            if (loadingDialog != null && loadingDialog.isResumed()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } else if (object instanceof LotteryListResponse) {
            LotteryListResponse response = (LotteryListResponse) object;
            if (response.getStatusCode().equals("000000")) {
                // Without the adapter the response is dropped and onlineBanks stays null, so a
                // later loadOnlineBanks sends the request again.
                if (onlineBankAdapter2 == null) {
                    return;
                }
                if (onlineBanks == null) {
                    onlineBanks = new ArrayList<>();
                } else {
                    onlineBanks.clear();
                }
                onlineBanks.addAll(response.getList());
                onlineBankAdapter2.setItems(onlineBanks);
                onlineBankAdapter2.notifyDataSetChanged();
            } else {
                CustomToast.createLotteryToast(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
            }
            if (loadingDialog != null && loadingDialog.isResumed()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * Create bank dialog.
     */
    private void showBankDialog() {
        // The previous bank dialog is closed first, so bankDialog tracks only one;
        // createThirdPayDialog also removes any fragment still under the same tag.
        if (bankDialog != null) {
            bankDialog.dismiss();
            bankDialog = null;
        }
        // The null button listener makes the dialog install DialogDismissClickListener, so its
        // cancel button just closes it.
        bankDialog = createThirdPayDialog(getActivity(),
                getString(R.string.my_centre_recharge_select_bank),
                bankList,
                AppUtils.getStringSafe(getContext(), R.string.dialog_cancel),
                null);
    }

    /**
     * This method creates an UCRechargeThirdPayDialogFrg, which is a dialog fragment.
     */
    private DialogFragment createThirdPayDialog(FragmentActivity activity, String title, List<BankItem> list,
                                                String buttonText, View.OnClickListener listener) {
        DialogFragment thirdPayBanksDialog = null;
        UCRechargeThirdPayDialogFrg dialogFragment = new UCRechargeThirdPayDialogFrg();
        thirdPayBanksDialog = dialogFragment;

        if (thirdPayBanksDialog != null) {
            dialogFragment.setTheme(R.style.CustomShareDialogTheme);
            dialogFragment.setTitle(title);
            dialogFragment.setBanks(list);
            dialogFragment.setOutsideTouchEnabled(true);
            dialogFragment.setButtonText(buttonText);
            dialogFragment.setButtonListener(listener);
            // Bank clicks in the dialog come back to this fragment through onChannelSelected.
            dialogFragment.setBankClickListener(this);
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            // Any earlier fragment with this tag is removed in the same transaction that adds the
            // new one. The transaction is also put on the back stack.
            Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("showThirdPayBanksDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack((String) null);
            thirdPayBanksDialog.show(ft, "showThirdPayBanksDialogFragment");
        }
        return dialogFragment;
    }

    @Override
    protected void initViews(View parent) {
        rechargeTypeGroup = (RadioGroup) parent.findViewById(R.id.rgRecharge);
        thirdPayRadio = (RadioButton) parent.findViewById(R.id.rbThirdPay);
        thirdPayLayout = (LinearLayout) parent.findViewById(R.id.thirdpay_lay);
        onlinePayLayout = (LinearLayout) parent.findViewById(R.id.onlinepay_lay);

        RecyclerView recyclerView = (RecyclerView) parent.findViewById(R.id.recharge_thirdpay_platform_rv);

        //RecyclerView固定的情况
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // thirdPayPlatforms may still be null here; onDataLoaded supplies the list later through
        // setPlatforms.
        thirdPayAdapter = new ThirdPayPlatformAdapter(thirdPayPlatforms);
        thirdPayListener = new ChannelSelectHandler(this);
        recyclerView.setAdapter(thirdPayAdapter);
        thirdPayAdapter.setListener(thirdPayListener);

        recyclerView = (RecyclerView) parent.findViewById(R.id.recharge_onlinepay_bank_rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // onlineBanks may still be null here; onDataLoaded supplies the list later through
        // setItems.
        onlineBankAdapter2 = new PayItemAdapter(onlineBanks);
        onlineBankListener = new FragmentPayItemListener(this);
        recyclerView.setAdapter(onlineBankAdapter2);
        onlineBankAdapter2.setListener(onlineBankListener);

        // The listener is attached before the third-party button is checked. If that check changes
        // the selection, PayTypeChangeListener receives it.
        rechargeTypeGroup.setOnCheckedChangeListener(new PayTypeChangeListener(this));
        thirdPayRadio.setChecked(true);
    }

    /**
     * Load the third pay platforms to be selected for recharge.
     */
    private void loadThirdPayPlatforms() {
        // Any resumed loading dialog is closed before a new one may be created, so loadingDialog
        // tracks only one.
        if (loadingDialog != null && loadingDialog.isResumed()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Platforms are requested only while the list is null, that is before the first load or
        // after onDestroy() cleared it. Later calls reuse the cached list and only repeat the empty
        // warning.
        if (thirdPayPlatforms == null) {
            // Cancelling this loading dialog reaches DialogCancelListener, while the online-bank
            // load uses DialogDismissListener instead.
            loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getString(R.string.global_loading), new DialogCancelListener(this));
            httpRequester.getThirdPartyPaymentList(this);
        } else {
            this.checkEmptyList(thirdPayPlatforms);
        }
    }

    /**
     * Load online banks to be selected for recharge.
     */
    private void loadOnlineBanks() {
        if (loadingDialog != null && loadingDialog.isResumed()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Unlike the third-party load, a cached bank list gives no empty warning; nothing happens.
        if (onlineBanks == null) {
            loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getString(R.string.global_loading), new DialogDismissListener(this));
            httpRequester.getBankCardList(this);
        }
    }

    /**
     * Load with respect to possible user pay type to get the proper recharge bank info.
     */
    final void loadRechargeChannels() {
        // With an invalid session no list is requested and AppUtils logs the user out.
        if (AppUtils.isSessionValid()) {
            if (payType == 2) {
                loadOnlineBanks();
            } else {
                loadThirdPayPlatforms();
            }
        } else {
            AppUtils.logout(getActivity());
        }
    }

    /**
     * Show user to input actual recharge info.
     * @param bank bank Item get.
     * @param title recharge title.
     * @param limit  MaxMoney
     * @param min  MinMoney
     */
    void showRechargeDialog(BankItem bank, String title, String limit,  String min) {
        // Both charge-dialog kinds share rechargeDialog, so this closes whichever one is open.
        if (rechargeDialog != null) {
            rechargeDialog.dismiss();
            rechargeDialog = null;
        }
        if (selectedPlatform != null) {
            if (bank == null) {
                // With no bank, the given title heads the dialog and the recharge string is the
                // second text. The literal "888" is passed as both bank code and bank name. limit
                // and min must be integer strings: "5000" and "10" become 5000 and 10, while
                // "5000.00" or null throws NumberFormatException.
                rechargeDialog = new ThirdPayChargeDialog(getActivity(), title, AppUtils.getStringSafe(getContext(), R.string.recharge),
                        selectedPlatform.getId(), "888", "888", Integer.valueOf(limit), Integer.valueOf(min), this);
            } else {
                // With a bank, the platform's service name is the heading and the passed title
                // (the bank name) is the second text.
                rechargeDialog = new ThirdPayChargeDialog(getActivity(), selectedPlatform.getServiceName(), title,
                        selectedPlatform.getId(), bank.getBankCode(), bank.getBankName(), Integer.valueOf(limit), Integer.valueOf(min), this);
            }
            rechargeDialog.show();
        }
    }

    @Override
    public void onResult(PaymentOrder order) {
        if (backOrderDialog != null) {
            backOrderDialog.dismiss();
            backOrderDialog = null;
        }
        // This fragment implements BackOrderConfirmListener, whose onConfirm below opens the
        // payment page.
        backOrderDialog = new BackOrderInfoDialog(getContext(), order, this);
        backOrderDialog.show();
    }

    @Override
    public void onChannelSelected(BankItem bank) {
        if (bankDialog != null) {
            bankDialog.dismiss();
            bankDialog = null;
        }

        // The bank name doubles as the dialog title, and the limits come from the platform chosen
        // earlier.
        showRechargeDialog(bank, bank.getBankName(), selectedPlatform.getMaxMoney(),selectedPlatform.getMinMoney());
    }

    @Override
    public void onConfirm(PaymentOrder order) {
        if (AppUtils.isSessionValid()) {

            // The amount is bucketed for tracking. 45 logs the 60 bucket, 150 the 600 bucket, 1500
            // the 2000 bucket, and 5000 logs the raw amount string. A non-numeric amount throws
            // NumberFormatException.
            double money = Double.parseDouble(order.getAmount());
            if(money <= 60.0)
                trackEvent("onRecharge", "ThirdPay=" + selectedPlatform.getServiceName(), "小于等于60.0元", 1);
            else if(money <= 600.0)
                trackEvent("onRecharge", "ThirdPay=" + selectedPlatform.getServiceName(), "小于等于600.0元", 1);
            else if(money <= 2000.0)
                trackEvent("onRecharge", "ThirdPay=" + selectedPlatform.getServiceName(), "小于等于2000.0元", 1);
            else 
                trackEvent("onRecharge","ThirdPay=" + selectedPlatform.getServiceName(), order.getAmount(), 1);

            // A second event carries the parsed amount as its value under the total label.
            trackEvent("onRecharge","充值总计", "ThirdPay=" + selectedPlatform.getServiceName(), "进入第三方Web界面","存取款操作",
                    AppUtils.getStringSafe(this.getContext(), R.string.app_name), Double.parseDouble(order.getAmount()));

            Intent intent = new Intent(getActivity(), UCRechargePayWebViewActivity.class);
            Bundle bundle = new Bundle();
            // The extras map onto the keys getPostData reads: the domain as URL, and the prompt
            // info, param and key as enp, param and key. rechargeParamKey stays unset, so
            // getPostData builds the joined enp/key/param body.
            bundle.putString(AppState.rechargeUrlKey, order.getPaymentDomain());
            bundle.putString(AppState.rechargePostEncKey, order.getPromptInfo());
            bundle.putString(AppState.rechargePostParamKey, order.getParam());
            bundle.putString(AppState.rechargePostKey, order.getKey());
            intent.putExtras(bundle);
            startActivity(intent);


            // The override is static, so it also titles later web-view launches until the next
            // call.
            UCRechargePayWebViewActivity.setTitleOverride(selectedPlatform.getServiceName());
        }
    }

    /**
     * Show user to input actual recharge info.
     * @param info recharge bank info.
     */
    void showOnlineRechargeDialog(LotteryInfo info) {
        if (rechargeDialog != null) {
            rechargeDialog.dismiss();
            rechargeDialog = null;
        }
        // The short name serves as both title texts. getMaxMoney and getMinMoney must hold integer
        // strings, or Integer.valueOf throws.
        rechargeDialog = new OnlineChargeDialog(getActivity(), info.getShortName(), info.getShortName(), info.getId(),
                Integer.valueOf(info.getMaxMoney()), Integer.valueOf(info.getMinMoney()), this);
        rechargeDialog.show();
    }

    @Override
    public void onResult(RechargeBank bank) {
        if (backOrderDialog != null) {
            backOrderDialog.dismiss();
            backOrderDialog = null;
        }
        // This fragment is the dialog's listener, so pressing OK there calls onResult2 below.
        backOrderDialog = new OnlinePayOrderDialog(getContext(), bank, this);
        backOrderDialog.show();
    }

    @Override
    public void onResult2(RechargeBank bank) {
        if (AppUtils.isSessionValid()) {

            // Same tracking buckets as onConfirm, using the bank's money string.
            double money = Double.parseDouble(bank.getMoney());
            if(money <= 60.0)
                trackEvent("onRecharge", "OnlinePay=" + bank.getShortName(), "小于等于60.0元", 1);
            else if(money <= 600.0)
                trackEvent("onRecharge", "OnlinePay=" + bank.getShortName(), "小于等于600.0元", 1);
            else if(money <= 2000.0)
                trackEvent("onRecharge", "OnlinePay=" + bank.getShortName(), "小于等于2000.0元", 1);
            else
                trackEvent("onRecharge","OnlinePay=" + bank.getShortName(), bank.getMoney(), 1);

            trackEvent("onRecharge","充值总计", "OnlinePay=" + bank.getShortName(), "进入第三方Web界面", "存取款操作",
                    AppUtils.getStringSafe(this.getContext(), R.string.app_name), money);

            // 以复制银行附言，请在订单输入处长按粘贴
            CustomToast.createLotteryToast(getActivity(), "以复制银行附言，请在订单输入处长按粘贴", Toast.LENGTH_LONG).show();

            // When the short name equals this literal, the bank URL opens through ACTION_VIEW in
            // whatever app handles it, and no title override is set. Any other bank loads in the
            // web view, and its postscript becomes the whole post body.
            if (bank.getShortName().equals("工商银行")) {
                Uri uri = Uri.parse(bank.getBankUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), UCRechargePayWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(AppState.rechargeUrlKey, bank.getBankUrl());
                bundle.putString(AppState.rechargeParamKey, bank.getPostscript());
                intent.putExtras(bundle);
                startActivity(intent);
                UCRechargePayWebViewActivity.setTitleOverride(bank.getShortName());
            }
        }
    }

    @Override
    public void onPause() {
        // Every dialog this fragment opened is closed before handing over to super.onPause().
        if (loadingDialog != null) {
            // dismissAllowingStateLoss commits the removal even if the activity state was already
            // saved, where a plain dismiss could throw IllegalStateException.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
        if (bankDialog != null) {
            bankDialog.dismiss();
            bankDialog = null;
        }
        if (rechargeDialog != null) {
            rechargeDialog.dismiss();
            rechargeDialog = null;
        }
        if (backOrderDialog != null) {
            backOrderDialog.dismiss();
            backOrderDialog = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        thirdPayListener = null;
        if (thirdPayPlatforms != null) {
            thirdPayPlatforms.clear();
            thirdPayPlatforms = null;
        }
        // Nulling bankList and onlineBanks as well means a re-created fragment requests the online
        // bank list afresh.
        if (bankList != null) {
            bankList.clear();
            bankList = null;
        }
        if (onlineBanks != null) {
            onlineBanks.clear();
            onlineBanks = null;
        }
        super.onDestroy();
    }
}
