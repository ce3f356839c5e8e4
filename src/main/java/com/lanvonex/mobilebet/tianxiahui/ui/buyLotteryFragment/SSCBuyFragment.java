/*
 * Base fragment for lottery bet-selection screens: subclasses supply the layout and their own data
 * setup, while this class builds the shared multiplier field, seek bar and money-unit radio
 * buttons, bulk-selects rows of checkboxes and joins the checked numbers into bet strings. After
 * the activity is created it wires the form, shows a loading dialog and asks HttpApi for the prize
 * settings of the current game and play type, with this fragment as the callback. onResponse
 * parses those settings into fields, rebuilds the form when the returned rate differs from the one
 * saved in AppConfig, repositions the seek bar and restores the money unit that onPause saved. The
 * join methods append into shared StringBuilder fields that only clearSelections empties, and
 * fillBetRequest copies totals, mode and unit into a GameSettings before clearing them.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.LotteryBetController;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsFragment;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.GameSettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.TextPair;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.OpenCodeListResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.OpenCodeRecord;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PrizeConfig;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;
import com.lanvonex.mobilebet.tianxiahui.util.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 时时彩玩法选号的基类，默认元模式
 */
public abstract class SSCBuyFragment extends VersionAnalyticsFragment implements RequestCallback {
    /**
     * Used as the HttpApi tag, so onDestroy can cancel every request this class started under it.
     */
    static final String logTag = SSCBuyFragment.class.getSimpleName();
    /**
     * Starts at 1 on a fresh form and is replaced by the parsed price when the prize settings
     * arrive.
     */
    public double baseRate;
    public int multiplier;
    /**
     * 玩法的投注cell
     **/
    public CheckBox checkBoxFirst, checkBoxSecond, checkBoxThird, checkBoxFourth,
            checkBoxFifth;
    public LinearLayout layoutFirst, layoutSecond, layoutThird;
    /**
     * Filled from the response's max record value; subclasses read it, since it is public.
     */
    public int minCount;
    public StringBuilder selectionOne, selectionTwo, selectionThree, selectionFour, selectionFive,
            selectedPrefix,
            selectedSuffix, selectedTotal;
    /**
     * Five slots, matching the five per-row builders selectionOne to selectionFive.
     */
    public String[] selections = new String[5];
    // These are the shared UI controls
    protected DialogFragment loadingDialog;
    protected View rootView;
    protected HttpApi requestHelper;
    protected LotteryBetController lotteryConfig;
    /**
     * When a subclass sets this to true, onErrorResponse still dismisses the dialog but shows no
     * toast.
     */
    protected Boolean suppressError = false;
    protected List<TextPair> betItems;
    /**
     * Divisor in every prize-amount calculation and the offset between seek bar progress and the
     * value shown; set to 1700 on a fresh form, then replaced by the response's min mode.
     */
    double baseAmount;
    /**
     * Always baseAmount plus the seek bar range, recomputed each time initFormViews runs.
     */
    double totalCost;
    /**
     * Only a fresh form sets this from totalCost; afterwards it holds the response's max mode, and
     * updateIssues compares progressValue against it.
     */
    double maxTotal;
    double minStake;
    /**
     * A fresh form reads this from AppConfig; the response overwrites it and, when it differs from
     * the saved value, the form is rebuilt so the seek bar range follows it.
     */
    double balance;
    private double progressValue;
    private double bonusLimit;
    /**
     * Prize rates, shown in yuan
     **/
    private double oddsPrimary, oddsSecondary, oddsThree, oddsSix;
    /**
     * Returned unchanged by getMode and written into GameSettings.maxBet.
     */
    int mode = 1;
    private ImageButton seekBarAddButton, seekBarReduceButton;
    /**
     * These three are static, so every instance of every subclass shares one Handler, one pending
     * flag and one pending Runnable; each onCreateView replaces the Handler and any onDestroy
     * clears all three.
     */
    private static Handler uiHandler = null;
    private static Boolean requestPending = false;
    private static Runnable pendingRunnable = null;
    double maxProgress;
    private boolean enabled = true;
    private final int maxValue = 999;
    double maxSeekValue;
    TextView seekBarText;
    RadioButton unitFen;
    RadioButton unitJiao;
    RadioButton unitYuan;
    RadioButton unitLi;
    SeekBar seekBar;

    /**
     * 清空选择列表
     */
    protected void clearSelections() {
        // Reset is done with setLength(0) rather than new builders, so references held elsewhere
        // to these builders stay valid and become empty.
        selectionOne.setLength(0);
        selectionTwo.setLength(0);
        selectionThree.setLength(0);
        selectionFour.setLength(0);
        selectionFive.setLength(0);
        selectedPrefix.setLength(0);
        selectedSuffix.setLength(0);
        selectedTotal.setLength(0);
    }

