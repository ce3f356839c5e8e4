/*
 * Withdraw record list that adds nothing to WithdrawDepositRecordAdapter. Its constructor only
 * forwards the context, records and callback.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.content.Context;

import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.PositionCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class WithdrawRecordAdapter extends WithdrawDepositRecordAdapter {

    public WithdrawRecordAdapter(Context context,
                                 ArrayList<HashMap<String, String>> records, PositionCallback listener) {
        super(context, records, listener);
    }
}
