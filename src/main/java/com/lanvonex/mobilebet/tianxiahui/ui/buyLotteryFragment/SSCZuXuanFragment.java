/*
 * Lets the user pick numbers for group-selection lottery play types and reports the resulting bet
 * count to the host activity. On each resume, updateAmountDisplay reads the play-type id from the
 * shared lotteryConfig and picks one layout: a single row of ten digits, two rows of ten digits,
 * or one of three sum-value panels. It then binds the matching checkboxes into wanBoxes, qianBoxes
 * or middleBoxes. Every tick or untick, whether made by hand, by the quick-select buttons or by
 * quickPick, goes through onCheckedChanged, which updates lotteryConfig and pushes the new count
 * to requestListener. fillBetRequest later copies the checked values into the request model.
 * updateAmountDisplay relies on refreshSeekBar having already found the views and created the
 * empty lists, and the host Context must implement BetSubmitListener.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 时时彩组选类型Fragment
 */

public class SSCZuXuanFragment extends SSCBuyFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * TAG is also the key passed to showGuideTips, and it is what getFragmentTag returns.
     */
    private static final String TAG = SSCZuXuanFragment.class.getSimpleName();

    /**
     * Row containers for the first and second digit rows; the sum-panel layouts hide both, and
     * only the two-row layout makes itemQian visible.
     */
    private LinearLayout itemWan, itemQian;//一位二位布局
    /**
     * Only one of these three sum panels is made visible at a time, and only for play types 79 to
     * 86; every other layout hides all three.
     */
    private LinearLayout sxZhixuanHz, sxZuxuanHz;//三星直选和值、三星组选和值
    private LinearLayout exZhixuanHz;//二星直选和值
    private Animation shakeAnimation;
    /**
     * wanBoxes and qianBoxes each get ten boxes in digit order, so a box's index equals its digit.
     * middleBoxes holds 28, 26 or 19 boxes depending on which sum panel is active. All three lists
     * are filled by the init methods, which clear them first.
     */
    private List<CheckBox> wanBoxes, qianBoxes, middleBoxes;
    private TextView wanText, qianText;
    private TextView title3xZhixuan, title2xZhixuan, title3xZuxuan;
    /**
     * selectButtons is shared by the first-row and sum-panel inits, so it holds the six
     * quick-select buttons of whichever of those ran last; qianSelectButtons only ever holds the
     * second row's buttons.
     */
    private List<TextView> selectButtons, qianSelectButtons;
    /**
     * Created in onCreate, registered in onResume, unregistered in onPause, and handed the active
     * box groups at the end of updateAmountDisplay.
     */
    private ShakeDetector selectionHelper;
    /**
     * Set in onAttach by casting the host Context, and read by refreshData and onCheckedChanged;
     * it stays null until the fragment is attached.
     */
    private BetSubmitListener requestListener = null;
    /**
     * Set by the play-type switch and passed to the number generator in quickPick; the default
     * branch of the switch leaves it unchanged.
     */
    private UnitType unitType;//选择位类型
    /**
     * Stays 0 until updateAmountDisplay first reads it from lotteryConfig; it drives the bet
     * count, the branch taken in fillBetRequest and the W-row handling in onCheckedChanged.
     */
    private int playTypeId = 0;//玩法ID

    /**
     * Static, so callers can get the tag without an instance; it is the same string that initData
     * passes as the guide key.
     */
    public static String getFragmentTag() {
        return TAG;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_lottery_zuxuan;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shake helper is built here, before any view exists, because onResume registers it
        // and updateAmountDisplay hands it box groups.
        super.onCreate(savedInstanceState);
        selectionHelper = new ShakeDetector(getActivity());
    }

    @Override
    public void initData() {
        // Empty hook, called before the views are looked up.
        setupLayout();
        // Must run before updateAmountDisplay, which onResume calls, because it creates the box
        // lists and finds the row and panel views that the play-type switch uses.
        refreshSeekBar();
        //---显示玩法说明---
        DialogUtils.showGuideTips(getActivity(), TAG);
    }
    /**
     * Intentionally has no body; initData calls it so that a subclass could add layout work before
     * the views are bound.
     */
    public void setupLayout() {
    }
    /**
     * Re-sends the current bet count to the host without changing any selection; it assumes
     * requestListener has been set by onAttach.
     */
    @Override
    public void refreshData() {
        //----通知外层刷新当前号码数据----
        requestListener.onSubmit(lotteryConfig.calculateBetCount(playTypeId), getUnit(), getMode(), baseRate);
    }
    @Override
    public boolean fillBetRequest(GameSettings model){
        // Stays false when the bet count is above the cap, so the caller can tell that the model
        // was not filled with bet data.
        boolean isOk = false;
        // The superclass fills its common fields first, and the code below then overwrites or adds
        // the fields for this play type.
        super.fillBetRequest(model);
        // The name is set before the cap check, so even a rejected request carries the play-type
        // code.
        model.name = lotteryConfig.getCodeFor(AppConfig.playTypeMode);
        // A minCount of -1 means there is no cap. Above the cap only the toast is shown and false
        // is returned. The model then keeps the name set above but gets no bet fields.
        if(lotteryConfig.calculateBetCount(playTypeId) > minCount && minCount!=-1)
        {
            CustomToast.createLotteryToast(this.getContext(), "超过玩法单注最大投注数：" + minCount+"注", Toast.LENGTH_SHORT)
                    .show();
        }
        else
        {
            // The count is recomputed from lotteryConfig instead of being cached, so it matches
            // the state that the last onCheckedChanged pushed.
            model.minBet = lotteryConfig.calculateBetCount(playTypeId);
            // A product of bets, mode, unit and base rate; for example, 10 bets at mode 2, unit 1
            // and base rate 1 give 20.
            model.rebateRate = model.minBet * getMode() * getUnit() * baseRate;
            //---组装投注信息---
            if (playTypeId == 79 || playTypeId == 80
                    || playTypeId == 81) {
                // Sum-panel play types send only the checked middle boxes, both as items and as
                // padded numbers sized by the panel's box count. The three branches for 79 to 86
                // currently build the same fields.
                model.endTime = joinSelectedTexts(middleBoxes);// 投注项
                model.optionNames = padNumbers(middleBoxes,
                        middleBoxes.size());// 投注号码
            } else if (playTypeId == 82
                    || playTypeId == 83) {
                model.endTime = joinSelectedTexts(middleBoxes);// 投注项
                model.optionNames = padNumbers(middleBoxes,
                        middleBoxes.size());// 投注号码
            }  else if (playTypeId == 84
                    || playTypeId == 85 || playTypeId == 86) {
                model.endTime = joinSelectedTexts(middleBoxes);// 投注项
                model.optionNames = padNumbers(middleBoxes,
                        middleBoxes.size());// 投注号码
            } else {
                // All other ids send both rows as items but only the first row as optionNames.
                model.endTime = joinSelectionGroups(new List[]{wanBoxes, qianBoxes});// 投注项
                // The same first-row values also go into optionValues, and the second row goes
                // into optionCodes, so both rows can be restored later.
                model.optionNames = getCheckedTexts(wanBoxes);// 投注号码
                //------------保存之前投注项----------------
                model.optionValues = getCheckedTexts(wanBoxes);
                model.optionCodes = getCheckedTexts(qianBoxes);
            }
            // Only these ids show the five position checkboxes, so only they attach the
            // per-position selections array, which is filled in onCheckedChanged.
            if (playTypeId == 71 || playTypeId == 72
                    || playTypeId == 76) {
                model.extraInfo = selections;
            }
            isOk = true;
        }
        return isOk;
    }

    /**
     * 查找并初始化视图控件
     *
     */
    private void refreshSeekBar() {
        // The shake animation is loaded once here and replayed on every box that becomes checked.
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.shake);
        itemWan = (LinearLayout) rootView
                .findViewById(R.id.itemWan);
        itemQian = (LinearLayout) rootView
                .findViewById(R.id.itemQian);
        sxZhixuanHz = (LinearLayout) rootView
                .findViewById(R.id.sx_zhixuan_hz);
        sxZuxuanHz = (LinearLayout) rootView
                .findViewById(R.id.sx_zuxuan_hz);
        exZhixuanHz = (LinearLayout) rootView
                .findViewById(R.id.ex_zhixuan_hz);
        // The five position checkboxes are inherited fields. They start hidden, and
        // updateAmountDisplay shows them only for play types 71, 72 and 76.
        checkBoxFirst=(CheckBox)rootView.findViewById(R.id.checkbox_unit_wan);
        checkBoxSecond=(CheckBox)rootView.findViewById(R.id.checkbox_unit_qian);
        checkBoxThird=(CheckBox)rootView.findViewById(R.id.checkbox_unit_bai);
        checkBoxFourth=(CheckBox)rootView.findViewById(R.id.checkbox_unit_shi);
        checkBoxFifth=(CheckBox)rootView.findViewById(R.id.checkbox_unit_ge);
        // Resets the count of checked position boxes, which onCheckedChanged raises and lowers and
        // passes to lotteryConfig as the group size.
        multiplier=0;
        checkBoxFirst.setVisibility(View.GONE);
        checkBoxSecond.setVisibility(View.GONE);
        checkBoxThird.setVisibility(View.GONE);
        checkBoxFourth.setVisibility(View.GONE);
        checkBoxFifth.setVisibility(View.GONE);
        // The lists start empty; the play-type switch fills only the ones its layout uses, and the
        // others stay empty. That emptiness is how quickPick, restoreUnitSelection and the shake
        // helper tell which rows are active.
        wanBoxes = new ArrayList<CheckBox>();
        qianBoxes = new ArrayList<CheckBox>();
        middleBoxes=new ArrayList<>();
        selectButtons = new ArrayList<TextView>();
        qianSelectButtons=new ArrayList<TextView>();
        wanText = (TextView) rootView.findViewById(R.id.wanText);
        qianText = (TextView) rootView.findViewById(R.id.qianText);
        title3xZhixuan=(TextView)rootView.findViewById(R.id.title_text_3x_zhi_xuan_hz);
        title2xZhixuan=(TextView)rootView.findViewById(R.id.title_text_2x_zhi_xuan_hz);
        title3xZuxuan=(TextView)rootView.findViewById(R.id.title_text_3x_zu_xuan_hz);
    }
    /*根据玩法类型设置选号布局*/
    private void updateAmountDisplay() {
        lotteryConfig.getCodeFor(AppConfig.playTypeMode);
        // The play-type id comes from the shared config on every resume, so the layout always
        // follows the current mode rather than a stored value.
        playTypeId = lotteryConfig.getDefaultValue(AppConfig.playTypeMode);
        // Each case sets the generator's unitType, writes the row label or panel title, and shows
        // one layout. The unitType is independent of how many rows are shown.
        switch (playTypeId) {
            case 4:
                // One-row layout: only wanBoxes is filled, and quickPick places every generated
                // digit in that row.
                unitType=UnitType.UNIT_1_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zu120));
                showOneBitBoxes(wanBoxes);
                break;
            case 5:
            case 6:
                // Two-row layout: both wanBoxes and qianBoxes are filled, so onCheckedChanged
                // counts indices checked in both rows, and quickPick alternates digits between the
                // rows.
                unitType=UnitType.UNIT_2_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zx2ch));
                qianText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zxdh));
                showTwoBitBoxes(wanBoxes, qianBoxes);
                break;
            case 7:
                unitType=UnitType.UNIT_2_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zx3ch));
                qianText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zxdh));
                showTwoBitBoxes(wanBoxes, qianBoxes);
                break;
            case 8:
                unitType=UnitType.UNIT_2_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zx3ch));
                qianText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zx2ch));
                showTwoBitBoxes(wanBoxes, qianBoxes);
                break;
            case 9:
                unitType=UnitType.UNIT_2_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zx4ch));
                qianText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zxdh));
                showTwoBitBoxes(wanBoxes, qianBoxes);
                break;
            case 16:
                unitType=UnitType.UNIT_1_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_4xzu24));
                showOneBitBoxes(wanBoxes);
                break;
            case 17:
                unitType=UnitType.UNIT_2_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zx2ch));
                qianText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zxdh));
                showTwoBitBoxes(wanBoxes, qianBoxes);
                break;
            case 18:
                unitType=UnitType.UNIT_1_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_4xzu6));
                showOneBitBoxes(wanBoxes);
                break;
            case 19:
                unitType=UnitType.UNIT_2_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zx3ch));
                qianText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zxdh));
                showTwoBitBoxes(wanBoxes, qianBoxes);
                break;
            case 20:
                unitType=UnitType.UNIT_1_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_4xzu24));
                showOneBitBoxes(wanBoxes);
                break;
            case 21:
                unitType=UnitType.UNIT_2_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zx2ch));
                qianText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zxdh));
                showTwoBitBoxes(wanBoxes, qianBoxes);
                break;
            case 22:
                unitType=UnitType.UNIT_1_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_4xzu6));
                showOneBitBoxes(wanBoxes);
                break;
            case 23:
                unitType=UnitType.UNIT_2_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zx3ch));
                qianText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_zxdh));
                showTwoBitBoxes(wanBoxes, qianBoxes);
                break;
            case 30:
            case 35:
            case 40:
                unitType=UnitType.UNIT_1_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_3xzu3));
                showOneBitBoxes(wanBoxes);
                break;
            // These six ids share one two-row layout, with the first row labelled by unit_dan and
            // the second by unit_tuo.
            case 31:
            case 33:
            case 36:
            case 38:
            case 41:
            case 43:
                unitType=UnitType.UNIT_2_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_dan));
                qianText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_tuo));
                showTwoBitBoxes(wanBoxes, qianBoxes);
                break;
            case 32:
            case 37:
            case 42:
                unitType=UnitType.UNIT_1_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_3xzu6));
                showOneBitBoxes(wanBoxes);
                break;
            case 49:
                unitType=UnitType.UNIT_1_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_q2zu));
                showOneBitBoxes(wanBoxes);
                break;
            case 51:
                unitType=UnitType.UNIT_1_BIT_TYPE;
                wanText.setText(AppUtils.getStringSafe(getContext(),R.string.unit_h2zu));
                showOneBitBoxes(wanBoxes);
                break;
            case 54:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_q3));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 55:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_z3));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 56:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_h3));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 57:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_5x1m));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 58:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_5x2m));
                // One row is shown but the generator gets UNIT_2_BIT_TYPE; the same holds for 59,
                // 60 and 61 with their own types.
                unitType=UnitType.UNIT_2_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 59:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_5x3m));
                unitType=UnitType.UNIT_3_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 60:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_2mjc));
                unitType=UnitType.UNIT_2_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 61:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_3mjc));
                unitType=UnitType.UNIT_3_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 62:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_q3kd));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 63:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_z3kd));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 64:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_h3kd));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 65:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_q2kd));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 66:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_h2kd));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            // Besides the single digit row, these three play types show the five position
            // checkboxes; their picks feed multiplier and the selections array that fillBetRequest
            // attaches.
            case 71:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_r3zu3));
                unitType=UnitType.UNIT_3_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                checkBoxFirst.setVisibility(View.VISIBLE);
                checkBoxSecond.setVisibility(View.VISIBLE);
                checkBoxThird.setVisibility(View.VISIBLE);
                checkBoxFourth.setVisibility(View.VISIBLE);
                checkBoxFifth.setVisibility(View.VISIBLE);
                break;
            case 72:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_r3zu6));
                unitType=UnitType.UNIT_3_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                checkBoxFirst.setVisibility(View.VISIBLE);
                checkBoxSecond.setVisibility(View.VISIBLE);
                checkBoxThird.setVisibility(View.VISIBLE);
                checkBoxFourth.setVisibility(View.VISIBLE);
                checkBoxFifth.setVisibility(View.VISIBLE);
                break;
            case 76:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_r2zux));
                unitType=UnitType.UNIT_2_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                checkBoxFirst.setVisibility(View.VISIBLE);
                checkBoxSecond.setVisibility(View.VISIBLE);
                checkBoxThird.setVisibility(View.VISIBLE);
                checkBoxFourth.setVisibility(View.VISIBLE);
                checkBoxFifth.setVisibility(View.VISIBLE);
                break;
            // Ids 79 to 86 replace both digit rows with one sum panel whose boxes go into
            // middleBoxes; ticks on those boxes reach the default branch of onCheckedChanged.
            case 79:
                title3xZhixuan.setText(AppUtils.getStringSafe(getContext(), R.string.unit_q3zhix));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showThreeBitZhixuan(middleBoxes);
                break;
            case 80:
                title3xZhixuan.setText(AppUtils.getStringSafe(getContext(), R.string.unit_z3zhix));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showThreeBitZhixuan(middleBoxes);
                break;
            case 81:
                title3xZhixuan.setText(AppUtils.getStringSafe(getContext(), R.string.unit_h3zhix));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showThreeBitZhixuan(middleBoxes);
                break;
            case 82:
                title2xZhixuan.setText(AppUtils.getStringSafe(getContext(), R.string.unit_q2zhix));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showTwoBitZhixuan(middleBoxes);
                break;
            case 83:
                title2xZhixuan.setText(AppUtils.getStringSafe(getContext(), R.string.unit_h2zhix));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showTwoBitZhixuan(middleBoxes);
                break;
            case 84:
                title3xZuxuan.setText(AppUtils.getStringSafe(getContext(), R.string.unit_q3zux));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showThreeBitZuxuan(middleBoxes);
                break;
            case 85:
                title3xZuxuan.setText(AppUtils.getStringSafe(getContext(), R.string.unit_z3zux));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showThreeBitZuxuan(middleBoxes);
                break;
            case 86:
                title3xZuxuan.setText(AppUtils.getStringSafe(getContext(), R.string.unit_h3zux));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showThreeBitZuxuan(middleBoxes);
                break;
            case 87:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_q3ws));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 88:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_z3ws));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 89:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_h3ws));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 90:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_yffs));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 91:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_hscs));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 92:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_3xbx));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;
            case 93:
                wanText.setText(AppUtils.getStringSafe(getContext(), R.string.unit_4jfc));
                unitType=UnitType.UNIT_1_BIT_TYPE;
                showOneBitBoxes(wanBoxes);
                break;

            // An unknown id only logs the error; no rows are bound, and unitType keeps its
            // previous value.
            default:
                Log.e(TAG, "setPlayTypeLay: 没有获得玩法类型~~~ PlayerTypeId = "
                        + playTypeId);
                break;
        }
        // The position checkboxes get this listener on every resume, whether or not they are
        // visible.
        checkBoxFirst.setOnCheckedChangeListener(this);
        checkBoxSecond.setOnCheckedChangeListener(this);
        checkBoxThird.setOnCheckedChangeListener(this);
        checkBoxFourth.setOnCheckedChangeListener(this);
        checkBoxFifth.setOnCheckedChangeListener(this);
        // Unchecks every bound box. A CompoundButton calls its listener only when its state
        // actually changes, so only the boxes that were ticked report through onCheckedChanged.
        restoreUnitSelection();
        // The digit rows take priority, and the sum-panel boxes are passed only when neither row
        // is bound; the three unused group slots get null.
        if (wanBoxes.size() > 0 || qianBoxes.size() > 0) {
            selectionHelper.setCheckBoxGroups(wanBoxes, qianBoxes, null, null, null);
        } else if (middleBoxes.size() != 0) {
            selectionHelper.setSpecialCheckBoxes(middleBoxes);
        }
    }
    /**
     * Returns the play type chosen by the last updateAmountDisplay, or 0 before the first resume.
     */
    public int updateSeekBar() {
        return playTypeId;
    }

    @Override
    public void onClick(View v) {
        // Each quick-select button applies a whole-group helper to the list that its row or panel
        // owns. The resulting box changes then reach onCheckedChanged one box at a time.
        switch (v.getId()){
            //二星直选和值
            case R.id.select_quan_tv_2xzhi:
                checkAll(middleBoxes);
                break;
            case R.id.select_da_tv_2xzhi:
                checkSecondHalf(middleBoxes);
                break;
            case R.id.select_xiao_tv_2xzhi:
                checkFirstHalf(middleBoxes);
                break;
            case R.id.select_dan_tv_2xzhi:
                checkOddIndexes(middleBoxes);
                break;
            case R.id.select_shuang_tv_2xzhi:
                checkEvenIndexes(middleBoxes);
                break;
            case R.id.select_qing_tv_2xzhi:
                uncheckAll(middleBoxes);
                break;
            //三星直选
            case R.id.select_quan_tv_3xzhi:
                checkAll(middleBoxes);
                break;
            case R.id.select_da_tv_3xzhi:
                checkSecondHalf(middleBoxes);
                break;
            case R.id.select_xiao_tv_3xzhi:
                checkFirstHalf(middleBoxes);
                break;
            case R.id.select_dan_tv_3xzhi:
                checkOddIndexes(middleBoxes);
                break;
            case R.id.select_shuang_tv_3xzhi:
                checkEvenIndexes(middleBoxes);
                break;
            case R.id.select_qing_tv_3xzhi:
                uncheckAll(middleBoxes);
                break;
            //三星组选
            case R.id.select_quan_tv_3xzu:
                checkAll(middleBoxes);
                break;
            case R.id.select_da_tv_3xzu:
                checkSecondHalf(middleBoxes);
                break;
            case R.id.select_xiao_tv_3xzu:
                checkFirstHalf(middleBoxes);
                break;
            case R.id.select_dan_tv_3xzu:
                uncheckOddIndexes(middleBoxes);
                break;
            case R.id.select_shuang_tv_3xzu:
                uncheckEvenIndexes(middleBoxes);
                break;
            case R.id.select_qing_tv_3xzu:
                uncheckAll(middleBoxes);
                break;
            case R.id.selectQ_quan_tv:
                checkAll(qianBoxes);
                break;
            case R.id.selectQ_da_tv:
                checkSecondHalf(qianBoxes);
                break;
            case R.id.selectQ_xiao_tv:
                checkFirstHalf(qianBoxes);
                break;
            case R.id.selectQ_dan_tv:
                checkOddIndexes(qianBoxes);
                break;
            case R.id.selectQ_shuang_tv:
                checkEvenIndexes(qianBoxes);
                break;
            case R.id.selectQ_qing_tv:
                uncheckAll(qianBoxes);
                break;
            case R.id.selectW_quan_tv:
                // 全
                checkAll(wanBoxes);
                break;
            case R.id.selectW_da_tv:
                // 大
                checkSecondHalf(wanBoxes);
                break;
            case R.id.selectW_xiao_tv:
                // 小
                checkFirstHalf(wanBoxes);
                break;
            case R.id.selectW_dan_tv:
                // 单
                checkOddIndexes(wanBoxes);
                break;
            case R.id.selectW_shuang_tv:
                // 双
                checkEvenIndexes(wanBoxes);
                break;
            case R.id.selectW_qing_tv:
                // 清
                uncheckAll(wanBoxes);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Handles every bound checkbox. The switch records the change in lotteryConfig or in the
        // position fields, and the code after it recomputes the overlap and pushes the new count.
        switch (buttonView.getId()) {
            // The five position boxes each raise or lower multiplier by one and set or blank their
            // own slot in selections. For example, ticking the first and third gives multiplier 2
            // and selections {"0","","2",…}.
            case R.id.checkbox_unit_wan:
                if (isChecked) {
                    multiplier++;
                    selections[0] = "0";
                } else {
                    multiplier--;
                    selections[0] = "";
                }
                break;
            case R.id.checkbox_unit_qian:
                if (isChecked) {
                    multiplier++;
                    selections[1] = "1";
                } else {
                    multiplier--;
                    selections[1] = "";
                }
                break;
            case R.id.checkbox_unit_bai:
                if (isChecked) {
                    multiplier++;
                    selections[2] = "2";
                } else {
                    multiplier--;
                    selections[2] = "";
                }
                break;
            case R.id.checkbox_unit_shi:
                if (isChecked) {
                    multiplier++;
                    selections[3] = "3";
                } else {
                    multiplier--;
                    selections[3] = "";
                }
                break;
            case R.id.checkbox_unit_ge:
                if (isChecked) {
                    multiplier++;
                    selections[4] = "4";
                } else {
                    multiplier--;
                    selections[4] = "";
                }
                break;
            case R.id.numberQ0:
            case R.id.numberQ1:
            case R.id.numberQ2:
            case R.id.numberQ3:
            case R.id.numberQ4:
            case R.id.numberQ5:
            case R.id.numberQ6:
            case R.id.numberQ7:
            case R.id.numberQ8:
            case R.id.numberQ9:
                // A second-row digit only adjusts the count kept for row 1; which digit was ticked
                // is not recorded here.
                lotteryConfig.updateCount(1, isChecked);
                break;
            case R.id.numberW0:
            case R.id.numberW1:
            case R.id.numberW2:
            case R.id.numberW3:
            case R.id.numberW4:
            case R.id.numberW5:
            case R.id.numberW6:
            case R.id.numberW7:
            case R.id.numberW8:
            case R.id.numberW9:
                // For play types 62 to 66, a first-row tick records the specific digit through
                // setSelected; every other type only adjusts the count kept for row 0.
                if (playTypeId == 62
                        || playTypeId == 63
                        || playTypeId == 64
                        || playTypeId == 65
                        || playTypeId == 66) {
                    // The digit is parsed from the box's own label, so the label text must be a
                    // plain integer.
                    lotteryConfig
                            .setSelected(
                                    Integer.parseInt(buttonView
                                            .getText()
                                            .toString()),
                                    isChecked);
                } else {
                    lotteryConfig.updateCount(0, isChecked);
                }
                break;
            default:
                // Any other id is a sum-panel box, and its label text is parsed as the integer
                // value to mark.
                lotteryConfig.setSelected(Integer
                                .parseInt(buttonView.getText()
                                        .toString()),
                        isChecked);
        }
        // Counts digits that are checked in both rows at the same index. For example, row one
        // {1,2} and row two {2,5} overlap at 2, giving 1. The loop reads indices 0 to 9, so it
        // relies on both lists holding the ten digit boxes.
        int permutations=0;
        if(wanBoxes.size() > 0 && qianBoxes.size() > 0){
            for(int i=0;i<10;i++){
                if(wanBoxes.get(i).isChecked() && qianBoxes.get(i).isChecked()){
                    permutations++;
                }
            }
        }
        // The shake plays only on a tick, not on an untick.
        if (isChecked) {
            buttonView.startAnimation(shakeAnimation);
        }
        // Both counts are pushed before calculateBetCount is read below, so the reported bet count
        // already reflects this tick or untick.
        lotteryConfig.setGap(permutations);
        lotteryConfig
                .setGroupSize(multiplier);
        // Because every programmatic setChecked also lands here, quickPick and
        // restoreUnitSelection keep the reported count in step with the boxes.
        requestListener.onSubmit(lotteryConfig.calculateBetCount(playTypeId), getUnit(), getMode(), baseRate);
    }
    /**
     * Hides the second row and all sum panels but does not touch itemWan's visibility. Only the
     * first row's boxes and buttons are bound.
     */
    private void showOneBitBoxes(List<CheckBox> boxes) {
        itemQian.setVisibility(View.GONE);
        sxZhixuanHz.setVisibility(View.GONE);
        sxZuxuanHz.setVisibility(View.GONE);
        exZhixuanHz.setVisibility(View.GONE);
        initWanBoxes(boxes,selectButtons);
    }

    /**
     * Shows both digit rows and binds each to its own box list and button list; the sum panels are
     * hidden.
     */
    private void showTwoBitBoxes(List<CheckBox> wanBoxes, List<CheckBox> qianBoxes) {
        itemQian.setVisibility(View.VISIBLE);
        sxZhixuanHz.setVisibility(View.GONE);
        sxZuxuanHz.setVisibility(View.GONE);
        exZhixuanHz.setVisibility(View.GONE);
        initWanBoxes(wanBoxes,selectButtons);
        initQianBoxes(qianBoxes,qianSelectButtons);
    }

    /**
     * Hides both digit rows and shows only the three-digit direct-sum panel; the other sum-panel
     * helpers follow the same pattern.
     */
    private void showThreeBitZhixuan(List<CheckBox> middleBoxes) {
        itemWan.setVisibility(View.GONE);
        itemQian.setVisibility(View.GONE);
        sxZhixuanHz.setVisibility(View.VISIBLE);
        sxZuxuanHz.setVisibility(View.GONE);
        exZhixuanHz.setVisibility(View.GONE);
        initThreeBitZhixuan(middleBoxes,selectButtons);
    }
    private void showThreeBitZuxuan(List<CheckBox> middleBoxes) {
        itemWan.setVisibility(View.GONE);
        itemQian.setVisibility(View.GONE);
        sxZhixuanHz.setVisibility(View.GONE);
        sxZuxuanHz.setVisibility(View.VISIBLE);
        exZhixuanHz.setVisibility(View.GONE);
        initThreeBitZuxuan(middleBoxes,selectButtons);
    }
    private void showTwoBitZhixuan(List<CheckBox> middleBoxes) {
        itemWan.setVisibility(View.GONE);
        itemQian.setVisibility(View.GONE);
        sxZhixuanHz.setVisibility(View.GONE);
        sxZuxuanHz.setVisibility(View.GONE);
        exZhixuanHz.setVisibility(View.VISIBLE);
        initTwoBitZhixuan(middleBoxes,selectButtons);
    }

    private void initThreeBitZhixuan(List<CheckBox> boxes,List<TextView> buttons){
        // Clearing first keeps repeated resumes from adding the same boxes twice; a box's list
        // index becomes its position in this sequence.
        boxes.clear();
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix0));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix1));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix2));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix3));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix4));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix5));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix6));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix7));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix8));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix9));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix10));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix11));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix12));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix13));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix14));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix15));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix16));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix17));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix18));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix19));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix20));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix21));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix22));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix23));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix24));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix25));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix26));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzhix27));
        // Routes every tick on these boxes to onCheckedChanged, where their ids fall to the
        // default branch.
        for (CheckBox box : boxes) {
            box.setOnCheckedChangeListener(this);
        }
        // Reuses the shared selectButtons list, which drops whatever buttons an earlier init had
        // stored in it.
        buttons.clear();
        buttons.add((TextView) rootView.findViewById(R.id.select_quan_tv_3xzhi));
        buttons.add((TextView) rootView.findViewById(R.id.select_da_tv_3xzhi));
        buttons.add((TextView) rootView.findViewById(R.id.select_xiao_tv_3xzhi));
        buttons.add((TextView) rootView.findViewById(R.id.select_dan_tv_3xzhi));
        buttons.add((TextView) rootView.findViewById(R.id.select_shuang_tv_3xzhi));
        buttons.add((TextView) rootView.findViewById(R.id.select_qing_tv_3xzhi));
        for (TextView vv : buttons) {
            vv.setOnClickListener(this);
        }
    }
    private void initThreeBitZuxuan(List<CheckBox> boxes,List<TextView> buttons){
        boxes.clear();
        // This panel's list starts at number3xzux1, so list index 0 is that box and the list holds
        // 26 entries.
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux1));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux2));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux3));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux4));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux5));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux6));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux7));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux8));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux9));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux10));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux11));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux12));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux13));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux14));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux15));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux16));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux17));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux18));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux19));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux20));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux21));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux22));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux23));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux24));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux25));
        boxes.add((CheckBox) rootView.findViewById(R.id.number3xzux26));
        for (CheckBox box : boxes) {
            box.setOnCheckedChangeListener(this);
        }
        buttons.clear();
        buttons.add((TextView) rootView.findViewById(R.id.select_quan_tv_3xzu));
        buttons.add((TextView) rootView.findViewById(R.id.select_da_tv_3xzu));
        buttons.add((TextView) rootView.findViewById(R.id.select_xiao_tv_3xzu));
        buttons.add((TextView) rootView.findViewById(R.id.select_dan_tv_3xzu));
        buttons.add((TextView) rootView.findViewById(R.id.select_shuang_tv_3xzu));
        buttons.add((TextView) rootView.findViewById(R.id.select_qing_tv_3xzu));
        for (TextView vv : buttons) {
            vv.setOnClickListener(this);
        }
    }

    private void initTwoBitZhixuan(List<CheckBox> boxes,List<TextView> buttons){
        boxes.clear();
        // The two-digit sum panel binds 19 boxes, number2xzhix0 through number2xzhix18.
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix0));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix1));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix2));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix3));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix4));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix5));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix6));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix7));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix8));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix9));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix10));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix11));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix12));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix13));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix14));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix15));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix16));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix17));
        boxes.add((CheckBox) rootView.findViewById(R.id.number2xzhix18));
        for (CheckBox box : boxes) {
            box.setOnCheckedChangeListener(this);
        }
        buttons.clear();
        buttons.add((TextView) rootView.findViewById(R.id.select_quan_tv_2xzhi));
        buttons.add((TextView) rootView.findViewById(R.id.select_da_tv_2xzhi));
        buttons.add((TextView) rootView.findViewById(R.id.select_xiao_tv_2xzhi));
        buttons.add((TextView) rootView.findViewById(R.id.select_dan_tv_2xzhi));
        buttons.add((TextView) rootView.findViewById(R.id.select_shuang_tv_2xzhi));
        buttons.add((TextView) rootView.findViewById(R.id.select_qing_tv_2xzhi));
        for (TextView vv : buttons) {
            vv.setOnClickListener(this);
        }
    }
    private void initWanBoxes(List<CheckBox> boxes,List<TextView> buttons){
        // Ten boxes are added in digit order, so quickPick can map a digit character straight to
        // its index.
        boxes.clear();
        boxes.add((CheckBox) rootView.findViewById(R.id.numberW0));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberW1));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberW2));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberW3));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberW4));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberW5));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberW6));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberW7));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberW8));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberW9));
        for (CheckBox box : boxes) {
            box.setOnCheckedChangeListener(this);
        }
        buttons.clear();
        buttons.add((TextView) rootView.findViewById(R.id.selectW_quan_tv));
        buttons.add((TextView) rootView.findViewById(R.id.selectW_da_tv));
        buttons.add((TextView) rootView.findViewById(R.id.selectW_xiao_tv));
        buttons.add((TextView) rootView.findViewById(R.id.selectW_dan_tv));
        buttons.add((TextView) rootView.findViewById(R.id.selectW_shuang_tv));
        buttons.add((TextView) rootView.findViewById(R.id.selectW_qing_tv));
        for (TextView vv : buttons) {
            vv.setOnClickListener(this);
        }
    }
    private void initQianBoxes(List<CheckBox> boxes,List<TextView> buttons){
        // Same digit-ordered layout as the first row, so index i in both lists refers to the same
        // digit when overlaps are counted.
        boxes.clear();
        boxes.add((CheckBox) rootView.findViewById(R.id.numberQ0));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberQ1));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberQ2));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberQ3));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberQ4));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberQ5));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberQ6));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberQ7));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberQ8));
        boxes.add((CheckBox) rootView.findViewById(R.id.numberQ9));
        for (CheckBox box : boxes) {
            box.setOnCheckedChangeListener(this);
        }
        buttons.clear();
        buttons.add((TextView) rootView.findViewById(R.id.selectQ_quan_tv));
        buttons.add((TextView) rootView.findViewById(R.id.selectQ_da_tv));
        buttons.add((TextView) rootView.findViewById(R.id.selectQ_xiao_tv));
        buttons.add((TextView) rootView.findViewById(R.id.selectQ_dan_tv));
        buttons.add((TextView) rootView.findViewById(R.id.selectQ_shuang_tv));
        buttons.add((TextView) rootView.findViewById(R.id.selectQ_qing_tv));
        for (TextView vv : buttons) {
            vv.setOnClickListener(this);
        }
    }

    /**
     * 机选
     * @param quantity    机选号码位数
     */
    public void quickPick(int quantity) {
        // Redraws until the generated string passes the repeat check for its length; lengths other
        // than 2, 3 or 4 are accepted on the first draw.
        boolean isInvalid;
        String betNumber;
        // Clears earlier picks first, so the result holds only the new numbers and the unchecks
        // are reported before the new ticks.
        restoreUnitSelection();
        do {
            // The string's digits are later used as list indices, one character per box.
            betNumber = LotteryNumberGenerator.generateNumbersByType(unitType, quantity);
            // The pattern matches two identical digits: "44" is redrawn, while "47" is kept.
            if (quantity == 2) {
                // 二位排除对子
                isInvalid = betNumber.matches("^(\\d)\\1{1}$");
            } else if (quantity == 3) {
                // 三位排除重号
                char[] chars = betNumber.toCharArray();
                // Any repeated digit triggers a redraw, so "112" is rejected and "123" is kept.
                isInvalid = chars[0] == chars[1] || chars[0] == chars[2] || chars[1] == chars[2];
            } else if (quantity == 4) {
                // 四位排除重号
                char[] chars = betNumber.toCharArray();
                // All six pairs of the four digits are compared, so a single repeat such as "1231"
                // forces a redraw.
                isInvalid = chars[0] == chars[1] || chars[0] == chars[2] || chars[0] == chars[3]
                        || chars[1] == chars[2] || chars[1] == chars[3] || chars[2] == chars[3];
            } else {
                // 其他位数不排除重复
                isInvalid = false;
            }
        } while (isInvalid);
        // Walks the string once. Each pass places one digit in every bound list, in the order
        // first row, second row, sum panel.
        int position = 0;
        if (!TextUtils.isEmpty(betNumber) && betNumber.length() > 0) {
            while (position < betNumber.length()) {
                // With both rows bound, "58" ticks wanBoxes[5] and then qianBoxes[8]. With only
                // the first row bound, "258" ticks wanBoxes[2], [5] and [8] over three passes.
                if (wanBoxes.size() > 0) {
                    // The digit is converted to an index by subtracting '0'. Each setChecked(true)
                    // on an unchecked box triggers onCheckedChanged, so lotteryConfig and the host
                    // are updated digit by digit.
                    wanBoxes.get(betNumber.charAt(position) - '0').setChecked(true);
                    position++;
                }
                if (qianBoxes.size() > 0) {
                    qianBoxes.get(betNumber.charAt(position) - '0').setChecked(true);
                    position++;
                }
                if(middleBoxes.size()>0){
                    middleBoxes.get(betNumber.charAt(position) - '0').setChecked(true);
                    position++;
                }
            }
        }
    }

    /**
     * Unchecks every box in the three lists and skips any list that is null. The position
     * checkboxes are not touched, so multiplier and selections keep their values.
     */
    public void restoreUnitSelection() {
        if (wanBoxes != null) {
            for (int i = 0; i < wanBoxes.size(); i++) {
                wanBoxes.get(i).setChecked(false);
            }
        }
        if (qianBoxes != null) {
            for (int i = 0; i < qianBoxes.size(); i++) {
                qianBoxes.get(i).setChecked(false);
            }
        }
        if(middleBoxes != null){
            for (int i = 0; i < middleBoxes.size(); i++) {
                middleBoxes.get(i).setChecked(false);
            }
        }
    }
    @Override
    public void onResume() {
        // updateAmountDisplay runs on every resume, so the layout is rebuilt and all picks are
        // cleared whenever the fragment returns to the foreground.
        super.onResume();
        //需要初始化一位两位或者三位
        updateAmountDisplay();
        // Listening starts only after the box groups have been handed over in updateAmountDisplay.
        selectionHelper.registerShakeListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shake listener is registered only while the fragment is resumed.
        selectionHelper.unregisterShakeListener();
    }
    /**
     * clearSelections runs first, while the lists and config still exist; super.onDestroy runs
     * last, after every field has been released.
     */
    @Override
    public void onDestroy() {
        // 清除所有已选中的选项对象
        clearSelections();
        // 释放视图和投注请求对象
        rootView=null;
        // Views and lists are dropped so they are no longer referenced after destruction; any
        // later callback that reaches these fields would find them null.
        itemWan = null;
        itemQian = null;
        sxZhixuanHz = null;
        sxZuxuanHz = null;
        exZhixuanHz=null;
        // Clearing a list only drops its references to the boxes; the boxes keep their checked
        // state.
        if (wanBoxes != null) {
            wanBoxes.clear();
            wanBoxes = null;
        }
        if (qianBoxes != null) {
            qianBoxes.clear();
            qianBoxes = null;
        }
        if(middleBoxes != null){
            middleBoxes.clear();
            middleBoxes=null;
        }
        if (selectButtons != null) {
            selectButtons.clear();
            selectButtons = null;
        }
        if(qianSelectButtons != null) {
            qianSelectButtons.clear();
            qianSelectButtons = null;
        }
        // The shared config is reset before the reference is dropped, so selection counts from
        // this screen are not left in it.
        if (lotteryConfig != null) {
            lotteryConfig.reset();
            lotteryConfig = null;
        }
        if (selectionHelper != null) {
            selectionHelper = null;
        }
        if (requestListener != null) {
            requestListener = null;
        }
        if (unitType != null) {
            unitType = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to implement BetSubmitListener; any other host throws
        // ClassCastException here.
        requestListener=(BetSubmitListener) context;
    }
}
