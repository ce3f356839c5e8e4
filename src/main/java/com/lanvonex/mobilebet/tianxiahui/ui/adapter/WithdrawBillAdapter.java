/*
 * Withdrawal bill list that reuses WithdrawDepositRecordAdapter unchanged, so bills use the same
 * row layout, binding and click handling as withdraw records.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.content.Context;

import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.PositionCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class WithdrawBillAdapter extends WithdrawDepositRecordAdapter {

    public WithdrawBillAdapter(Context context,
                               ArrayList<HashMap<String, String>> bills, PositionCallback listener) {
        super(context, bills, listener);
    }

}
