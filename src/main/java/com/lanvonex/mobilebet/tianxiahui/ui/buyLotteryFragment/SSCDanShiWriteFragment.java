/*
 * Screen for typing bet numbers on an on-screen keypad instead of the system keyboard, built on
 * SSCBuyFragment. Each onResume reads the current play type from lotteryConfig, chooses the number
 * width and bit count, clears the input and, for play types 75, 70, 68 and 73, shows five position
 * checkboxes whose ticks fill selections. Listener objects created in refreshSeekBar edit
 * numberWriteEdit, and counts reach the hosting activity through BetSubmitListener.onSubmit.
 * fillBetRequest then copies betCount, betNumbers and a product of count, unit, mode and baseRate
 * into GameSettings, refusing when the count passes minCount.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.model.entity.GameSettings;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;
import com.lanvonex.mobilebet.tianxiahui.util.LotteryNumberGenerator;
import com.lanvonex.mobilebet.tianxiahui.util.ShakeDetector;
import com.lanvonex.mobilebet.tianxiahui.util.UnitType;

import java.util.HashMap;

public class SSCDanShiWriteFragment extends SSCBuyFragment
        implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = SSCDanShiWriteFragment.class.getSimpleName();

    /**
     * Stays null until refreshSeekBar finds it; resetInput and setPlayTypeLay check for that
     * before clearing it.
     */
    EditText numberWriteEdit;

    /**
     * Taken from the host context in onAttach and set to null in onDestroy; it receives bet count,
     * unit, mode and baseRate each time a count is reported.
     */
    BetSubmitListener betCallback = null;

    /**
     * Created in onCreate() and set to null in onDestroy(). refreshData reads the bet count from key 1000.
     */
    HashMap<Integer, String> keyValueMap;
    private UnitType unitType;

    /**
     * Checked against minCount and copied to GameSettings.minBet in fillBetRequest.
     */
    int betCount;
    /**
     * Number of ticked position checkboxes: reset to 0 in refreshSeekBar, then raised or lowered
     * by one on each toggle in onCheckedChanged.
     */
    int checkedCount;
    /**
     * Only ever written as 0 in resetInput, which passes it as the reported count.
     */
    private int betMultiple = 0;

    /**
     * Copied to both endTime and remark of GameSettings in fillBetRequest.
     */
    String betNumbers;

    /**
     * Stays 0 until setPlayTypeLay reads it from lotteryConfig. fillBetRequest uses it to decide
     * whether selections are attached.
     */
    int playTypeId = 0;
    /**
     * Set by setBitCount from playTypeId, falling back to 5 for ids not listed there.
     */
    int bitCount = 0;
    private ShakeDetector shakeDetector;
    /**
     * Kept as a field after being added to numberWriteEdit in refreshSeekBar.
     */
    private TextWatcher textWatcher;

    public static String getFragmentTag() {
        return TAG;
    }

    /**
     * 生成号码并显示在输入框中
     */
    public void showNumber(int number) {
        // The width of the generated numbers follows the unitType chosen in setPlayTypeLay, so
        // this needs onResume to have run first.
        String numbers = LotteryNumberGenerator.generateNumbers(unitType, number);
        // setText runs the registered TextWatcher just as typed input does.
        numberWriteEdit.setText(numbers);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onResume() registers this detector, onPause() unregisters it and onDestroy() drops it.
        shakeDetector = new ShakeDetector(getActivity());
        // 初始化页面时让软键盘不弹出
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Created here so refreshData, which skips its work while the map is null, can read it
        // until onDestroy.
        keyValueMap = new HashMap<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_lottery_write_danshi;
    }

    @Override
    protected void initData() {
        // setupLayout is empty, so refreshSeekBar does all the view setup; the guide tips are
        // keyed by TAG.
        setupLayout();
        refreshSeekBar();
        DialogUtils.showGuideTips(getActivity(), TAG);
    }

    public void setupLayout() {
    }


    @Override
    public boolean fillBetRequest(GameSettings gameSettings) {
        boolean ok = false;
        // The base class fills its fields first; name and the bet fields are then set below.
        super.fillBetRequest(gameSettings);
        gameSettings.name = lotteryConfig.getCodeFor(AppConfig.playTypeMode);
        // A minCount of -1 turns the cap off. Otherwise a larger count is refused with a toast and
        // false, leaving gameSettings partly filled by super. Example: minCount 500 with betCount
        // 501 returns false, while betCount 500 passes.
        if (betCount > minCount && minCount != -1) {
            CustomToast.createLotteryToast(getContext(), "超过玩法单注最大投注数：" + minCount + "注", Toast.LENGTH_SHORT).show();
            return ok;
        } else {
            gameSettings.minBet = betCount;
            // Product of count, unit, mode and baseRate, e.g. 10 bets × 0.1 × 2 × 1.0 gives 2.0.
            gameSettings.rebateRate = betCount * getUnit() * getMode() * baseRate;
            gameSettings.endTime = betNumbers;
            gameSettings.remark = betNumbers;

            // 这几种玩法需附带选中的位数信息
            if (playTypeId == 75 || playTypeId == 70 || playTypeId == 68 || playTypeId == 73) {
                gameSettings.extraInfo = selections;
            }
            ok = true;
        }
        return ok;
    }

    /**
     * Maps playTypeId to a position count. This differs from setPlayTypeLay's unitType for ids 95,
     * 97 and 99 (6 here, 3-bit type there) and for 107 and 109 (4 here, 2-bit type there), so the
     * two values are not interchangeable.
     */
    private void setBitCount(int playerTypeId) {
        switch (playerTypeId) {
            case 2:
                bitCount = 5;
                break;
            case 11:
            case 14:
            case 68:
                bitCount = 4;
                break;
            case 25:
            case 27:
            case 29:
            case 34:
            case 39:
            case 44:
            case 70:
            case 73:
                bitCount = 3;
                break;
            case 46:
            case 48:
            case 50:
            case 52:
            case 75:
                bitCount = 2;
                break;
            case 95:
            case 97:
            case 99:
                bitCount = 6;
                break;
            case 107:
            case 109:
                bitCount = 4;
                break;
            default:
                bitCount = 5;
                break;
        }
    }

    /**
     * 初始化号码输入框、位数选择框和数字键盘
     */
    private void refreshSeekBar() {
        View keyboard = rootView.findViewById(R.id.keyboard);
        View selectBottomLay = rootView.findViewById(R.id.select_bottom_lay);

        // Hidden at start; the focus listener receives it together with the keyboard view.
        selectBottomLay.setVisibility(View.GONE);
        // 初始化相应的控件
        numberWriteEdit = (EditText) rootView.findViewById(R.id.number_write);

        checkBoxFirst = (CheckBox) rootView.findViewById(R.id.checkbox_unit_wan);
        checkBoxSecond = (CheckBox) rootView.findViewById(R.id.checkbox_unit_qian);
        checkBoxThird = (CheckBox) rootView.findViewById(R.id.checkbox_unit_bai);
        checkBoxFourth = (CheckBox) rootView.findViewById(R.id.checkbox_unit_shi);
        checkBoxFifth = (CheckBox) rootView.findViewById(R.id.checkbox_unit_ge);

        // The counter is reset while all five checkboxes are hidden; setPlayTypeLay shows them
        // again only for ids 75, 70, 68 and 73.
        checkedCount = 0;
        checkBoxFirst.setVisibility(View.GONE);
        checkBoxSecond.setVisibility(View.GONE);
        checkBoxThird.setVisibility(View.GONE);
        checkBoxFourth.setVisibility(View.GONE);
        checkBoxFifth.setVisibility(View.GONE);

        // 禁止numberWriteEdit弹出系统键盘
        numberWriteEdit.setOnTouchListener(new DanShiWriteTouchListener(this));
        AppUtils.disableSoftInput(numberWriteEdit);

        // 设置焦点变换监听
        numberWriteEdit.setOnFocusChangeListener(new DanShiWriteFocusListener(this, selectBottomLay, keyboard));
        // Requested after the focus listener is set, so that listener sees this first focus
        // change.
        numberWriteEdit.requestFocus();

        // numberWriteEdit文本改变监听事件
        textWatcher = new DanShiWriteTextWatcher(this);
        numberWriteEdit.addTextChangedListener(textWatcher);

        Button keyBtn0 = (Button) rootView.findViewById(R.id.btn_key0);
        Button keyBtn1 = (Button) rootView.findViewById(R.id.btn_key1);
        Button keyBtn2 = (Button) rootView.findViewById(R.id.btn_key2);
        Button keyBtn3 = (Button) rootView.findViewById(R.id.btn_key3);
        Button keyBtn4 = (Button) rootView.findViewById(R.id.btn_key4);
        Button keyBtn5 = (Button) rootView.findViewById(R.id.btn_key5);
        Button keyBtn6 = (Button) rootView.findViewById(R.id.btn_key6);
        Button keyBtn7 = (Button) rootView.findViewById(R.id.btn_key7);
        Button keyBtn8 = (Button) rootView.findViewById(R.id.btn_key8);
        Button keyBtn9 = (Button) rootView.findViewById(R.id.btn_key9);
        Button commaBtn = (Button) rootView.findViewById(R.id.btn_key_comma);
        ImageButton delBtn = (ImageButton) rootView.findViewById(R.id.btn_key_del);
        Button cancelBtn = (Button) rootView.findViewById(R.id.btn_key_cancel);
        Button confirmBtn = (Button) rootView.findViewById(R.id.btn_key_complete);

        // One keypad listener serves all fourteen buttons (ten digits, comma, delete, cancel and
        // confirm) and is given the keyboard view; delete also gets a long-click handler.
        KeypadClickListener keypadClickListener = new KeypadClickListener(this, keyboard);
        DanShiWriteLongClickListener deleteLongClickListener = new DanShiWriteLongClickListener(this);

        keyBtn0.setOnClickListener(keypadClickListener);
        keyBtn1.setOnClickListener(keypadClickListener);
        keyBtn2.setOnClickListener(keypadClickListener);
        keyBtn3.setOnClickListener(keypadClickListener);
        keyBtn4.setOnClickListener(keypadClickListener);
        keyBtn5.setOnClickListener(keypadClickListener);
        keyBtn6.setOnClickListener(keypadClickListener);
        keyBtn7.setOnClickListener(keypadClickListener);
        keyBtn8.setOnClickListener(keypadClickListener);
        keyBtn9.setOnClickListener(keypadClickListener);
        commaBtn.setOnClickListener(keypadClickListener);
        delBtn.setOnClickListener(keypadClickListener);
        cancelBtn.setOnClickListener(keypadClickListener);
        confirmBtn.setOnClickListener(keypadClickListener);

        delBtn.setOnLongClickListener(deleteLongClickListener);
    }

    /**
     * 根据当前玩法设置号码位数类型和位数选择框
     */
    private void setPlayTypeLay() {
        // numberWriteEdit is null before refreshSeekBar has run.
        if (numberWriteEdit != null) {
            numberWriteEdit.setText(null);
        }

        // The play type is read again every time onResume() runs, and the layout is rebuilt from it.
        playTypeId = lotteryConfig.getDefaultValue(AppConfig.playTypeMode);
        // Chooses the number width, e.g. 68 gives UNIT_4_BIT_TYPE and 75 gives UNIT_2_BIT_TYPE; an
        // unlisted id falls back to the 1-bit type and logs an error.
        switch (playTypeId) {
            case 2:
                unitType = UnitType.UNIT_5_BIT_TYPE;
                break;
            case 11:
            case 14:
            case 68:
                unitType = UnitType.UNIT_4_BIT_TYPE;
                break;
            case 25:
            case 27:
            case 29:
            case 34:
            case 39:
            case 44:
            case 70:
            case 73:
            case 95:
            case 97:
            case 99:
                unitType = UnitType.UNIT_3_BIT_TYPE;
                break;
            case 46:
            case 48:
            case 50:
            case 52:
            case 75:
            case 107:
            case 109:
                unitType = UnitType.UNIT_2_BIT_TYPE;
                break;
            default:
                unitType = UnitType.UNIT_1_BIT_TYPE;
                Log.e(TAG, "setPlayTypeLay: 没有获得玩法类型~~~ PlayerTypeId = " + playTypeId);
                break;
        }
        // resetInput clears the text again and reports a zero count to the host before bitCount is
        // set.
        resetInput();
        setBitCount(playTypeId);

        // 这几种玩法显示位数选择框并监听选中事件
        if (playTypeId == 75 || playTypeId == 70 || playTypeId == 68 || playTypeId == 73) {
            checkBoxFirst.setVisibility(View.VISIBLE);
            checkBoxSecond.setVisibility(View.VISIBLE);
            checkBoxThird.setVisibility(View.VISIBLE);
            checkBoxFourth.setVisibility(View.VISIBLE);
            checkBoxFifth.setVisibility(View.VISIBLE);

            // setOnCheckedChangeListener replaces any earlier listener, so repeated onResume calls
            // do not stack handlers.
            checkBoxFirst.setOnCheckedChangeListener(this);
            checkBoxSecond.setOnCheckedChangeListener(this);
            checkBoxThird.setOnCheckedChangeListener(this);
            checkBoxFourth.setOnCheckedChangeListener(this);
            checkBoxFifth.setOnCheckedChangeListener(this);
        }

        // 设置摇一摇的类型和结果展示文本框
        shakeDetector.setResultText(numberWriteEdit, unitType);
    }

    @Override
    public void refreshData() {
        // Key 1000 holds the count as text. A missing key passes null to parseInt, and that
        // NumberFormatException, like one from non-numeric text, is caught and only printed, so
        // nothing is sent.
        if (keyValueMap != null) {
            try {
                betCallback.onSubmit(Integer.parseInt(keyValueMap.get(1000)), getUnit(), getMode(), baseRate);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 清空输入并重置注数
     */
    public void resetInput() {
        // Runs only once the edit box exists, and reports count 0 with unit 0, mode 1 and baseRate
        // 1 rather than the current unit and mode.
        if (numberWriteEdit != null) {
            numberWriteEdit.setText("");
            betMultiple = 0;
            betCallback.onSubmit(betMultiple, 0, 1, 1);
        }
    }


    /**
     * 清空号码输入框
     */
    public void restoreUnitSelection() {
        // Unlike resetInput, this sends no onSubmit itself.
        numberWriteEdit.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        setPlayTypeLay();
        // Registered after setPlayTypeLay, so shake results go to the box with the newly chosen
        // unitType.
        shakeDetector.registerShakeListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume so the detector is only active while the
        // fragment is resumed.
        shakeDetector.unregisterShakeListener();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement BetSubmitListener; otherwise this cast throws
        // ClassCastException.
        betCallback = (BetSubmitListener) context;
    }

    @Override
    public void onDestroy() {
        if (lotteryConfig != null) {
            lotteryConfig.reset();
            lotteryConfig = null;
        }
        betCallback = null;
        shakeDetector = null;
        keyValueMap = null;
        unitType = null;
        selections = null;
        clearSelections();
        super.onDestroy();
    }


    /**
     * 5位checkbox的选中事件处理
     * @param isChecked 是否被选中，true 被选中
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each box writes its own index as a string into selections, e.g. ticking
        // checkbox_unit_bai sets selections[2] to "2" and raises checkedCount, while unticking
        // stores "" and lowers it.
        switch (compoundButton.getId()) {
            case R.id.checkbox_unit_wan:
                if (isChecked) {
                    ++checkedCount;
                    selections[0] = "0";
                } else {
                    --checkedCount;
                    selections[0] = "";
                }
                break;
            case R.id.checkbox_unit_qian:
                if (isChecked) {
                    ++checkedCount;
                    selections[1] = "1";
                } else {
                    --checkedCount;
                    selections[1] = "";
                }
                break;
            case R.id.checkbox_unit_bai:
                if (isChecked) {
                    ++checkedCount;
                    selections[2] = "2";
                } else {
                    --checkedCount;
                    selections[2] = "";
                }
                break;
            case R.id.checkbox_unit_shi:
                if (isChecked) {
                    ++checkedCount;
                    selections[3] = "3";
                } else {
                    --checkedCount;
                    selections[3] = "";
                }
                break;
            case R.id.checkbox_unit_ge:
                if (isChecked) {
                    ++checkedCount;
                    selections[4] = "4";
                } else {
                    --checkedCount;
                    selections[4] = "";
                } break;
        }
        // 重新触发文本变更监听
        numberWriteEdit.setText(numberWriteEdit.getText());
    }
}
