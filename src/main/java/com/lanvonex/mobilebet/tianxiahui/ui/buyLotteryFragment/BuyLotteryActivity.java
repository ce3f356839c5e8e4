/*
 * Runs the betting screen for one lottery code taken from the "shortName" extra, falling back to
 * "cqssc". onCreate builds the views and the bottom bar, then requests recent draw results and
 * open times; both replies come back through onResponse, and the open-time reply restarts the
 * countdown through updateBuyDate. onResume rebuilds the play-type tabs from BuyCart on every
 * resume, first seeding default play types for AppConfig.playTypeMode when the cart has none. The
 * bottom bar reports counts through onSubmit, and onDismiss later needs those counts to move the
 * current fragment's selection into AppConfig.buyCartItems.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.BuyCart;
import com.lanvonex.mobilebet.tianxiahui.controller.LotteryBetController;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsActivity;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.GameSettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.PlayType;
import com.lanvonex.mobilebet.tianxiahui.model.entity.TextPair;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LotteryListResponse2;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.OpenCodeListResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.OpenCodeRecord;
import com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment.MachineDialogFragment;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Betting screen for one lottery: it lists the play types as tabs, shows past draw results and the
 * countdown to the betting cutoff, and moves selections from the current play fragment into the
 * shared AppConfig.buyCartItems.
 */
public class BuyLotteryActivity extends VersionAnalyticsActivity implements RequestCallback, BetSubmitListener, BuyActionCallback {
    /**
     * Static, and replaced by a new Handler in each onCreate; setRunBetTime posts the countdown
     * runnable on it.
     */
    static Handler handler;

    /**
     * Also passed to HttpApi as its request tag in refreshLotteryData.
     */
    final static String TAG = BuyLotteryActivity.class.getSimpleName();
    protected HttpApi requestHelper;
    protected BuyCart cart;
    protected TabLayout tabLayout;
    protected TextView moneyView;
    protected TextView buyDateView;
    protected TextView buyTimeView;

    /**
     * Set true by setRunBetTime and false in onDestroy.
     */
    boolean isTimerRun = false;

    /**
     * currentFragment is the play fragment that onConfirm, onCancel and onDismiss act on; each of
     * them returns early while it is null.
     */
    SSCBuyFragment currentFragment, pendingFragment;

    /**
     * Mirrors cart.getPlayTypeItems() in the same order, so a cart index is also a tab index.
     */
    List<PlayType> cartItems;//购物车订单
    private Bundle extra;

    private BuyRecordHistoryAdapter mBuyRecordAdapter;

    private ImageButton chooseTypeButton;

    private List<TextPair> historyNumbers;

    private DialogFragment mLoadingDialog;
    /**
     * Both fields are in seconds since local midnight: lotteryStartTime is when the countdown
     * began, and lotteryWaitingTime is that start plus the configured seconds, so it can be above
     * 86400.
     */
    private int lotteryWaitingTime;
    private int lotteryStartTime;
    /**
     * Created once in setRunBetTime and reused on later calls.
     */
    private Runnable timerRun = null;

    DialogFragment cancelDialog, confirmDialog;
    Toast mToast;
    private Toast mTipToast;
    private BuyBottombarFragment mBuyBottomBarFragement;
    /**
     * Last count and group values from onSubmit; onDismiss adds to the cart only when both are
     * positive.
     */
    private int mGroup, mGroupCount;
    DialogFragment mExitDialog;


