package com.lanvonex.mobilebet.tianxiahui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AddGameCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.UcNoticeManager;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.BannerViewFactory;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BulletinListResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.Bulletin;
import com.lanvonex.mobilebet.tianxiahui.model.entity.UserNotice;

/**
 * Bottom tab bar. It also fetches the bulletin list and shows a badged user-centre icon while a
 * bulletin is missing from the stored notices, or the QR code or share entry has not been clicked.
 */
public class MainBottombarFragment extends Fragment implements RequestCallback {
	private static final String TAG = MainBottombarFragment.class
			.getSimpleName();
	private TextView homeTab;
	private TextView gameTab;
	private TextView noticeTab;
	private TextView centreTab;
	/**
	 * refreshCentreIcon reads this to pick the selected or normal centre icon, so it must be
	 * updated before that call.
	 */
	private int selectedTab = R.id.bottom_home_tv;
	private View.OnClickListener tabClickListener = null;
	AddGameCallback activityCallback = null;
	private UcNoticeManager accountManager;

	private void createTabListener() {
		tabClickListener = new BottomBarClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		accountManager = UcNoticeManager.getInstance(getContext());
		if (!getActivity().isFinishing()) {
			AppUtils.sendDefaultRequest(new HttpApi(TAG), this);
		}
		createTabListener();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bottom_fragment, container, false);
		homeTab = (TextView) view.findViewById(R.id.bottom_home_tv);
		gameTab = (TextView) view.findViewById(R.id.bottom_game_tv);
		noticeTab = (TextView) view.findViewById(R.id.bottom_notice_tv);
		centreTab = (TextView) view.findViewById(R.id.bottom_my_centre_tv);
		// The listener is attached as it stands at this point. If createTabListener has not run
		// yet, the tabs get null and do not respond to clicks.
		homeTab.setOnClickListener(tabClickListener);
		gameTab.setOnClickListener(tabClickListener);
		noticeTab.setOnClickListener(tabClickListener);
		centreTab.setOnClickListener(tabClickListener);
		updateTabSelection(R.id.bottom_home_tv);
		return view;
	}

	public void selectNoticeTab() {
		updateTabSelection(R.id.bottom_notice_tv);
	}

	public void selectHomeTab() {
		updateTabSelection(R.id.bottom_home_tv);
	}

	/**
	 * The switch sets drawables only for the home, game and notice tabs. The centre tab's drawable
	 * comes from refreshCentreIcon at the end. An unknown id still updates selectedTab but leaves
	 * the colours as they were.
	 */
	void updateTabSelection(int buttonId) {
		selectedTab = buttonId;
		switch (buttonId) {
		case R.id.bottom_home_tv:
			homeTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(getActivity(),
					R.drawable.img_home_select), null, null);
			homeTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.text_color_green));
			gameTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(getActivity(),
					R.drawable.img_game_normal), null, null);
			gameTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.main_bottom_text));
			noticeTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(getActivity(),
					R.drawable.img_notice_normal), null, null);
			noticeTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.main_bottom_text));
			centreTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.main_bottom_text));
			break;
		case R.id.bottom_game_tv:
			homeTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(getActivity(),
					R.drawable.img_home_normal), null, null);
			homeTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.main_bottom_text));
			gameTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(getActivity(),
					R.drawable.img_game_select), null, null);
			gameTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.text_color_green));
			noticeTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(getActivity(),
					R.drawable.img_notice_normal), null, null);
			noticeTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.main_bottom_text));
			centreTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.main_bottom_text));
			break;
		case R.id.bottom_notice_tv:
			homeTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(getActivity(),
					R.drawable.img_home_normal), null, null);
			homeTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.main_bottom_text));
			gameTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(getActivity(),
					R.drawable.img_game_normal), null, null);
			gameTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.main_bottom_text));
			noticeTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(getActivity(),
					R.drawable.img_notice_select), null, null);
			noticeTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.text_color_green));
			centreTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.main_bottom_text));
			break;
		case R.id.bottom_my_centre_tv:
			homeTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(getActivity(),
					R.drawable.img_home_normal), null, null);
			homeTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.main_bottom_text));
			gameTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(getActivity(),
					R.drawable.img_game_normal), null, null);
			gameTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.main_bottom_text));
			noticeTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(getActivity(),
					R.drawable.img_notice_normal), null, null);
			noticeTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.main_bottom_text));
			centreTab.setTextColor(AppUtils.getColorSafe(getActivity(),
					R.color.text_color_green));
			break;
		default:
			break;
		}
		refreshCentreIcon();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException if the host does not implement AddGameCallback. MainActivity
		// does.
		activityCallback = (AddGameCallback) context;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		activityCallback = null;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			refreshCentreIcon();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshCentreIcon();
	}

	public void refreshCentreIcon() {
		boolean qrCodeClicked = AppSettings.isQrCodeClicked();
		boolean shareAppClicked = AppSettings.isShareAppClicked();
		// show the badged icon while there is something unread or not yet tried
		if (AppState.isOffline || !qrCodeClicked || !shareAppClicked) {
			if (selectedTab == R.id.bottom_my_centre_tv) {
				centreTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(
						getActivity(), R.drawable.img_centre_select_notice), null, null);
			} else {
				centreTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(
						getActivity(), R.drawable.img_centre_normal_notice), null, null);
			}
		} else {
			if (selectedTab == R.id.bottom_my_centre_tv) {
				centreTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(
						getActivity(), R.drawable.img_centre_select), null, null);
			} else {
				centreTab.setCompoundDrawables(null, BannerViewFactory.getDrawable(
						getActivity(), R.drawable.img_centre_normal), null, null);
			}
		}
	}

	/**
	 * A failed request leaves AppState.isOffline and the badge as they were.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {

	}

	@Override
	public void onResponse(Object response) {
		if (response instanceof BulletinListResponse) {
			BulletinListResponse bulletinListResponse = (BulletinListResponse) response;
			// Only the "000000" status is handled. Any other status leaves the badge state
			// untouched.
			if (bulletinListResponse.getStatusCode().equals("000000")) {
				// A non-empty bulletin list with no stored notices skips the comparison and goes
				// straight to the badge branch below.
				if (bulletinListResponse.getBulletinList().isEmpty()
						|| !accountManager.getNotices().isEmpty()) {
					for (Bulletin bulletin : bulletinListResponse
							.getBulletinList()) {
						boolean flag = false;
						for (UserNotice notice : accountManager.getNotices()) {
							// A bulletin counts as seen only when both its id and its publish date
							// match one stored notice. With three bulletins and stored notices for
							// the first two, the third sets the flag and the method returns.
							if (bulletin.getId().equals(notice.getNoticeDd())
									&& bulletin.getPublishDate().equals(
											notice.getNoticeDate())) {
								flag = true;
								break;
							}
						}
						if (!flag) {
							// isOffline changes only when isVisible() holds. Otherwise the method returns
							// with the flag unchanged.
							if (isVisible()) {
								AppState.isOffline = true;
								refreshCentreIcon();
							}
							return;
						}
					}
					// Reached when every bulletin matched, including an empty list, so the badge
					// flag is cleared.
					AppState.isOffline = false;
					if (getActivity() != null && !getActivity().isFinishing()) {
						refreshCentreIcon();
					}
				} else {
					if (isVisible()) {
						AppState.isOffline = true;
						refreshCentreIcon();
					}
				}
			}
		}
	}

}
