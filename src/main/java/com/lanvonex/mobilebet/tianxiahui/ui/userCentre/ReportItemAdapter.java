/*
 * List adapter that shows each RankedRecord's value in a single text view, using
 * OrderReportFragment's activity for inflation.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.entity.RankedRecord;

import java.util.ArrayList;

class ReportItemAdapter extends ArrayAdapter<RankedRecord> {
    final OrderReportFragment fragment;

    public ReportItemAdapter(OrderReportFragment f, ArrayList<RankedRecord> records) {
        // Resource id 0 is passed because getView inflates its own row layout instead of using
        // ArrayAdapter's default.
        super(f.getActivity(), 0, records);
        fragment = f;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused when the list hands back a convertView, so only a fresh row is inflated;
        // the text is still reset on every call.
        if (convertView == null) {
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_user_centre_order_report, null);
        }

        RankedRecord c = getItem(position);
        TextView record = (TextView) convertView.findViewById(R.id.item_record);
        record.setText(c.getValue());

        return convertView;
    }
}
