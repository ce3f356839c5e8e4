package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.entity.CountedRecord;

import java.util.ArrayList;

/**
 * Adapter for the order report list, with one text row per CountedRecord.
 */
class OrderReportAdapter extends ArrayAdapter<CountedRecord> {
    final AgentManagerFragment fragment;
    public OrderReportAdapter(AgentManagerFragment agentFragment, ArrayList<CountedRecord> records) {
        // Passes 0 as the layout resource because getView inflates its own row layout.
        super(agentFragment.getActivity(), 0, records);
        fragment = agentFragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        CountedRecord record = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Inflated with no parent, so root layout params in the row XML are not applied.
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_user_centre_order_report, null);
        }
        // Lookup view for data population
        TextView orderRecord = (TextView) convertView.findViewById(R.id.item_record);
        // Populate the data into the template view using the data object
        orderRecord.setText(record.getValue());
        // Return the completed view to render on screen
        return convertView;
    }
}
