/*
 * Menu of report screens: each row is a RankedRecord that pairs a title string with the layout id
 * of its report. The host activity must implement ReportItemCallback; onAttach stores it, and a
 * row click passes it the chosen record. The adapter is refreshed on resume and whenever an
 * activity result arrives.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.entity.RankedRecord;

import java.util.ArrayList;

public class OrderReportFragment extends ListFragment {
    private static final String TAG = OrderReportFragment.class.getSimpleName();
    private View rootView;
    private ReportItemCallback listener;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of these adds is the row order on screen.
        ArrayList<RankedRecord> list = new ArrayList<>();
        list.add(new RankedRecord(getString(R.string.game_record), R.layout.fragment_user_centre_game_record));
        list.add(new RankedRecord(getString(R.string.title_text_lottery_report), R.layout.lottery_report_fragment));
        list.add(new RankedRecord(getString(R.string.title_text_withdraw_deposit_record), R.layout.withdraw_deposit_record_fragment));
        list.add(new RankedRecord(getString(R.string.personal_account_change_title), R.layout.personal_account_change_record_fragment));
        setListAdapter(new ReportItemAdapter(this, list));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The default ListFragment view is returned unchanged; rootView only keeps a reference to
        // it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The getDrawable overload with a theme argument exists from Lollipop on, so older
        // releases use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getListView().setDivider(getResources().getDrawable(R.color.main_divider_line, null));
        } else {
            getListView().setDivider(getResources().getDrawable(R.color.main_divider_line));
        }
        // Divider height is in pixels, so the line is one pixel thick at any screen density.
        getListView().setDividerHeight(1);
    }

    @Override
    public void onListItemClick(final ListView l, final View v, final int position, final long id) {
        // position maps straight into the list built in onCreate.
        RankedRecord rank = ((ReportItemAdapter) getListAdapter()).getItem(position);
        listener.onReportChosen(rank);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        ((ReportItemAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ReportItemAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity does not implement
        // ReportItemCallback.
        listener = (ReportItemCallback) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops holding the activity once detached.
        listener = null;
    }


}
