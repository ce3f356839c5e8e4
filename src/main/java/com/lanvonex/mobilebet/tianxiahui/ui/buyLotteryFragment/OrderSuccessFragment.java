/*
 * Shows a summary of a placed order from the host activity's intent extras "buy_car_lottery_id",
 * "buy_car_order_date" and "buy_car_money", and hands this fragment to the listener objects for
 * the toolbar back icon and two buttons. onCreateView inflates the layout and reads the lottery
 * extra; onActivityCreated then binds the views. The host must implement OrderCallback, which
 * onAttach casts it to.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

public class OrderSuccessFragment extends Fragment {

    private static final String TAG = OrderSuccessFragment.class.getSimpleName();
    private View rootView;
    String lotteryType;
    /**
     * Package-private, so other classes in this package can reach it.
     */
    OrderCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_success, container, false);
        // getStringExtra returns null when the extra is absent.
        lotteryType = getActivity().getIntent().getStringExtra("buy_car_lottery_id");
        return rootView;
    }

    /**
     * Uses the rootView set in onCreateView(LayoutInflater, ...), so that must run first.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.order_success_tool_bar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new OrderSuccessCloseListener(this));

        Button buyContinue = (Button) rootView.findViewById(R.id.continue_buy_btn);
        Button buyHistory = (Button) rootView.findViewById(R.id.buy_history_btn);
        buyContinue.setOnClickListener(new OrderSuccessDoneListener(this));
        // The history button is given an OrderSuccessCopyListener.
        buyHistory.setOnClickListener(new OrderSuccessCopyListener(this));

        TextView orderTypeText = (TextView) rootView.findViewById(R.id.lottery_type_text);
        TextView orderDateText = (TextView) rootView.findViewById(R.id.order_date_text);
        TextView moneyText = (TextView) rootView.findViewById(R.id.money_text);
        orderTypeText.setText(lotteryType);
        // String concatenation turns a missing extra into the text "null"; an extra of "123" shows
        // as "123期".
        orderDateText.setText(getActivity().getIntent().getStringExtra("buy_car_order_date") + "期");
        // An extra of "10" shows as "10元".
        moneyText.setText(getActivity().getIntent().getStringExtra("buy_car_money") + "元");

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement OrderCallback makes this cast throw ClassCastException;
        // OrderSuccessActivity implements it.
        listener = (OrderCallback) context;
    }

}
