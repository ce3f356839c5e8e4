/*
 * Polls the server in the background, but only while the network is up and the session is valid,
 * and turns the replies into app state updates, notifications and toasts. setAlarm schedules the
 * service and saves an on/off flag, which StartupReceiver later reads to restore the alarm.
 * isAlarmSet checks whether the pending alarm exists. onResponse sorts replies by type: a
 * WithdrawInfo reply is parsed into BetSlip records, which feed analytics, one notification per
 * slip and one combined toast, while the two list replies refresh cached lottery data and the open
 * codes. Notifications go out as an ordered broadcast, and NotificationReceiver finishes it.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.serviceReceiver;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.HitBuilders;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.BetSlip;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LotteryListResponse2;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.OpenCodeListResponse2;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.WithdrawInfo;
import com.lanvonex.mobilebet.tianxiahui.ui.MainActivity;
import com.lanvonex.mobilebet.tianxiahui.ui.loginFragment.LoginActivity;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;

/**
 * Started by a repeating alarm. Each run sends three requests, and their replies come back through
 * onResponse or onErrorResponse.
 */
public class NewLotteryPollService extends IntentService implements RequestCallback
{
	/**
	 * The same string names the worker thread through super(TAG), is given to HttpApi's
	 * constructor, and is passed to cancelRequests when polling is forced to stop.
	 */
	private static final String TAG = NewLotteryPollService.class.getSimpleName();
	/**
	 * Static, so the count is shared across all slips and continues from one batch to the next.
	 */
	private static int notificationCounter = 1;
	/**
	 * Created lazily on the first run that passes the checks, then reused while this service
	 * instance lives; it is reset to null on a forced logout, so the next run builds a new one.
	 */
	private HttpApi poller;
	
	public NewLotteryPollService()
	{
		super(TAG);
	}
	

	/**
	 * When the device is offline or the session is invalid, the run ends with no request and no
	 * message; the repeating alarm triggers another attempt about ten seconds later.
	 */
	@Override
	protected void onHandleIntent(Intent intent)
	{
		//检测网络和连接状态，成功后才读取后台数据
		if (AppUtils.isNetworkAvailable(getApplicationContext()) && AppUtils.isSessionValid())
		{
			if ( poller == null)
			{
				poller = new HttpApi(TAG);
			}
			Log.e(TAG, "onHandleIntent: start get Date ~~~~");
			poller.flushDsData(AppState.userInfo.getUserId(), this);
			poller.getLotteryOpenTime("lottery", this);
			poller.getLotteryOpenCode(AppConfig.getLotteryIds(),this);
		}
	}
	
	/**
	 * Turns polling on or off and saves the choice. Both branches build the same PendingIntent, so
	 * turning it off cancels exactly the alarm that turning it on created.
	 */
	public static void setAlarm(Context context, boolean isOn)
	{
		Intent i = new Intent(context, NewLotteryPollService.class);
		// The request code is 0, the flags are 0 and the intent has no extras; isAlarmSet builds
		// an identical intent, so it matches this PendingIntent.
		PendingIntent pi = PendingIntent.getService(context, 0, i, 0);

		AlarmManager alarmManger = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (isOn)
		{
			// RTC fires on wall-clock time and does not wake a sleeping device; the first run is
			// due now, then one every 10000 ms (10 s).
			alarmManger.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 10000, pi);
		}
		else
		{
			alarmManger.cancel(pi);
			// Cancelling the PendingIntent as well as the alarm is what makes isAlarmSet return
			// false afterwards, because FLAG_NO_CREATE then finds no match.
			pi.cancel();
		}

