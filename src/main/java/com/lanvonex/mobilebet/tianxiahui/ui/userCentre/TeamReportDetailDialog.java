/*
 * Shows one team report row in a dialog with no title bar. setData must run before the dialog is
 * first shown, because onCreate copies each daily amount from the record map at that position into
 * its text view. The cancel button dismisses the dialog through DialogDismissListener.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TeamReportDetailDialog extends Dialog {

    private Context context;
    private TextView userNameText, rechargeText, withdrawText, consumptionText, rebateText,
        rewardText, activityText, profitText;
    private TextView cancelButton;

    /**
     * Held as the caller's list rather than a copy.
     */
    private ArrayList<HashMap<String, String>> records;
    private int position;

    public TeamReportDetailDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setData(int position, ArrayList<HashMap<String, String>> records) {
        this.records = records;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because Android requires window features to be set
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_team_report_detail, null);

        userNameText = (TextView) layout.findViewById(R.id.name);
        rechargeText = (TextView) layout.findViewById(R.id.recharge);
        withdrawText = (TextView) layout.findViewById(R.id.withdraw);
        consumptionText = (TextView) layout.findViewById(R.id.consumption);
        rebateText = (TextView) layout.findViewById(R.id.rebate);
        rewardText = (TextView) layout.findViewById(R.id.reward);
        activityText = (TextView) layout.findViewById(R.id.activity);
        profitText = (TextView) layout.findViewById(R.id.profit);
        cancelButton = (TextView) layout.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new DialogDismissListener(this));

        // Values are shown as the raw strings from the map. A missing key passes null, which
        // TextView shows as empty text.
        userNameText.setText(records.get(position).get("userName"));
        rechargeText.setText(records.get(position).get("dayRechargeMoney"));
        withdrawText.setText(records.get(position).get("dayDrawRechargeMoney"));
        consumptionText.setText(records.get(position).get("dayEnsureConsumpMoney"));
        rebateText.setText(records.get(position).get("dayCommissionMoney"));
        rewardText.setText(records.get(position).get("dayIncomeMoney"));
        activityText.setText(records.get(position).get("dayActivitiesMoney"));
        // The profit is not read from the map; AppUtils.getDayTotalAmountSecond computes it from
        // the whole list and the position.
        profitText.setText(AppUtils.getDayTotalAmountSecond(records, position));

        setContentView(layout);
    }
}
