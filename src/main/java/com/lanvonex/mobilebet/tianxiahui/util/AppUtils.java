/*
 * Gathers static helpers that the app's screens call directly: reading package and asset data,
 * saving a WebView snapshot into the system image gallery, launching activities and view or share
 * intents, checking network and login state, and formatting numbers, dates and bet orders. Login
 * handling shares static fields of AppState and flags in AppSettings. isSessionValid reads them,
 * logout clears them and opens the login screen, and handleOtherDeviceLogin calls logout when a
 * response carries code "999998". The gallery path runs from saveBitmapToGallery to
 * deleteImagesByDescription, then insertImage, then getImagePathFromUri, then a media scan.
 * buildBetOrderJson turns a list of GameSettings into a single Gson JSON string, using cart totals
 * taken from AppConfig.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.ResponseCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.GameSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.AppConstants;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LotteryListResponse2;
import com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment.BuyLotteryActivity;
import com.lanvonex.mobilebet.tianxiahui.ui.loginFragment.LoginActivity;
import com.lanvonex.mobilebet.tianxiahui.ui.lotteryHistory.LotteryHistoryActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 应用级别的工具类
 */
public class AppUtils {
    /**
     * Reads versionName from this app's own PackageInfo. Any exception during the lookup is
     * printed, and "0" is returned instead.
     */
    public static String getVersionName(Context context) {
        String versionName;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            versionName = "0";
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Sizes the buffer from available(), fills it with one read call and decodes it with the
     * platform default charset. If opening or reading the asset throws IOException, the method
     * returns null.
     */
    public static String readAssetText(Context context, String fileName) {
        String text = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            text = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 获取WebView的截屏并保存到相册
     *
     * @param webView WebView
     */
    public static void captureWebView(Context context, WebView webView) {
        // Height is the content height scaled by the page zoom. createBitmap needs a
        // width and height above zero, so this must run after the page has laid out.
        int picHeight = (int) (webView.getScale() * webView.getContentHeight());
        Bitmap webViewBitmap = Bitmap.createBitmap(webView.getWidth(), picHeight,
                Bitmap.Config.ARGB_8888);
        // 利用bitmap生成画布
        Canvas canvas = new Canvas(webViewBitmap);
        // 把webview绘制到画布上
        webView.draw(canvas);
        //将图片保存到相册
        String desc = "webview_capture.jpg";
        // Because the description is fixed, each new capture replaces the previous one:
        // saveBitmapToGallery first deletes every gallery row that has this description.
        saveBitmapToGallery(context, desc, webViewBitmap);
    }

    /**
     * 将图片保存到系统的图片库，可以用图片库打开
     *
     * @param desc   图片的描述，唯一标志一副图片，可用于图片的去重
     * @param bitmap 图片的Bitmap
     */
    public static void saveBitmapToGallery(final Context context, String desc, final Bitmap bitmap) {
        // A null bitmap does nothing at all; nothing is deleted or inserted.
        if (bitmap != null) {
            // Deleting by description before inserting keeps at most one gallery entry per desc
            // value. The same desc is passed as both title and description of the new image, so
            // the next call finds it.
            deleteImagesByDescription(context, desc);
            String bitmapPath = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    bitmap, desc, desc);
            // insertImage returns null when the insert fails. In that case no path is resolved and
            // no scan is started.
            if (bitmapPath == null) {
                return;
            }
            Uri uri = Uri.parse(bitmapPath);
            // Resolves the content URI to a file path through the DATA column. If the resolver
            // returns a null cursor, getImagePathFromUri throws IllegalArgumentException, and this
            // method does not catch it.
            String filePath = getImagePathFromUri(context, uri);
            // Asks the media scanner to index the file as image/jpeg, with no completion callback.
            MediaScannerConnection.scanFile(context, new String[]{filePath},
                    new String[]{"image/jpeg"}, null);
        }
    }

    /**
     * 删除系统图片库中的图片
     *
     * @param desc 图片的描述
     */
    private static void deleteImagesByDescription(Context context, String desc) {
        // Only the _ID column (index 0) is read below. DATE_TAKEN serves only for the sort order.
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.ImageColumns.DESCRIPTION,
                MediaStore.Images.ImageColumns.DATE_TAKEN
        };
        ContentResolver contentResolver = context.getContentResolver();
        // The description is bound through the "?" placeholder rather than concatenated into the
        // selection.
        Cursor cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.ImageColumns.DESCRIPTION + "=?",
                new String[]{desc},
                MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

        if (cursor != null) {
            // Deletes the matching rows one at a time by id, so every image that shares the
            // description is removed. The DATE_TAKEN DESC order does not change which rows go,
            // only the order they are deleted in.
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.ImageColumns._ID + "=" + id, null);
            }
            cursor.close();
        }
    }

    /**
     * 获取图片的文件路径
     *
     * @param uri 图片文件的Uri
     * @return 路径
     */
    private static String getImagePathFromUri(Context context, Uri uri) {
        // Returns null for a null uri, or when the query does not yield exactly one row. It throws
        // IllegalArgumentException when the resolver gives back no cursor at all.
        String imagePath = null;
        if (uri != null) {
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(uri, null, null, null, null);
            if (cursor == null) {
                throw new IllegalArgumentException(
                        "Query on " + uri + " returns null result.");
            }
            try {
                if ((cursor.getCount() != 1) || !cursor.moveToFirst()) {
                    //失败
                } else {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the row has no DATA
                    // column. The finally block still closes the cursor in that case.
                    imagePath = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return imagePath;
    }

    /**
     * 根据包名和Activity名启动一个界面
     *
     * @param activity    当前界面
     * @param packageName 界面的包名
     * @param className   界面的Activity名
     * @return true 成功，false 失败
     */
    public static boolean startActivityByComponent(Activity activity, String packageName, String className) {
        // Builds an explicit MAIN/LAUNCHER intent for the given component and starts it with
        // request code 0. Any exception, such as the component not existing, is printed and
        // reported as false. true means only that the start call returned without throwing.
        boolean success = false;
        try {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName(packageName, className);
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            activity.startActivityForResult(intent, 0);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Returns the tag unchanged when it is non-empty. For null or "", it builds "SPEEDCDN="
     * followed by the current epoch time in milliseconds, so each such call produces a fresh
     * value.
     */
    public static String defaultSpeedCdnTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            tag = "SPEEDCDN=" + System.currentTimeMillis();
        }
        return tag;
    }

    /** 打开指定的文件  */
    public static void openFile(Context context, File file){
        Uri uri = Uri.fromFile(file);
        //判断文件的类型
        String type = getMimeType(file);
        Log.i("tag", "type=" + type);
        //跳转
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, type);
        // Throws ActivityNotFoundException if no installed app handles the URI and type.
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        context.startActivity(intent);
    }

    /**判断文件的类型*/
    private static String getMimeType(File file) {
        String type="*/*";
        String fileName = file.getName();
        //取出文件的扩展名
        int index = fileName.lastIndexOf(".");
        String end = fileName.substring(index+1,fileName.length()).toLowerCase();
        //判断扩展名所对应的类型
        if(end.equals("pdf")){
            type = "application/pdf";
        }else if(end.equals("m4a")||end.equals("mp3")||end.equals("mid")||end.equals("xmf")||end.equals("ogg")||end.equals("wav")){
            type = "audio/*";
        }else if(end.equals("3gp")||end.equals("mp4")){
            type = "video/*";
        }else if(end.equals("jpg")||end.equals("gif")||end.equals("png")||end.equals("jpeg")||end.equals("bmp")){
            type = "image/*";
        }else if(end.equals("apk")){
            type = "application/vnd.android.package-archive";
        }
        else{
            type = "*/*";
        }
        return type;
    }

    public static void shareText(Context context, String content) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareIntent.setType("text/plain");
        // Wraps the ACTION_SEND text/plain intent in a system chooser titled "分享到", so the user
        // picks the target app each time.
        context.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    /**
     * On API 23 and above, scans up to 30 running tasks. It returns true if one has both its top
     * and base activity in this package and the session is valid. Below API 23, session validity
     * alone decides the result.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(30);
            for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
                if (taskInfo.topActivity.getPackageName().equals(context.getPackageName()) && taskInfo.baseActivity.getPackageName().equals(context.getPackageName())
                        && isSessionValid()) {
                    return true;
                }
            }
            return false;
        } else {
            if (isSessionValid()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 播放提示音
     */
    public static void playSound(Context context, int resId) {
        // Does nothing when sound is switched off in AppSettings. Otherwise each call creates a
        // new SoundPool with up to 2 streams on STREAM_SYSTEM.
        if (AppSettings.isSoundOn()) {
            SoundPool soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 3);
            int soundID = soundPool.load(context, resId, 0);
            // Loading is asynchronous. The sound ID is handed to SoundLoadListener, which receives
            // the load-complete callback for this pool.
            soundPool.setOnLoadCompleteListener(new SoundLoadListener(soundID));
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // true only when the background data setting is on and an active network exists. A
        // non-null NetworkInfo is not checked here for being connected.
        return manager.getBackgroundDataSetting() && manager.getActiveNetworkInfo() != null;
    }

    /**
     * All five conditions must hold: userInfo and session are present, both carry status "000000",
     * and the logout flag is cleared. logout nulls both objects and sets the flag, so this is
     * false right after logout.
     */
    public static boolean isSessionValid() {
        return AppState.userInfo != null
                && "000000".equals(AppState.userInfo.getStatusCode())
                && !AppSettings.isUserLogout()
                && AppState.session != null
                && "000000".equals(AppState.session.getStatusCode());

    }

    /**
     * A null api is ignored. Otherwise it fires a getCustomerUrl request whose result goes to
     * LogoutCallback.
     */
    public static void notifyLogout(HttpApi api) {
        if (api != null) {
            api.getCustomerUrl(new LogoutCallback());
        }
    }

    /**
     * A null api is ignored. Otherwise the caller's ResponseCallback is wrapped in
     * RequestCallbackWrapper before being passed to getAppServerUri along with the tag.
     */
    public static void sendRequest(HttpApi api, String tag, ResponseCallback callback) {
        if (api != null) {
            api.getAppServerUri(tag, new RequestCallbackWrapper(callback));
        }
    }

    /**
     * Requests the bulletin list with the fixed arguments "0" and "8". Nothing is sent if either
     * api or callback is null.
     */
    public static void sendDefaultRequest(HttpApi api, RequestCallback callback) {
        if (api != null && callback != null) {
            api.getBulletinList("0", "8", callback);
        }
    }

    /**
     * 是否是其它设备登录，如果是，则提示用户并在本设备上登出
     *
     * @return true 是其他设备登录导致到session过期，false 不是
     */
    public static boolean handleOtherDeviceLogin(Object obj, Context context) {
        // Returns true for a null object, a null code or code "999998", and false for any other
        // code. obj must be a BaseResponse, or the cast throws ClassCastException.
        boolean serverAPIClear = true;
        if (obj != null) {
            BaseResponse baseData = (BaseResponse) obj;
            if (baseData.getStatusCode() != null) {
                if ("999998".equals(baseData.getStatusCode())) {
                    // Records an "onLogin" event on the application's analytics tracker and
                    // attaches the user id when userInfo is still present. This must run before
                    // logout, because logout nulls userInfo.
                    com.google.android.gms.analytics.Tracker tracker = MobileBetApplication.getInstance().getTracker();
                    if (AppState.userInfo != null) {
                        tracker.set("&uid", AppState.userInfo.getUserId());
                    }
                    tracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory("onLogin").setAction("其它设备登录").build());
                    // Clears the stored token and sets the logout flag, so that isSessionValid
                    // returns false even before logout clears the in-memory state.
                    AppSettings.setToken("");
                    AppSettings.setUserLogout(true);
                    logout(context);
                    // The toast shows the server's own message from the response, after the login
                    // screen has been requested.
                    CustomToast.createLotteryToast(context, baseData.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    serverAPIClear = false;
                }
            }
        }
        return serverAPIClear;
    }

    /**
     * Replaces the cached list only when the status is "000000"; any other status leaves
     * AppState.configItems untouched. An existing list instance is cleared and refilled rather
     * than replaced, so code holding that same list sees the new contents.
     */
    public static void updateCachedList(LotteryListResponse2 userInfo) {
        if ("000000".equals(userInfo.getStatusCode())) {
            if (AppState.configItems == null) {
                AppState.configItems = new ArrayList<>();
            } else {
                AppState.configItems.clear();
            }
            AppState.configItems.addAll(userInfo.getLotteryList());
        }
    }

    /**
     * Adds the "shortName" extra only for a non-null identity. No FLAG_ACTIVITY_NEW_TASK is set,
     * so the caller is expected to pass an Activity context.
     */
    public static void openBuyLottery(Context context, String displayLotteryIdentity) {
        Intent intent = new Intent(context, BuyLotteryActivity.class);
        if (displayLotteryIdentity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("shortName", displayLotteryIdentity);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Both extras, the lottery id and the int position stored under the status key, are added only
     * when lotteryId is non-null. Without them, the history screen is opened with no extras.
     */
    public static void openLotteryHistory(Context context, String lotteryId, int position) {
        Intent intent = new Intent(context, LotteryHistoryActivity.class);
        if (lotteryId != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ui.LotteryHistory.LotteryHistoryFragment.lottery_id", lotteryId);
            bundle.putInt("ui.LotteryHistory.LotteryHistoryFragment.lottery_status", position);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 登出并跳到登录界面
     *
     * @param context Context
     */
    public static void logout(Context context) {
        // Clears every cached login object in AppState. The config list is emptied before being
        // nulled, so any other holder of that same list also sees it empty.
        AppState.userInfo = null;
        AppState.session = null;
        if (AppState.configItems != null) {
            AppState.configItems.clear();
        }
        AppState.configItems = null;
        AppState.lotteryInfo = null;
        AppState.agentInfo = null;
        AppState.loggedOut = true;
        AppSettings.setUserLogout(true);
        // Lets the application object react to logout. This happens after the static state is
        // cleared and before any screen change.
        MobileBetApplication.getInstance().onLogout();
        // A null context still clears all state, but no navigation happens.
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only in that case.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 通过反射关闭输入框获取焦点时弹出的软键盘
     */
    public static void disableSoftInput(View view) {
        // Looks up EditText.setShowSoftInputOnFocus(boolean) by reflection and calls it with
        // false. If the method is missing on the running API level, or the view is not an EditText
        // (the cast throws ClassCastException), the exception is printed and the view is left
        // unchanged.
        try {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke((EditText) view, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断字符串是否包含数字
     */
    public static boolean containsDigit(String s) {
        // Stops at the first digit found. Character.isDigit accepts any Unicode decimal digit, not
        // only 0–9. An empty string gives false, and a null string throws NullPointerException.
        boolean containsDigit = false;

        for (int i = 0; i < s.length(); ++i) {
            if (Character.isDigit(s.charAt(i))) {
                containsDigit = true;
                break;
            }
        }

        return containsDigit;
    }

    /**
     * 安全地获取资源
     *
     * @param context  上下文，注意避免强引用到Activity上下文，可以使用Application，WeakRefrence等方法
     * @param stringId 资源String ID
     * @return 资源String
     */
    public static String getStringSafe(Context context, int stringId) {
        // First tries the given context. If that throws or yields an empty string, it retries
        // through the application context. The retry is not guarded, so a missing resource id
        // there throws Resources.NotFoundException to the caller.
        String string;
        try {
            string = context.getResources().getString(stringId);
        } catch (Exception e) {
            string = "";
            e.printStackTrace();
        }
        if (string == null || "".equals(string)) {
            string = MobileBetApplication.getInstance().getApplicationContext().getString(stringId);
        }
        return string;
    }

    /**
     * Color ints are ARGB, so any color with the alpha high bit set is negative: opaque white
     * 0xFFFFFFFF is -1. The color <= 0 test therefore sends such colors, and transparent 0,
     * through a second lookup on the application context. If either lookup throws, 0 is returned.
     */
    public static int getColorSafe(Context context, int colorId) {
        int color = 0;
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                color = context.getResources().getColor(colorId, null);
            } else {
                color = context.getResources().getColor(colorId);
            }
            if (color <= 0) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    color = MobileBetApplication.getInstance().getApplicationContext().getColor(colorId);
                } else {
                    color = MobileBetApplication.getInstance().getApplicationContext().getResources().getColor(colorId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Uses the theme-aware getDrawable on API 21 and above. If the result is null, it repeats the
     * lookup on the application context. Any exception is printed and leaves the result null.
     */
    public static Drawable getDrawableSafe(Context context, int drawableId) {
        Drawable drawable = null;
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                drawable = context.getResources().getDrawable(drawableId, null);
            } else {
                drawable = context.getResources().getDrawable(drawableId);
            }
            if (drawable == null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    drawable = MobileBetApplication.getInstance().getApplicationContext().getDrawable(drawableId);
                } else {
                    drawable = MobileBetApplication.getInstance().getApplicationContext().getResources().getDrawable(drawableId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Resets every view to hidden, with no background and the plain content text color.
     * fillBallTexts then shows only as many views as the string has segments.
     */
    public static void styleNumberTexts(String numbers, List<TextView> views, Context context) {
        for (int i = 0; i < views.size(); ++i) {
            views.get(i).setVisibility(View.GONE);
            views.get(i).setBackground(null);
            views.get(i).setTextColor(getColorSafe(context, R.color.content_text));
        }
        fillBallTexts(numbers, views);
    }

    /**
     * Same reset as styleNumberTexts, but with the red pressed background and white text, so the
     * visible balls appear highlighted.
     */
    public static void highlightBallTexts(String numbers, List<TextView> views, Context context) {
        for (int i = 0; i < views.size(); ++i) {
            views.get(i).setVisibility(View.GONE);
            views.get(i).setBackground(getDrawableSafe(context, R.drawable.bg_btn_red_pressed));
            views.get(i).setTextColor(getColorSafe(context, R.color.white));
        }
        fillBallTexts(numbers, views);
    }

    /**
     * Splits on commas, so segment n goes to views.get(n). For example, "03,7,12" shows "03", "7"
     * and "12" in views 0–2, and later views stay GONE. An empty segment, as in "1,,2", leaves
     * view 1 hidden. More segments than views throws IndexOutOfBoundsException.
     */
    private static void fillBallTexts(String numbers, List<TextView> views) {
        StringBuilder ball = new StringBuilder("");
        int ballIndex = 0;
        for (int i = 0; i < numbers.length(); ++i) {
            if (numbers.charAt(i) == ',') {
                // Clearing the builder starts the next ball. Each character appended before this
                // rewrites the current view's text with the growing segment.
                ball.delete(0, ball.length());
                ++ballIndex;
            } else {
                ball.append(numbers.charAt(i));
                views.get(ballIndex).setVisibility(View.VISIBLE);
                views.get(ballIndex).setText(ball.toString());
            }
        }
    }

    public static void slideOutView(View view) {
        // Moves the view down by the full root-view height over 400 ms. Visibility is set to GONE
        // right after the animation starts, and fillAfter is false, so no translated state remains
        // afterwards.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, view.getRootView().getHeight());
        animation.setDuration(400);
        view.setAlpha(0.5f);
        animation.setFillAfter(false);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    public static void slideInView(View view) {
        // Starts the view one root-view height below its place and slides it up into position,
        // restoring full alpha that slideOutView had lowered to 0.5.
        TranslateAnimation animation = new TranslateAnimation(0, 0, view.getRootView().getHeight(), 0);
        animation.setDuration(400);
        view.setAlpha(1.0f);
        animation.setFillAfter(false);
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 格式化数字为字符串
     */
    public static String formatNumber(String pattern, double digit) {
        // The "#########0" prefix guarantees at least one integer digit, and the suffix fixes the
        // decimals. formatNumber(".0000", 2.5) gives "2.5000", and formatNumber("", 3.7) gives "4"
        // under DecimalFormat's default HALF_EVEN rounding. The decimal separator follows the
        // default locale.
        DecimalFormat df = new DecimalFormat("#########0" + pattern);
        return df.format(digit);
    }

    public static double roundToFourDecimals(double num) {
        // Going through Double.toString keeps the shortest decimal form, so 1.23455 rounds HALF_UP
        // to 1.2346 instead of rounding its exact binary value. Dividing by 1 at scale 4 is what
        // performs the rounding.
        BigDecimal b1 = new BigDecimal(Double.toString(num));
        BigDecimal b2 = new BigDecimal("1");
        return b1.divide(b2, 4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Produces
     * {"items":{code:{rulecode,total,itemcount,times,yjf,repoint,mode,balls,bigCodes},...},"total","itemcount","ordercount","lottery","currExpect"}.
     * "lottery" takes the startTime of the last order. An empty list yields empty items, lottery
     * "" and the cart totals. A null string array on any order throws NullPointerException in
     * toJsonArray.
     */
    public static String buildBetOrderJson(ArrayList<GameSettings> orders) {
        com.google.gson.JsonObject zuNumbers = new com.google.gson.JsonObject();
        com.google.gson.JsonObject dtNumbers = new com.google.gson.JsonObject();
        com.google.gson.JsonObject odds = new com.google.gson.JsonObject();
        com.google.gson.JsonObject ods = new com.google.gson.JsonObject();
        com.google.gson.JsonObject orderItems = new com.google.gson.JsonObject();
        com.google.gson.JsonObject orderDetails = new com.google.gson.JsonObject();
        // The three cart-wide totals come from AppConfig under the keys "buy_car_groups",
        // "buy_car_money" and "buy_car_size", not from summing the orders.
        HashMap<String, String> gears = AppConfig.buildBuyCartParams();
        String itemCount = gears.get("buy_car_groups");
        String total = gears.get("buy_car_money");
        String orderCount = gears.get("buy_car_size");
        String lotteryType = "";
        for (GameSettings order : orders) {
            com.google.gson.JsonObject item = new com.google.gson.JsonObject();
            com.google.gson.JsonObject jbs = new com.google.gson.JsonObject();
            com.google.gson.JsonObject jzs = new com.google.gson.JsonObject();
            com.google.gson.JsonObject jds = new com.google.gson.JsonObject();
            String rowID = order.code;
            String description = order.endTime;
            String[] zuArray = order.optionNames;
            String[] dArray = order.optionValues;
            String[] tArray = order.optionCodes;
            // mode has no decimals, repoint has one and total has four. For example, a rebateRate
            // of 2 becomes total "2.0000", and a maxRate of 5 becomes repoint "5.0".
            String modeText = AppUtils.formatNumber("", order.minRate);
            String repointText = AppUtils.formatNumber(".0", order.maxRate);
            String yjf = order.rule;
            String timesText = String.valueOf(order.maxBet);
            String itemCountText = String.valueOf(order.minBet);
            String totalText = AppUtils.formatNumber(".0000", order.rebateRate);
            String qPlayCode = order.shortName;
            lotteryType = order.startTime;
            // Three candidate ball groups are built for every order: jbs, jzs (with "zu") and jds
            // (with "d" and "t"). The code lists below pick which one ends up as "balls".
            jzs.add("zu", toJsonArray(zuArray));
            jds.add("d", toJsonArray(dArray));
            jds.add("t", toJsonArray(tArray));
            String[] positions = order.extraInfo;
            // Position lists go into jbs for the rx*ds and rx3zxhh codes and into jzs for rx3z3,
            // rx3z6 and rx2zx. Every other code instead fills jbs with the w, q, b, s and g
            // arrays.
            if (qPlayCode.equals("rx4ds") || qPlayCode.equals("rx3ds")
                    || qPlayCode.equals("rx2ds") || qPlayCode.equals("rx3zxhh")) {
                jbs.add("places", toJsonArray(positions));
            } else if (qPlayCode.equals("rx3z3") || qPlayCode.equals("rx3z6")
                    || qPlayCode.equals("rx2zx")) {
                jzs.add("places", toJsonArray(positions));
            } else {
                String[] w = order.rewardLabels;
                String[] q = order.rewardValues;
                String[] b = order.oddsList;
                String[] s = order.stakeList;
                String[] g = order.tags;
                jbs.add("w", toJsonArray(w));
                jbs.add("q", toJsonArray(q));
                jbs.add("b", toJsonArray(b));
                jbs.add("s", toJsonArray(s));
                jbs.add("g", toJsonArray(g));
            }

            item.addProperty("rulecode", qPlayCode);
            item.addProperty("total", totalText);
            item.addProperty("itemcount", itemCountText);
            item.addProperty("times", timesText);
            item.addProperty("yjf", yjf);
            item.addProperty("repoint", repointText);
            item.addProperty("mode", modeText);
            // jbs is the default. Gson's JsonObject.add replaces an existing member, so the checks
            // below can overwrite "balls" with jzs or jds.
            item.add("balls", jbs);
            // Codes in this list send jzs as "balls". This includes rx2zx, rx3z3 and rx3z6, whose
            // positions were put in jzs above. The rx*ds codes appear in neither list and keep jbs
            // with their places.
            if (qPlayCode.equals("wxzxyel")
                    || qPlayCode.equals("qsizxes")
                    || qPlayCode.equals("hsizxes")
                    || qPlayCode.equals("qsizxl")
                    || qPlayCode.equals("hsizxl")
                    || qPlayCode.equals("sxzuxzsq")
                    || qPlayCode.equals("sxzuxzsz")
                    || qPlayCode.equals("sxzuxzsh")
                    || qPlayCode.equals("sxzuxzlq")
                    || qPlayCode.equals("sxzuxzlz")
                    || qPlayCode.equals("sxzuxzlh")
                    || qPlayCode.equals("exzuxfsq")
                    || qPlayCode.equals("exzuxfsh")
                    || qPlayCode.equals("kuaduqs")
                    || qPlayCode.equals("kuaduzs")
                    || qPlayCode.equals("kuaduhs")
                    || qPlayCode.equals("kuaduqe")
                    || qPlayCode.equals("kuaduhe")
                    || qPlayCode.equals("bdwqs")
                    || qPlayCode.equals("bdwzs")
                    || qPlayCode.equals("bdwhs")
                    || qPlayCode.equals("bdw5x1m")
                    || qPlayCode.equals("bdw5x2m")
                    || qPlayCode.equals("bdw5x3m")
                    || qPlayCode.equals("bdw2mjc")
                    || qPlayCode.equals("bdw3mjc")
                    || qPlayCode.equals("qwyffs")
                    || qPlayCode.equals("qwhscs")
                    || qPlayCode.equals("qwsxbx")
                    || qPlayCode.equals("qwsjfc")
                    || qPlayCode.equals("zhixhzqs")
                    || qPlayCode.equals("zhixhzzs")
                    || qPlayCode.equals("zhixhzhs")
                    || qPlayCode.equals("zuxhzqs")
                    || qPlayCode.equals("zuxhzzs")
                    || qPlayCode.equals("zuxhzhs")
                    || qPlayCode.equals("zhixhzqe")
                    || qPlayCode.equals("zhixhzhe")
                    || qPlayCode.equals("hzwsqs")
                    || qPlayCode.equals("hzwszs")
                    || qPlayCode.equals("hzwshs")
                    || qPlayCode.equals("rx2zx")
                    || qPlayCode.equals("rx3z3")
                    || qPlayCode.equals("rx3z6")
                    ) {
                item.add("balls", jzs);
            } else if (qPlayCode.equals("wxzxls")
                    || qPlayCode.equals("wxzxsl")
                    || qPlayCode.equals("wxzxel")
                    || qPlayCode.equals("wxzxyl")
                    || qPlayCode.equals("wxzxw")
                    || qPlayCode.equals("qsizxye")
                    || qPlayCode.equals("hsizxye")
                    || qPlayCode.equals("qsizxs")
                    || qPlayCode.equals("hsizxs")
                    || qPlayCode.equals("sxzuxzsdtq")
                    || qPlayCode.equals("sxzuxzsdtz")
                    || qPlayCode.equals("sxzuxzsdth")
                    || qPlayCode.equals("sxzuxzldtq")
                    || qPlayCode.equals("sxzuxzldtz")
                    || qPlayCode.equals("sxzuxzldth")
                    ) {
                // Codes in this second list send jds, the d/t arrays, as "balls"; jbs and jzs are
                // dropped for them.
                item.add("balls", jds);
            }

            // bigCodes carries the order's endTime field as it stands.
            item.addProperty("bigCodes", description);
            // Each item is keyed by the order's code.
            orderItems.add(rowID, item);
        }

        // currExpect is looked up from the application's config values using the last order's
        // lottery type.
        String currExpect = MobileBetApplication.getInstance().getConfigValue(lotteryType);
        orderDetails.add("items", orderItems);
        orderDetails.addProperty("total", total);
        orderDetails.addProperty("itemcount", itemCount);
        orderDetails.addProperty("ordercount", orderCount);
        orderDetails.addProperty("lottery", lotteryType);
        orderDetails.addProperty("currExpect", currExpect);

        return orderDetails.toString();
    }

    /**
     * Gson stores each string as a JSON string and a null element as JSON null. A null array
     * itself throws NullPointerException in the for-each loop.
     */
    private static com.google.gson.JsonArray toJsonArray(String[] values) {
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    public static boolean isValidPhone(String phone) {
        boolean isValid = false;
        // The length check for 11 characters runs before the whole-string match against
        // AppState.phoneRegex. A null phone throws NullPointerException.
        if (phone.length() == 11) {
            if (phone.matches(AppState.phoneRegex)) {
                isValid = true;
            }
        }
        return isValid;
    }

    public static boolean isValidUsername(String username) {
        boolean isValid = false;
        try {
            Pattern pattern = Pattern.compile("^[a-zA-Z\\u4E00-\\u9FA5\\uF900-\\uFA2D][a-zA-Z0-9_\\u4E00-\\u9FA5\\uF900-\\uFA2D]{3,19}");
            Matcher matcher = pattern.matcher(username);
            isValid = matcher.matches();
        } catch (Exception e) {
            isValid = false;
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Formats the current local date as yyyy-MM-dd. Calendar.MONTH is zero-based, hence the +1:
     * month index 2 and day 5 give "…-03-05".
     */
    public static String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        String date;
        String yearStr = String.valueOf(nowYear);
        String monthStr;
        if (nowMonth + 1 <= 9) {
            monthStr = "0" + String.valueOf(nowMonth + 1);
        } else {
            monthStr = String.valueOf(nowMonth + 1);
        }
        String dayStr;
        if (nowDay <= 9) {
            dayStr = "0" + String.valueOf(nowDay);
        } else {
            dayStr = String.valueOf(nowDay);

        }
        date = yearStr + "-" + monthStr + "-" + dayStr;
        return date;
    }

    /**
     * Shifts today by beforeOrAfter months first and then by days; negative values move backwards.
     * Adding months clamps the day, so day 31 plus one month into a 30-day month gives day 30
     * before the days are added. The output uses the same zero-padded yyyy-MM-dd form as
     * getTodayDate.
     */
    public static String getDateAfterDays(int beforeOrAfter, int days) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, day);
        calendar.add(Calendar.YEAR, 0);
        calendar.add(Calendar.MONTH, beforeOrAfter);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        int intYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        String date;
        String yearStr = String.valueOf(intYear);
        String monthStr;
        if (nowMonth + 1 <= 9) {
            monthStr = "0" + String.valueOf(nowMonth + 1);
        } else {
            monthStr = String.valueOf(nowMonth + 1);
        }
        String dayStr;
        if (nowDay <= 9) {
            dayStr = "0" + String.valueOf(nowDay);
        } else {
            dayStr = String.valueOf(nowDay);

        }
        date = yearStr + "-" + monthStr + "-" + dayStr;
        return date;
    }

    /**
     * Indexes 0–4 map to the five codes. Any other index, negative included, falls back to "cz",
     * the same code as index 0.
     */
    public static String getLotteryTypeCode(int index) {
        String code;
        switch (index) {
            case 0:
                code = "cz";
                break;
            case 1:
                code = "tx";
                break;
            case 2:
                code = "tz";
                break;
            case 3:
                code = "fd";
                break;
            case 4:
                code = "xz";
                break;
            default:
                code = "cz";
                break;
        }
        return code;
    }

    /**
     * Matches exact strings only: "1" gives 元, "0.1" gives 角 and "0.01" gives 分. Anything else,
     * including "1.0" or "0.001", gives 厘, and null throws NullPointerException.
     */
    public static String getUnitName(String bonusType) {
        String unit;

        if (bonusType.equals("1")) {
            unit = "元";
        } else if (bonusType.equals("0.1")) {
            unit = "角";
        } else if (bonusType.equals("0.01")) {
            unit = "分";
        } else {
            unit = "厘";
        }

        return unit;
    }

    /**
     * Sums four money fields of the entry at index days and formats the result with four decimals.
     * A non-numeric value gives "0.0000". A missing key makes parseDouble throw
     * NullPointerException, and a bad index throws IndexOutOfBoundsException; neither is caught.
     */
    public static String getDayTotalAmount(ArrayList<HashMap<String, String>> dayBill, int days) {
        double amount = 0;
        try {
            amount = Double.parseDouble(dayBill.get(days).get("dayEnsureConsumpMoney")) + Double.parseDouble(dayBill.get(days).get("dayIncomeMoney"))
                    + Double.parseDouble(dayBill.get(days).get("dayCommissionMoney")) + Double.parseDouble(dayBill.get(days).get("dayActivitiesMoney"));
        } catch (NumberFormatException e) {
            amount = 0;
            e.printStackTrace();
        }
        return AppUtils.formatNumber(".0000", amount);
    }

    /**
     * Same four-field sum, error handling and four-decimal formatting as getDayTotalAmount.
     */
    public static String getDayTotalAmountSecond(ArrayList<HashMap<String, String>> dayBill, int days) {
        double amount = 0;
        try {
            amount = Double.parseDouble(dayBill.get(days).get("dayEnsureConsumpMoney")) + Double.parseDouble(dayBill.get(days).get("dayIncomeMoney"))
                    + Double.parseDouble(dayBill.get(days).get("dayCommissionMoney"))
                    + Double.parseDouble(dayBill.get(days).get("dayActivitiesMoney"));
        } catch (NumberFormatException e) {
            amount = 0;
            e.printStackTrace();
        }
        return AppUtils.formatNumber(".0000", amount);
    }

    /**
     * Delegates to AesUtil.encrypt with a fixed key string. On any exception, it shows a retry
     * toast and returns "", so callers see an empty result rather than an exception.
     */
    public static String encryptText(Context context, String pass) {
        String encryptedString = "";
        try {
            encryptedString = AesUtil.encrypt("YOUR_16_CHAR_KEY", pass);
        } catch (Exception e) {
            CustomToast.createLotteryToast(context, "输入异常，请重试", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return encryptedString;
    }

    /**
     * On success, returns the decrypted string. On failure, it returns the built-in default URL
     * and also writes that URL into AppConstants.serverUrl, a global side effect that the success
     * path does not have.
     */
    public static String decryptText(String urlString) {
        String decryptedString = "http://api.example/ct-data-app/";
        try {
            decryptedString = AesUtil.decrypt("YOUR_16_CHAR_KEY", urlString);
        } catch (Exception e) {
            decryptedString = "http://api.example/ct-data-app/";
            AppConstants.serverUrl = "http://api.example/ct-data-app/";
            e.printStackTrace();
        }
        return decryptedString;
    }

    /**
     * Codes 1–9 map to fixed Chinese status labels, and any other number gives "未知".
     */
    public static String getOrderStatusText(int num) {
        String status;
        switch (num) {
            case 1:
                status = "已提交审核";
                break;
            case 2:
                status = "已完成";
                break;
            case 3:
                status = "正在处理";
                break;
            case 4:
                status = "审核通过";
                break;
            case 5:
                status = "取消申请";
                break;
            case 6:
                status = "拒绝";
                break;
            case 7:
                status = "失败";
                break;
            case 8:
                status = "删除";
                break;
            case 9:
                status = "锁定";
                break;
            default:
                status = "未知";
                break;
        }

        return status;
    }

    /**
     * Reads the string array resource R.array.questions. A missing resource throws
     * Resources.NotFoundException.
     */
    public static String[] getSecurityQuestions(Context context) {
        Resources resources = context.getResources();
        return resources.getStringArray(R.array.questions);
    }

    /**
     * Removes a single leading '-': "-12.5" becomes "12.5" and "--3" becomes "-3". An empty string
     * throws StringIndexOutOfBoundsException at charAt(0).
     */
    public static String stripLeadingMinus(String content) {
        String temp = content;
        if (temp.charAt(0) == '-') {
            temp = temp.substring(1, temp.length());
        }
        return temp;
    }
}