		// commit() writes synchronously; StartupReceiver reads this "isAlarmSet"-style flag back
		// as "isAlarmOn", with a default of false.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("isAlarmOn", isOn).commit();
	}

	/**
	 * FLAG_NO_CREATE returns an existing matching PendingIntent or null and never creates one, so
	 * this checks for a live alarm and ignores the saved preference.
	 */
	public static boolean isAlarmSet(Context context)
	{
		Intent i = new Intent(context, NewLotteryPollService.class);
		PendingIntent pi = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_NO_CREATE);
		return pi != null;
	}
	
	@Override
	public void onErrorResponse(VolleyError error)
	{
		// Failures are only logged; the next alarm tick sends fresh requests.
		Log.e(TAG, "onErrorResponse: " + NetworkErrorHelper.getErrorMessage(error, getApplicationContext()));
	}

	@Override
	public void onResponse(Object response)
	{
        // When AppUtils.handleOtherDeviceLogin returns true, the pending requests tagged TAG are
        // cancelled and the poller is dropped; this response is still processed below if
        // isSessionValid allows it.
        if (AppUtils.handleOtherDeviceLogin(response, this))
        {
            //强制下线，停止轮询请求
            if (poller != null)
            {
                poller.cancelRequests(TAG);
                poller = null;
            }
        }
		if(AppUtils.isSessionValid())
		{
			Log.e(TAG, "onHandleIntent: END get Date ~~~~");
			if (response instanceof WithdrawInfo)
			{
                WithdrawInfo res = (WithdrawInfo) response;
                String statusCode = res.getStatusCode();
                // Any status other than "000000", null included, leaves AppState.lotteryInfo, the
                // slips and the balances unchanged.
                if (statusCode == null || !statusCode.equals("000000")){
                    return;
                }
				//无异常
                //更新余额和结果
                if (AppState.lotteryInfo != null)
                {
                    AppState.lotteryInfo = null;
                }
                AppState.lotteryInfo = res;
                if (!TextUtils.isEmpty(AppState.lotteryInfo.getPrompt())) {
                    // Records are separated by "&" and fields by "^". For example,
                    // "A1^2^10.5^0.1^12:00^X^null" gives order A1, status 成功, "金额:10.5",
                    // "手续费:0.1", "时间:12:00", play X and empty content.
                    String[] lines = AppState.lotteryInfo.getPrompt().split("&");
                    ArrayList<BetSlip> list = new ArrayList<>();

                    if (lines.length > 0) {
                        for (String line : lines) {
                            // A record with fewer than seven fields throws
                            // ArrayIndexOutOfBoundsException, and a non-numeric amount field makes
                            // parseDouble throw NumberFormatException. Either one stops the rest
                            // of onResponse.
                            String[] fields = line.split("\\^");
                            //字段：订单号^状态(2为成功)^金额^手续费^时间^玩法ID^提示
                            BetSlip slip = new BetSlip();
                            slip.setOrderId(fields[0]);
                            String status = fields[1].equals("2") ? "成功" : "失败";
                            slip.setStatus(status);
                            slip.setAmount("金额:" + fields[2]);
                            slip.setWinAmount("手续费:" + fields[3]);
                            slip.setIssue("时间:" + fields[4]);
                            slip.setPlayName(fields[5]);
                            slip.setBetContent(fields[6].equals("null") ? "" : "提示:" + fields[6]);
                            // Arguments in order: raw amount, play name as id, status as
                            // couponCode, order id as shippingId, app name as affiliation, order
                            // id as prodName, and play name plus time as action.
                            trackPurchase(Double.parseDouble(fields[2]), slip.getPlayName(),
                                    slip.getStatus(), slip.getOrderId(), AppUtils.getStringSafe(this, R.string.app_name),
                                    slip.getOrderId(), slip.getPlayName() + fields[4]);
                            list.add(slip);
                        }
                        // Runs only after every record has been parsed: one notification per slip
                        // first, then a single toast for the whole batch.
                        notifyLotteryResults(list);
                        showToast(list);
                    }
                }

                if (AppState.agentInfo != null)
                {
                    //更新本地余额
                    //同步服务器数据
                    AppState.agentInfo.getUserAccount().setBalance(AppState.lotteryInfo.getUserAccount().getBalance());
                    AppState.agentInfo.getUserAccount().setDividend(AppState.lotteryInfo.getUserAccount().getDividend());
                }

			}
			else if (response instanceof LotteryListResponse2)
			{
				LotteryListResponse2 rawData = (LotteryListResponse2) response;
				// A failed status leaves the cached list as it is and only logs the server's
				// message.
				if ("000000".equals(rawData.getStatusCode()))
				{
					//解析成功
                    AppUtils.updateCachedList((LotteryListResponse2) response);

				}
				else
				{
					//解析失败
					Log.e(TAG, "  " + rawData.getMessage());
				}
			}
			else if (response instanceof OpenCodeListResponse2)
			{
				OpenCodeListResponse2 res = (OpenCodeListResponse2) response;
				String statusCode = res.getStatusCode();
				// Status "999998" logs the user out. isSessionValid is then checked again below
				// before any codes are written.
				if ("999998".equals(statusCode) ) {
					AppUtils.logout(getApplicationContext());
				}
				// Clears the session's open-code list and refills it with the new codes. A null
				// code list or a non-success status leaves the list as it is.
				if ( "000000".equals(statusCode) && res.getCodeList() != null && AppUtils.isSessionValid())
				{
					//更新开奖号码列表
					AppState.session.getOpenCodeList().clear();
					AppState.session.getOpenCodeList().addAll(res.getCodeList());
				}
			}
		}

	}
	
	/**
	 * Sends one analytics event, with the amount used as both the product price and the
	 * transaction revenue. Given the caller's order, the product id and transaction id are the
	 * play name, the name is the status, and the category is the order id.
	 */
	private void trackPurchase
	(
		double amount,
		String id,
		String couponCode,
		String shippingId,
		String affiliation,
		String prodName,
		String action
	)
	{
		// The rounded value is the one used for the price and the revenue.
		amount = AppUtils.roundToFourDecimals(amount);
		// For ecommerce, transaction tracking and item impression measurement
		Product trans = new Product()
				.setId(id)
				.setName(couponCode)
				.setCategory(shippingId)
				.setBrand(affiliation)
				.setPrice(amount)
				.setQuantity(1);
		ProductAction prod = new ProductAction("purchase")
				.setTransactionId(id)
				.setTransactionRevenue(amount);
		HitBuilders.EventBuilder purchase = new HitBuilders.EventBuilder()
				.setCategory(prodName)
				.setAction(action)
				.addProduct(trans)
				.addImpression(trans, "资金修正")
				.setProductAction(prod);
		// Send
		Tracker t = MobileBetApplication.getInstance().getTracker();
		// The user id is attached only while AppState.userInfo is set; the currency is always sent
		// as CNY.
		if (AppState.userInfo != null)
		{
			t.set("&uid", AppState.userInfo.getUserId());
		}
		t.set("&cu", "CNY");
		t.send(purchase.build());
	}
	
	/**
	 * Joins every slip into one toast. Each entry puts order id, status, amount, fee, time, play
	 * and content on separate lines and ends with a space.
	 */
	private void showToast(ArrayList<BetSlip> list)
	{
		String msg = "";
		int index = 1;
		for (BetSlip it: list)
		{
			// The "n:" prefix is added only when the batch has more than one slip, e.g. "1:A1 …
			// 2:B7"; a single slip is shown without a number.
			if (list.size() > 1)
			{
				//发现多订单
				msg += (index++) + ":" + it.getOrderId()
						+ "\n"
						+ it.getStatus()
						+ "\n"
						+ it.getAmount()
						+ "\n"
						+ it.getWinAmount()
						+ "\n"
						+ it.getIssue()
						+ "\n"
						+ it.getPlayName()
						+ "\n"
						+ it.getBetContent()
						+ " ";
			}else{
				msg += it.getOrderId()
						+ "\n"
						+ it.getStatus()
						+ "\n"
						+ it.getAmount()
						+ "\n"
						+ it.getWinAmount()
						+ "\n"
						+ it.getIssue()
						+ "\n"
						+ it.getPlayName()
						+ "\n"
						+ it.getBetContent()
						+ " ";
			}
		}
		if (!TextUtils.isEmpty(msg))
		{
			//弹窗显示信息
			Toast t = CustomToast.createIconToast(getApplicationContext(), getString(R.string.app_name) + ":" + msg);
			// Places the toast at the top of the screen, shifted 32 px to the left.
			t.setGravity(Gravity.TOP, -32, 0);
			// Passes half the message length, so a longer batch gets a larger value; an
			// 80-character message passes 40.
			CustomToast.scheduleToastTimer(t, msg.length() / 2);
		}
	}

	/**
	 * Builds one notification per slip and hands each to the ordered broadcast without posting it
	 * directly. The tap target is chosen again for each slip from the current logout setting.
	 */
	private void notifyLotteryResults(ArrayList<BetSlip> list)
	{
		for (BetSlip it: list)
		{
			Intent i = new Intent();
			// A logged-out user who taps the notification goes to LoginActivity; everyone else
			// goes to MainActivity.
			if (AppSettings.isUserLogout())
			{
				i.setClass(this, LoginActivity.class);
			}
			else
			{
				i.setClass(this, MainActivity.class);
			}

			// CLEAR_TOP with SINGLE_TOP brings back an existing instance of the target activity
			// and removes the activities above it.
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PendingIntent pi = PendingIntent.getActivity(this, 0, i, 0);
			Notification notification;
			// Only the small icon depends on the API level: Android M and later use
			// noticefication_icon2. The text is the same on both branches.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				notification = new NotificationCompat
						.Builder(this)
						.setTicker(it.getOrderId())
						.setSmallIcon(R.drawable.noticefication_icon2)
						.setContentTitle(getString(R.string.app_name) + "新消息:" + it.getPlayName() + " " + it.getStatus())
						.setContentText(it.getAmount() + " " + it.getWinAmount() + " " + it.getIssue())
						.setContentIntent(pi).setAutoCancel(true).build();
			}
			else
			{
				notification = new NotificationCompat
						.Builder(this)
						.setTicker(it.getOrderId()).setSmallIcon(R.drawable.noticefication_icon)
						.setContentTitle(getString(R.string.app_name) + "新消息:" + it.getPlayName() + " " + it.getStatus())
						.setContentText(it.getAmount() + " " + it.getWinAmount() + " " + it.getIssue())
						.setContentIntent(pi).setAutoCancel(true).build();
			}

			// each result gets its own id so notifications do not replace each other
			// Posted by NotificationReceiver, last in this ordered broadcast, unless a visible
			// screen (VisibleFragment) has cancelled the result.
			Intent show = new Intent("com.lanvonex.mobilebet.tianxiahui.controller.serviceReceiver.SHOW_NOTIFICATION").setPackage(getPackageName());
			// Pre-increment makes ids start at 2. The count carries on into the next batch, so
			// later notifications do not reuse earlier ids.
			show.putExtra("REQUEST_CODE", ++notificationCounter).putExtra("NOTIFICATION", notification);
			sendOrderedBroadcast(show, "com.lanvonex.mobilebet.tianxiahui.controller.serviceReceiver.PRIVATE", null, null, Activity.RESULT_OK, null, null);
		}
	}


}
