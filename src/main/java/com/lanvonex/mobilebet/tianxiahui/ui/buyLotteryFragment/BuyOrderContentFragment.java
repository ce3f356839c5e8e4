/*
 * Shows the shared cart in a RecyclerView through an OrderAdapter, installs the layout's toolbar
 * as the host's action bar, and handles the clear-all and two add buttons. The host context must
 * implement Refreshable: onAttach casts it, and clear-all calls refresh() after emptying the
 * static AppConfig.buyCartItems so other views of the same cart can update. onResume re-notifies
 * the adapter, so changes made to the shared cart while this screen was hidden show up when it
 * returns.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.ui.adapter.OrderAdapter;

public class BuyOrderContentFragment extends Fragment implements View.OnClickListener {

    /**
     * Created in onCreateView; onResume and onClick use it without a null check, so they rely on
     * the view having been built.
     */
    private OrderAdapter orderAdapter;
    /**
     * Any host that does not implement Refreshable makes the cast in onAttach throw
     * ClassCastException.
     */
    private Refreshable listener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_buy_order_content, container, false);

        // listener is set only in onAttach(Context); if that has not run yet, the adapter gets null.
        orderAdapter = new OrderAdapter(getContext(), listener);
        Button btnClearAll = (Button) v.findViewById(R.id.btn_clear_all_content);
        ImageButton jixuan = (ImageButton) v.findViewById(R.id.add_jixuan);
        ImageButton shouxuan = (ImageButton) v.findViewById(R.id.add_shouxuan);
        RecyclerView orderList = (RecyclerView) v.findViewById(R.id.order_list_recyclerView);
        orderList.setHasFixedSize(true);
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderList.setItemAnimator(new DefaultItemAnimator());
        orderList.setAdapter(orderAdapter);

        Toolbar toolbar = (Toolbar) v.findViewById(R.id.order_list_tool_bar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        btnClearAll.setOnClickListener(this);
        jixuan.setOnClickListener(this);
        shouxuan.setOnClickListener(this);

        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new ContentCloseListener(this));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the list from current data each time the fragment becomes visible again.
        orderAdapter.notifyDataSetChanged();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (Refreshable) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear_all_content:
                // Order matters: empty the shared cart, redraw the now-empty list, then tell the
                // host so its totals match.
                AppConfig.buyCartItems.clear();
                orderAdapter.notifyDataSetChanged();
                listener.refresh();
                break;
            // Both add buttons close the activity, returning to whatever screen started it.
            case R.id.add_jixuan:
                getActivity().finish();
                break;

            case R.id.add_shouxuan:
                getActivity().finish();
                break;
            default:
                break;
        }
    }


}