    /**
     * 选择序列 全选
     */
    protected void checkAll(List<CheckBox> controlIds) {
        // An empty row returns at once; the same guard opens each bulk-select method below.
        if (controlIds.size() == 0)
            return;
        // CompoundButton notifies its listener only when the checked state changes, so unchecking
        // first makes every box fire a change when it is checked again, including boxes that were
        // already checked.
        for (CheckBox check : controlIds) {
            check.setChecked(false);
        }
        for (CheckBox check : controlIds) {
            check.setChecked(true);
        }
    }

    /**
     * 选择序列 后半区域全选
     */
    protected void checkSecondHalf(List<CheckBox> controlIds) {
        if (controlIds.size() == 0)
            return;
        for (CheckBox check : controlIds) {
            check.setChecked(false);
        }
        // Starts at size/2, so an odd-sized row includes the middle box: 10 boxes checks indexes 5
        // to 9, 11 boxes checks indexes 5 to 10.
        for (int i = controlIds.size() / 2; i < controlIds.size(); i++) {
            controlIds.get(i).setChecked(true);
        }

    }

    /**
     * 选择序列 前半区域全选
     */
    protected void checkFirstHalf(List<CheckBox> controlIds) {

        if (controlIds.size() == 0)
            return;
        for (CheckBox check : controlIds) {
            check.setChecked(false);
        }
        // Stops before size/2: 10 boxes checks indexes 0 to 4, and 11 boxes also checks 0 to 4,
        // leaving the middle unchecked.
        for (int i = 0; i < controlIds.size() / 2; i++) {
            controlIds.get(i).setChecked(true);
        }
    }

    /**
     * 选择除去中间位之后的后半区域
     */
    protected void checkSecondHalfSkipMiddle(List<CheckBox> controlIds) {

        if (controlIds.size() == 0)
            return;

        for (CheckBox check : controlIds) {
            check.setChecked(false);
        }
        // Starts one past size/2: 11 boxes checks indexes 6 to 10; 10 boxes checks only 6 to 9,
        // four boxes.
        for (int i = controlIds.size() / 2 + 1; i < controlIds.size(); i++) {
            controlIds.get(i).setChecked(true);
        }
    }

    /**
     * 选择包含中间位之后的前半区域
     */
    protected void checkFirstHalfInclusive(List<CheckBox> controlIds) {
        if (controlIds.size() == 0)
            return;

        for (CheckBox check : controlIds) {
            check.setChecked(false);
        }

        // The <= bound takes index size/2 too: 11 boxes checks 0 to 5, and 10 boxes checks 0 to 5,
        // six boxes.
        for (int i = 0; i <= controlIds.size() / 2; i++) {
            controlIds.get(i).setChecked(true);
        }
    }

    /**
     * 选择当前序列中的奇数项
     */
    protected void checkOddIndexes(List<CheckBox> controlIds) {

        if (controlIds.size() == 0)
            return;

        for (CheckBox check : controlIds) {
            check.setChecked(false);
        }

        // Odd and even here mean list positions, not the numbers printed on the boxes: positions
        // 1, 3, 5 and so on are checked.
        for (int i = 0; i < controlIds.size(); i++) {
            if (i % 2 > 0) {
                controlIds.get(i).setChecked(true);
            }
        }
    }

    /**
     * 取消选择当前序列所有的奇数项
     */
    protected void uncheckOddIndexes(List<CheckBox> controlIds) {
        if (controlIds.size() == 0)
            return;

        // The inverse of checkOddIndexes: everything is checked first, then positions 1, 3, 5 and
        // so on are cleared, leaving the even positions on.
        for (CheckBox check : controlIds) {
            check.setChecked(true);
        }

        for (int i = 0; i < controlIds.size(); i++) {
            if (i % 2 > 0) {
                controlIds.get(i).setChecked(false);
            }
        }
    }

    /**
     * 选择当前序列的偶数项
     */
    protected void checkEvenIndexes(List<CheckBox> controlIds) {
        if (controlIds.size() == 0)
            return;

        for (CheckBox check : controlIds) {
            check.setChecked(false);
        }

        // Positions 0, 2, 4 and so on are checked; the label on each box is not read.
        for (int i = 0; i < controlIds.size(); i++) {
            if (i % 2 == 0) {
                controlIds.get(i).setChecked(true);
            }
        }
    }