    /**
     * When true, onErrorResponse shows no error toast.
     */
    protected Boolean isModalBarDialogShow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_lottery);

        // May be null; every use of the "shortName" extra below is guarded.
        extra = getIntent().getExtras();
        // Paired with unregisterActivity in onDestroy.
        MobileBetApplication.getInstance().registerActivity(this);//管理注册的Activity
        // Must be set before onResume, which picks default play types and the default tab from
        // this mode.
        AppConfig.playTypeMode = AppConfig.getPlayTypeModeForCode(getLotteryName());
        handler = new Handler();

        initViews();//初始化界面控件

        FragmentManager fm = getSupportFragmentManager();//创建底部投注条
        // Reuses a bottom bar that the FragmentManager restored after recreation, so a second one
        // is not added to the same container.
        Fragment fragment = fm.findFragmentById(R.id.fragmentBottomBar);
        if (fragment == null) {
            fragment = createBottomBarFragment();
            fm.beginTransaction().add(R.id.fragmentBottomBar, fragment).commit();
        }
        mBuyBottomBarFragement = (BuyBottombarFragment) fragment;

        // Needs requestHelper's callbacks to land on an activity whose views already exist, so it
        // runs after initViews.
        refreshLotteryData();

        tabLayout.setOnTabSelectedListener(new BuyLotteryTabSelectedListener(this));

        if (extra != null) {
            trackPage(AppConfig.getNameByCode(extra.getString("shortName")));
        }
    }

    /**
     * A loading dialog is dismissed here only if it is resumed; onResponse and onErrorResponse
     * dismiss it whenever it is added.
     */
    private void refreshLotteryData() {
        if (mLoadingDialog != null && mLoadingDialog.isResumed()) {
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }

        // With no valid session no request is sent and the user is logged out instead.
        if (AppUtils.isSessionValid()) {
            if (requestHelper == null) {
                requestHelper = new HttpApi(TAG);
            }
            // Both requests report back to this activity; onResponse tells the replies apart by
            // their result type.
            requestHelper.getOpenCodeList(getLotteryName(), "10", this);//取开奖结果
            // Its reply is a LotteryListResponse2, which onResponse caches before it refreshes the
            // cutoff display.
            requestHelper.getLotteryOpenTime("lottery", this);
        } else {
            AppUtils.logout(BuyLotteryActivity.this);
        }
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.buy_fushi_tool_bar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The back arrow goes through ExitClickListener, not through onBackPressed.
        toolbar.setNavigationOnClickListener(new ExitClickListener(this));

        TextView typeTitle = (TextView) findViewById(R.id.lottery_type_title);
        if (extra != null) {
            typeTitle.setText(AppConfig.getNameByCode(extra.getString("shortName")));
        }

        ImageButton toolbarHelpInfo = (ImageButton) findViewById(R.id.toolbar_help_info);
        if (toolbarHelpInfo != null) {
            toolbarHelpInfo.setOnClickListener(new AboutDialogClickListener(this));
        }

        // 玩法选择条
        tabLayout = (TabLayout) findViewById(R.id.my_play_type_tab_layout);

        //投注截止时间
        buyDateView = (TextView) findViewById(R.id.buy_date);
        buyTimeView = (TextView) findViewById(R.id.buy_date_time);

        // Runs before the first open-time reply, so it only shows a cutoff if a value for this
        // lottery is already in the application config; otherwise it returns early.
        updateBuyDate();

        //投注金额，底部投注栏
        moneyView = (TextView) findViewById(R.id.type_money);

        //历史纪录RecycleView的设置
        RecyclerView mBuyHistoryRecycleView = (RecyclerView) findViewById(R.id.record_rv);
        mBuyHistoryRecycleView.setHasFixedSize(true);//true表示RecyclerView的大小固定，只有Adapter中的内容改变时其大小才改变
        // historyNumbers is still null on first creation; onResponse builds the list later and
        // passes it in through setRecords.
        mBuyRecordAdapter = new BuyRecordHistoryAdapter(historyNumbers);
        mBuyHistoryRecycleView.setAdapter(mBuyRecordAdapter);
        mBuyHistoryRecycleView.setLayoutManager(new LinearLayoutManager(BuyLotteryActivity.this));

        chooseTypeButton = (ImageButton) findViewById(R.id.choose_type_button);
        chooseTypeButton.setOnClickListener(new PlayTypeClickListener(this));
    }

    /**
     * Sets the field as well as returning the fragment; onCreate assigns the same object again
     * after the cast.
     */
    private Fragment createBottomBarFragment() {//创建底部栏
        mBuyBottomBarFragement = new BuyBottombarFragment();
        return mBuyBottomBarFragement;
    }

    @Override
    public void onResponse(Object response) {
        if (response instanceof OpenCodeListResponse) {//获取开奖结果
            OpenCodeListResponse resultList = (OpenCodeListResponse) response;
            // Only a "000000" status updates the history; any other status keeps the old list on
            // screen.
            if (resultList.getStatusCode().equals("000000")) {

                // The existing list is cleared and refilled rather than replaced, so the same list
                // object stays in use across refreshes.
                if (historyNumbers != null) {
                    historyNumbers.clear();
                } else {
                    historyNumbers = new ArrayList<>();
                }

                for (OpenCodeRecord info : resultList.getOpenCodeList()) {
                    TextPair historyNumber = new TextPair();
                    // Each record maps its expect value to second and its open code to first, in
                    // the order the server returned them.
                    historyNumber.setSecond(info.getExpect());
                    historyNumber.setFirst(info.getOpenCode());
                    historyNumbers.add(historyNumber);
                }

                if (mBuyRecordAdapter != null) {
                    mBuyRecordAdapter.setRecords(historyNumbers);
                    mBuyRecordAdapter.notifyDataSetChanged();
                }
            }
        } else if (response instanceof LotteryListResponse2) {
            LotteryListResponse2 sysConfigResult = (LotteryListResponse2) response;
            // On success the cached lottery list is updated first, so updateBuyDate reads the new
            // config value and starts the countdown again.
            if (sysConfigResult.getStatusCode().equals("000000")) {
                AppUtils.updateCachedList((LotteryListResponse2) response);
                updateBuyDate();
            }

            // The loading dialog is dismissed whatever the status, so a failed reply does not
            // leave it on screen.
            if (mLoadingDialog != null && mLoadingDialog.isAdded()) {
                mLoadingDialog.dismissAllowingStateLoss();
                mLoadingDialog = null;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (mLoadingDialog != null && mLoadingDialog.isAdded()) {
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
        // The error toast is suppressed while a modal bar dialog is showing or while the activity
        // is finishing.
        if (!isModalBarDialogShow && !isFinishing()) {
            CustomToast.createLotteryToast(this, NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance()), Toast.LENGTH_SHORT).show();
        }
    }

    final void updateBuyDate() {
        // Guards calls made before initViews has found the views.
        if (buyDateView == null) {
            return;
        }

        String type = getLotteryName();
        // An empty or missing value for this lottery leaves the cutoff text as it was and starts
        // no countdown.
        String runDate = MobileBetApplication.getInstance().getConfigValue(type);

        if (TextUtils.isEmpty(runDate)) {
            return;
        }

        // Expects runDate to have at least three characters; only its last three are shown in the
        // cutoff title.
        String no = runDate.substring(runDate.length() - 3, runDate.length());//取runDate最后三个字符

        if (TextUtils.isEmpty(no)) {//没有后三位，投注时间不显示
            buyDateView.setText(getString(R.string.notice_buy_info));
            return;
        } else {//存在后三位，时间显示
            buyDateView.setText(getString(R.string.home_buy_title, no));
        }

        // The countdown starts only after the cutoff text has been set.
        setRunBetTime(type);
    }

    /**
     * Calls trackPage on every call, so onCreate, refreshLotteryData, updateBuyDate and onDismiss
     * each report a page view through it.
     */
    protected String getLotteryName() {
        String typeName;
        if (extra != null) {
            typeName = extra.getString("shortName");
        } else {
            typeName = "cqssc";
        }

        trackPage(AppConfig.getNameByCode(typeName));
        return typeName;
    }

    protected void setRunBetTime(String type) {
        // The config code for the lottery must parse as an integer number of seconds;
        // Integer.valueOf throws NumberFormatException otherwise.
        String runTime = MobileBetApplication.getInstance().getConfigCode(type);
        int times = Integer.valueOf(runTime);

        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        // Example: at 13:05:20, all = 46800 + 300 + 20 = 47120; with times = 90,
        // lotteryWaitingTime = 47210.
        int all = hour * 60 * 60 + minute * 60 + second;
        lotteryWaitingTime = times + all;
        lotteryStartTime = all;
        isTimerRun = true;
        Log.e(TAG, "setRunBetTime:  betTime = " + lotteryWaitingTime);
        if (timerRun == null) {
            timerRun = new LotteryStatusPoller(this);
        }
        // The first tick runs one second later; each call posts the same runnable again.
        handler.postDelayed(timerRun, 1000);
    }

    /**
     * Toggled on each formatCountdown call during the last 30 seconds so the time text alternates
     * between red and green.
     */
    private boolean flag = true;

    /**
     * Returns the time left as MM:SS, or "00" once the deadline has passed, and sets the colour of
     * buyTimeView as a side effect.
     */
    final String formatCountdown() {
        Calendar c = Calendar.getInstance();

        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        int secondsSinceMidnight = hour * 60 * 60 + minute * 60 + second;
        // Handles a countdown that crosses midnight: with start 86340 (23:59:00) and times 120,
        // the deadline is 86460; at 00:00:30 the clock reads 30, which becomes 86430, so 30
        // seconds remain.
        if (secondsSinceMidnight < lotteryStartTime) {
            secondsSinceMidnight += 24 * 60 * 60;
        }
        int deltaTime = lotteryWaitingTime - secondsSinceMidnight;

        // A finished countdown yields "00" rather than "00:00".
        if (deltaTime <= 0) {
            return "00";
        }

        // Minutes are not folded into hours: 125 seconds gives "02:05", and 3725 seconds gives
        // "62:05".
        int minutes = deltaTime / 60;
        int seconds = deltaTime % 60;

        String minutesText, secondsText;
        if (minutes < 10) {
            minutesText = "0" + minutes;
        } else {
            minutesText = "" + minutes;
        }

        if (seconds < 10) {
            secondsText = "0" + seconds;
        } else {
            secondsText = "" + seconds;
        }

        // Because deltaTime is already positive here, this holds for 1 to 29 seconds left.
        if (minutes == 0 && seconds < 30 && (minutes > 0 || seconds > 0)) {
            if (flag) {
                flag = false;
                buyTimeView.setTextColor(Color.RED);
            } else {
                flag = true;
                buyTimeView.setTextColor(AppUtils.getColorSafe(this, R.color.text_color_green));
            }
        } else {
            buyTimeView.setTextColor(AppUtils.getColorSafe(this, R.color.text_color_green));
        }

        return minutesText + ":" + secondsText;
    }

    public void setMoneyText(String moneyFormat) {
        moneyView.setText(moneyFormat);
    }

    /**
     * Listed values map to SSCDanShiWriteFragment or SSCZuXuanFragment, and every other value
     * falls back to SSCFuShiFragment; for example 2 gives SSCDanShiWriteFragment, 4 gives
     * SSCZuXuanFragment and 3 gives SSCFuShiFragment.
     */
    SSCBuyFragment createFragmentForType(int selectedTab) {//根据tab选择不同fragment

        SSCBuyFragment fragment;

        switch (selectedTab) {
            case 2:
            case 11:
            case 14:
            case 25:
            case 27:
            case 29:
            case 34:
            case 39:
            case 44:
            case 46:
            case 48:
            case 50:
            case 52:
            case 68:
            case 70:
            case 73:
            case 75:
            case 95:
            case 97:
            case 99:
            case 107:
            case 109:
                fragment = new SSCDanShiWriteFragment();
                break;

            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 30:
            case 31:
            case 32:
            case 33:
            case 35:
            case 36:
            case 37:
            case 38:
            case 40:
            case 41:
            case 42:
            case 43:
            case 49:
            case 51:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 71:
            case 72:
            case 76:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
                fragment = new SSCZuXuanFragment();
                break;

            default:
                fragment = new SSCFuShiFragment();
                break;

        }

        return fragment;
    }

    @Override
    public void onConfirm() {
        if (currentFragment == null) {
            return;
        }
        if (currentFragment instanceof SSCFuShiFragment) {
            ((SSCFuShiFragment) currentFragment).clearAllCheckBoxes();
        } else if (currentFragment instanceof SSCDanShiWriteFragment) {
            ((SSCDanShiWriteFragment) currentFragment).restoreUnitSelection();
        } else if (currentFragment instanceof SSCZuXuanFragment) {
            ((SSCZuXuanFragment) currentFragment).restoreUnitSelection();
        }
    }

    @Override
    public void onCancel() {//机选按钮监听器
        if (currentFragment == null) {
            return;
        }
        if (currentFragment instanceof SSCFuShiFragment) {// 如果是复式投注
            // Nothing is picked while the fragment reports itself busy.
            if (!currentFragment.isBusy()) {
                // Play type 53 uses selectGeneratedUnit, 77 and 78 use selectGeneratedDxds, 117
                // and 143 to 150 only show a toast, and every other id uses
                // selectGeneratedNumbers, all with a count of 1.
                if (((SSCFuShiFragment) currentFragment).getPlayTypeId() == 53) {
                    ((SSCFuShiFragment) currentFragment).selectGeneratedUnit(1);
                } else if (((SSCFuShiFragment) currentFragment).getPlayTypeId() == 78 || ((SSCFuShiFragment) currentFragment).getPlayTypeId() == 77) {
                    ((SSCFuShiFragment) currentFragment).selectGeneratedDxds(1);
                } else if (((SSCFuShiFragment) currentFragment).getPlayTypeId() == 143 || ((SSCFuShiFragment) currentFragment).getPlayTypeId() == 144
                        || ((SSCFuShiFragment) currentFragment).getPlayTypeId() == 145 || ((SSCFuShiFragment) currentFragment).getPlayTypeId() == 146
                        || ((SSCFuShiFragment) currentFragment).getPlayTypeId() == 147 || ((SSCFuShiFragment) currentFragment).getPlayTypeId() == 148
                        || ((SSCFuShiFragment) currentFragment).getPlayTypeId() == 149 || ((SSCFuShiFragment) currentFragment).getPlayTypeId() == 150
                        || ((SSCFuShiFragment) currentFragment).getPlayTypeId() == 117) {
                    CustomToast.createLotteryToast(this, "暂不支持机选", Toast.LENGTH_SHORT).show();
                } else {
                    ((SSCFuShiFragment) currentFragment).selectGeneratedNumbers(1);
                }
            }
        } else if (currentFragment instanceof SSCZuXuanFragment) {
            if (!currentFragment.isBusy()) {
                // The value from updateSeekBar sets the count passed to quickPick: 18, 22, 30, 35
                // and 40 give 2; 32, 37 and 42 give 3; 16 and 20 give 4; any other value gives 1.
                int unitCode = ((SSCZuXuanFragment) currentFragment).updateSeekBar();

                if (unitCode == 30 || unitCode == 35 || unitCode == 40 || unitCode == 18 || unitCode == 22) {
                    ((SSCZuXuanFragment) currentFragment).quickPick(2);
                } else if (unitCode == 32 || unitCode == 37 || unitCode == 42) {
                    ((SSCZuXuanFragment) currentFragment).quickPick(3);
                } else if (unitCode == 16 || unitCode == 20) {
                    ((SSCZuXuanFragment) currentFragment).quickPick(4);
                } else {
                    ((SSCZuXuanFragment) currentFragment).quickPick(1);
                }
            }
        } else if (currentFragment instanceof SSCDanShiWriteFragment) {
            // The single-entry fragment gets no direct random pick; a dialog is shown, and its
            // confirm listener holds this activity and the dialog.
            final MachineDialogFragment mMachineDialog = new MachineDialogFragment();
            mMachineDialog.setTheme(R.style.CustomShareDialogTheme);
            mMachineDialog.setAllowDismiss(true);
            mMachineDialog.setCancelText(getResources().getString(R.string.dialog_cancel));
            mMachineDialog.setCancelListener(null);
            mMachineDialog.setConfirmText(getResources().getString(R.string.dialog_ok));
            mMachineDialog.setConfirmListener(new MachineDialogConfirmListener(this, mMachineDialog));

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // A dialog still shown under the same tag is removed in the same transaction, so two
            // random-pick dialogs never stack.
            Fragment prev = getSupportFragmentManager().findFragmentByTag("MachineDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            // Adding to the back stack lets the back key pop this transaction and close the
            // dialog.
            ft.addToBackStack(null);
            mMachineDialog.show(ft, "MachineDialogFragment");
        }
    }


    @Override
    public void onBackPressed() {//返回按键监听器，如果购物车还有东西提示

        // A non-empty cart asks for confirmation first; what happens next is left to the two
        // listeners.
        if (AppConfig.buyCartItems.size() > 0) {
            mExitDialog = DialogUtils.create2BtnDialog(
                    BuyLotteryActivity.this,
                    AppUtils.getStringSafe(BuyLotteryActivity.this, R.string.exit_tips),
                    AppUtils.getStringSafe(BuyLotteryActivity.this, R.string.exit_tips_content),
                    AppUtils.getStringSafe(BuyLotteryActivity.this, R.string.dialog_cancel),
                    AppUtils.getStringSafe(BuyLotteryActivity.this, R.string.ok),
                    new ExitDialogDismissListener(this), new ClearCartExitListener(this)
            );
        } else {
            finish();//返回按钮效果，退出当前活动
        }
    }

    /**
     * Adds the current selection to AppConfig.buyCartItems, or, in quick-bet mode, opens a submit
     * confirmation.
     */
    @Override
    public void onDismiss() {//加入购物车
        //距上次操作时间过短则不处理
        final long now = System.currentTimeMillis();
        // Taps closer together than defaultDelay to the last active time recorded by
        // MobileBetApplication are ignored; an accepted tap updates that time before any other
        // check.
        if (now - MobileBetApplication.getLastActiveTime() < MobileBetApplication.defaultDelay) {
            return;
        } else {
            MobileBetApplication.setLastActiveTime(now);
        }
        if (currentFragment == null) {
            return;
        }

        // Both values come from the last onSubmit call, so nothing is added until the bottom bar
        // has reported a selection.
        if (mGroup > 0 && mGroupCount > 0) {//有选择有注数
            final GameSettings mRequest = new GameSettings();
            if (currentFragment instanceof SSCFuShiFragment) {//复式
                // When fillBetRequest returns false nothing is added and the selection stays as it
                // is.
                if (!currentFragment.fillBetRequest(mRequest)) {//填写注数，总的奖注数等
                    return;
                }
                AppConfig.buyCartItems.add(mRequest);
                ((SSCFuShiFragment) currentFragment).clearAllCheckBoxes();
            } else if (currentFragment instanceof SSCDanShiWriteFragment) {
                if (!currentFragment.fillBetRequest(mRequest)) {//填写投注号码
                    return;
                }
                AppConfig.buyCartItems.add(mRequest);
                ((SSCDanShiWriteFragment) currentFragment).restoreUnitSelection();
            } else if (currentFragment instanceof SSCZuXuanFragment) {
                if (!currentFragment.fillBetRequest(mRequest)) {//填写注数，总的奖注数等
                    return;
                }
                AppConfig.buyCartItems.add(mRequest);
                ((SSCZuXuanFragment) currentFragment).restoreUnitSelection();
            }
            // In quick-bet mode the dialog shows the lottery name, a config value keyed by
            // mRequest.startTime and mRequest.rebateRate formatted with ".000"; its two listeners
            // handle both outcomes.
            if (AppSettings.isQuickBet()) {//直接弹出确认对话框
                confirmDialog = DialogUtils.create2BtnDialog(
                        BuyLotteryActivity.this,
                        "确认投注",
                        "彩种:" + AppConfig.getNameByCode(getLotteryName()) + "\n期号:" + MobileBetApplication.getInstance().getConfigValue(mRequest.startTime) + "\n投注金额:" + AppUtils.formatNumber(".000", mRequest.rebateRate) + "元",
                        getString(R.string.dialog_no),
                        getString(R.string.dialog_yes),
                        new ClearCartListener(this),
                        new OrderSubmitClickListener(this)
                );
            } else {
                mTipToast = CustomToast.createLotteryToastById(this, R.string.added_to_buy_car, Toast.LENGTH_SHORT);
                mTipToast.show();
            }

        } else {
            // Shown when either count from onSubmit is zero or lower.
            mTipToast = CustomToast.createLotteryToastById(this, R.string.not_yet_choosed, Toast.LENGTH_SHORT);
            mTipToast.show();
        }
    }



    @Override
    protected void onDestroy() {
        currentFragment = null;
        // buyCartItems is static, so unsubmitted orders are dropped when this screen is destroyed.
        AppConfig.buyCartItems.clear();
        // Cleared along with the cart.
        isTimerRun = false;
        MobileBetApplication.getInstance().unregisterActivity(this);
        cart = null;
        super.onDestroy();
    }


    @Override
    public void onSubmit(int count, double minRebate, int group, double maxRebate) {//获得底部栏的投注注数和总的投注金额
        if (mBuyBottomBarFragement == null || !mBuyBottomBarFragement.isReady()) {
            return;
        } else {
            mGroup = count;
            mGroupCount = group;
            // Example: count 2, minRebate 2.0, group 1 and maxRebate 1.0 give 2 × 2.0 × 1 × 1.0 =
            // 4.0.
            double max = mGroup * minRebate * mGroupCount * maxRebate;
            mBuyBottomBarFragement.showResult(mGroup, max);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scrolls the selection area back to the top on every resume.
        findViewById(R.id.choose_nested_scroll).scrollTo(0,0);

        // resetInstance is called on the current instance before getInstance, so cart is fetched
        // after that reset.
        BuyCart.getInstance(BuyLotteryActivity.this).resetInstance();
        cart = BuyCart.getInstance(this);
        // Only an empty cart is seeded: mode 100 gets play types 1, 53, 29 and 28, mode 101 gets
        // 117 and mode 102 gets 143; any other mode stays empty and no tabs are built.
        if (cart.getPlayTypeItems().isEmpty()) {
            if (AppConfig.playTypeMode == 100) {
                cart.addPlayType(new PlayType(1, LotteryBetController.getInstance(BuyLotteryActivity.this).getCode(1), 1));
                cart.addPlayType(new PlayType(53, LotteryBetController.getInstance(BuyLotteryActivity.this).getCode(53), 1));
                cart.addPlayType(new PlayType(29, LotteryBetController.getInstance(BuyLotteryActivity.this).getCode(29), 1));
                cart.addPlayType(new PlayType(28, LotteryBetController.getInstance(BuyLotteryActivity.this).getCode(28), 1));
                cart.savePlayTypes();
            } else if (AppConfig.playTypeMode == 101) {
                cart.addPlayType(new PlayType(117, LotteryBetController.getInstance(BuyLotteryActivity.this).getCode(117), 1));
                cart.savePlayTypes();
            } else if (AppConfig.playTypeMode == 102) {
                cart.addPlayType(new PlayType(143, LotteryBetController.getInstance(BuyLotteryActivity.this).getCode(143), 1));
                cart.savePlayTypes();
            }
        }

        // Tabs are rebuilt from scratch on each resume, so changes to the saved play types show up
        // after returning here.
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.removeAllTabs();

        if (cartItems == null) {
            cartItems = new ArrayList<>();
        } else {
            cartItems.clear();
        }
        if (cart.getPlayTypeItems().size() > 0) {
            cartItems.addAll(cart.getPlayTypeItems());
        }

        for (PlayType type : cartItems) {//type是代表玩法的对象
            // Tabs are added unselected, so no selection event fires while the list is built.
            tabLayout.addTab(tabLayout.newTab().setText(type.getValue()), false);
        }
        tabLayout.setSelected(false);
        // The default play type for the mode is looked up in the cart; if it is not there, the
        // first tab is used.
        int selected = LotteryBetController.getInstance(BuyLotteryActivity.this).getDefaultValue(AppConfig.playTypeMode);
        int index = cart.indexOfPlayType(selected);
        if (index == -1) {
            index = 0;
        }
        final TabLayout.Tab tab = tabLayout.getTabAt(index);

        // getTabAt returns null when there are no tabs; in that case nothing is selected.
        if (tab != null) {
            new Handler().postDelayed(
                    new TabSelectRunnable(this, tab),
                    80
            );
        }

        // Refreshes the cart count, which may have changed on another screen.
        if (mBuyBottomBarFragement != null) {
            mBuyBottomBarFragement.updateCartCount();
        }

        new BuyLotteryHandler(this).postDelayed(null, 500);
    }

    /**
     * Collapses the app bar by sending its behavior a consumed nested fling with a positive
     * vertical velocity; nothing happens when the bar or its behavior is missing.
     */
    public void collapseAppBar(int appBarId, int coordinatorId) {
        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(appBarId);
        if (appBarLayout != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(coordinatorId);
            final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();
            if (behavior != null) {
                behavior.onNestedFling(coordinatorLayout, appBarLayout, null, 0, 1000, true);
            }
        }
    }

}
