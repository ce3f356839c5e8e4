/*
 * Builds the app's dialogs. The one-button and two-button builders configure a dialog fragment,
 * then in one transaction remove any fragment already held under the same tag, add a back-stack
 * entry and show the new one under that tag. showGuideTips shows a full-screen hint image at most
 * once per preference key through createFullScreenDialog, which sizes the window from
 * ScreenMetrics and so needs ScreenMetrics.loadDisplayMetrics to have run. The version-update,
 * progress and quick-bet builders use plain Dialog, ProgressDialog and AlertDialog objects and
 * take their button behaviour from the caller's listeners.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment.SSCDanShiWriteFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment.SSCFuShiFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment.SSCPlayTypeFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment.SSCZuXuanFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment.LoadingDialogFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment.OneBtnDialogFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment.OneBtnHtmlDialogFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment.TwoBtnDialogFragment;

public class DialogUtils {
	/**
	 * Like createOneBtnDialog, but the message is passed to setHtmlMessage and the dialog is
	 * tracked under its own tag.
	 */
	public static DialogFragment createOneBtnScrollDialog(FragmentActivity context, String title, String msg, boolean cancelable, String buttonTxt, View.OnClickListener btnListener){
		OneBtnHtmlDialogFragment oneBtnDialog = new OneBtnHtmlDialogFragment();
		if (oneBtnDialog != null){
			oneBtnDialog.setTheme(R.style.CustomShareDialogTheme);
			oneBtnDialog.setTitle(title);
			oneBtnDialog.setHtmlMessage(msg);
			oneBtnDialog.setAllowDismiss(cancelable);
			oneBtnDialog.setButtonText(buttonTxt);
			oneBtnDialog.setButtonListener(btnListener);
			FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
			// This tag must match the one passed to show() below, or an earlier dialog of this
			// kind is never found and passed to ft.remove.
			Fragment prev = context.getSupportFragmentManager().findFragmentByTag("show1BtnScrollDialogWithTitleMsg");
			if (prev != null)
				ft.remove(prev);
			ft.addToBackStack(null);
			oneBtnDialog.show(ft, "show1BtnScrollDialogWithTitleMsg");
		}
		
		return oneBtnDialog;
	}
	
	/**
	 * Shows a titled message dialog with one button; cancelable goes to setAllowDismiss, and any
	 * earlier dialog under the tag show1BtnDialogWithTitleMsg is removed first.
	 */
	public static DialogFragment createOneBtnDialog(FragmentActivity context, String title, String msg, boolean cancelable, String buttonTxt, View.OnClickListener btnListener){
		OneBtnDialogFragment oneBtnDialog = new OneBtnDialogFragment();
		if (oneBtnDialog != null){
			oneBtnDialog.setTheme(R.style.CustomShareDialogTheme);
			oneBtnDialog.setTitle(title);
			oneBtnDialog.setMessage(msg);
			oneBtnDialog.setAllowDismiss(cancelable);
			oneBtnDialog.setButtonText(buttonTxt);
			oneBtnDialog.setButtonListener(btnListener);
			FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
			Fragment prev = context.getSupportFragmentManager().findFragmentByTag("show1BtnDialogWithTitleMsg");
			if (prev != null)
				ft.remove(prev);
			ft.addToBackStack(null);
			oneBtnDialog.show(ft, "show1BtnDialogWithTitleMsg");
		}
		
		return oneBtnDialog;
	}
	
	/**
	 * Dismissal is always allowed here; the left text and listener go to button 2 and the right
	 * ones to button 1.
	 */
	public static DialogFragment create2BtnDialog(FragmentActivity context, String title, String msg, String btnLeftTxt, String btnRightTxt, 
			View.OnClickListener btnLeftListener, View.OnClickListener btnRightListener){
		TwoBtnDialogFragment twoBtnDialog = new TwoBtnDialogFragment();
		if (twoBtnDialog != null){
			twoBtnDialog.setTheme(R.style.CustomShareDialogTheme);
			twoBtnDialog.setTitle(title);
			twoBtnDialog.setMessage(msg);
			twoBtnDialog.setAllowDismiss(true);
			twoBtnDialog.setButton2Text(btnLeftTxt);
			twoBtnDialog.setButton2Listener(btnLeftListener);
			twoBtnDialog.setButton1Text(btnRightTxt);
			twoBtnDialog.setButton1Listener(btnRightListener);
			FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
			Fragment prev = context.getSupportFragmentManager().findFragmentByTag("2BtnDialogWithTitleMsg");
			if (prev != null)
				ft.remove(prev);
			ft.addToBackStack(null);
			twoBtnDialog.show(ft, "2BtnDialogWithTitleMsg");
		}
		
		return twoBtnDialog;
	}
	
	/**
	 * Returns null and shows nothing when the activity is finishing. Otherwise it shows the dialog
	 * straight through the fragment manager, with no back-stack entry and no removal of an earlier
	 * loading dialog.
	 */
	public static DialogFragment createLoadingDialog(FragmentActivity context, String msg, View.OnClickListener btnListener){
		LoadingDialogFragment loadingDialogFragment = null;
		
		if (!context.isFinishing()) {
			loadingDialogFragment = new LoadingDialogFragment();
			loadingDialogFragment.setTheme(R.style.LoadingDialogTheme);
			loadingDialogFragment.setMessage(msg);
			loadingDialogFragment.setDismissListener(btnListener);
			loadingDialogFragment.show(context.getSupportFragmentManager(), "showLoadingDialogFragment");
		}
		
		return loadingDialogFragment;
	}
	
	/**
	 * 显示引导提示图，每种提示只显示一次
	 * @param act 当前页面
	 * @param tag 页面标识
	 */
	public static void showGuideTips(Activity act, String tag){
		boolean isTipsShown = false;
		// The flags live in the app's default SharedPreferences, so they persist across launches.
		SharedPreferences mSetting = PreferenceManager.getDefaultSharedPreferences(act);
		View dialogView = LayoutInflater.from(act).inflate(R.layout.dialog_tips, null, false);
		dialogView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		
		ImageView imageView = (ImageView) dialogView.findViewById(R.id.tips_iv);
		
		// Each branch reads its flag and sets it to true at once, so the hint can appear only on
		// the first call for that key, whether or not the dialog is then shown.
		if (tag.equals("home_fragment")){
			isTipsShown = mSetting.getBoolean("key_home_tips_dialog", false);
			imageView.setImageResource(R.mipmap.guild_home);
			mSetting.edit().putBoolean("key_home_tips_dialog", true).apply();
		}else if (tag.equals("my_center_fragment")){
			isTipsShown = mSetting.getBoolean("key_user_centre_tips_dialog", false);
			imageView.setImageResource(R.mipmap.guild_user_center);
			mSetting.edit().putBoolean("key_user_centre_tips_dialog", true).apply();
		}else if (tag.equals(SSCPlayTypeFragment.getFragmentTag())) {//SSCPlayTypeFragment
			isTipsShown = mSetting.getBoolean("key_play_type_tips_dialog", false);
			imageView.setImageResource(R.mipmap.guild_playtype);
			mSetting.edit().putBoolean("key_play_type_tips_dialog", true).apply();
		}else if (tag.equals(SSCZuXuanFragment.getFragmentTag()) || tag.equals(SSCDanShiWriteFragment.getFragmentTag()) || tag.equals(SSCFuShiFragment.getFragmentTag())) {
			isTipsShown = mSetting.getBoolean("key_touzhu_tips_dialog", false);
			if(!isTipsShown){
				isTipsShown = AppSettings.isQuickBet();
			}
			imageView.setImageResource(R.mipmap.guild_touzhu);
			mSetting.edit().putBoolean("key_touzhu_tips_dialog", true).apply();
		}
		
		// A tag matching no branch leaves isTipsShown false and no image set, so the dialog still
		// shows the layout's own content.
		if (!isTipsShown){
			Dialog tipsDialog = createFullScreenDialog(act, dialogView, true, true, -1);
			// The view fills the dialog, so a tap anywhere on it closes the dialog.
			dialogView.setOnClickListener(new DismissDialogListener(tipsDialog));
			tipsDialog.show();
		}
	}
	
	/**
	 * Returns an unshown dialog whose window width is ScreenMetrics.getWidth(), which stays 0
	 * until ScreenMetrics.loadDisplayMetrics has run.
	 */
	public static Dialog createFullScreenDialog(Activity context, View view, boolean canceledOnTouchOutside, boolean cancelable, int flag){
		Dialog outterDialog = new Dialog(context, R.style.Dialog_FullScreen); 
		outterDialog.setContentView(view);
		outterDialog.setCancelable(cancelable);
		outterDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		WindowManager.LayoutParams lp = outterDialog.getWindow().getAttributes();
		lp.width = ScreenMetrics.getWidth();
		outterDialog.getWindow().setAttributes(lp);
		outterDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		// A dialog that Back cannot cancel gets BackKeyListener, so releasing Back dismisses it
		// and finishes the activity instead.
		if (!cancelable){
			outterDialog.setOnKeyListener(new BackKeyListener(context));
		}
	
		return outterDialog;
	}
	
	
	/**
	 * Builds but does not show the update dialog; callers call show(). Both version strings are
	 * formatted into string resources, and the three TextViews are null-checked, so a layout
	 * without them still works.
	 */
	public static Dialog createVersionUpdateDialog(Context context, String version, String newVersion, String description, String btnCancelTxt, boolean showDontUpdateCheckBox, 
			CompoundButton.OnCheckedChangeListener checkboxlistener, View.OnClickListener btnUpdateListener, View.OnClickListener noUpdateListener){
		Dialog outterDialog = new Dialog(context, R.style.NoticeDialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_version_update, null);
		TextView upgradHint = (TextView) view.findViewById(R.id.version_update_dialog_msg);
		upgradHint.setTextColor(AppUtils.getColorSafe(context, R.color.title_text));
		TextView oldVersion = (TextView) view.findViewById(R.id.version_update_dialog_msg1);
		TextView currentVersion = (TextView) view.findViewById(R.id.version_update_dialog_msg2);
		TextView upgradDescription = (TextView) view.findViewById(R.id.version_update_dialog_msg3);
		Button btnUpdate = (Button) view.findViewById(R.id.version_update_dialog_button_ok);
		// The default texts are set first so that btnCancelTxt, when not null, can replace the
		// cancel text.
		btnUpdate.setText(context.getResources().getString(R.string.version_update_now));
		Button btnNoUpdate = (Button) view.findViewById(R.id.version_update_dialog_button_cancel);
		btnNoUpdate.setText(context.getResources().getString(R.string.version_update_delay));
		if (oldVersion != null)
			oldVersion.setText(context.getResources().getString(R.string.version_update_old_version, version));
		if (currentVersion != null)
			currentVersion.setText(context.getResources().getString(R.string.version_update_new_version, newVersion));
		if (upgradDescription != null)
			upgradDescription.setText(description);
		if (btnUpdateListener != null)
			btnUpdate.setOnClickListener(btnUpdateListener);
		if (btnCancelTxt != null)
			btnNoUpdate.setText(btnCancelTxt);
		
		CheckBox dontUpdateBox = (CheckBox) view.findViewById(R.id.version_update_cb);
		// The checkbox is made visible only when the flag is true and a listener is given;
		// otherwise its visibility comes from the layout.
		if (showDontUpdateCheckBox && checkboxlistener != null){
			dontUpdateBox.setVisibility(View.VISIBLE);
			dontUpdateBox.setOnCheckedChangeListener(checkboxlistener);
			
			Drawable drawable = AppUtils.getDrawableSafe(context, R.drawable.bg_checkbox_style);
			dontUpdateBox.setButtonDrawable(drawable);
		}
		
		// A supplied noUpdateListener replaces the default dismiss, so it decides whether the
		// dialog closes.
		if (noUpdateListener != null)
			btnNoUpdate.setOnClickListener(noUpdateListener);
		else
			btnNoUpdate.setOnClickListener(new DismissButtonListener(outterDialog));
		
		// Neither outside touches nor Back close it, leaving closing to the button listeners or
		// the caller.
		outterDialog.setCanceledOnTouchOutside(false);
		outterDialog.setContentView(view);
		outterDialog.setCancelable(false);
		
		return outterDialog;
	}
	
	/**
	 * Immediately shows a horizontal, determinate progress dialog that neither Back nor outside
	 * touches can close; the caller must update its progress and dismiss it.
	 */
	public static ProgressDialog createUpdatingProgress(Context context){
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("玩命更新中,请稍等...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		
		return progressDialog;
	}
	
	/**
	 * Shows a non-cancelable quick-bet dialog and returns it; neither button dismisses it by
	 * itself, so the listeners or the caller must.
	 */
	public static android.support.v7.app.AlertDialog showQuickBetDialog(Context context, View.OnClickListener clickyes, View.OnClickListener clickno){
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context,R.style.NoticeDialog);
		android.support.v7.app.AlertDialog dialog = builder.create();
		dialog.setCancelable(false);
		// The custom view is set on the window after show(), once the AlertDialog has built its
		// own content, so the custom view replaces that content.
		dialog.show();
		View view = View.inflate(context, R.layout.dialog_quick_bet, null);
		dialog.getWindow().setContentView(view);
		Button btnNo = (Button) view.findViewById(R.id.btnNo);
		Button btnYes = (Button) view.findViewById(R.id.btnYes);
		
		btnNo.setOnClickListener(clickno);
		btnYes.setOnClickListener(clickyes);
		
		return dialog;
	}
}
