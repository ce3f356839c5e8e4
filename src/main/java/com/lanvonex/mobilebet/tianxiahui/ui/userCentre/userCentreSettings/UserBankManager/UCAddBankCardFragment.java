/*
 * Builds the screen for adding a bank card. It wires the bank, province and city pickers and the
 * submit button to listener objects, and it reacts to their callbacks. A bank-list response passed
 * to onDataLoaded fills bankList and reopens the bank picker. A plain response shows its message
 * and, on status "000000", calls settingsHost.dismiss(). The pickers are DialogFragments created
 * by showBankNameDialog, showProvinceDialog and showCityDialog, each with this fragment as its
 * select callback, so the selection callbacks write the choice into the views and close the picker
 * that is held in a field.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankInfo;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ItemListResponse;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.AbsUserSettingsFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.LoadingDialogController;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class UCAddBankCardFragment extends AbsUserSettingsFragment implements BankSelectListener, BankOptionListener, SecondBankOptionListener {
    static final String TAG = UCBankCardManagerFragment.class.getSimpleName();
    // 增加银行卡
    private LinearLayout selectBankView;
    /**
     * Banks from the last successful list response. It is null until the first such response
     * arrives, and null again after onDestroy.
     */
    List<BankInfo> bankList;
    /**
     * Released together with bankList in onDestroy.
     */
    ArrayList<String> cityList;
    /**
     * Shows the chosen bank's name. Its tag holds that bank's code, or null until a bank is
     * picked.
     */
    TextView bankNameText;
    TextView provinceText;
    /**
     * Disabled in initFields and enabled only by onSecondOptionSelected, so the city cannot be
     * clicked before a province is chosen.
     */
    TextView cityText;
    EditText bankNumberInput;
    EditText confirmBankNumberInput;
    EditText openNameInput;
    EditText accountPasswordInput;

    /**
     * Set in onAttach(Context) by a cast, so the hosting context must implement LoadingDialogController
     * or attaching throws ClassCastException.
     */
    LoadingDialogController settingsHost;

    /**
     * The bank picker now on screen. It is kept so it can be dismissed on selection, on a reload
     * of the bank list and in onPause.
     */
    private DialogFragment bankNameDialog;
    /**
     * Dismissed and cleared when a province or a city is chosen, and in onPause.
     */
    DialogFragment cityDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_centre_setting_bankmanager_add_card;
    }

    @Override
    protected void initViews(View view) {
        // The toolbar is set up first, then the form fields. The notice lookup below depends on
        // neither.
        initToolbar(view);
        initFields(view);

        TextView noticeText = (TextView) view.findViewById(R.id.tv_notice);
        // Without a valid session, the notice keeps the visibility set in the layout. With one, it
        // shows only while the user has no trade password set.
        if (AppUtils.isSessionValid()) {
            if (AppState.session.getUserInfo().isTradePasswordSet()) {
                noticeText.setVisibility(View.GONE);
            } else {
                noticeText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initToolbar(View view) {
        final Toolbar toolbar = (Toolbar) view.findViewById(getToolbarId());
        // The toolbar is optional in the layout, and without it the back navigation is skipped.
        // The title view below is looked up without a null check, so the layout must contain it.
        if (toolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_back);
            // Back navigation is handled by BankCardActionClickListener, which receives this
            // fragment.
            toolbar.setNavigationOnClickListener(new BankCardActionClickListener(this));
        }
        ((TextView) view.findViewById(R.id.toolbar_title)).setText(getString(R.string.my_centre_setting_bankmanager_add_bankcard));
    }

    private void initFields(View view) {
        bankNameText = (TextView) view.findViewById(R.id.display_bank_name);
        // A null tag marks that no bank has been chosen yet. onBankSelected later stores the bank
        // code here.
        bankNameText.setTag(null);
        selectBankView = (LinearLayout) view.findViewById(R.id.select_bank);
        // Each click target gets its own listener object that holds this fragment, so the
        // listeners can reach the fields and dialog methods declared here.
        selectBankView.setOnClickListener(new BankCardLoadClickListener(this));
        provinceText = (TextView) view.findViewById(R.id.select_province);
        provinceText.setOnClickListener(new ProvincePickerClickListener(this));
        cityText = (TextView) view.findViewById(R.id.select_city);
        cityText.setEnabled(false);
        cityText.setOnClickListener(new CityPickerClickListener(this));
        bankNumberInput = (EditText) view.findViewById(R.id.edit_text_bank_number);
        confirmBankNumberInput = (EditText) view.findViewById(R.id.edit_text_cenf_bank_number);
        openNameInput = (EditText) view.findViewById(R.id.edit_text_open_name);
        accountPasswordInput = (EditText) view.findViewById(R.id.edit_text_account_money_pwd);
        Button addBankButton = (Button) view.findViewById(R.id.submit_btn);
        addBankButton.setOnClickListener(new BankCardSubmitClickListener(this));
    }

    @Override
    public void onPause() {
        // Each dialog is dismissed and its field nulled as the fragment pauses, so no picker or
        // loading dialog stays up over a screen that is leaving. The null checks make a repeated
        // pause do nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (bankNameDialog != null) {
            bankNameDialog.dismiss();
            bankNameDialog = null;
        }
        if (cityDialog != null) {
            cityDialog.dismiss();
            cityDialog = null;
        }
        super.onPause();
    }

    @Override
    protected void onDataLoaded(Object data) {
        // The ItemListResponse test comes first. Because of the else-if, a list response never
        // also enters the BaseResponse branch.
        if (data instanceof ItemListResponse) {
            ItemListResponse itemListResponse = (ItemListResponse) data;
            if (itemListResponse.getStatusCode().equals("000000")) {
                // Reusing the list and clearing it means a repeated response replaces the banks
                // rather than appending them. For example, two responses of five banks each leave
                // five banks, not ten.
                if (bankList == null) {
                    bankList = new ArrayList<>();
                } else {
                    bankList.clear();
                }
                bankList.addAll(itemListResponse.getList());
                // Every successful list response reopens the bank picker with the new contents.
                refreshBankNameDialog();
            }
        } else if (data instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) data;
            // Status "000002" gives no toast and no dismiss. Any other status shows the server
            // message, and "000000" also calls settingsHost.dismiss().
            if (!baseResponse.getStatusCode().equals("000002")) {
                CustomToast.createLotteryToast(getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getStatusCode().equals("000000")) {
                    settingsHost.dismiss();
                }
            }
        }
    }

    final void refreshBankNameDialog() {
        // The previous picker is closed first, so bankNameDialog only ever tracks the newest bank
        // picker.
        if (bankNameDialog != null) {
            bankNameDialog.dismiss();
            bankNameDialog = null;
        }
        // The title reuses the add-bankcard string and the button gets the cancel text. The
        // returned dialog is stored so the later dismiss calls can reach it.
        bankNameDialog = showBankNameDialog(getActivity(),
                getString(R.string.my_centre_setting_bankmanager_add_bankcard),
                this.bankList,
                AppUtils.getStringSafe(getContext(), R.string.dialog_cancel),
                null);
    }

    private DialogFragment showBankNameDialog(FragmentActivity activity,
                                              String title,
                                              List<BankInfo> bankList,
                                              String btnName,
                                              View.OnClickListener btnClickListener) {
        // A new picker is built and configured on each call. This fragment is passed as its select
        // callback, so the bank choice comes back through onBankSelected.
        AddUserBankNameDialogFragment bankNameDialogFragment = new AddUserBankNameDialogFragment();
        if (null != bankNameDialogFragment) {
            bankNameDialogFragment.setTheme(R.style.CustomShareDialogTheme);
            bankNameDialogFragment.setTitle(title);
            bankNameDialogFragment.setBankList(bankList);
            bankNameDialogFragment.setCancelable(true);
            bankNameDialogFragment.setButtonText(btnName);
            bankNameDialogFragment.setButtonClickListener(btnClickListener);
            bankNameDialogFragment.setSelectCallback(this);
            FragmentTransaction bankNameDialogTransaction = activity.getSupportFragmentManager().beginTransaction();
            // Any fragment already added under the same tag is removed in the same transaction
            // that adds the new one, so an older picker with this tag is replaced. addToBackStack
            // lets the Back key pop the dialog.
            Fragment preFragment = activity.getSupportFragmentManager().findFragmentByTag("showAddBankDialogFragment");
            if (null != preFragment) {
                bankNameDialogTransaction.remove(preFragment);
            }
            bankNameDialogTransaction.addToBackStack((String) null);
            // DialogFragment.show with a transaction adds the dialog under the given tag and
            // commits that transaction.
            bankNameDialogFragment.show(bankNameDialogTransaction, "showAddBankDialogFragment");
        }
        return bankNameDialogFragment;
    }


    /**
     * Follows the same steps as showBankNameDialog, using the province tag and list. The returned
     * fragment is not stored by this method, so the caller has to keep it if it needs to dismiss
     * the dialog later.
     */
    final DialogFragment showProvinceDialog(FragmentActivity activity,
                                            String title,
                                            List<String> provinceList,
                                            String btnName,
                                            View.OnClickListener btnClickListener) {
        AddUserBankSelectProvinceDialogFrg provinceDialogFragment = new AddUserBankSelectProvinceDialogFrg();
        if (null != provinceDialogFragment) {
            provinceDialogFragment.setTheme(R.style.CustomShareDialogTheme);
            provinceDialogFragment.setTitle(title);
            provinceDialogFragment.setProvinceList(provinceList);
            provinceDialogFragment.setCancelable(true);
            provinceDialogFragment.setButtonText(btnName);
            provinceDialogFragment.setButtonClickListener(btnClickListener);
            provinceDialogFragment.setSelectCallback(this);
            FragmentTransaction bankNameDialogTransaction = activity.getSupportFragmentManager().beginTransaction();
            Fragment preFragment = activity.getSupportFragmentManager().findFragmentByTag("showSelectProvinceDialogFragment");
            if (null != preFragment) {
                bankNameDialogTransaction.remove(preFragment);
            }
            bankNameDialogTransaction.addToBackStack((String) null);
            provinceDialogFragment.show(bankNameDialogTransaction, "showSelectProvinceDialogFragment");
        }
        return provinceDialogFragment;
    }


    /**
     * Follows the same pattern with the city tag and list. A caller can keep the result in
     * cityDialog so that the selection callbacks and onPause can close it.
     */
    final DialogFragment showCityDialog(FragmentActivity activity,
                                        String title,
                                        List<String> cityList,
                                        String btnName,
                                        View.OnClickListener btnClickListener) {
        AddUserBankSelectCityDialogFrg cityDialogFragment = new AddUserBankSelectCityDialogFrg();
        if (null != cityDialogFragment) {
            cityDialogFragment.setTheme(R.style.CustomShareDialogTheme);
            cityDialogFragment.setTitle(title);
            cityDialogFragment.setCityList(cityList);
            cityDialogFragment.setCancelable(true);
            cityDialogFragment.setButtonText(btnName);
            cityDialogFragment.setButtonClickListener(btnClickListener);
            cityDialogFragment.setSelectCallback(this);
            FragmentTransaction bankNameDialogTransaction = activity.getSupportFragmentManager().beginTransaction();
            Fragment preFragment = activity.getSupportFragmentManager().findFragmentByTag("showSelectCityDialogFragment");
            if (null != preFragment) {
                bankNameDialogTransaction.remove(preFragment);
            }
            bankNameDialogTransaction.addToBackStack((String) null);
            cityDialogFragment.show(bankNameDialogTransaction, "showSelectCityDialogFragment");
        }
        return cityDialogFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        settingsHost = (LoadingDialogController) context;
    }

    @Override
    public void onDestroy() {
        // Both lists are cleared and dropped along with the fragment. Any later list response
        // builds bankList again from a new ArrayList.
        if (null != bankList) {
            bankList.clear();
            bankList = null;
        }
        if (null != cityList) {
            cityList.clear();
            cityList = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBankSelected(BankInfo bankInfo) {
        // The bank code is placed in the tag next to the displayed name, so the visible text and
        // its code are always set together from the same BankInfo.
        if (null != bankNameText) {
            bankNameText.setText(bankInfo.getBankName());
            bankNameText.setTag(bankInfo.getBankCode());
        }
        if (null != bankNameDialog) {
            bankNameDialog.dismiss();
            bankNameDialog = null;
        }
    }

    /**
     * Acts only when isVisible() is true. Choosing a province resets the city to its prompt text, so a
     * city from the previous province is never kept.
     */
    @Override
    public void onSecondOptionSelected(String province) {
        if (isVisible()) {
            if (null != this.provinceText) {
                this.provinceText.setText(province);
            }
            if (cityText != null) {
                // The city is reset to the prompt string and the content color, and the field is
                // enabled, so the city picker can now be opened for the newly chosen province.
                cityText.setText(AppUtils.getStringSafe(getContext(), R.string.my_centre_setting_bankmanager_city));
                cityText.setEnabled(true);
                cityText.setTextColor(AppUtils.getColorSafe(getContext(), R.color.content_text));
            }
            if (null != this.cityDialog) {
                cityDialog.dismiss();
                cityDialog = null;
            }
        }
    }

    /**
     * Acts only when isVisible() is true; shows the chosen city and closes the city picker.
     */
    @Override
    public void onBankOptionSelected(String city) {
        if (isVisible()) {
            if (null != this.cityText) {
                this.cityText.setText(city);
            }
            if (null != this.cityDialog) {
                this.cityDialog.dismiss();
                this.cityDialog = null;
            }
        }
    }


    /**
     * Maps each province or region name to the city names offered under it. A WeakHashMap does not
     * keep insertion order, so iterating it will not follow the order of the entries below.
     */
    static final Map<String, String[]> provinceCities = new WeakHashMap<>();

    static {
        // The map is filled once, when the class is loaded. Looking up a name that is not listed
        // here returns null from Map.get.
        provinceCities.put("北京市", new String[]{"东城", "西城", "崇文", "宣武", "朝阳", "丰台", "石景山", "海淀", "门头沟", "房山", "通州", "顺义", "昌平", "大兴", "平谷", "怀柔", "密云", "延庆"});
        provinceCities.put("上海市", new String[]{"黄浦", "卢湾", "徐汇", "长宁", "静安", "普陀", "闸北", "虹口", "杨浦", "闵行", "宝山", "嘉定", "浦东", "金山", "松江", "青浦", "南汇", "奉贤", "崇明"});
        provinceCities.put("天津市", new String[]{"和平", "东丽", "河东", "西青", "河西", "津南", "南开", "北辰", "河北", "武清", "红挢", "塘沽", "汉沽", "大港", "宁河", "静海", "宝坻", "蓟县"});
        provinceCities.put("重庆市", new String[]{"万州", "涪陵", "渝中", "大渡口", "江北", "沙坪坝", "九龙坡", "南岸", "北碚", "万盛", "双挢", "渝北", "巴南", "黔江", "长寿", "綦江", "潼南", "铜梁", "大足", "荣昌", "壁山", "梁平", "城口", "丰都", "垫江", "武隆", "忠县", "开县", "云阳", "奉节", "巫山", "巫溪", "石柱", "秀山", "酉阳", "彭水", "江津", "合川", "永川", "南川"});
        provinceCities.put("河北省", new String[]{"石家庄", "邯郸", "邢台", "保定", "张家口", "承德", "廊坊", "唐山", "秦皇岛", "沧州", "衡水"});
        provinceCities.put("山西省", new String[]{"太原", "大同", "阳泉", "长治", "晋城", "朔州", "吕梁", "忻州", "晋中", "临汾", "运城"});
        provinceCities.put("内蒙古自治区", new String[]{"呼和浩特", "包头", "乌海", "赤峰", "呼伦贝尔盟", "阿拉善盟", "哲里木盟", "兴安盟", "乌兰察布盟", "锡林郭勒盟", "巴彦淖尔盟", "伊克昭盟"});
        provinceCities.put("辽宁省", new String[]{"沈阳", "大连", "鞍山", "抚顺", "本溪", "丹东", "锦州", "营口", "阜新", "辽阳", "盘锦", "铁岭", "朝阳", "葫芦岛"});
        provinceCities.put("吉林省", new String[]{"长春", "吉林", "四平", "辽源", "通化", "白山", "松原", "白城", "延边"});
        provinceCities.put("黑龙江省", new String[]{"哈尔滨", "齐齐哈尔", "牡丹江", "佳木斯", "大庆", "绥化", "鹤岗", "鸡西", "黑河", "双鸭山", "伊春", "七台河", "大兴安岭"});
        provinceCities.put("江苏省", new String[]{"南京", "镇江", "苏州", "南通", "扬州", "盐城", "徐州", "连云港", "常州", "无锡", "宿迁", "泰州", "淮安"});
        provinceCities.put("浙江省", new String[]{"杭州", "宁波", "温州", "嘉兴", "湖州", "绍兴", "金华", "衢州", "舟山", "台州", "丽水"});
        provinceCities.put("安徽省", new String[]{"合肥", "芜湖", "蚌埠", "马鞍山", "淮北", "铜陵", "安庆", "黄山", "滁州", "宿州", "池州", "淮南", "巢湖", "阜阳", "六安", "宣城", "亳州"});
        provinceCities.put("福建省", new String[]{"福州", "厦门", "莆田", "三明", "泉州", "漳州", "南平", "龙岩", "宁德"});
        provinceCities.put("江西省", new String[]{"南昌市", "景德镇", "九江", "鹰潭", "萍乡", "新馀", "赣州", "吉安", "宜春", "抚州", "上饶"});
        provinceCities.put("山东省", new String[]{"济南", "青岛", "淄博", "枣庄", "东营", "烟台", "潍坊", "济宁", "泰安", "威海", "日照", "莱芜", "临沂", "德州", "聊城", "滨州", "菏泽"});
        provinceCities.put("河南省", new String[]{"郑州", "开封", "洛阳", "平顶山", "安阳", "鹤壁", "新乡", "焦作", "濮阳", "许昌", "漯河", "三门峡", "南阳", "商丘", "信阳", "周口", "驻马店", "济源"});
        provinceCities.put("湖北省", new String[]{"武汉", "宜昌", "荆州", "襄樊", "黄石", "荆门", "黄冈", "十堰", "恩施", "潜江", "天门", "仙桃", "随州", "咸宁", "孝感", "鄂州"});
        provinceCities.put("湖南省", new String[]{"长沙", "常德", "株洲", "湘潭", "衡阳", "岳阳", "邵阳", "益阳", "娄底", "怀化", "郴州", "永州", "湘西", "张家界"});
        provinceCities.put("广东省", new String[]{"广州", "深圳", "珠海", "汕头", "东莞", "中山", "佛山", "韶关", "江门", "湛江", "茂名", "肇庆", "惠州", "梅州", "汕尾", "河源", "阳江", "清远", "潮州", "揭阳", "云浮"});
        provinceCities.put("广西壮族自治区", new String[]{"南宁", "柳州", "桂林", "梧州", "北海", "防城港", "钦州", "贵港", "玉林", "南宁地区", "柳州地区", "贺州", "百色", "河池"});
        provinceCities.put("海南省", new String[]{"海口", "三亚"});
        provinceCities.put("四川省", new String[]{"成都", "绵阳", "德阳", "自贡", "攀枝花", "广元", "内江", "乐山", "南充", "宜宾", "广安", "达川", "雅安", "眉山", "甘孜", "凉山", "泸州"});
        provinceCities.put("贵州省", new String[]{"贵阳", "六盘水", "遵义", "安顺", "铜仁", "黔西南", "毕节", "黔东南", "黔南"});
        provinceCities.put("云南省", new String[]{"昆明", "大理", "曲靖", "玉溪", "昭通", "楚雄", "红河", "文山", "思茅", "西双版纳", "保山", "德宏", "丽江", "怒江", "迪庆", "临沧"});
        provinceCities.put("西藏自治区", new String[]{"拉萨", "日喀则", "山南", "林芝", "昌都", "阿里", "那曲"});
        provinceCities.put("陕西省", new String[]{"西安", "宝鸡", "咸阳", "铜川", "渭南", "延安", "榆林", "汉中", "安康", "商洛"});
        provinceCities.put("甘肃省", new String[]{"兰州", "嘉峪关", "金昌", "白银", "天水", "酒泉", "张掖", "武威", "定西", "陇南", "平凉", "庆阳", "临夏", "甘南"});
        provinceCities.put("宁夏回族自治区", new String[]{"银川", "石嘴山", "吴忠", "固原"});
        provinceCities.put("青海省", new String[]{"西宁", "海东", "海南", "海北", "黄南", "玉树", "果洛", "海西"});
        provinceCities.put("新疆维吾尔族自治区", new String[]{"乌鲁木齐", "石河子", "克拉玛依", "伊犁", "巴音郭勒", "昌吉", "克孜勒苏柯尔克孜", "博尔塔拉", "吐鲁番", "哈密", "喀什", "和田", "阿克苏"});
        provinceCities.put("香港特别行政区", new String[]{"香港特别行政区"});
        provinceCities.put("澳门特别行政区", new String[]{"澳门特别行政区"});
        provinceCities.put("台湾省", new String[]{"台北", "高雄", "台中", "台南", "屏东", "南投", "云林", "新竹", "彰化", "苗栗", "嘉义", "花莲", "桃园", "宜兰", "基隆", "台东", "金门", "马祖", "澎湖"});
        provinceCities.put("其它", new String[]{"北美洲", "南美洲", "亚洲", "非洲", "欧洲", "大洋洲"});
    }
}
