package com.lanvonex.mobilebet.tianxiahui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsActivity;
import com.lanvonex.mobilebet.tianxiahui.controller.AddGameCallback;
import com.lanvonex.mobilebet.tianxiahui.model.entity.RankedRecord;
import com.lanvonex.mobilebet.tianxiahui.ui.gameFragment.LotteryCentreFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.homeFragment.HomeAddMyGameFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.homeFragment.HomeFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.homeFragment.HomeFragmentActions;
import com.lanvonex.mobilebet.tianxiahui.ui.noticeFragment.NoticeFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.AccountChangeFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.GameRecordFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.LotteryReportFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.Reloadable;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.ReportItemCallback;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.UserCentreFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.WithdrawDepositRecordFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage.UCNoticeFragment;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

/**
 * Hosts one content page in main_fragmentContainer and one bottom bar in main_fragmentBottomBar.
 * backState decides where the back key goes.
 */
public class MainActivity extends VersionAnalyticsActivity implements
		AddGameCallback, HomeFragmentActions, ReportItemCallback, Reloadable {

	private final static String TAG = MainActivity.class.getSimpleName();
	private FragmentManager fragmentManager = null;
	private Fragment contentFragment = null;
	private Fragment bottomFragment = null;
	private FrameLayout bottomBarLayout;
	/**
	 * 0 means a top-level page. onAddGame sets 1, so back returns to the home page. onReportChosen
	 * and reload set 4, so back returns to the user centre.
	 */
	private int backState = 0;
	private long lastBackPressTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before findViewById, or bottomBarLayout is null.
		setContentView(R.layout.activity_main_fragment);
		MobileBetApplication.getInstance().registerActivity(this);
		bottomBarLayout = (FrameLayout) findViewById(R.id.main_fragmentBottomBar);
		initFragments();
	}

	/**
	 * "home_fragment" and "bottomBar_fragment" are the same tags the show methods look up, so
	 * these first instances are reused rather than built again.
	 */
	private void initFragments() {
		if (fragmentManager == null)
			fragmentManager = getSupportFragmentManager();
		Fragment homeFragment = fragmentManager.findFragmentByTag("home_fragment");
		if (homeFragment == null) {
			homeFragment = new HomeFragment();
			fragmentManager.beginTransaction().add(R.id.main_fragmentContainer, homeFragment, "home_fragment")
					.commit();
		}
		contentFragment = homeFragment;
		Fragment bottomBarFragment = fragmentManager.findFragmentByTag("bottomBar_fragment");
		if (bottomBarFragment == null) {
			bottomBarFragment = new MainBottombarFragment();
			fragmentManager.beginTransaction().replace(R.id.main_fragmentBottomBar, bottomBarFragment,
					"bottomBar_fragment").commit();
		}
		bottomFragment = bottomBarFragment;
	}

	@Override
	public void onBackPressed() {
		Log.e(TAG, "onBackPressed: Back = " + backState);
		switch (backState) {
		case 1: // add game
			onHomeSelected();
			backState = 0;
			break;
		case 2:
			onGameSelected();
			backState = 0;
			break;
		case 3:
			onNoticeSelected();
			backState = 0;
			break;
		case 4:
			onMyCentreSelected();
			backState = 0;
			break;
		default:
			// Two presses within 1000 ms leave the app. A press at 0 ms shows the toast, one at
			// 800 ms opens the home screen, and one at 1500 ms would show the toast again.
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastBackPressTime>1000) {
				CustomToast.createLotteryToast(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = currentTime;
			} else {
				AppState.debugMode=true;
				// move the app to the background by opening the home screen
				Intent intent = new Intent(Intent.ACTION_MAIN) ;
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addCategory(Intent.CATEGORY_HOME) ;
				// This opens the launcher. The activity is not finished and stays in its task.
				startActivity(intent);
			}
			break;
		}
	}

	public void showBottomBar() {
		bottomBarLayout.setVisibility(View.VISIBLE);
	}

	public void hideBottomBar() {
		bottomBarLayout.setVisibility(View.GONE);
	}

	/**
	 * contentFragment is updated before the commit, so it always names the page just requested. A
	 * call with the page already shown does nothing. The tag must match the string the callers
	 * look up, or a new instance is built on every visit.
	 */
	private void switchFragment(Fragment from, Fragment to, String tag) {
		if (contentFragment != to) {
			contentFragment = to;
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			if (to.isAdded()) {
				transaction.hide(from).show(to).commit();
			} else {
				transaction.hide(from).add(R.id.main_fragmentContainer, to, tag)
						.commit();
			}
		}
	}

	/**
	 * Same pattern as switchFragment, but it is tracked through bottomFragment and placed in
	 * main_fragmentBottomBar.
	 */
	private void switchBottomFragment(Fragment from, Fragment to, String tag) {
		if (bottomFragment != to) {
			bottomFragment = to;
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			if (!to.isAdded()) {
				transaction.hide(from).add(R.id.main_fragmentBottomBar, to, tag)
						.commit();
			} else {
				transaction.hide(from).show(to).commit();
			}
		}
	}

	@Override
	public void onAddGame() {
		Fragment fragment = fragmentManager
				.findFragmentByTag("home_add_my_game_fragment");
		if (fragment == null) {
			fragment = HomeAddMyGameFragment.newInstance();
		}
		// Makes the next back press return to the home page instead of starting the exit check.
		backState = 1;
		switchFragment(contentFragment, fragment,
				"home_add_my_game_fragment");
		hideBottomBar();
	}

	@Override
	public void onHomeSelected() {
		Fragment fragment = fragmentManager.findFragmentByTag("home_fragment");
		if (fragment == null) {
			fragment = new HomeFragment();
		}
		backState = 0;
		switchFragment(contentFragment, fragment,
				"home_fragment");

		Fragment bottomBarFragment = fragmentManager.findFragmentByTag("bottomBar_fragment");
		if (bottomBarFragment == null) {
			bottomBarFragment = new MainBottombarFragment();
		}
		switchBottomFragment(bottomFragment, bottomBarFragment,
				"bottomBar_fragment");

		showBottomBar();
	}

	@Override
	public void onGameSelected() {
		Fragment fragment = fragmentManager.findFragmentByTag("lottery_conter_fragment");
		if (fragment == null) {
			fragment = new LotteryCentreFragment();
		}
		backState = 0;
		switchFragment(contentFragment, fragment,
				"lottery_conter_fragment");

		Fragment bottomBarFragment = fragmentManager.findFragmentByTag("bottomBar_fragment");
		if (bottomBarFragment == null) {
			bottomBarFragment = new MainBottombarFragment();
		}
		switchBottomFragment(bottomFragment, bottomBarFragment,
				"bottomBar_fragment");

		showBottomBar();
	}

	@Override
	public void onNoticeSelected() {
		Fragment fragment = fragmentManager.findFragmentByTag("notice_fragment");
		if (fragment == null) {
			fragment = new NoticeFragment();
		}
		backState = 0;
		switchFragment(contentFragment, fragment,
				"notice_fragment");

		Fragment bottomBarFragment = fragmentManager.findFragmentByTag("bottomBar_fragment");
		if (bottomBarFragment == null) {
			bottomBarFragment = new MainBottombarFragment();
		}
		switchBottomFragment(bottomFragment, bottomBarFragment,
				"bottomBar_fragment");

		showBottomBar();
	}

	@Override
	public void onMyCentreSelected() {
		Fragment fragment = fragmentManager.findFragmentByTag("my_center_fragment");
		if (fragment == null) {
			fragment = new UserCentreFragment();
		}
		backState = 0;
		switchFragment(contentFragment, fragment,
				"my_center_fragment");

		Fragment bottomBarFragment = fragmentManager.findFragmentByTag("bottomBar_fragment");
		if (bottomBarFragment == null) {
			bottomBarFragment = new MainBottombarFragment();
		}
		switchBottomFragment(bottomFragment, bottomBarFragment,
				"bottomBar_fragment");

		showBottomBar();
		// The centre-tab badge is redrawn after the bottom bar switch, on whatever bottomFragment
		// now holds.
		if (bottomFragment != null
				&& bottomFragment instanceof MainBottombarFragment) {
			((MainBottombarFragment) bottomFragment).refreshCentreIcon();
		}
		trackPage("个人中心");
	}

	@Override
	public void close() {
		onHomeSelected();
	}

	@Override
	public void onSubFragmentClosed() {
		onMyCentreSelected();
	}

	@Override
	public void onReportChosen(RankedRecord rankedRecord) {
		backState = 4;
		hideBottomBar();
		// getRank() is compared with layout resource ids, so it must carry the layout id of the
		// wanted report. Any other value falls back to the user centre, which resets backState to
		// 0 and shows the bottom bar again.
		switch (rankedRecord.getRank()) {
		case R.layout.lottery_report_fragment:
			Fragment fragment = fragmentManager
					.findFragmentByTag(LotteryReportFragment.getClassTag());
			if (fragment == null) {
				fragment = new LotteryReportFragment();
			}
			switchFragment(contentFragment, fragment,
					LotteryReportFragment.getClassTag());
			break;

		case R.layout.fragment_user_centre_game_record:
			Fragment gameRecordFragment = fragmentManager
					.findFragmentByTag(GameRecordFragment.getClassTag());
			if (gameRecordFragment == null) {
				gameRecordFragment = new GameRecordFragment();
			}
			switchFragment(contentFragment, gameRecordFragment,
					GameRecordFragment.getClassTag());
			break;

		case R.layout.personal_account_change_record_fragment:
			Fragment accountChangeRecord = fragmentManager
					.findFragmentByTag(AccountChangeFragment.getTagName());

			if (accountChangeRecord == null) {
				accountChangeRecord = new AccountChangeFragment();
				// The type argument is set only on a newly built fragment. An instance found by
				// its tag keeps the arguments it already had.
				Bundle b = new Bundle();
				b.putInt("type", 1);
				accountChangeRecord.setArguments(b);
			}
			switchFragment(contentFragment, accountChangeRecord,
					AccountChangeFragment.getTagName());
			break;

		case R.layout.withdraw_deposit_record_fragment:
			Fragment detailRecord = fragmentManager
					.findFragmentByTag(WithdrawDepositRecordFragment.getTagName());
			if (detailRecord == null) {
				detailRecord = new WithdrawDepositRecordFragment();
			}
			switchFragment(contentFragment, detailRecord,
					WithdrawDepositRecordFragment.getTagName());
			break;
		default:
			onMyCentreSelected();
			break;
		}
	}

	@Override
	public void reload() {
		Fragment fragment = fragmentManager
				.findFragmentByTag(UCNoticeFragment.getTagName());
		if (fragment == null) {
			fragment = new UCNoticeFragment();
		}
		switchFragment(contentFragment, fragment, UCNoticeFragment.getTagName());

		backState = 4;
		hideBottomBar();
	}

	@Override
	public void onMoreLottery() {
		onNoticeSelected();
		Fragment tempFragment = fragmentManager.findFragmentByTag("bottomBar_fragment");
		// In this class only MainBottombarFragment is placed under this tag. Anything else there
		// would make the cast throw.
		if (tempFragment != null) {
			((MainBottombarFragment) tempFragment).selectNoticeTab();
		}
	}
}
