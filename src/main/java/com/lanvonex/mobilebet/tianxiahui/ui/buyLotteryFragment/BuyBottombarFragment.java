/*
 * Drives the bottom bar of the lottery purchase screen, showing the selection summary, the cart
 * badge and whether the main button adds to the cart or places a quick bet. onCreate builds one
 * shared click listener, and onCreateView inflates the layout and attaches that listener to four
 * views. The host activity is kept as a BuyActionCallback between onAttach and onDetach. onResume
 * reads AppSettings to choose the mode, showing the quick-bet dialog once when the mode has never
 * been chosen. The host updates the text through showResult and updateCartCount.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

public class BuyBottombarFragment extends Fragment {
	private static final String TAG = BuyBottombarFragment.class.getSimpleName();
	private TextView countResultText;
	private TextView cartCountText;
	private RelativeLayout cartLayout;
	private Button okButton;
	private View.OnClickListener clickListener = null;
	/**
	 * clickListener stays null until onCreate runs; onCreateView passes it to four views, so it has to
	 * exist by then.
	 */
	private void initClickListener(){
		clickListener = new BuyBottombarClickListener(this);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initClickListener();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.bottom_buy_fragment,container,false);
		cartLayout = (RelativeLayout)rootView.findViewById(R.id.rltCart);
		countResultText = (TextView) rootView.findViewById(R.id.count_result_tv);
		cartCountText = (TextView) rootView.findViewById(R.id.bottom_cart_tv);
		TextView clearText = (TextView) rootView.findViewById(R.id.bottom_clear_tv);
		TextView observeText = (TextView) rootView.findViewById(R.id.bottom_machine_tv);
		ImageButton buyCart = (ImageButton) rootView.findViewById(R.id.bottom_cart_btn);
		okButton = (Button) rootView.findViewById(R.id.bottom_ok_tv);
		clearText.setOnClickListener(clickListener);
		observeText.setOnClickListener(clickListener);
		okButton.setOnClickListener(clickListener);
		buyCart.setOnClickListener(clickListener);
		return rootView;
	}


	/**
	 * True from onCreateView until the view is destroyed; the host can check this before calling
	 * methods that touch the view fields, which are null before onCreateView.
	 */
	boolean isReady(){
		return getView() != null;
	}

	public void showResult(int totalCount, double investedAmount){
		// Needs both a view and an attached activity, since it reads the string from the activity.
		countResultText.setText(getActivity().getString(R.string.buy_result_text,totalCount, AppUtils.formatNumber(".0000",investedAmount)));
	}

	/**
	 * Reads the shared AppConfig.buyCartItems; call after the cart changes, and only once
	 * onCreateView has set cartCountText.
	 */
	public void updateCartCount(){
		int cartSize = AppConfig.buyCartItems.size();
		// Caps the badge so it fits: 150 cart items show as "99+", while 42 shows as "42".
		if(cartSize > 99){
			cartCountText.setText((99) + "+");
		}
		else{
			cartCountText.setText(cartSize + "");
		}
	}
	BuyActionCallback host = null;
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Throws ClassCastException if the hosting activity does not implement BuyActionCallback,
		// so every host must implement it.
		host = (BuyActionCallback)context;
	}

	@Override
	public void onDetach() {
		// Dropped in onDetach so the fragment keeps no reference to the context.
		host = null;
		super.onDetach();
	}
	android.support.v7.app.AlertDialog dialog;
	@Override
	public void onResume() {
		super.onResume();
		// Quick-bet mode is re-applied on each resume, so changes made to the setting elsewhere
		// take effect on return.
		if(AppSettings.isQuickBet()){
			setQuickBetMode(true);
		}
		else{
			if(!AppSettings.isQuickBetDialogShowed()){
				// The mode is not set on this branch, so the bar keeps its inflated layout until
				// one of the dialog's listeners acts.
				dialog = DialogUtils.showQuickBetDialog(getContext(),
						new BottombarConfirmClickListener(BuyBottombarFragment.this),
						new BottombarCancelClickListener(BuyBottombarFragment.this));
				// Marked as shown right after it opens, so the dialog appears at most once across
				// resumes, even if it is dismissed without a choice.
				AppSettings.setQuickBetDialogShowed(true);
			}
			else{
				setQuickBetMode(false);
			}
		}
	}
	public void setQuickBetMode(boolean isActive){
		if(isActive){
			// INVISIBLE, not GONE, so the cart area keeps its space and the bar's layout does not
			// shift between modes.
			cartLayout.setVisibility(View.INVISIBLE);
			okButton.setText(R.string.quick_bet);
		}
		else{
			cartLayout.setVisibility(View.VISIBLE);
			okButton.setText(R.string.add_to_car);
		}
	}
}
