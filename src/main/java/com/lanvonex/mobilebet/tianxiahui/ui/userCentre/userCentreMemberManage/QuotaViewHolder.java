/*
 * Holds the views of one quota row: three texts set by QuotaAdapter and two inputs for increase
 * and reduce amounts, which QuotaConfirmListener reads through the trimmed getters.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMemberManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

class QuotaViewHolder extends RecyclerView.ViewHolder {

    final   QuotaAdapter adapter;
    TextView levelText;
    TextView mineLeftText;
    TextView subLeftText;
    EditText increaseEdit;
    EditText reduceEdit;

    public QuotaViewHolder(QuotaAdapter adapter,View itemView) {
        super(itemView);
        this.adapter = adapter;
        levelText = (TextView) itemView.findViewById(R.id.tvLevel);
        mineLeftText = (TextView) itemView.findViewById(R.id.tvMineLeft);
        subLeftText = (TextView) itemView.findViewById(R.id.tvSubLeft);
        increaseEdit = (EditText) itemView.findViewById(R.id.etIncrease);
        reduceEdit = (EditText) itemView.findViewById(R.id.etReduce);
        // The watchers are attached once, when the holder is created, and stay with it when it is
        // rebound to other positions.
        increaseEdit.addTextChangedListener(new IncreaseTextWatcher(this, adapter));
        reduceEdit.addTextChangedListener(new ReduceTextWatcher(this, adapter));
    }

    /**
     * Trimmed, so input made only of spaces counts as empty in the confirm check.
     */
    public String getIncreaseText(){
        return increaseEdit.getText().toString().trim();
    }

    public String getReduceText(){
        return reduceEdit.getText().toString().trim();
    }
}
