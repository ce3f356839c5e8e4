/*
 * Dialog that shows one day of the report: the date, the recharge, withdraw, consumption,
 * commission, income and activity amounts, and a profit value. It reads the shared records list at
 * the given position when the dialog is first created. Because of this, setReportData must be
 * called before the dialog is shown, and the cancel text dismisses it.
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

public class LotteryReportDetailDialog extends Dialog {

	private Context context;
	private ArrayList<HashMap<String, String>> records;
	private int position;
	private TextView dateText;
	private TextView saveText;
	private TextView withdrawText;
	private TextView consumptionText;
	private TextView rebateText;
	private TextView rewardText;
	private TextView activityText;
	private TextView profitText;
	private TextView cancelButton;

	public LotteryReportDetailDialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Stores the list by reference and the row index. onCreate reads both, so calling this after
	 * the dialog has been created does not refresh the shown text.
	 */
	public void setReportData(int position, ArrayList<HashMap<String, String>> records) {
		this.records = records;
		this.position = position;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to come before setContentView, or the window would already have its features
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent because the dialog window becomes its container through
		// setContentView.
		View layoutView = inflater.inflate(R.layout.dialog_lottery_report_detail, null);

		dateText = (TextView) layoutView.findViewById(R.id.date);
		saveText = (TextView) layoutView.findViewById(R.id.save);
		withdrawText = (TextView) layoutView.findViewById(R.id.withdraw);
		consumptionText = (TextView) layoutView.findViewById(R.id.consumption);
		rebateText = (TextView) layoutView.findViewById(R.id.rebate);
		rewardText = (TextView) layoutView.findViewById(R.id.reward);
		activityText = (TextView) layoutView.findViewById(R.id.activity);
		profitText = (TextView) layoutView.findViewById(R.id.profit);
		cancelButton = (TextView) layoutView.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new LotteryReportDetailDismissListener(this));

		// A missing key gives null, and the field then shows no text.
		dateText.setText(records.get(position).get("statDate"));
		saveText.setText(records.get(position).get("dayRechargeMoney"));
		withdrawText.setText(records.get(position).get("dayDrawRechargeMoney"));
		consumptionText.setText(records.get(position).get("dayEnsureConsumpMoney"));
		rebateText.setText(records.get(position).get("dayCommissionMoney"));
		rewardText.setText(records.get(position).get("dayIncomeMoney"));
		activityText.setText(records.get(position).get("dayActivitiesMoney"));
		// Profit is not a stored field; AppUtils derives it from the list and the position.
		profitText.setText(AppUtils.getDayTotalAmountSecond(this.records, position));

		setContentView(layoutView);

	}

}