    /**
     * 取消选择当前序列的偶数项
     */
    protected void uncheckEvenIndexes(List<CheckBox> controlIds) {
        if (controlIds.size() == 0)
            return;

        // Checks all first, then clears positions 0, 2, 4, leaving only the odd positions checked.
        for (CheckBox check : controlIds) {
            check.setChecked(true);
        }

        for (int i = 0; i < controlIds.size(); i++) {
            if (i % 2 == 0) {
                controlIds.get(i).setChecked(false);
            }
        }
    }

    /**
     * 取消选择当前序列所有的项
     */
    protected void uncheckAll(List<CheckBox> controlIds) {
        if (controlIds.size() == 0)
            return;

        for (CheckBox check : controlIds) {
            check.setChecked(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is fetched here, before any view exists, because getPlayType reads it and
        // runs in the first request.
        lotteryConfig = LotteryBetController.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the view defined by the child's layout resource
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Replaces the static Handler shared by all instances with one bound to this thread.
        uiHandler = new Handler();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the form must exist before subclasses initialise their data, and the
        // request that showLoadingDialog sends must come last because onResponse writes into the
        // seek bar and unit buttons built here.
        initFormViews(false);
        initData();
        showLoadingDialog();
    }

    /**
     * Shows busy waiting dialog box
     */
    private void showLoadingDialog() {
        // Clear any existing/pending dialog box
        if (loadingDialog != null && loadingDialog.isResumed()) {
            // Any dialog still resumed from an earlier call is dismissed first so only one loading
            // dialog is held in the field.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }

        // Show the loading dialog
        if (!getActivity().isFinishing()) {
            // The dialog is created before the session check, so on an invalid session the dialog
            // is still held while logout runs.
            loadingDialog = DialogUtils.createLoadingDialog(getActivity(),
                    getString(R.string.global_loading),
                    new SSCBuyResetListener(this));

            // Request the lottery info for the current game and play type
            if (AppUtils.isSessionValid()) {
                if (requestHelper == null) {
                    // Created lazily and reused; onDestroy cancels its requests by logTag and sets
                    // it back to null.
                    requestHelper = new HttpApi(logTag);
                }
                // Both success and failure come back to this fragment through onResponse and
                // onErrorResponse.
                requestHelper.getLotteryInfo(getGameCode(), getPlayType(), this);
            } else {
                AppUtils.logout(getActivity());
            }
        }
    }

    /**
     * Generates a lottery code from the current time and the last five characters of the hashed
     * current time stamp
     */
    public boolean fillBetRequest(GameSettings gameSettings) {
        // Time elapsed since January 1, 1970 UTC
        long now = System.currentTimeMillis();

        // Format for generating the hashed time stamp
        SimpleDateFormat knownHashFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSSZ");

        // Format of lottery code time stamp
        SimpleDateFormat codeFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        // Generate the last five digits
        String md5Placeholder =
                NetworkUtil.md5Sign(null, knownHashFormat.format(Long.valueOf(now)));

        // Populate game data object
        gameSettings.code = "android_" + codeFormat.format(Calendar.getInstance().getTime()) + "_"
                + md5Placeholder.substring(md5Placeholder.length() - 5, md5Placeholder.length());
        // The code becomes "android_", a 14-digit local time stamp, "_", then the last five
        // characters of the md5Sign result for the current time in milliseconds with time zone;
        // other fields are copied from this fragment's getters.
        gameSettings.startTime = getGameCode();
        gameSettings.shortName = getPlayType();
        gameSettings.maxRate = this.getTotalMoney();
        gameSettings.minRate = this.getTotalCost();
        gameSettings.maxBet = this.getMode();
        // getUnit feeds formatUnit, so the rule is one of "1", "0.1", "0.01" or "0.001".
        gameSettings.rule = this.formatUnit(getUnit());

        // 清理数据
        clearSelections();
        return true;
    }

    /**
     * 更新(重设)控件的值
     */
    public abstract void refreshData();

    boolean isBusy() {
        // Reads the static flag, so the answer is shared by all instances; onDestroy resets it to
        // false.
        return requestPending;
    }

    boolean isCompound() {
        // True for every subclass except SSCDanShiWriteFragment and its own subclasses.
        return !(this instanceof SSCDanShiWriteFragment);
    }

    public void dismissLoading() {
        // Only a dialog in the resumed state is dismissed here; the response handlers test isAdded
        // instead.
        if (loadingDialog != null && loadingDialog.isResumed()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    /**
     * Returns the layout resource ID from a child fragment which will display a user input form
     */
    protected abstract int getLayoutId();

    /**
     * Retrieves lottery game code reference string
     */
    protected String getGameCode() {
        // Requires the host activity to be a BuyLotteryActivity, otherwise the cast throws.
        return ((BuyLotteryActivity) getActivity()).getLotteryName();
    }

    /**
     * Returns the server code of the current play type
     */
    protected String getPlayType() {
        // Looks up the saved play type mode in the controller and maps it to the code sent to the
        // server and compared in onResponse, updateIssues and updateAmount.
        return lotteryConfig.getServerCode(lotteryConfig.getDefaultValue(AppConfig.playTypeMode));
    }

    /**
     * Initializes the layouts again, keeping the current balance
     */
    private void setupLayout() {
        // Passing true keeps the values parsed from the response, so the rebuilt seek bar uses the
        // new balance and base amount.
        initFormViews(true);
    }

    /**
     * Initializes, configures UI widgets for user input
     */
    private void initFormViews(boolean isInitialized) {

        // The builders are always replaced, so anything joined before a rebuild is dropped.
        selectionOne = new StringBuilder();
        selectionTwo = new StringBuilder();
        selectionThree = new StringBuilder();
        selectionFour = new StringBuilder();
        selectionFive = new StringBuilder();
        selectedPrefix = new StringBuilder();
        selectedSuffix = new StringBuilder();
        selectedTotal = new StringBuilder();
        // A rebuild with true keeps the balance, the unit price, the base amount and the maximum
        // total already held and does not reread AppConfig.
        if (!isInitialized) {
            baseRate = 1;
            balance = AppConfig.getLastRate();
            baseAmount = 1700;
        }
        // For example, a balance of 0.05 gives 0.05*100*20 = 100, so with a base amount of 1700,
        // totalCost = 1700 + 100 = 1800.
        maxSeekValue = balance * 100 * 20;// SeekBar
        // With a balance of 0.08 the range is 0.08*100*20 = 160, so with a base amount of 1700 the
        // total becomes 1860.
        totalCost = baseAmount + maxSeekValue;
        if (!isInitialized) {
            maxTotal = totalCost;
        }
        // 倍数输入框
        final EditText editText = (EditText) rootView.findViewById(R.id.unmber_rate_tv);
        // 倍数加函数
        ((ImageButton) rootView.findViewById(R.id.add_rate_lay))
                .setOnClickListener(new IncreaseCountClickListener(this, editText));
        // 倍数减函数
        ((ImageButton) rootView.findViewById(R.id.cut_rate_lay))
                .setOnClickListener(new DecreaseCountClickListener(this, editText));

        // 监听文本改变的函数
        if (!isInitialized) {
            // Click and focus listeners replace the previous one on each call, but text watchers
            // accumulate, so the watcher is only added on the first build.
            editText.addTextChangedListener(new CountTextWatcher(this, editText));
        }
        // 倍数输入框焦点变化函数
        editText.setOnFocusChangeListener(new CountFocusChangeListener(this, editText));

        // 滑动条加减按钮
        SeekBarStepClickListener seekBarStepClickListener = new SeekBarStepClickListener(this);
        seekBarAddButton = (ImageButton) rootView.findViewById(R.id.seekBar_add_btn);
        seekBarReduceButton = (ImageButton) rootView.findViewById(R.id.seekBar_reduce_btn);
        seekBarAddButton.setOnClickListener(seekBarStepClickListener);
        seekBarReduceButton.setOnClickListener(seekBarStepClickListener);
        // Wire up seekbar
        seekBar = (SeekBar) rootView.findViewById(R.id.playseek);
        seekBarText = (TextView) rootView.findViewById(R.id.playseek_text);
        // The range is cut to an int, and progress restarts at 0 on every build, with the label
        // showing the base amount and 0.0%.
        seekBar.setMax((int) maxSeekValue);
        seekBar.setProgress(0);
        seekBarText.setText(((int) baseAmount) + "/0.0%");
        // The listener receives the range as it was at this build; a rebuild installs a fresh
        // listener with the new range.
        seekBar.setOnSeekBarChangeListener(
                new SeekBarProgressListener(this, maxSeekValue));

        // 元角分切换UI
        unitYuan = (RadioButton) rootView.findViewById(R.id.playunit_yuan);
        unitJiao = (RadioButton) rootView.findViewById(R.id.playunit_jiao);
        unitFen = (RadioButton) rootView.findViewById(R.id.playunit_fen);
        unitLi = (RadioButton) rootView.findViewById(R.id.playunit_li);

        // Each unit button gets its own listener class; the listeners are set before yuan is
        // checked, so that check runs the yuan listener.
        unitYuan.setOnCheckedChangeListener(new SSCBuyFirstCheckListener(this));

        unitJiao.setOnCheckedChangeListener(new SSCBuySecondCheckListener(this));

        unitFen.setOnCheckedChangeListener(new SSCBuyCheckListener(this));

        unitLi.setOnCheckedChangeListener(new SSCBuyCheckedListener(this));
        // Yuan is the default on each build; restoreUnitSelection later switches to the saved unit
        // once the prize settings arrive.
        unitYuan.setChecked(true);

    }

    /**
     * Returns the selected money unit: yuan, jiao, fen or li
     */
    protected double getUnit() {
        // Checked in order yuan, jiao, fen; when none of these is checked the result is 0.001, the
        // li unit.
        return unitYuan.isChecked() ? 1 : unitJiao.isChecked() ? 0.1 : unitFen.isChecked() ? 0.01
                : 0.001;
    }

    /**
     * Formats the money unit as a string
     */
    protected String formatUnit(double unit) {
        // Exact double comparison works because getUnit returns these same literals; any other
        // value formats as "0.001".
        return unit == 1 ? "1" : unit == 0.1 ? "0.1" : unit == 0.01 ? "0.01" : "0.001";
    }

    /**
     * Returns the bet mode
     */
    protected int getMode() {
        return mode;
    }

    /**
     * 获取选号序列中选中的号码
     *
     * @param serials 某个序列上选号的控件
     * @return 对应序列上名称的集合
     */
    public final String[] getCheckedTexts(List<CheckBox> serials) {

        // The result has one slot per box, in row order, with "" for unchecked boxes so positions
        // line up with the row.
        String[] numbers = new String[serials.size()];
        for (int i = 0; i < serials.size(); i++) {
            if (serials.get(i).isChecked()) {
                numbers[i] = serials.get(i).getText().toString();
            } else {
                numbers[i] = "";
            }
        }
        return numbers;
    }

    /**
     * 在大小单双下，获取选号序列中选中的号码
     *
     * @param serials 某个序列上选号的控件
     * @return 对应序列上名称的集合
     */
    public final String[] getSizeOddEvenCodes(List<CheckBox> serials) {

        // The array is fixed at four slots, so the row may hold at most four boxes; the labels 大,
        // 小, 单 and 双 map to "0", "1", "2" and "3", a checked box with any other label leaves its
        // slot null, and unchecked boxes give "".
        String[] mumbers = new String[4];
        for (int i = 0; i < serials.size(); i++) {
            if (serials.get(i).isChecked()) {
                if (serials.get(i).getText().toString().equals("大")) {
                    mumbers[i] = "0";

                } else if (serials.get(i).getText().toString().equals("小")) {
                    mumbers[i] = "1";
                } else if (serials.get(i).getText().toString().equals("单")) {
                    mumbers[i] = "2";
                } else if (serials.get(i).getText().toString().equals("双")) {
                    mumbers[i] = "3";
                }
            } else {
                mumbers[i] = "";
            }
        }
        return mumbers;
    }


    /**
     * 拼接两个序列中选中的号码，两个序列之间以逗号分隔
     *
     * @param serials 第一个序列
     * @return 选中的值的拼接
     */
    public final String joinSelections(List<CheckBox> serials, List<CheckBox> serials2) {
        // Appends into selectedPrefix and selectedSuffix without clearing them, so a second call
        // before clearSelections appends to the first call's result.
        for (CheckBox serial : serials) {
            if (serial.isChecked()) {
                selectedPrefix.append(serial.getText());
            }
        }
        for (CheckBox serial : serials2) {
            if (serial.isChecked()) {
                selectedSuffix.append(serial.getText());
            }
        }

        // With 1 and 2 checked in the first row and 3 in the second, this gives "12,3"; the comma
        // is added even when the first row has nothing checked, giving ",3".
        return selectedPrefix.append(",").toString() + selectedSuffix.toString();
    }

    /**
     * 拼接序列中选中的号码，号码之间以空格分隔，末尾加逗号
     *
     * @param serials 被选择的序列
     * @return 选中值的拼接
     */
    public final String joinSelectedTexts(List<CheckBox> serials) {
        for (CheckBox serial : serials) {
            if (serial.isChecked()) {
                // Each checked label is followed by a space and the whole ends with a comma, so 1
                // and 4 checked gives "1 4 ,"; nothing checked still yields ",".
                selectedTotal.append(serial.getText() + " ");
            }
        }
        return selectedTotal.append(",").toString();
    }

    /**
     * 一位数的号码前面补零
     *
     * @param serials 具体某个序列上的值
     * @param total   该序选号的数量
     * @return 补齐位数的值
     */
    public final String[] padNumbers(List<CheckBox> serials, int total) {
        // Slots for unchecked boxes stay null, and total must be at least the row size or the
        // index runs past the array.
        String[] mumbers = new String[total];
        for (int i = 0; i < serials.size(); i++) {
            if (serials.get(i).isChecked()) {
                // 判断是否需要补0
                if (Integer.parseInt(serials.get(i).getText().toString()) <= 9) {
                    mumbers[i] = "0" + serials.get(i).getText();
                } else {
                    mumbers[i] = serials.get(i).getText().toString();
                }
            }
        }
        return mumbers;
    }

    /**
     * 使用不定个序列的拼接
     *
     * @param serialGroups A set of bet choices serial
     * @return Formative serial list of bet
     */
    @SuppressWarnings("unchecked")
    @SafeVarargs
    public final String joinSelectionGroups(List<CheckBox>... serialGroups) {
        // At least one group is required, since the first group is read without a length check;
        // groups past the fifth are ignored.
        for (CheckBox serial : serialGroups[0]) {
            if (serial.isChecked()) {
                selectionOne.append(serial.getText() + " ");
            }
        }

        // 最多五个序列，没有传入的序列就不拼接
        if (serialGroups.length > 1) {
            for (CheckBox serial : serialGroups[1]) {
                if (serial.isChecked()) {
                    selectionTwo.append(serial.getText() + " ");
                }
            }
        }
        if (serialGroups.length > 2) {
            for (CheckBox serial : serialGroups[2]) {
                if (serial.isChecked()) {
                    selectionThree.append(serial.getText() + " ");
                }
            }
        }

        if (serialGroups.length > 3) {
            for (CheckBox serial : serialGroups[3]) {
                if (serial.isChecked()) {
                    selectionFour.append(serial.getText() + " ");
                }
            }
        }

        if (serialGroups.length > 4) {
            for (CheckBox serial : serialGroups[4]) {
                if (serial.isChecked()) {
                    selectionFive.append(serial.getText() + " ");
                }
            }
        }

        // A comma closes only non-empty rows, so a row with nothing checked leaves no marker and
        // later rows shift left: rows {1, 3} and {5} give "1 3 ,5 ,".
        if (selectionOne.length() > 0) {
            selectionOne.append(",");
        }

        if (selectionTwo.length() > 0) {
            selectionTwo.append(",");
        }

        if (selectionThree.length() > 0) {
            selectionThree.append(",");
        }

        if (selectionFour.length() > 0) {
            selectionFour.append(",");
        }

        if (selectionFive.length() > 0) {
            selectionFive.append(",");
        }

        return selectionOne.toString() + selectionTwo.toString() + selectionThree.toString() +
                selectionFour.toString() + selectionFive.toString();
    }

    /**
     * Gets the total cost
     */
    public double getTotalCost() {
        return totalCost;
    }

    /**
     * Gets the total money
     */
    public double getTotalMoney() {
        // Read by fillBetRequest into GameSettings.maxRate.
        return totalMoney;
    }

    double totalMoney;

    /**
     * Fires before refresh of the desired child sub-view
     */
    protected abstract void initData();

    @Override
    public void onDestroy() {

        // Reset UI elements
        rootView = null;

        // Reset request pending status
        requestPending = false;

        // Release the seek bar
        seekBar = null;

        // Stop all pending HTTP requests
        if (requestHelper != null) {
            // Cancels by the shared logTag, which covers requests tagged the same way by other
            // instances of this class.
            requestHelper.cancelRequests(logTag);
            requestHelper = null;
        }

        // Clean up all pending UI callbacks
        if (uiHandler != null) {
            if (pendingRunnable != null) {
                // Removes the pending Runnable before the static Handler is dropped so it cannot
                // run after this fragment is gone.
                uiHandler.removeCallbacks(pendingRunnable);
                pendingRunnable = null;
            }

            // Clear UI thread Handler object
            uiHandler = null;
        }

        // Clear any data structures
        if (betItems != null) {
            betItems.clear();
            betItems = null;
        }

        super.onDestroy();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismiss the loading dialog
        if (loadingDialog != null && loadingDialog.isAdded()) {
            // The dialog is dismissed before the visibility check so it closes even when no toast
            // is shown.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }

        // suppressError lets subclasses silence the toast. The toast also needs isVisible() to be true.
        if (!suppressError && isVisible()) {
            CustomToast
                    .createLotteryToast(getContext(),
                            NetworkErrorHelper.getErrorMessage(error,
                                    MobileBetApplication
                                            .getInstance()), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onResponse(Object response) {
        // Check if the user has been forcefully logged out
        AppUtils.handleOtherDeviceLogin(response, getContext());

        // A hidden fragment skips both parsing and the dismissal at the end, so the loading dialog
        // stays held until onPause or a later call dismisses it.
        if (!isVisible()) {
            return;
        }

        if (response instanceof PrizeConfig) {
            PrizeConfig prizeModel = (PrizeConfig) response;
            // Any status other than this literal shows the server message and finishes the
            // activity.
            if (prizeModel.getStatusCode().equals("000000")) {
                try {
                    baseRate = Double.parseDouble(prizeModel.getPrice());
                    bonusLimit = Double.parseDouble(prizeModel.getMaxPrize());
                    String playType = getPlayType();

                    // These play types carry two prize values keyed "3" and "6" in the extra prize
                    // map and show a pair of amounts; all others use the single start money value.
                    if (playType.equals("sxhhzxq") || playType.equals("sxhhzxz")
                            || playType.equals("sxhhzxh") || playType.equals("zuxhzqs")
                            || playType.equals("zuxhzzs") || playType.equals("zuxhzhs")
                            || playType.equals("rx3zxhh")) {
                        HashMap<String, String> array = prizeModel.getOtherPrize();
                        if (array != null) {
                            oddsThree = Double.parseDouble(array.get("3"));
                            oddsSix = Double.parseDouble(array.get("6"));
                            ((BuyLotteryActivity) getContext()).setMoneyText(
                                    AppUtils.formatNumber(
                                            ".0000", totalCost * oddsThree / baseAmount) + "/" +
                                            AppUtils.formatNumber(
                                                    ".0000", (totalCost * oddsSix / baseAmount)) +
                                            "元");
                        }
                    } else {
                        oddsPrimary = Double.parseDouble(prizeModel.getStartMoney());
                        ((BuyLotteryActivity) getContext()).setMoneyText(
                                AppUtils
                                        .formatNumber(".0000", totalCost * oddsPrimary / baseAmount)
                                        + "元");
                    }

                    oddsSecondary = Double.parseDouble(prizeModel.getEndMoney());
                    // Parsing runs in sequence, so a NumberFormatException keeps the values parsed
                    // before it and leaves later fields unchanged.
                    baseAmount = Double.parseDouble(prizeModel.getMinMode());
                    maxTotal = Double.parseDouble(prizeModel.getMaxMode());

                    minStake = Double.parseDouble(prizeModel.getMaxRuleMode());
                    progressValue = Double.parseDouble(prizeModel.getDefaultBetModel());
                    maxProgress = Double.parseDouble(prizeModel.getMaxModeLi());
                    balance = Double.parseDouble(prizeModel.getRepoint());
                    minCount = Integer.parseInt(prizeModel.getMaxRecord());

                    // 与本地保存的值不同时才重新初始化布局并保存新值
                    if (balance != AppConfig.getLastRate()) {
                        setupLayout();
                        AppConfig.setLastRate(balance);

                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // These run even after a parse failure, positioning the seek bar from
                // progressValue and restoring the saved unit.
                updateIssues();
                restoreUnitSelection();

            } else {
                CustomToast
                        .createLotteryToast(getActivity(), "未能初始化购彩界面：" +
                                prizeModel.getMessage(), Toast.LENGTH_LONG)
                        .show();
                // Exit the betting activity
                getActivity().finish();
            }
        } else if (response instanceof OpenCodeListResponse) {
            // This is the list of open lottery results
            OpenCodeRecord _entry = null;
            TextPair _cell = null;

            OpenCodeListResponse _response = (OpenCodeListResponse) response;
            if (_response.getStatusCode().equals("000000")) {
                // Reset the list
                if (betItems != null) {
                    // The list is reused when present, so whoever holds this list sees it refilled
                    // with the new results.
                    betItems.clear();
                } else {
                    betItems = new ArrayList<TextPair>();
                }

                // Convert each record into a text pair
                for (Iterator<OpenCodeRecord> it = _response.getOpenCodeList().iterator(); it.hasNext(); ) {
                    _entry = it.next();

                    _cell = new TextPair();
                    // Each pair holds the expect value first and the open code second.
                    _cell.setSecond(_entry.getOpenCode());
                    _cell.setFirst(_entry.getExpect());

                    // Add the cell..
                    betItems.add(_cell);
                }
            }
        }

        // Dismiss the loading dialog
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    void updateIssues() {
        // Skipped when hidden or after onDestroy has released the seek bar.
        if (isVisible() && seekBar != null) {
            String playType = getPlayType();
            // Use progress to reset the seek bar
            if (progressValue >= maxTotal) {
                // When the default progress reaches the max total, these play types get a fixed
                // seek bar: it is refreshed and then disabled.
                if (playType.equals("bdwqs") || playType.equals("bdwzs")
                        || playType.equals("bdwhs") ||
                        playType.equals("bdw5x1m") || playType.equals("bdw5x2m") ||
                        playType.equals("bdw5x3m") || playType.equals("bdw2mjc")
                        || playType.equals("bdw3mjc") ||
                        playType.equals("dxdsqe") || playType.equals("dxdshe")) {
                    refreshSeekBar();
                    seekBar.setEnabled(false);
                } else {
                    seekBar.setEnabled(true);
                    refreshSeekBar();
                    // Progress is measured from the base amount: a default of 1800 with a base of
                    // 1700 puts the seek bar at 100.
                    seekBar.setProgress((int) (progressValue - baseAmount));
                }
            } else {
                seekBar.setEnabled(true);
                refreshSeekBar();
                seekBar.setProgress((int) (progressValue - baseAmount));
            }
        }
    }

    /**
     * Reads the letter that onPause saved; null or any value other than L, J or F selects yuan.
     */
    private void restoreUnitSelection() {
//        给控件设置当前选择金额的单位,读取本地化保存的上次的单位选择,恢复到上次选择的状态
        String Unit = AppSettings.getYjflMode();
        if ("L".equals(Unit)) {
            unitLi.setChecked(true);
        } else if ("J".equals(Unit)) {
            unitJiao.setChecked(true);
        } else if ("F".equals(Unit)) {
            unitFen.setChecked(true);
        } else {
            unitYuan.setChecked(true);
        }
    }

    @Override
    public void onPause() {
        if (loadingDialog != null && loadingDialog.isResumed()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
//        离开玩法的时候暂时记录对当前单位的操作,下次进入玩法的时候读取
        if (unitLi.isChecked()) {
            AppSettings.setYjflMode("L");
        } else if (unitJiao.isChecked()) {
            AppSettings.setYjflMode("J");
        } else if (unitFen.isChecked()) {
            AppSettings.setYjflMode("F");
        } else {
            AppSettings.setYjflMode("Y");
        }
        super.onPause();
    }

    private void refreshSeekBar() {
        // Moving down one and back up makes each changed value notify the seek bar listener;
        // setProgress clamps at 0, so from progress 0 the first call changes nothing and the bar
        // ends at 1.
        int progress = seekBar.getProgress();
        seekBar.setProgress(progress - 1);
        progress = seekBar.getProgress();
        seekBar.setProgress(progress + 1);
    }

    void updateAmount() {
        String playType = getPlayType();
        if (playType.equals("sxhhzxq") || playType.equals("sxhhzxz")
                || playType.equals("sxhhzxh") || playType.equals("zuxhzqs")
                || playType.equals("zuxhzzs") || playType.equals("zuxhzhs")
                || playType.equals("rx3zxhh")) {
            // Shown amount is totalCost times the odds divided by baseAmount, then divided by 1,
            // 10, 100 or 1000 for the checked unit: 1800 * 17 / 1700 = 18, shown as 1.8 in jiao.
            double minCount = totalCost * oddsThree / baseAmount;
            double maxCount = totalCost * oddsSix / baseAmount;
//                数字换成金额显示的时候，先除以传过来的价格，然后和选中的最小单位的比例算出来。
            if (unitYuan.isChecked()) {
                minCount = minCount / 1;
                maxCount = maxCount / 1;
            } else if (unitJiao.isChecked()) {
                minCount = minCount / 10;
                maxCount = maxCount / 10;
            } else if (unitFen.isChecked()) {
                minCount = minCount / 100;
                maxCount = maxCount / 100;
            } else if (unitLi.isChecked()) {
                minCount = minCount / 1000;
                maxCount = maxCount / 1000;
            }
            ((BuyLotteryActivity) getContext())
                    .setMoneyText(AppUtils.formatNumber(".0000", minCount) + "/" +
                            AppUtils.formatNumber(".0000", (maxCount)) +
                            "元");
        } else {
            // Same formula with the single primary odds; if no unit button is checked the value is
            // left undivided.
            double minCount = totalCost * oddsPrimary / baseAmount;
            if (unitYuan.isChecked()) {
                minCount = minCount / 1;
            } else if (unitJiao.isChecked()) {
                minCount = minCount / 10;
            } else if (unitFen.isChecked()) {
                minCount = minCount / 100;
            } else if (unitLi.isChecked()) {
                minCount = minCount / 1000;
            }
            ((BuyLotteryActivity) getContext()).setMoneyText(AppUtils
                    .formatNumber(".0000", minCount) + "元");
        }
    }


}
