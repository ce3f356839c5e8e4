/*
 * Lets the user pick lottery numbers by ticking checkboxes in position rows, and turns the ticks
 * into a bet. setupLayout picks one of three sections by game code. On each onResume,
 * setPlayTypeLayout reads the play type from lotteryConfig, binds the rows that type uses into the
 * checkbox lists, sets unitType and clears every tick. Each tick then goes through
 * onCheckedChanged into lotteryConfig.updateCount and validateSelection, and a fresh bet count is
 * sent to betSubmitListener. fillBetRequest later copies the ticked boxes into GameSettings. The
 * selectGenerated methods tick boxes from LotteryNumberGenerator output, which drives that same
 * callback path.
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
 * The init methods register this fragment as the click listener for every row shortcut button and
 * as the checked-change listener for every number box. lotteryConfig, rootView, minCount,
 * baseRate, getUnit, getMode, getGameCode, clearSelections and the check, uncheck and join helpers
 * are not declared in this class, so they all come through SSCBuyFragment.
 */
public class SSCFuShiFragment extends SSCBuyFragment implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * The simple class name serves as the fragment tag, as the key passed to
     * DialogUtils.showGuideTips and as the log tag for the unknown play type message.
     */
    private static final String TAG = SSCFuShiFragment.class.getSimpleName();
    /**
     * Static so that callers can get the tag without an instance; it returns the same value as
     * TAG.
     */
    public static String getFragmentTag() {
        return TAG;
    }

    /**
     * Containers of the W, Q, B, S and G rows whose boxes have ids ending in 0 to 9. The SSC show
     * methods set each one to VISIBLE or GONE for the current play type.
     */
    private LinearLayout layoutWan;
    private LinearLayout layoutQian;
    private LinearLayout layoutBai;
    private LinearLayout layoutShi;
    private LinearLayout layoutGe;

    /**
     * The same five rows for the 11p5 grid, with boxes ending in 01 to 11. Only the 11p5 show
     * methods change their visibility; no SSC show method hides them.
     */
    private LinearLayout layoutWan11p5;
    private LinearLayout layoutQian11p5;
    private LinearLayout layoutBai11p5;
    private LinearLayout layoutShi11p5;
    private LinearLayout layoutGe11p5;

    /**
     * The two dxds rows. Every SSC show method hides them, showDxdsLayout and showDxdsLayoutAlt
     * show them, and the 11p5 show methods do not touch them.
     */
    private LinearLayout layoutWanDxds;
    private LinearLayout layoutQianDxds;
    /**
     * The kl10 row is only ever set to VISIBLE, in setSingleUnitLayout; nothing in this class
     * hides it.
     */
    private LinearLayout layoutFirstKuaiLe10;
    /**
     * The three section containers. They are looked up and toggled only in setupLayout, which
     * makes exactly one of them visible for a listed game code.
     */
    private LinearLayout layoutFushiType, layout11p5Type, layoutKl10Type;


    /**
     * Captions of the two dxds rows. setPlayTypeLayout rewrites them, so play types 77 and 78
     * share one pair of rows with different labels.
     */
    private TextView textWanDxds;
    private TextView textQianDxds;

    /**
     * Lists for the SSC rows. initViews creates them empty once, and the init methods clear and
     * refill the same objects in place. The list index equals the box's digit, so index 3 of
     * checkBoxesW is numberW3; selectGeneratedNumbers relies on that mapping.
     */
    private List<CheckBox> checkBoxesW;
    private List<CheckBox> checkBoxesQ;
    private List<CheckBox> checkBoxesB;
    private List<CheckBox> checkBoxesS;
    private List<CheckBox> checkBoxesG;
    /**
     * Four boxes each, in the order da, xiao, dan, shuang, for the two dxds rows. onCheckedChanged
     * reports them under the keys 1010 and 1011 instead of a row index.
     */
    private List<CheckBox> checkBoxesFirst;
    private List<CheckBox> checkBoxesSecond;
    /**
     * Twenty kl10 boxes, with index 0 holding kl10_number01. onCheckedChanged counts them under
     * row index 0, the same key the W boxes use.
     */
    private List<CheckBox> checkBoxesKl10;

    /**
     * 11p5 row lists. Index 0 is the box numbered 01, so a box's index is its number minus one;
     * for example, numberQ07 sits at index 6.
     */
    private List<CheckBox> checkBoxesW11p5;
    private List<CheckBox> checkBoxesQ11p5;
    private List<CheckBox> checkBoxesB11p5;
    private List<CheckBox> checkBoxesS11p5;
    private List<CheckBox> checkBoxesG11p5;

    /**
     * Shortcut button lists, used only to attach this fragment as click listener inside the init
     * methods. Several show methods pass one of these lists for a different row, which just
     * replaces its contents.
     */
    private List<TextView> textsW;
    private List<TextView> textsQ;
    private List<TextView> textsB;
    private List<TextView> textsS;
    private List<TextView> textsG;
    /**
     * At the end of every setPlayTypeLayout call it is given the five SSC row lists. The 11p5,
     * kl10 and dxds lists are never passed to it.
     */
    private ShakeDetector shakeDetector;

    /**
     * Loaded in initViews and started on a box each time that box becomes checked; unchecking a
     * box plays nothing.
     */
    private Animation shakeAnimation;
    /**
     * Set from the attached context in onAttach(Context); refreshData and onCheckedChanged dereference it
     * without a null check.
     */
    private BetSubmitListener betSubmitListener = null;
    /**
     * Current play type. Zero until setPlayTypeLayout reads it from lotteryConfig, and then the
     * key for every calculateBetCount and validateSelection call.
     */
    private int playTypeId = 0;

    /**
     * Chosen per play type in setPlayTypeLayout and passed to LotteryNumberGenerator by every
     * selectGenerated method. It is null until a listed play type is seen, and the default branch
     * keeps the previous value.
     */
    private UnitType unitType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_lottery_fushi;
    }

    @Override
    protected void initData() {
        // 设置布局
        setupLayout();
        initViews();
        DialogUtils.showGuideTips(getActivity(), TAG);
    }

    /**
     * Picks the visible section from the game code. An unlisted code changes nothing, so each
     * section keeps the visibility the layout file gave it. Example: "jx11x5" fails the first test
     * and matches the second, so the SSC and kl10 sections are hidden and the 11p5 section is
     * shown.
     */
    public void setupLayout() {
        layoutFushiType = (LinearLayout) rootView.findViewById(R.id.select_player_type_lay_fushi);
        layout11p5Type = (LinearLayout) rootView.findViewById(R.id.select_player_type_lay_11p5);
        layoutKl10Type = (LinearLayout) rootView.findViewById(R.id.select_player_type_lay_kl10);

        //根据gameCode，设置相应的元素是否可见
        if (getGameCode().equals("cqssc") || getGameCode().equals("tjssc") || getGameCode().equals("jxssc") || getGameCode().equals("xjssc") || getGameCode().equals("hgxyssc")    ) {
            layoutFushiType.setVisibility(View.VISIBLE);
            layout11p5Type.setVisibility(View.GONE);
            layoutKl10Type.setVisibility(View.GONE);
        } else if (getGameCode().equals("sd11x5") || getGameCode().equals("gd11x5") || getGameCode().equals("ah11x5") || getGameCode().equals("jx11x5") || getGameCode().equals("sh11x5") ) {
            layoutFushiType.setVisibility(View.GONE);
            layoutKl10Type.setVisibility(View.GONE);
            layout11p5Type.setVisibility(View.VISIBLE);
        } else if (getGameCode().equals("cqkl10f") || getGameCode().equals("gdkl10f") ) {
            layoutFushiType.setVisibility(View.GONE);
            layoutKl10Type.setVisibility(View.VISIBLE);
            layout11p5Type.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the current bet count, unit, mode and baseRate to the host without touching any box.
     * onCheckedChanged sends the same four values after every change.
     */
    @Override
    public void refreshData() {
        betSubmitListener.onSubmit(lotteryConfig.calculateBetCount(playTypeId), getUnit(), getMode(), baseRate);
    }


    /**
     * Fills GameSettings from the checked boxes. It returns false, with a toast, when the bet
     * count is above minCount; a minCount of -1 means no cap. On that path the selection fields
     * stay as super.fillBetRequest left them. Every other path returns true, even when no
     * branch below matches.
     */
    @Override
    public boolean fillBetRequest(GameSettings gameSettings) {
        boolean result = true;
        // The base fill runs first, so the fields set below are the last writes to those fields on
        // the success path.
        super.fillBetRequest(gameSettings);
        // name is looked up by AppConfig.playTypeMode, a static value, not by playTypeId.
        gameSettings.name = lotteryConfig.getCodeFor(AppConfig.playTypeMode);

        // With minCount 100, a count of 120 fails and a count of 100 passes, because the test is
        // strictly greater. With minCount -1 the second operand is false, so this branch is never
        // taken.
        if (lotteryConfig.calculateBetCount(playTypeId) > minCount && minCount != -1) {
            CustomToast.createLotteryToast(getContext(),
                    "超过玩法单注最大投注数：" + minCount + "注", Toast.LENGTH_SHORT)
                    .show();
            result = false;
        } else {
            // minBet holds the bet count itself; calculateBetCount is called again here instead of
            // reusing the value from the check above.
            gameSettings.minBet = lotteryConfig.calculateBetCount(playTypeId);
            // The product of four values. For example, 12 bets × mode 2 × unit 1 × baseRate 2
            // gives 48; a bet count of zero makes it zero.
            gameSettings.rebateRate = gameSettings.minBet * getMode() * getUnit() * baseRate;

            // The dxds play types are tested before the mode, so 77 and 78 take these branches
            // whatever AppConfig.playTypeMode holds. These keys match the cases in
            // setPlayTypeLayout.
            if (playTypeId == 77) {

                // Both dxds lists are joined into endTime, then each row's codes go separately
                // into rewardLabels and rewardValues.
                gameSettings.endTime =  joinSelections(checkBoxesFirst,checkBoxesSecond);
                gameSettings.rewardLabels = getSizeOddEvenCodes(checkBoxesFirst);
                gameSettings.rewardValues = getSizeOddEvenCodes(checkBoxesSecond);
            } else if (playTypeId == 78) {
                // Same join as for 77, but the per-row codes go into stakeList and tags instead.
                gameSettings.endTime =  joinSelections(checkBoxesFirst,checkBoxesSecond);
                gameSettings.stakeList = getSizeOddEvenCodes(checkBoxesFirst);
                gameSettings.tags = getSizeOddEvenCodes(checkBoxesSecond);
            } else if (AppConfig.playTypeMode == 100) {

                // Mode 100 joins the five SSC lists in W, Q, B, S, G order, then puts each row's
                // checked texts into its own field.
                gameSettings.endTime =  joinSelectionGroups(new List[]{checkBoxesW,checkBoxesQ,checkBoxesB,checkBoxesS,checkBoxesG});
                gameSettings.rewardLabels = getCheckedTexts(checkBoxesW);
                gameSettings.rewardValues = getCheckedTexts(checkBoxesQ);
                gameSettings.oddsList = getCheckedTexts(checkBoxesB);
                gameSettings.stakeList = getCheckedTexts(checkBoxesS);
                gameSettings.tags = getCheckedTexts(checkBoxesG);


            } else if (AppConfig.playTypeMode == 101) {

                // Mode 101 fills the same six fields from the 11p5 lists, in the same row order.
                gameSettings.endTime =  joinSelectionGroups(new List[]{checkBoxesW11p5,checkBoxesQ11p5,checkBoxesB11p5,checkBoxesS11p5,checkBoxesG11p5});
                gameSettings.rewardLabels = getCheckedTexts(checkBoxesW11p5);
                gameSettings.rewardValues = getCheckedTexts(checkBoxesQ11p5);
                gameSettings.oddsList = getCheckedTexts(checkBoxesB11p5);
                gameSettings.stakeList = getCheckedTexts(checkBoxesS11p5);
                gameSettings.tags = getCheckedTexts(checkBoxesG11p5);

            } else if (AppConfig.playTypeMode == 102) {

                // Mode 102 has a single row, so only endTime and stakeList are set; the other
                // selection fields keep what super.fillBetRequest left.
                gameSettings.endTime =  joinSelectionGroups(new List[]{checkBoxesKl10});
                gameSettings.stakeList = getCheckedTexts(checkBoxesKl10);
            }

        }

        return result;
    }

    /**
     * This is the only place shakeDetector is created; onResume(), onPause() and setPlayTypeLayout all use it
     * without a null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shakeDetector = new ShakeDetector(getActivity());
    }

    /**
     * Creates each list object once. The show methods refill these same objects, so nothing may
     * replace them with new lists after this runs. Lists start empty, and clearAllCheckBoxes and
     * selectGeneratedNumbers skip empty lists through their size checks.
     */
    private void initViews() {
        // Loaded once here and reused for every box that becomes checked.
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);

        layoutWan = (LinearLayout) rootView.findViewById(R.id.itemWan);
        layoutQian = (LinearLayout) rootView.findViewById(R.id.itemQian);
        layoutBai = (LinearLayout) rootView.findViewById(R.id.itemBai);
        layoutShi = (LinearLayout) rootView.findViewById(R.id.itemShi);
        layoutGe = (LinearLayout) rootView.findViewById(R.id.itemGe);

        layoutWan11p5 = (LinearLayout) rootView.findViewById(R.id.itemWan11p5);
        layoutQian11p5 = (LinearLayout) rootView.findViewById(R.id.itemQian11p5);
        layoutBai11p5 = (LinearLayout) rootView.findViewById(R.id.itemBai11p5);
        layoutShi11p5 = (LinearLayout) rootView.findViewById(R.id.itemShi11p5);
        layoutGe11p5 = (LinearLayout) rootView.findViewById(R.id.itemGe11p5);

        layoutFirstKuaiLe10 = (LinearLayout) rootView.findViewById(R.id.itemFirstKuaiLe10);
        layoutWanDxds = (LinearLayout) rootView.findViewById(R.id.itemWandxds);
        layoutQianDxds = (LinearLayout) rootView.findViewById(R.id.itemQiandxds);

        checkBoxesW = new ArrayList<>();
        checkBoxesQ = new ArrayList<>();
        checkBoxesB = new ArrayList<>();
        checkBoxesS = new ArrayList<>();
        checkBoxesG = new ArrayList<>();
        checkBoxesFirst = new ArrayList<>();
        checkBoxesSecond = new ArrayList<>();
        checkBoxesKl10 = new ArrayList<>();

        checkBoxesW11p5 = new ArrayList<>();
        checkBoxesQ11p5 = new ArrayList<>();
        checkBoxesB11p5 = new ArrayList<>();
        checkBoxesS11p5 = new ArrayList<>();
        checkBoxesG11p5 = new ArrayList<>();

        textWanDxds = (TextView) rootView.findViewById(R.id.wanTextDXDS);
        textQianDxds = (TextView) rootView.findViewById(R.id.qianTextDXDS);

        textsW = new ArrayList<>();
        textsQ = new ArrayList<>();
        textsB = new ArrayList<>();
        textsS = new ArrayList<>();
        textsG = new ArrayList<>();
    }

    /**
     * Runs from every onResume. It reads the play type for the current mode, binds the rows that
     * type uses, clears every tick and passes the SSC lists to shakeDetector. Rows that the chosen
     * case does not bind keep whatever their lists held from an earlier call; only cases 13 and 15
     * empty a list.
     */
    private void setPlayTypeLayout() {
        // playTypeId is updated before any box is cleared, so the onCheckedChanged calls fired by
        // clearAllCheckBoxes below already validate and count against the new play type.
        playTypeId = lotteryConfig.getDefaultValue(AppConfig.playTypeMode);
        switch (playTypeId) {
            case 1:
            case 3:
            case 67:
            case 69:
            case 74:
                // Cases 1, 3, 67, 69 and 74 and case 53 bind the same five rows.
                // showFiveUnitLayoutAlt and showFiveUnitLayout have identical bodies, so these
                // cases differ only in the unitType later given to the generator.
                unitType = UnitType.UNIT_5_BIT_TYPE;
                showFiveUnitLayoutAlt(checkBoxesW, checkBoxesQ, checkBoxesB, checkBoxesS, checkBoxesG);
                break;
            case 53:
                unitType = UnitType.UNIT_1_BIT_TYPE;
                showFiveUnitLayout(checkBoxesW, checkBoxesQ, checkBoxesB, checkBoxesS, checkBoxesG);
                break;

            case 77:
                unitType = UnitType.UNIT_2_BIT_TYPE;
                // 77 and 78 show the same two dxds rows; only the captions set here and the fields
                // fillBetRequest writes tell them apart.
                textWanDxds.setText(AppUtils.getStringSafe(getContext(), R.string.unit_wan));
                textQianDxds.setText(AppUtils.getStringSafe(getContext(), R.string.unit_qian));
                showDxdsLayout(checkBoxesFirst, checkBoxesSecond);
                break;
            case 78:
                unitType = UnitType.UNIT_2_BIT_TYPE;
                textWanDxds.setText(AppUtils.getStringSafe(getContext(), R.string.unit_shi));
                textQianDxds.setText(AppUtils.getStringSafe(getContext(), R.string.unit_ge));
                showDxdsLayoutAlt(checkBoxesFirst, checkBoxesSecond);
                break;

            case 10:
            case 12:
                // 10 and 12 show and bind W, Q, B and S, and hide G.
                unitType = UnitType.UNIT_4_BIT_TYPE;
                showFourUnitLayout(checkBoxesW, checkBoxesQ, checkBoxesB, checkBoxesS);
                break;

            case 13:
            case 15:
                unitType = UnitType.UNIT_4_BIT_TYPE;
                // This one leaves the W row hidden, so checkBoxesW is unchecked and emptied here
                // instead of being refilled.
                uncheckAll(checkBoxesW);
                checkBoxesW.clear();
                showFourUnitLayoutSkipWan(checkBoxesQ, checkBoxesB, checkBoxesS, checkBoxesG);
                break;

            // 94 binds the first three 11p5 rows, 96 the middle three (Q, B, S) and 98 the last
            // three.
            case 94:
                unitType = UnitType.UNIT_3_BIT_TYPE;
                showThreeUnit11p5Layout(checkBoxesW11p5, checkBoxesQ11p5, checkBoxesB11p5);
                break;
            case 96:
                unitType = UnitType.UNIT_3_BIT_TYPE;
                showFourUnit11p5Layout(checkBoxesQ11p5, checkBoxesB11p5, checkBoxesS11p5);
                break;
            case 98:
                unitType = UnitType.UNIT_3_BIT_TYPE;
                showThreeUnit11p5LayoutBaiShiGe(checkBoxesB11p5, checkBoxesS11p5, checkBoxesG11p5);
                break;

            // 106 binds the first two 11p5 rows and 108 the last two; 45 and 47 do the same on the
            // SSC rows.
            case 106:
                unitType = UnitType.UNIT_2_BIT_TYPE;
                showTwoUnit11p5Layout(checkBoxesW11p5, checkBoxesQ11p5);
                break;
            case 108:
                unitType = UnitType.UNIT_2_BIT_TYPE;
                showTwoUnit11p5LayoutBack(checkBoxesS11p5, checkBoxesG11p5);
                break;
            case 45:
                unitType = UnitType.UNIT_2_BIT_TYPE;
                showTwoUnitLayout(checkBoxesW, checkBoxesQ);
                break;

            // 117 binds all five 11p5 rows.
            case 117:
                unitType = UnitType.UNIT_1_BIT_TYPE;
                showFiveUnit11p5Layout(checkBoxesW11p5, checkBoxesQ11p5, checkBoxesB11p5, checkBoxesS11p5, checkBoxesG11p5);
                break;


            // 24, 26 and 28 mirror 94, 96 and 98 on the SSC rows: the first three, the middle
            // three and the last three.
            case 24:
                unitType = UnitType.UNIT_3_BIT_TYPE;
                showThreeUnitLayout(checkBoxesW, checkBoxesQ, checkBoxesB);
                break;
            case 26:
                unitType = UnitType.UNIT_3_BIT_TYPE;
                showThreeUnitLayoutSkipWan(checkBoxesQ, checkBoxesB, checkBoxesS);
                break;
            case 28:
                unitType = UnitType.UNIT_3_BIT_TYPE;
                showThreeUnitLayoutBack(checkBoxesB, checkBoxesS, checkBoxesG);
                break;
            case 47:
                unitType = UnitType.UNIT_2_BIT_TYPE;
                showTwoUnitLayoutBack(checkBoxesS, checkBoxesG);
                break;

            // 143 to 150 all bind the one kl10 row. The number passed only picks its caption, from
            // position 1 for 143 up to 8 for 150.
            case 143:
                unitType = UnitType.UNIT_1_BIT_TYPE;
                setSingleUnitLayout(checkBoxesKl10, 1);
                break;
            case 144:
                unitType = UnitType.UNIT_1_BIT_TYPE;
                setSingleUnitLayout(checkBoxesKl10, 2);
                break;
            case 145:
                unitType = UnitType.UNIT_1_BIT_TYPE;
                setSingleUnitLayout(checkBoxesKl10, 3);
                break;
            case 146:
                unitType = UnitType.UNIT_1_BIT_TYPE;
                setSingleUnitLayout(checkBoxesKl10, 4);
                break;
            case 147:
                unitType = UnitType.UNIT_1_BIT_TYPE;
                setSingleUnitLayout(checkBoxesKl10, 5);
                break;
            case 148:
                unitType = UnitType.UNIT_1_BIT_TYPE;
                setSingleUnitLayout(checkBoxesKl10, 6);
                break;
            case 149:
                unitType = UnitType.UNIT_1_BIT_TYPE;
                setSingleUnitLayout(checkBoxesKl10, 7);
                break;
            case 150:
                unitType = UnitType.UNIT_1_BIT_TYPE;
                setSingleUnitLayout(checkBoxesKl10, 8);
                break;
            // An unlisted play type binds no rows and leaves unitType as it was. The two calls
            // below still clear every box and update shakeDetector.
            default:
                Log.e(TAG, "setPlayTypeLay: 没有获得玩法类型~~~ PlayerTypeId = " + playTypeId + lotteryConfig.getPlayTypeTitle(playTypeId));
                break;
        }
        // Clearing after binding means each rebound box that was still checked fires
        // onCheckedChanged, so the lotteryConfig counts and the host's bet count follow the grid
        // as it empties. Because onResume runs this every time, coming back to the screen drops
        // every earlier selection.
        clearAllCheckBoxes();
        // The SSC lists are passed whatever section is showing. For an 11p5 or kl10 play type they
        // may be empty or may hold SSC rows from an earlier call.
        shakeDetector.setCheckBoxGroups(checkBoxesW, checkBoxesQ, checkBoxesB, checkBoxesS, checkBoxesG);
    }

    /**
     * Routes the row shortcut buttons. Each select-all button first asks
     * lotteryConfig.validateSelection(playTypeId, null); when that returns true, it shows the notice
     * and changes nothing. The kl10 select-all has no such check.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectW_quan_tv:
                if (lotteryConfig.validateSelection(playTypeId, null)) {
                    CustomToast.createLotteryToast(getContext(),
                            getString(R.string.dingweidan_select_notice), Toast.LENGTH_LONG)
                            .show();
                } else {
                    checkAll(checkBoxesW);
                }
                break;
            // On these ten-box rows a list index is the box's digit, so the index-based helpers
            // called by da, xiao, dan and shuang act directly on digits 0 to 9.
            case R.id.selectW_da_tv:
                checkSecondHalf(checkBoxesW);
                break;
            case R.id.selectW_xiao_tv:
                checkFirstHalf(checkBoxesW);
                break;
            case R.id.selectW_dan_tv:
                checkOddIndexes(checkBoxesW);
                break;
            case R.id.selectW_shuang_tv:
                checkEvenIndexes(checkBoxesW);
                break;
            case R.id.selectW_qing_tv:
                uncheckAll(checkBoxesW);
                break;
            // The kl10 dan and shuang buttons call the uncheck helpers for odd and even indexes,
            // not the check helpers the SSC rows use. The 20 boxes start at number 01, so index
            // parity is the opposite of number parity: index 0 is number 01.
            case R.id.select_quan_tv_kl10:
                checkAll(checkBoxesKl10);
                break;
            case R.id.select_da_tv_kl10:
                checkSecondHalf(checkBoxesKl10);
                break;
            case R.id.select_xiao_tv_kl10:
                checkFirstHalf(checkBoxesKl10);
                break;
            case R.id.select_dan_tv_kl10:
                uncheckOddIndexes(checkBoxesKl10);
                break;
            case R.id.select_shuang_tv_kl10:
                uncheckEvenIndexes(checkBoxesKl10);
                break;
            case R.id.select_qing_tv_kl10:
                uncheckAll(checkBoxesKl10);
                break;

            case R.id.selectQ_quan_tv:
                if (lotteryConfig.validateSelection(playTypeId, null)) {
                    CustomToast.createLotteryToast(getContext(),
                            getString(R.string.dingweidan_select_notice), Toast.LENGTH_LONG)
                            .show();
                } else {
                    checkAll(checkBoxesQ);
                }
                break;
            case R.id.selectQ_da_tv:
                checkSecondHalf(checkBoxesQ);
                break;
            case R.id.selectQ_xiao_tv:
                checkFirstHalf(checkBoxesQ);
                break;
            case R.id.selectQ_dan_tv:
                checkOddIndexes(checkBoxesQ);
                break;
            case R.id.selectQ_shuang_tv:
                checkEvenIndexes(checkBoxesQ);
                break;
            case R.id.selectQ_qing_tv:
                uncheckAll(checkBoxesQ);
                break;

            case R.id.selectB_quan_tv:
                if (lotteryConfig.validateSelection(playTypeId, null)) {
                    CustomToast.createLotteryToast(getContext(),
                            getString(R.string.dingweidan_select_notice), Toast.LENGTH_LONG)
                            .show();
                } else {
                    checkAll(checkBoxesB);
                }
                break;
            case R.id.selectB_da_tv:
                checkSecondHalf(checkBoxesB);
                break;
            case R.id.selectB_xiao_tv:
                checkFirstHalf(checkBoxesB);
                break;
            case R.id.selectB_dan_tv:
                checkOddIndexes(checkBoxesB);
                break;
            case R.id.selectB_shuang_tv:
                checkEvenIndexes(checkBoxesB);
                break;
            case R.id.selectB_qing_tv:
                uncheckAll(checkBoxesB);
                break;

            case R.id.selectS_quan_tv:
                if (lotteryConfig.validateSelection(playTypeId, null)) {
                    CustomToast.createLotteryToast(getContext(),
                            getString(R.string.dingweidan_select_notice), Toast.LENGTH_LONG)
                            .show();
                } else {
                    checkAll(checkBoxesS);
                }
                break;
            case R.id.selectS_da_tv:
                checkSecondHalf(checkBoxesS);
                break;
            case R.id.selectS_xiao_tv:
                checkFirstHalf(checkBoxesS);
                break;
            case R.id.selectS_dan_tv:
                checkOddIndexes(checkBoxesS);
                break;
            case R.id.selectS_shuang_tv:
                checkEvenIndexes(checkBoxesS);
                break;
            case R.id.selectS_qing_tv:
                uncheckAll(checkBoxesS);
                break;

            case R.id.selectG_quan_tv:
                if (lotteryConfig.validateSelection(playTypeId, null)) {
                    CustomToast.createLotteryToast(getContext(),
                            getString(R.string.dingweidan_select_notice), Toast.LENGTH_LONG)
                            .show();
                } else {
                    checkAll(checkBoxesG);
                }
                break;
            case R.id.selectG_da_tv:
                checkSecondHalf(checkBoxesG);
                break;
            case R.id.selectG_xiao_tv:
                checkFirstHalf(checkBoxesG);
                break;
            case R.id.selectG_dan_tv:
                checkOddIndexes(checkBoxesG);
                break;
            case R.id.selectG_shuang_tv:
                checkEvenIndexes(checkBoxesG);
                break;
            case R.id.selectG_qing_tv:
                uncheckAll(checkBoxesG);
                break;

            // The 11p5 rows hold eleven boxes, 01 to 11. They use the SkipMiddle and Inclusive
            // helpers for da and xiao instead of the plain halves, and the uncheck helpers for dan
            // and shuang. As with kl10, index n is number n + 1.
            case R.id.selectW_quan_tv_11p5:
                if (lotteryConfig.validateSelection(playTypeId, null)) {
                    CustomToast.createLotteryToast(getContext(),
                            getString(R.string.dingweidan_select_notice), Toast.LENGTH_LONG)
                            .show();
                } else {
                    checkAll(checkBoxesW11p5);
                }
                break;
            case R.id.selectW_da_tv_11p5:
                checkSecondHalfSkipMiddle(checkBoxesW11p5);
                break;
            case R.id.selectW_xiao_tv_11p5:
                checkFirstHalfInclusive(checkBoxesW11p5);
                break;
            case R.id.selectW_dan_tv_11p5:
                uncheckOddIndexes(checkBoxesW11p5);
                break;
            case R.id.selectW_shuang_tv_11p5:
                uncheckEvenIndexes(checkBoxesW11p5);
                break;
            case R.id.selectW_qing_tv_11p5:
                uncheckAll(checkBoxesW11p5);
                break;

            case R.id.selectB_quan_tv_11p5:
                if (lotteryConfig.validateSelection(playTypeId, null)) {
                    CustomToast.createLotteryToast(getContext(),
                            getString(R.string.dingweidan_select_notice), Toast.LENGTH_LONG)
                            .show();
                } else {
                    checkAll(checkBoxesB11p5);
                }
                break;
            case R.id.selectB_da_tv_11p5:
                checkSecondHalfSkipMiddle(checkBoxesB11p5);
                break;
            case R.id.selectB_xiao_tv_11p5:
                checkFirstHalfInclusive(checkBoxesB11p5);
                break;
            case R.id.selectB_dan_tv_11p5:
                uncheckOddIndexes(checkBoxesB11p5);
                break;
            case R.id.selectB_shuang_tv_11p5:
                uncheckEvenIndexes(checkBoxesB11p5);
                break;
            case R.id.selectB_qing_tv_11p5:
                uncheckAll(checkBoxesB11p5);
                break;

            case R.id.selectS_quan_tv_11p5:
                if (lotteryConfig.validateSelection(playTypeId, null)) {
                    CustomToast.createLotteryToast(getContext(),
                            getString(R.string.dingweidan_select_notice), Toast.LENGTH_LONG)
                            .show();
                } else {
                    checkAll(checkBoxesS11p5);
                }
                break;
            case R.id.selectS_da_tv_11p5:
                checkSecondHalfSkipMiddle(checkBoxesS11p5);
                break;
            case R.id.selectS_xiao_tv_11p5:
                checkFirstHalfInclusive(checkBoxesS11p5);
                break;
            case R.id.selectS_dan_tv_11p5:
                uncheckOddIndexes(checkBoxesS11p5);
                break;
            case R.id.selectS_shuang_tv_11p5:
                uncheckEvenIndexes(checkBoxesS11p5);
                break;
            case R.id.selectS_qing_tv_11p5:
                uncheckAll(checkBoxesS11p5);
                break;
            case R.id.selectG_quan_tv_11p5:
                if (lotteryConfig.validateSelection(playTypeId, null)) {
                    CustomToast.createLotteryToast(getContext(),
                            getString(R.string.dingweidan_select_notice), Toast.LENGTH_LONG)
                            .show();
                } else {
                    checkAll(checkBoxesG11p5);
                }
                break;
            case R.id.selectG_da_tv_11p5:
                checkSecondHalfSkipMiddle(checkBoxesG11p5);
                break;
            case R.id.selectG_xiao_tv_11p5:
                checkFirstHalfInclusive(checkBoxesG11p5);
                break;
            case R.id.selectG_dan_tv_11p5:
                uncheckOddIndexes(checkBoxesG11p5);
                break;
            case R.id.selectG_shuang_tv_11p5:
                uncheckEvenIndexes(checkBoxesG11p5);
                break;
            case R.id.selectG_qing_tv_11p5:
                uncheckAll(checkBoxesG11p5);
                break;
            case R.id.selectQ_quan_tv_11p5:
                if (lotteryConfig.validateSelection(playTypeId, null)) {
                    CustomToast.createLotteryToast(getContext(),
                            getString(R.string.dingweidan_select_notice), Toast.LENGTH_LONG)
                            .show();
                } else {
                    checkAll(checkBoxesQ11p5);
                }
                break;
            case R.id.selectQ_da_tv_11p5:
                checkSecondHalfSkipMiddle(checkBoxesQ11p5);
                break;
            case R.id.selectQ_xiao_tv_11p5:
                checkFirstHalfInclusive(checkBoxesQ11p5);
                break;
            case R.id.selectQ_dan_tv_11p5:
                uncheckOddIndexes(checkBoxesQ11p5);
                break;
            case R.id.selectQ_shuang_tv_11p5:
                uncheckEvenIndexes(checkBoxesQ11p5);
                break;
            case R.id.selectQ_qing_tv_11p5:
                uncheckAll(checkBoxesQ11p5);
                break;

            // Other views are ignored; only the buttons registered in the init methods send clicks
            // here.
            default:
                break;
        }
    }

    /**
     * Fires for taps and for every programmatic setChecked that changes a box, including those
     * from clearAllCheckBoxes and the selectGenerated methods. Each of those therefore updates the
     * lotteryConfig counts and the host's bet count one box at a time.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        switch (compoundButton.getId()) {
            // Row index 0 covers the W boxes of both grids and all kl10 boxes. updateCount
            // receives only the row key and the new state, not which number changed.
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
            case R.id.numberW01:
            case R.id.numberW02:
            case R.id.numberW03:
            case R.id.numberW04:
            case R.id.numberW05:
            case R.id.numberW06:
            case R.id.numberW07:
            case R.id.numberW08:
            case R.id.numberW09:
            case R.id.numberW10:
            case R.id.numberW11:
            case R.id.kl10_number01:
            case R.id.kl10_number02:
            case R.id.kl10_number03:
            case R.id.kl10_number04:
            case R.id.kl10_number05:
            case R.id.kl10_number06:
            case R.id.kl10_number07:
            case R.id.kl10_number08:
            case R.id.kl10_number09:
            case R.id.kl10_number10:
            case R.id.kl10_number11:
            case R.id.kl10_number12:
            case R.id.kl10_number13:
            case R.id.kl10_number14:
            case R.id.kl10_number15:
            case R.id.kl10_number16:
            case R.id.kl10_number17:
            case R.id.kl10_number18:
            case R.id.kl10_number19:
            case R.id.kl10_number20:
                lotteryConfig.updateCount(0, checked);
                break;

            // The Q boxes of both grids count as row 1, B as row 2, S as row 3 and G as row 4.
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
            case R.id.numberQ01:
            case R.id.numberQ02:
            case R.id.numberQ03:
            case R.id.numberQ04:
            case R.id.numberQ05:
            case R.id.numberQ06:
            case R.id.numberQ07:
            case R.id.numberQ08:
            case R.id.numberQ09:
            case R.id.numberQ10:
            case R.id.numberQ11:
                lotteryConfig.updateCount(1, checked);
                break;

            case R.id.numberB0:
            case R.id.numberB1:
            case R.id.numberB2:
            case R.id.numberB3:
            case R.id.numberB4:
            case R.id.numberB5:
            case R.id.numberB6:
            case R.id.numberB7:
            case R.id.numberB8:
            case R.id.numberB9:
            case R.id.numberB01:
            case R.id.numberB02:
            case R.id.numberB03:
            case R.id.numberB04:
            case R.id.numberB05:
            case R.id.numberB06:
            case R.id.numberB07:
            case R.id.numberB08:
            case R.id.numberB09:
            case R.id.numberB10:
            case R.id.numberB11:
                lotteryConfig.updateCount(2, checked);
                break;
            case R.id.numberS0:
            case R.id.numberS1:
            case R.id.numberS2:
            case R.id.numberS3:
            case R.id.numberS4:
            case R.id.numberS5:
            case R.id.numberS6:
            case R.id.numberS7:
            case R.id.numberS8:
            case R.id.numberS9:
            case R.id.numberS01:
            case R.id.numberS02:
            case R.id.numberS03:
            case R.id.numberS04:
            case R.id.numberS05:
            case R.id.numberS06:
            case R.id.numberS07:
            case R.id.numberS08:
            case R.id.numberS09:
            case R.id.numberS10:
            case R.id.numberS11:
                lotteryConfig.updateCount(3, checked);
                break;
            case R.id.numberG0:
            case R.id.numberG1:
            case R.id.numberG2:
            case R.id.numberG3:
            case R.id.numberG4:
            case R.id.numberG5:
            case R.id.numberG6:
            case R.id.numberG7:
            case R.id.numberG8:
            case R.id.numberG9:
            case R.id.numberG01:
            case R.id.numberG02:
            case R.id.numberG03:
            case R.id.numberG04:
            case R.id.numberG05:
            case R.id.numberG06:
            case R.id.numberG07:
            case R.id.numberG08:
            case R.id.numberG09:
            case R.id.numberG10:
            case R.id.numberG11:
                lotteryConfig.updateCount(4, checked);
                break;

            // The dxds rows report under the keys 1010 and 1011 instead of a row index from 0 to
            // 4.
            case R.id.numberFirstda:
            case R.id.numberFirstxiao:
            case R.id.numberFirstdan:
            case R.id.numberFirstshuang:
                lotteryConfig.updateCount(1010, checked);
                break;

            case R.id.numberSecondda:
            case R.id.numberSecondxiao:
            case R.id.numberSeconddan:
            case R.id.numberSecondshuang:
                lotteryConfig.updateCount(1011, checked);
                break;

            default:
                break;
        }
        if (checked) {
            compoundButton.startAnimation(shakeAnimation);
        }

        // Unlike onClick, which passes null, this call passes the changed box; its boolean result
        // is not used here.
        lotteryConfig.validateSelection(playTypeId, compoundButton);
        // The full bet count is recomputed after every single change, so ticking ten boxes sends
        // ten updates to the host.
        betSubmitListener.onSubmit(lotteryConfig.calculateBetCount(playTypeId), getUnit(), getMode(), baseRate);
    }

    /**
     * Shows all five SSC rows, hides both dxds rows, and rebinds all five lists together with
     * their shortcut buttons.
     */
    private void showFiveUnitLayout(List<CheckBox> w, List<CheckBox> q,
                                    List<CheckBox> b, List<CheckBox> s, List<CheckBox> g) {

        layoutWan.setVisibility(View.VISIBLE);
        layoutQian.setVisibility(View.VISIBLE);
        layoutBai.setVisibility(View.VISIBLE);
        layoutShi.setVisibility(View.VISIBLE);
        layoutGe.setVisibility(View.VISIBLE);

        layoutWanDxds.setVisibility(View.GONE);
        layoutQianDxds.setVisibility(View.GONE);


        initWanCheckBoxes(w, textsW);
        initQianCheckBoxes(q, textsQ);
        initBaiCheckBoxes(b, textsB);
        initShiCheckBoxes(s, textsS);
        initGeCheckBoxes(g, textsG);
    }

    /**
     * Same steps as showFiveUnitLayout; setPlayTypeLayout chooses between the two by play type.
     */
    private void showFiveUnitLayoutAlt(List<CheckBox> w, List<CheckBox> q,
                                    List<CheckBox> b, List<CheckBox> s, List<CheckBox> g) {

        layoutWan.setVisibility(View.VISIBLE);
        layoutQian.setVisibility(View.VISIBLE);
        layoutBai.setVisibility(View.VISIBLE);
        layoutShi.setVisibility(View.VISIBLE);
        layoutGe.setVisibility(View.VISIBLE);

        layoutWanDxds.setVisibility(View.GONE);
        layoutQianDxds.setVisibility(View.GONE);


        initWanCheckBoxes(w, textsW);
        initQianCheckBoxes(q, textsQ);
        initBaiCheckBoxes(b, textsB);
        initShiCheckBoxes(s, textsS);
        initGeCheckBoxes(g, textsG);
    }

    /**
     * Binds W, Q, B and S and hides G. checkBoxesG is not emptied, so it keeps any boxes it held
     * before.
     */
    private void showFourUnitLayout(List<CheckBox> w, List<CheckBox> q,
                                    List<CheckBox> b, List<CheckBox> s) {

        layoutWan.setVisibility(View.VISIBLE);
        layoutQian.setVisibility(View.VISIBLE);
        layoutBai.setVisibility(View.VISIBLE);
        layoutShi.setVisibility(View.VISIBLE);

        layoutWanDxds.setVisibility(View.GONE);
        layoutQianDxds.setVisibility(View.GONE);

        layoutGe.setVisibility(View.GONE);

        initWanCheckBoxes(w, textsW);
        initQianCheckBoxes(q, textsQ);
        initBaiCheckBoxes(b, textsB);
        initShiCheckBoxes(s, textsS);
    }

    /**
     * Hides W without rebinding it. Before calling this, setPlayTypeLayout unchecks and empties
     * checkBoxesW.
     */
    private void showFourUnitLayoutSkipWan(List<CheckBox> q,
                                    List<CheckBox> b, List<CheckBox> s, List<CheckBox> g) {

        layoutWan.setVisibility(View.GONE);
        layoutQian.setVisibility(View.VISIBLE);
        layoutBai.setVisibility(View.VISIBLE);
        layoutShi.setVisibility(View.VISIBLE);
        layoutGe.setVisibility(View.VISIBLE);

        layoutWanDxds.setVisibility(View.GONE);
        layoutQianDxds.setVisibility(View.GONE);


        initQianCheckBoxes(q, textsQ);
        initBaiCheckBoxes(b, textsB);
        initShiCheckBoxes(s, textsS);
        initGeCheckBoxes(g, textsG);

    }


    /**
     * Shows and binds W, Q and B. S and G are hidden and their lists are left as they were.
     */
    private void showThreeUnitLayout(List<CheckBox> w, List<CheckBox> q,
                                     List<CheckBox> b) {

        layoutWan.setVisibility(View.VISIBLE);
        layoutQian.setVisibility(View.VISIBLE);
        layoutBai.setVisibility(View.VISIBLE);

        layoutShi.setVisibility(View.GONE);
        layoutGe.setVisibility(View.GONE);

        layoutWanDxds.setVisibility(View.GONE);
        layoutQianDxds.setVisibility(View.GONE);

        initWanCheckBoxes(w, textsW);
        initQianCheckBoxes(q, textsQ);
        initBaiCheckBoxes(b, textsB);
    }

    /**
     * Shows and binds Q, B and S; W and G are hidden and not rebound.
     */
    private void showThreeUnitLayoutSkipWan(List<CheckBox> q,
                                     List<CheckBox> b, List<CheckBox> s) {

        layoutWan.setVisibility(View.GONE);
        layoutQian.setVisibility(View.VISIBLE);
        layoutBai.setVisibility(View.VISIBLE);
        layoutShi.setVisibility(View.VISIBLE);

        layoutGe.setVisibility(View.GONE);

        layoutWanDxds.setVisibility(View.GONE);
        layoutQianDxds.setVisibility(View.GONE);

        initQianCheckBoxes(q, textsQ);
        initBaiCheckBoxes(b, textsB);
        initShiCheckBoxes(s, textsS);
    }

    /**
     * Shows and binds B, S and G; W and Q are hidden and not rebound.
     */
    private void showThreeUnitLayoutBack(List<CheckBox> b, List<CheckBox> s,
                                     List<CheckBox> g) {

        layoutWan.setVisibility(View.GONE);
        layoutQian.setVisibility(View.GONE);
        layoutBai.setVisibility(View.VISIBLE);
        layoutShi.setVisibility(View.VISIBLE);
        layoutGe.setVisibility(View.VISIBLE);

        layoutWanDxds.setVisibility(View.GONE);
        layoutQianDxds.setVisibility(View.GONE);

        initBaiCheckBoxes(b, textsB);
        initShiCheckBoxes(s, textsS);
        initGeCheckBoxes(g, textsG);
    }

    /**
     * Shows and binds W and Q; the other three SSC rows are hidden.
     */
    private void showTwoUnitLayout(List<CheckBox> w, List<CheckBox> q) {

        layoutWan.setVisibility(View.VISIBLE);
        layoutQian.setVisibility(View.VISIBLE);

        layoutBai.setVisibility(View.GONE);
        layoutShi.setVisibility(View.GONE);
        layoutGe.setVisibility(View.GONE);

        layoutWanDxds.setVisibility(View.GONE);
        layoutQianDxds.setVisibility(View.GONE);

        initWanCheckBoxes(w, textsW);
        initQianCheckBoxes(q, textsQ);
    }

    /**
     * Shows and binds S and G; W, Q and B are hidden.
     */
    private void showTwoUnitLayoutBack(List<CheckBox> s, List<CheckBox> g) {

        layoutWan.setVisibility(View.GONE);
        layoutQian.setVisibility(View.GONE);
        layoutBai.setVisibility(View.GONE);

        layoutShi.setVisibility(View.VISIBLE);
        layoutGe.setVisibility(View.VISIBLE);
        layoutWanDxds.setVisibility(View.GONE);
        layoutQianDxds.setVisibility(View.GONE);


        initShiCheckBoxes(s, textsS);
        initGeCheckBoxes(g, textsG);

    }

    /**
     * Hides every SSC row, shows both dxds rows and binds four boxes per row. These rows have no
     * shortcut buttons, so no texts list is filled.
     */
    private void showDxdsLayout(List<CheckBox> first, List<CheckBox> second) {
        layoutWan.setVisibility(View.GONE);
        layoutQian.setVisibility(View.GONE);
        layoutBai.setVisibility(View.GONE);
        layoutShi.setVisibility(View.GONE);
        layoutGe.setVisibility(View.GONE);

        layoutWanDxds.setVisibility(View.VISIBLE);
        layoutQianDxds.setVisibility(View.VISIBLE);


        initFirstPositionCheckBoxes(first);
        initSecondPositionCheckBoxes(second);
    }

    /**
     * Same body as showDxdsLayout; only the captions the caller sets differ.
     */
    private void showDxdsLayoutAlt(List<CheckBox> first, List<CheckBox> second) {
        layoutWan.setVisibility(View.GONE);
        layoutQian.setVisibility(View.GONE);
        layoutBai.setVisibility(View.GONE);
        layoutShi.setVisibility(View.GONE);
        layoutGe.setVisibility(View.GONE);

        layoutWanDxds.setVisibility(View.VISIBLE);
        layoutQianDxds.setVisibility(View.VISIBLE);

        initFirstPositionCheckBoxes(first);
        initSecondPositionCheckBoxes(second);
    }



    /**
     * The 11p5 show methods change visibility only on the 11p5 rows and reuse the SSC texts lists
     * to attach their buttons.
     */
    private void showThreeUnit11p5Layout(List<CheckBox> w, List<CheckBox> q,
                                     List<CheckBox> b) {

        layoutWan11p5.setVisibility(View.VISIBLE);
        layoutQian11p5.setVisibility(View.VISIBLE);
        layoutBai11p5.setVisibility(View.VISIBLE);

        layoutShi11p5.setVisibility(View.GONE);
        layoutGe11p5.setVisibility(View.GONE);


        initWan11p5CheckBoxes(w, textsW);
        initQian11p5CheckBoxes(q, textsQ);
        initBai11p5CheckBoxes(b, textsB);
    }

    /**
     * Shows and binds Q, B and S of the 11p5 rows; W and G are hidden.
     */
    private void showFourUnit11p5Layout(List<CheckBox> q,
                                     List<CheckBox> b, List<CheckBox> s) {

        layoutWan11p5.setVisibility(View.GONE);
        layoutQian11p5.setVisibility(View.VISIBLE);
        layoutBai11p5.setVisibility(View.VISIBLE);
        layoutShi11p5.setVisibility(View.VISIBLE);

        layoutGe11p5.setVisibility(View.GONE);

        initQian11p5CheckBoxes(q, textsB);
        initBai11p5CheckBoxes(b, textsS);
        initShi11p5CheckBoxes(s, textsG);
    }

    /**
     * Shows and binds the last three 11p5 rows, B, S and G.
     */
    private void showThreeUnit11p5LayoutBaiShiGe(List<CheckBox> b, List<CheckBox> s,
                                     List<CheckBox> g) {

        layoutWan11p5.setVisibility(View.GONE);
        layoutQian11p5.setVisibility(View.GONE);
        layoutBai11p5.setVisibility(View.VISIBLE);
        layoutShi11p5.setVisibility(View.VISIBLE);
        layoutGe11p5.setVisibility(View.VISIBLE);

        initBai11p5CheckBoxes(b, textsB);
        initShi11p5CheckBoxes(s, textsS);
        initGe11p5CheckBoxes(g, textsG);
    }

    /**
     * Shows and binds the first two 11p5 rows and hides the other three.
     */
    private void showTwoUnit11p5Layout(List<CheckBox> w, List<CheckBox> q) {

        layoutWan11p5.setVisibility(View.VISIBLE);
        layoutQian11p5.setVisibility(View.VISIBLE);

        layoutBai11p5.setVisibility(View.GONE);
        layoutShi11p5.setVisibility(View.GONE);
        layoutGe11p5.setVisibility(View.GONE);

        initWan11p5CheckBoxes(w, textsW);
        initQian11p5CheckBoxes(q, textsQ);
    }

    /**
     * Shows and binds the last two 11p5 rows, S and G.
     */
    private void showTwoUnit11p5LayoutBack(List<CheckBox> s, List<CheckBox> g) {

        layoutWan11p5.setVisibility(View.GONE);
        layoutQian11p5.setVisibility(View.GONE);
        layoutBai11p5.setVisibility(View.GONE);

        layoutShi11p5.setVisibility(View.VISIBLE);
        layoutGe11p5.setVisibility(View.VISIBLE);


        initShi11p5CheckBoxes(s, textsS);
        initGe11p5CheckBoxes(g, textsG);
    }

    /**
     * Shows and binds all five 11p5 rows.
     */
    private void showFiveUnit11p5Layout(List<CheckBox> w, List<CheckBox> q,
                            List<CheckBox> b, List<CheckBox> s, List<CheckBox> g) {

        layoutWan11p5.setVisibility(View.VISIBLE);
        layoutQian11p5.setVisibility(View.VISIBLE);
        layoutBai11p5.setVisibility(View.VISIBLE);
        layoutShi11p5.setVisibility(View.VISIBLE);
        layoutGe11p5.setVisibility(View.VISIBLE);

        initWan11p5CheckBoxes(w, textsW);
        initQian11p5CheckBoxes(q, textsQ);
        initBai11p5CheckBoxes(b, textsB);
        initShi11p5CheckBoxes(s, textsS);
        initGe11p5CheckBoxes(g, textsG);
    }

    /**
     * Shows the kl10 row, sets its caption from num and binds its 20 boxes, reusing textsW for the
     * kl10 buttons. A num outside 1 to 8 matches no case, so the caption keeps its previous text.
     */
    private void setSingleUnitLayout(List<CheckBox> kl10, int num) {

        layoutFirstKuaiLe10.setVisibility(View.VISIBLE);
        // Looked up on every call instead of being kept in a field.
        TextView textView = (TextView) rootView.findViewById(R.id.firstPositionText);

        switch (num) {
            case 1:
                textView.setText(R.string.unit_1_position);
                break;
            case 2:
                textView.setText(R.string.unit_2_position);
                break;
            case 3:
                textView.setText(R.string.unit_3_position);
                break;
            case 4:
                textView.setText(R.string.unit_4_position);
                break;
            case 5:
                textView.setText(R.string.unit_5_position);
                break;
            case 6:
                textView.setText(R.string.unit_6_position);
                break;
            case 7:
                textView.setText(R.string.unit_7_position);
                break;
            case 8:
                textView.setText(R.string.unit_8_position);
                break;
        }
        initKl10CheckBoxes(kl10, textsW);
    }

    /**
     * Clears before adding so that a call on each resume does not add a second set of ten; without
     * the clear, the list would grow by ten every time.
     */
    private void initWanCheckBoxes(List<CheckBox> w, List<TextView> t) {
        w.clear();
        // Adding the boxes in id order 0 to 9 is what makes the list index equal the box's digit.
        w.add((CheckBox)rootView.findViewById(R.id.numberW0));
        w.add((CheckBox)rootView.findViewById(R.id.numberW1));
        w.add((CheckBox)rootView.findViewById(R.id.numberW2));
        w.add((CheckBox)rootView.findViewById(R.id.numberW3));
        w.add((CheckBox)rootView.findViewById(R.id.numberW4));
        w.add((CheckBox)rootView.findViewById(R.id.numberW5));
        w.add((CheckBox)rootView.findViewById(R.id.numberW6));
        w.add((CheckBox)rootView.findViewById(R.id.numberW7));
        w.add((CheckBox)rootView.findViewById(R.id.numberW8));
        w.add((CheckBox)rootView.findViewById(R.id.numberW9));

        for (CheckBox checkBox : w) {
            // setOnCheckedChangeListener replaces any earlier listener, so rebinding never stacks
            // callbacks.
            checkBox.setOnCheckedChangeListener(this);
        }

        // Buttons are added in quan, da, xiao, dan, shuang, qing order. onClick dispatches by id,
        // so this order does not matter.
        t.clear();
        t.add((TextView)rootView.findViewById(R.id.selectW_quan_tv));
        t.add((TextView)rootView.findViewById(R.id.selectW_da_tv));
        t.add((TextView)rootView.findViewById(R.id.selectW_xiao_tv));
        t.add((TextView)rootView.findViewById(R.id.selectW_dan_tv));
        t.add((TextView)rootView.findViewById(R.id.selectW_shuang_tv));
        t.add((TextView)rootView.findViewById(R.id.selectW_qing_tv));

        for (TextView text : t) {
            text.setOnClickListener(this);
        }
    }

    /**
     * Same steps as initWanCheckBoxes, for the Q row and its buttons.
     */
    private void initQianCheckBoxes(List<CheckBox> q, List<TextView> t) {
        q.clear();
        q.add((CheckBox)rootView.findViewById(R.id.numberQ0));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ1));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ2));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ3));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ4));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ5));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ6));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ7));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ8));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ9));

        for (CheckBox checkBox : q) {
            checkBox.setOnCheckedChangeListener(this);
        }

        t.clear();
        t.add((TextView)rootView.findViewById(R.id.selectQ_quan_tv));
        t.add((TextView)rootView.findViewById(R.id.selectQ_da_tv));
        t.add((TextView)rootView.findViewById(R.id.selectQ_xiao_tv));
        t.add((TextView)rootView.findViewById(R.id.selectQ_dan_tv));
        t.add((TextView)rootView.findViewById(R.id.selectQ_shuang_tv));
        t.add((TextView)rootView.findViewById(R.id.selectQ_qing_tv));


        for (TextView text : t) {
            text.setOnClickListener(this);
        }
    }

    /**
     * Same steps as initWanCheckBoxes, for the B row and its buttons.
     */
    private void initBaiCheckBoxes(List<CheckBox> b, List<TextView> t) {
        b.clear();
        b.add((CheckBox)rootView.findViewById(R.id.numberB0));
        b.add((CheckBox)rootView.findViewById(R.id.numberB1));
        b.add((CheckBox)rootView.findViewById(R.id.numberB2));
        b.add((CheckBox)rootView.findViewById(R.id.numberB3));
        b.add((CheckBox)rootView.findViewById(R.id.numberB4));
        b.add((CheckBox)rootView.findViewById(R.id.numberB5));
        b.add((CheckBox)rootView.findViewById(R.id.numberB6));
        b.add((CheckBox)rootView.findViewById(R.id.numberB7));
        b.add((CheckBox)rootView.findViewById(R.id.numberB8));
        b.add((CheckBox)rootView.findViewById(R.id.numberB9));

        for (CheckBox checkBox : b) {
            checkBox.setOnCheckedChangeListener(this);
        }

        t.clear();
        t.add((TextView)rootView.findViewById(R.id.selectB_quan_tv));
        t.add((TextView)rootView.findViewById(R.id.selectB_da_tv));
        t.add((TextView)rootView.findViewById(R.id.selectB_xiao_tv));
        t.add((TextView)rootView.findViewById(R.id.selectB_dan_tv));
        t.add((TextView)rootView.findViewById(R.id.selectB_shuang_tv));
        t.add((TextView)rootView.findViewById(R.id.selectB_qing_tv));

        for (TextView text : t) {
            text.setOnClickListener(this);
        }
    }

    /**
     * Same steps as initWanCheckBoxes, for the S row and its buttons.
     */
    private void initShiCheckBoxes(List<CheckBox> s, List<TextView> t) {
        s.clear();
        s.add((CheckBox)rootView.findViewById(R.id.numberS0));
        s.add((CheckBox)rootView.findViewById(R.id.numberS1));
        s.add((CheckBox)rootView.findViewById(R.id.numberS2));
        s.add((CheckBox)rootView.findViewById(R.id.numberS3));
        s.add((CheckBox)rootView.findViewById(R.id.numberS4));
        s.add((CheckBox)rootView.findViewById(R.id.numberS5));
        s.add((CheckBox)rootView.findViewById(R.id.numberS6));
        s.add((CheckBox)rootView.findViewById(R.id.numberS7));
        s.add((CheckBox)rootView.findViewById(R.id.numberS8));
        s.add((CheckBox)rootView.findViewById(R.id.numberS9));

        for (CheckBox checkBox : s) {
            checkBox.setOnCheckedChangeListener(this);
        }

        t.clear();
        t.add((TextView)rootView.findViewById(R.id.selectS_quan_tv));
        t.add((TextView)rootView.findViewById(R.id.selectS_da_tv));
        t.add((TextView)rootView.findViewById(R.id.selectS_xiao_tv));
        t.add((TextView)rootView.findViewById(R.id.selectS_dan_tv));
        t.add((TextView)rootView.findViewById(R.id.selectS_shuang_tv));
        t.add((TextView)rootView.findViewById(R.id.selectS_qing_tv));

        for (TextView text : t) {
            text.setOnClickListener(this);
        }
    }

    /**
     * Same steps as initWanCheckBoxes, for the G row and its buttons.
     */
    private void initGeCheckBoxes(List<CheckBox> g, List<TextView> t) {
        g.clear();
        g.add((CheckBox)rootView.findViewById(R.id.numberG0));
        g.add((CheckBox)rootView.findViewById(R.id.numberG1));
        g.add((CheckBox)rootView.findViewById(R.id.numberG2));
        g.add((CheckBox)rootView.findViewById(R.id.numberG3));
        g.add((CheckBox)rootView.findViewById(R.id.numberG4));
        g.add((CheckBox)rootView.findViewById(R.id.numberG5));
        g.add((CheckBox)rootView.findViewById(R.id.numberG6));
        g.add((CheckBox)rootView.findViewById(R.id.numberG7));
        g.add((CheckBox)rootView.findViewById(R.id.numberG8));
        g.add((CheckBox)rootView.findViewById(R.id.numberG9));

        for (CheckBox checkBox : g) {
            checkBox.setOnCheckedChangeListener(this);
        }

        t.clear();
        t.add((TextView)rootView.findViewById(R.id.selectG_quan_tv));
        t.add((TextView)rootView.findViewById(R.id.selectG_da_tv));
        t.add((TextView)rootView.findViewById(R.id.selectG_xiao_tv));
        t.add((TextView)rootView.findViewById(R.id.selectG_dan_tv));
        t.add((TextView)rootView.findViewById(R.id.selectG_shuang_tv));
        t.add((TextView)rootView.findViewById(R.id.selectG_qing_tv));

        for (TextView text : t) {
            text.setOnClickListener(this);
        }
    }

    /**
     * The order da, xiao, dan, shuang fixes indexes 0 to 3, which selectGeneratedDxds uses
     * directly.
     */
    private void initFirstPositionCheckBoxes(List<CheckBox> first) {
        first.clear();
        first.add((CheckBox)rootView.findViewById(R.id.numberFirstda));
        first.add((CheckBox)rootView.findViewById(R.id.numberFirstxiao));
        first.add((CheckBox)rootView.findViewById(R.id.numberFirstdan));
        first.add((CheckBox)rootView.findViewById(R.id.numberFirstshuang));

        for (CheckBox checkBox : first) {
            checkBox.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Same order as the first row, so an index means the same box in both dxds rows.
     */
    private void initSecondPositionCheckBoxes(List<CheckBox> second) {
        second.clear();
        second.add((CheckBox)rootView.findViewById(R.id.numberSecondda));
        second.add((CheckBox)rootView.findViewById(R.id.numberSecondxiao));
        second.add((CheckBox)rootView.findViewById(R.id.numberSeconddan));
        second.add((CheckBox)rootView.findViewById(R.id.numberSecondshuang));

        for (CheckBox checkBox : second) {
            checkBox.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Eleven boxes starting at 01, so index 0 is number 01 and index 10 is number 11.
     */
    private void initWan11p5CheckBoxes(List<CheckBox> w, List<TextView> t) {
        w.clear();
        w.add((CheckBox)rootView.findViewById(R.id.numberW01));
        w.add((CheckBox)rootView.findViewById(R.id.numberW02));
        w.add((CheckBox)rootView.findViewById(R.id.numberW03));
        w.add((CheckBox)rootView.findViewById(R.id.numberW04));
        w.add((CheckBox)rootView.findViewById(R.id.numberW05));
        w.add((CheckBox)rootView.findViewById(R.id.numberW06));
        w.add((CheckBox)rootView.findViewById(R.id.numberW07));
        w.add((CheckBox)rootView.findViewById(R.id.numberW08));
        w.add((CheckBox)rootView.findViewById(R.id.numberW09));
        w.add((CheckBox)rootView.findViewById(R.id.numberW10));
        w.add((CheckBox)rootView.findViewById(R.id.numberW11));

        for (CheckBox checkBox : w) {
            checkBox.setOnCheckedChangeListener(this);
        }

        t.clear();
        t.add((TextView)rootView.findViewById(R.id.selectW_quan_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectW_da_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectW_xiao_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectW_dan_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectW_shuang_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectW_qing_tv_11p5));

        for (TextView text : t) {
            text.setOnClickListener(this);
        }
    }

    /**
     * Same pattern as initWan11p5CheckBoxes for the Q row of the 11p5 grid.
     */
    private void initQian11p5CheckBoxes(List<CheckBox> q, List<TextView> t) {
        q.clear();
        q.add((CheckBox)rootView.findViewById(R.id.numberQ01));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ02));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ03));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ04));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ05));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ06));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ07));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ08));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ09));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ10));
        q.add((CheckBox)rootView.findViewById(R.id.numberQ11));

        for (CheckBox checkBox : q) {
            checkBox.setOnCheckedChangeListener(this);
        }

        t.clear();
        t.add((TextView)rootView.findViewById(R.id.selectQ_quan_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectQ_da_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectQ_xiao_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectQ_dan_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectQ_shuang_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectQ_qing_tv_11p5));


        for (TextView text : t) {
            text.setOnClickListener(this);
        }
    }

    /**
     * Same pattern as initWan11p5CheckBoxes for the B row of the 11p5 grid.
     */
    private void initBai11p5CheckBoxes(List<CheckBox> b, List<TextView> t) {
        b.clear();
        b.add((CheckBox)rootView.findViewById(R.id.numberB01));
        b.add((CheckBox)rootView.findViewById(R.id.numberB02));
        b.add((CheckBox)rootView.findViewById(R.id.numberB03));
        b.add((CheckBox)rootView.findViewById(R.id.numberB04));
        b.add((CheckBox)rootView.findViewById(R.id.numberB05));
        b.add((CheckBox)rootView.findViewById(R.id.numberB06));
        b.add((CheckBox)rootView.findViewById(R.id.numberB07));
        b.add((CheckBox)rootView.findViewById(R.id.numberB08));
        b.add((CheckBox)rootView.findViewById(R.id.numberB09));
        b.add((CheckBox)rootView.findViewById(R.id.numberB10));
        b.add((CheckBox)rootView.findViewById(R.id.numberB11));

        for (CheckBox checkBox : b) {
            checkBox.setOnCheckedChangeListener(this);
        }

        t.clear();
        t.add((TextView)rootView.findViewById(R.id.selectB_quan_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectB_da_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectB_xiao_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectB_dan_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectB_shuang_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectB_qing_tv_11p5));

        for (TextView text : t) {
            text.setOnClickListener(this);
        }
    }

    /**
     * Same pattern as initWan11p5CheckBoxes for the S row of the 11p5 grid.
     */
    private void initShi11p5CheckBoxes(List<CheckBox> s, List<TextView> t) {
        s.clear();
        s.add((CheckBox)rootView.findViewById(R.id.numberS01));
        s.add((CheckBox)rootView.findViewById(R.id.numberS02));
        s.add((CheckBox)rootView.findViewById(R.id.numberS03));
        s.add((CheckBox)rootView.findViewById(R.id.numberS04));
        s.add((CheckBox)rootView.findViewById(R.id.numberS05));
        s.add((CheckBox)rootView.findViewById(R.id.numberS06));
        s.add((CheckBox)rootView.findViewById(R.id.numberS07));
        s.add((CheckBox)rootView.findViewById(R.id.numberS08));
        s.add((CheckBox)rootView.findViewById(R.id.numberS09));
        s.add((CheckBox)rootView.findViewById(R.id.numberS10));
        s.add((CheckBox)rootView.findViewById(R.id.numberS11));

        for (CheckBox checkBox : s) {
            checkBox.setOnCheckedChangeListener(this);
        }

        t.clear();
        t.add((TextView)rootView.findViewById(R.id.selectS_quan_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectS_da_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectS_xiao_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectS_dan_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectS_shuang_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectS_qing_tv_11p5));

        for (TextView text : t) {
            text.setOnClickListener(this);
        }
    }

    /**
     * Same pattern as initWan11p5CheckBoxes for the G row of the 11p5 grid.
     */
    private void initGe11p5CheckBoxes(List<CheckBox> g, List<TextView> t) {
        g.clear();
        g.add((CheckBox)rootView.findViewById(R.id.numberG01));
        g.add((CheckBox)rootView.findViewById(R.id.numberG02));
        g.add((CheckBox)rootView.findViewById(R.id.numberG03));
        g.add((CheckBox)rootView.findViewById(R.id.numberG04));
        g.add((CheckBox)rootView.findViewById(R.id.numberG05));
        g.add((CheckBox)rootView.findViewById(R.id.numberG06));
        g.add((CheckBox)rootView.findViewById(R.id.numberG07));
        g.add((CheckBox)rootView.findViewById(R.id.numberG08));
        g.add((CheckBox)rootView.findViewById(R.id.numberG09));
        g.add((CheckBox)rootView.findViewById(R.id.numberG10));
        g.add((CheckBox)rootView.findViewById(R.id.numberG11));

        for (CheckBox checkBox : g) {
            checkBox.setOnCheckedChangeListener(this);
        }

        t.clear();
        t.add((TextView)rootView.findViewById(R.id.selectG_quan_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectG_da_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectG_xiao_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectG_dan_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectG_shuang_tv_11p5));
        t.add((TextView)rootView.findViewById(R.id.selectG_qing_tv_11p5));

        for (TextView text : t) {
            text.setOnClickListener(this);
        }
    }

    /**
     * Twenty boxes, kl10_number01 to kl10_number20, at indexes 0 to 19. The parameter is named w
     * but receives checkBoxesKl10.
     */
    private void initKl10CheckBoxes(List<CheckBox> w, List<TextView> t) {
        w.clear();
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number01));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number02));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number03));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number04));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number05));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number06));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number07));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number08));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number09));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number10));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number11));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number12));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number13));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number14));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number15));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number16));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number17));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number18));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number19));
        w.add((CheckBox)rootView.findViewById(R.id.kl10_number20));

        for (CheckBox checkBox : w) {
            checkBox.setOnCheckedChangeListener(this);
        }

        t.clear();
        t.add((TextView)rootView.findViewById(R.id.select_quan_tv_kl10));
        t.add((TextView)rootView.findViewById(R.id.select_da_tv_kl10));
        t.add((TextView)rootView.findViewById(R.id.select_xiao_tv_kl10));
        t.add((TextView)rootView.findViewById(R.id.select_dan_tv_kl10));
        t.add((TextView)rootView.findViewById(R.id.select_shuang_tv_kl10));
        t.add((TextView)rootView.findViewById(R.id.select_qing_tv_kl10));


        for (TextView text : t) {
            text.setOnClickListener(this);
        }
    }



    /**
     * Clears every box, asks LotteryNumberGenerator for a digit string for the current unitType
     * and count, and ticks one box per digit while walking the non-empty SSC lists in W, Q, B, S,
     * G order. Example: with only W, Q and B filled, "407" ticks numberW4, numberQ0 and numberB7,
     * leaving i at 3, so the loop ends.
     */
    public void selectGeneratedNumbers(int count) {
        clearAllCheckBoxes();
        String numberString = LotteryNumberGenerator.generateNumbersByType(unitType, count);

        // A null or empty string skips the loop and leaves every box cleared.
        if (!TextUtils.isEmpty(numberString) && numberString.length() > 0) {
            int i = 0;
            while (i < numberString.length()) {
                int start = i;
                // Each non-empty row takes the next character, so one pass consumes one character
                // per bound row. The 11p5 and kl10 lists are never used here.
                if (checkBoxesW.size() > 0) {
                    // Subtracting '0' turns a character such as '7' into index 7.
                    checkBoxesW.get(numberString.charAt(i) - '0').setChecked(true);
                    i++;
                }
                if (checkBoxesQ.size() > 0) {
                    checkBoxesQ.get(numberString.charAt(i) - '0').setChecked(true);
                    i++;
                }
                if (checkBoxesB.size() > 0) {
                    checkBoxesB.get(numberString.charAt(i) - '0').setChecked(true);
                    i++;
                }
                if (checkBoxesS.size() > 0) {
                    checkBoxesS.get(numberString.charAt(i) - '0').setChecked(true);
                    i++;
                }
                if (checkBoxesG.size() > 0) {
                    checkBoxesG.get(numberString.charAt(i) - '0').setChecked(true);
                    i++;
                }
                // If every SSC list is empty, no character was consumed; without this break the
                // loop would never end.
                if (i == start) {
                    break;
                }
            }
        }
    }

    /**
     * Uses the generator string twice: parsed whole, it picks a starting row from 1 to 5, and its
     * first character picks the box index. Example: "3" gives unit 3 and ticks index 3 of
     * checkBoxesB, or of the first non-empty list after it. For "8", 8 is above 5, so unit becomes
     * 1 and index 8 of the first non-empty list from W onward is ticked.
     */
    public void selectGeneratedUnit(int count) {
        clearAllCheckBoxes();

        String numberString = LotteryNumberGenerator.generateNumbersByType(unitType, count);
        int unit;
        try {
            // Integer.parseInt throws NumberFormatException for null or non-numeric text, so those
            // cases fall back to row 1.
            unit = Integer.parseInt(numberString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            unit = 1;
        }
        // Values above 5 and zero both fall back to row 1. A negative value passes this test,
        // matches no case below and ticks nothing.
        if (unit > 5 || unit == 0)
            unit = 1;

        if (!TextUtils.isEmpty(numberString) && numberString.length() > 0) {
            // Only the first character is read: the break after the switch leaves the loop on its
            // first pass, so i never advances.
            for (int i = 0; i < numberString.length();) {
                // starting at the given position, the first shown position gets the number
                switch (unit) {
                    // Each case breaks only when its list is non-empty. Otherwise control falls
                    // into the next row, and after G into default, which ticks nothing.
                    case 1:
                        if (checkBoxesW.size() > 0) {
                            checkBoxesW.get(numberString.charAt(i) - '0').setChecked(true);
                            break;
                        }
                    case 2:
                        if (checkBoxesQ.size() > 0) {
                            checkBoxesQ.get(numberString.charAt(i) - '0').setChecked(true);
                            break;
                        }
                    case 3:
                        if (checkBoxesB.size() > 0) {
                            checkBoxesB.get(numberString.charAt(i) - '0').setChecked(true);
                            break;
                        }
                    case 4:
                        if (checkBoxesS.size() > 0) {
                            checkBoxesS.get(numberString.charAt(i) - '0').setChecked(true);
                            break;
                        }
                    case 5:
                        if (checkBoxesG.size() > 0) {
                            checkBoxesG.get(numberString.charAt(i) - '0').setChecked(true);
                            break;
                        }
                    default:
                        break;
                }

                break;
            }
        }
    }

    /**
     * Ticks one box in each dxds row per pair of characters. A digit from 0 to 3 is used as the
     * box index directly, and any larger digit ticks index 3. Example: "25" ticks index 2 of
     * checkBoxesFirst and index 3 of checkBoxesSecond, leaving i at 2, so the loop ends.
     */
    public void selectGeneratedDxds(int count) {
        clearAllCheckBoxes();
        String numberString = LotteryNumberGenerator.generateNumbersByType(unitType, count);
        if (!TextUtils.isEmpty(numberString) && numberString.length() > 0) {
            for (int i = 0; i < numberString.length();) {
                if (checkBoxesFirst.size() > 0) {
                    // The post-increment inside get advances i only on this branch; the else
                    // branch advances it on a separate line.
                    if ((numberString.charAt(i) - '0') <= 3)
                        checkBoxesFirst.get(numberString.charAt(i++) - '0').setChecked(true);
                    else {
                        checkBoxesFirst.get(3).setChecked(true);
                        i++;
                    }
                }
                if (checkBoxesSecond.size() > 0) {
                    if ((numberString.charAt(i) - '0') <= 3)
                        checkBoxesSecond.get(numberString.charAt(i++) - '0').setChecked(true);
                    else {
                        checkBoxesSecond.get(3).setChecked(true);
                        i++;
                    }
                }
            }
        }
    }

    /**
     * The null checks let this run after onDestroy() has nulled the SSC row lists; the other lists are
     * never nulled. Boxes that were already unchecked fire no callback, and each one that changes
     * fires onCheckedChanged.
     */
    public void clearAllCheckBoxes() {
        if (checkBoxesW != null) {
            for (int i = 0; i < checkBoxesW.size(); i++) {
                checkBoxesW.get(i).setChecked(false);
            }
        }
        if (checkBoxesQ != null) {
            for (int i = 0; i < checkBoxesQ.size(); i++) {
                checkBoxesQ.get(i).setChecked(false);
            }
        }
        if (checkBoxesB != null) {
            for (int i = 0; i < checkBoxesB.size(); i++) {
                checkBoxesB.get(i).setChecked(false);
            }
        }
        if (checkBoxesS != null) {
            for (int i = 0; i < checkBoxesS.size(); i++) {
                checkBoxesS.get(i).setChecked(false);
            }
        }
        if (checkBoxesG != null) {
            for (int i = 0; i < checkBoxesG.size(); i++) {
                checkBoxesG.get(i).setChecked(false);
            }
        }
        if (checkBoxesFirst != null) {
            for (int i = 0; i < checkBoxesFirst.size(); i++) {
                checkBoxesFirst.get(i).setChecked(false);
            }
        }
        if (checkBoxesSecond != null) {
            for (int i = 0; i < checkBoxesSecond.size(); i++) {
                checkBoxesSecond.get(i).setChecked(false);
            }
        }
        if (checkBoxesW11p5 != null) {
            for (int i = 0; i < checkBoxesW11p5.size(); i++) {
                checkBoxesW11p5.get(i).setChecked(false);
            }
        }
        if (checkBoxesQ11p5 != null) {
            for (int i = 0; i < checkBoxesQ11p5.size(); i++) {
                checkBoxesQ11p5.get(i).setChecked(false);
            }
        }
        if (checkBoxesB11p5 != null) {
            for (int i = 0; i < checkBoxesB11p5.size(); i++) {
                checkBoxesB11p5.get(i).setChecked(false);
            }
        }
        if (checkBoxesS11p5 != null) {
            for (int i = 0; i < checkBoxesS11p5.size(); i++) {
                checkBoxesS11p5.get(i).setChecked(false);
            }
        }
        if (checkBoxesG11p5 != null) {
            for (int i = 0; i < checkBoxesG11p5.size(); i++) {
                checkBoxesG11p5.get(i).setChecked(false);
            }
        }
        if (checkBoxesKl10 != null) {
            for (int i = 0; i < checkBoxesKl10.size(); i++) {
                checkBoxesKl10.get(i).setChecked(false);
            }
        }
    }

    /**
     * Zero until the first setPlayTypeLayout call, then the id read on the latest resume.
     */
    public int getPlayTypeId() {
        return playTypeId;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rows are rebuilt and selections cleared before the shake listener is registered, so
        // shakeDetector already holds the current lists when registration happens.
        setPlayTypeLayout();
        shakeDetector.registerShakeListener();
    }

    /**
     * The listener is unregistered here; onResume() registers it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        shakeDetector.unregisterShakeListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the context does not implement BetSubmitListener,
        // so only such hosts can attach this fragment.
        this.betSubmitListener = (BetSubmitListener) context;
    }

    /**
     * Drops view references and releases lotteryConfig. clearSelections runs first, while the
     * views still exist, and super.onDestroy() runs last. After this, lotteryConfig, betSubmitListener,
     * shakeDetector and unitType are null, so refreshData, fillBetRequest and the select*
     * methods must not run until the fields are set again.
     */
    @Override
    public void onDestroy() {
        clearSelections();
        // With rootView null, any init or show method would throw on its first findViewById, so
        // setPlayTypeLayout and onResume must not run on this instance again.
        rootView = null;
        layoutWan = null;
        layoutQian = null;
        layoutBai = null;
        layoutShi = null;
        layoutGe = null;

        layoutWan11p5 = null;
        layoutQian11p5 = null;
        layoutBai11p5 = null;
        layoutShi11p5 = null;
        layoutGe11p5 = null;

        // The SSC row lists are emptied before being dropped; the 11p5, kl10 and dxds lists keep
        // their boxes.
        if (checkBoxesW != null) {
            checkBoxesW.clear();
            checkBoxesW = null;
        }
        if (checkBoxesW != null) {
            checkBoxesW.clear();
            checkBoxesW = null;
        }
        if (checkBoxesQ != null) {
            checkBoxesQ.clear();
            checkBoxesQ = null;
        }
        if (checkBoxesB != null) {
            checkBoxesB.clear();
            checkBoxesB = null;
        }
        if (checkBoxesS != null) {
            checkBoxesS.clear();
            checkBoxesS = null;
        }
        if (checkBoxesG != null) {
            checkBoxesG.clear();
            checkBoxesG = null;
        }

        // The texts lists are nulled too, so the init methods would also throw at t.clear().
        if (textsW != null) {
            textsW.clear();
            textsW = null;
        }
        if (textsQ != null) {
            textsQ.clear();
            textsQ = null;
        }
        if (textsB != null) {
            textsB.clear();
            textsB = null;
        }
        if (textsS != null) {
            textsS.clear();
            textsS = null;
        }
        if (textsG != null) {
            textsG.clear();
            textsG = null;
        }

        // reset() is called only on a non-null config; the unconditional null below covers the
        // case where it was already null.
        if (lotteryConfig != null) {
            lotteryConfig.reset();
            lotteryConfig = null;
        }

        lotteryConfig = null;
        shakeDetector = null;
        betSubmitListener = null;
        unitType = null;
        super.onDestroy();
    }

}
