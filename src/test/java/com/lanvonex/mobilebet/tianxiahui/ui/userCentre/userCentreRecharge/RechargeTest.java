/*
 * Robolectric tests of the recharge screen. Before each test, setUp logs in, taps recharge in the
 * user centre and opens the UserRechargeActivity that the centre started. A typical test picks a
 * platform or bank from a server-filled list, types an amount into the charge dialog and confirms
 * the order dialog. It then checks the payment recorded in StandIn's state against the dialogs and
 * against the URL and body the pay page's WebView posted, which PageShadow records. One test
 * registers Gallery under the MediaStore authority to catch the picture the pay page saves.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.EditText;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.testing.AppTestBase;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;
import standin.server.State;

/**
 * Installs PageShadow for every WebView built in these tests, so the pay page's postUrl and find
 * calls land in its fields.
 */
@Config(shadows = RechargeTest.PageShadow.class)
public class RechargeTest extends AppTestBase {
    /** A page WebView: keeps what it is asked to post and find, which Robolectric's drops, and has a size, a zoom and content to capture. */
    @Implements(WebView.class)
    public static class PageShadow extends ShadowWebView {
        /**
         * The real WebView is needed because View's own sizing methods are called on it through
         * the Sized reflector.
         */
        @RealObject WebView view;
        /**
         * Each field stays null until the page calls postUrl or findAllAsync, and tests read them
         * only after that.
         */
        String postedUrl, postedData, sought;
        /**
         * Kept so a test can deliver a find result itself by calling onFindResultReceived.
         */
        WebView.FindListener finder;

        @Implementation
        protected void onMeasure(int width, int height) {
            // Takes the size from each spec whatever its mode, so a spec of 1080 gives a width of
            // 1080 and the view is never left unmeasured.
            reflector(Sized.class, view).setMeasuredDimension(MeasureSpec.getSize(width), MeasureSpec.getSize(height));
        }

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // Goes through the @Direct method, so View's real setFrame stores the bounds.
            return reflector(Sized.class, view).setFrame(left, top, right, bottom);
        }

        @Implementation
        protected void postUrl(String url, byte[] data) {
            // Only records the request and loads nothing, so no network call happens in the test.
            postedUrl = url;
            // Decodes the body with the platform default charset; a null body would throw here.
            postedData = new String(data);
        }

        @Implementation
        protected void setFindListener(WebView.FindListener listener) {
            finder = listener;
        }

        @Implementation
        protected void findAllAsync(String text) {
            // No search runs, so the result arrives only when a test calls finder.
            sought = text;
        }

        @Implementation
        protected int getContentHeight() {
            // The fixed content height of 400 and zoom of 1.5 make anything the page derives from
            // them the same on every run.
            return 400;
        }

        @Implementation
        protected float getScale() {
            return 1.5f;
        }
    }

    @ForType(View.class)
    interface Sized {
        void setMeasuredDimension(int width, int height);

        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    /** The gallery (MediaStore) a capture is saved to: keeps each picture's values and writes its bytes to a file. */
    public static class Gallery extends ContentProvider {
        /**
         * A copy of each insert's values, in insert order; the list size also supplies the id that
         * insert returns.
         */
        final List<ContentValues> pictures = new ArrayList<>();
        /**
         * Replaced on each openFile call and reported as the _data column by query.
         */
        File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[]{"_id", "description", "datetaken", "_data"});
            // Only an item URI whose last segment is all digits, such as .../media/1, gets a row.
            // That row always carries id 1 and the last opened file, whatever id was asked for. A
            // collection URI gets an empty cursor, and a numeric one queried before any openFile
            // throws, because file is still null.
            if (uri.getLastPathSegment().matches("\\d+")) rows.addRow(new Object[]{1, "", 0, file.getPath()});
            return rows;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            pictures.add(new ContentValues(values));
            // The first insert on .../images/media returns .../images/media/1, the second .../2.
            return ContentUris.withAppendedId(uri, pictures.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Named after the id in the URI, so id 1 becomes 1.jpg in the cache directory, where
            // the saved bytes are written.
            file = new File(getContext().getCacheDir(), uri.getLastPathSegment() + ".jpg");
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row changed without storing anything; delete reports none.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    private UserRechargeActivity activity;

    @Before
    public void setUp() {
        // Reaches the recharge screen the way the app does, by tapping recharge in the logged-in
        // player's centre, so each test starts from the same screen.
        Activity main = centre(State.PLAYER, State.PLAYER_PASSWORD);
        click(main.findViewById(R.id.recharge));
        activity = open(UserRechargeActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private RecyclerView list(int id) {
        // The lists fill from a server reply, so callers wait for at least one row before using
        // it.
        RecyclerView list = activity.findViewById(id);
        StandIn.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Works for both ThirdPayChargeDialog and OnlineChargeDialog because both use the ids
     * charge_money and ok.
     */
    private static void type(android.app.Dialog dialog, String amount) {
        ((EditText) dialog.findViewById(R.id.charge_money)).setText(amount);
        click(dialog.findViewById(R.id.ok));
    }

    /** The pay page the activity started opens: its URL and the body it posts. */
    private PageShadow payPage() {
        // Consumes the next started intent, so it must be called right after the order dialog's ok
        // and before anything else starts an activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCRechargePayWebViewActivity.class.getName(), started.getComponent().getClassName());
        UCRechargePayWebViewActivity page = open(UCRechargePayWebViewActivity.class, started);
        return Shadow.extract(page.findViewById(R.id.webView));
    }

    @Test
    public void thirdPartyOrderOpensThePaymentPage() {
        RecyclerView platforms = list(R.id.recharge_thirdpay_platform_rv);
        assertEquals("微信扫码支付", text(platforms.getChildAt(0), R.id.service_name));
        assertEquals("3000", text(platforms.getChildAt(0), R.id.max_money));
        click(platforms.getChildAt(0).findViewById(R.id.itemLay));

        // The picker appears only after a server reply, so the test waits for the fragment and
        // then for its two rows.
        StandIn.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("showThirdPayBanksDialogFragment") != null);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("showThirdPayBanksDialogFragment");
        RecyclerView types = picker.getView().findViewById(R.id.choose_bank_rv);
        StandIn.waitFor(() -> types.getChildCount() == 2);
        click(types.getChildAt(1).findViewById(R.id.bank_name_item));

        ThirdPayChargeDialog charge = dialog(ThirdPayChargeDialog.class);
        assertEquals("微信H5", text(charge.getWindow().getDecorView(), R.id.recharge_context_text));
        type(charge, "120");

        BackOrderInfoDialog order = dialog(BackOrderInfoDialog.class);
        // The newest payment in the server's list is the order this test just placed.
        State.Payment payment = StandIn.state().payments.get(StandIn.state().payments.size() - 1);
        assertEquals("微信支付-微信H5", payment.channel);
        assertEquals("120.00", text(order.getWindow().getDecorView(), R.id.recharge_money_tv));
        assertEquals(payment.billNo, text(order.getWindow().getDecorView(), R.id.recharge_context_text));
        click(order.findViewById(R.id.ok));

        PageShadow page = payPage();
        assertEquals(StandInServer.BASE + "mockpay", page.postedUrl);
        // Only the body's shape is checked, not the value of enp, and the body is printed if the
        // check fails.
        assertTrue(page.postedData, page.postedData.startsWith("enp=") && page.postedData.endsWith("&param=" + payment.billNo));
    }

    /** The postscript is copied, and the bank page, sent the body the app posts as a WebView sends a form, pays the order. */
    @Test
    public void onlineBankOrderCopiesThePostscriptAndIsPaidOnTheBankPage() throws IOException {
        // Switching to online pay shows the bank list; its second entry is taken with an amount of
        // 200.
        click(activity.findViewById(R.id.rbOnlinePay));
        RecyclerView banks = list(R.id.recharge_onlinepay_bank_rv);
        assertEquals("建设银行网银", text(banks.getChildAt(1), R.id.service_name));
        click(banks.getChildAt(1).findViewById(R.id.itemLay));
        type(dialog(OnlineChargeDialog.class), "200");

        OnlinePayOrderDialog order = dialog(OnlinePayOrderDialog.class);
        State.Payment payment = StandIn.state().payments.get(StandIn.state().payments.size() - 1);
        assertEquals("建设银行网银", payment.channel);
        String postscript = text(order.getWindow().getDecorView(), R.id.recharge_context_text);
        // The postscript reads billNo=<bill>&key=…, and the ok button copies it to the clipboard.
        assertTrue(postscript, postscript.startsWith("billNo=" + payment.billNo + "&key="));
        click(order.findViewById(R.id.ok));

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(postscript, clipboard.getText().toString());
        PageShadow page = payPage();
        assertEquals(StandInServer.BASE + "mockpay", page.postedUrl);
        // The body is the whole postscript URL-encoded as one value, so = becomes %3D and &
        // becomes %26.
        assertEquals(URLEncoder.encode(postscript), page.postedData);

        // The test posts that body to the server itself, as a WebView submits a form, and the
        // server pays the order in response.
        HttpURLConnection bank = (HttpURLConnection) new URL(page.postedUrl).openConnection();
        bank.setDoOutput(true);
        bank.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        bank.getOutputStream().write(page.postedData.getBytes(StandardCharsets.UTF_8));
        String paid = new String(bank.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(paid, paid.contains("支付成功"));
        assertEquals(2, payment.state);
        // setScale(2) turns a stored 1200 into 1200.00, so the check does not depend on the scale
        // the server keeps.
        assertEquals("1200.00", payment.after.setScale(2).toPlainString());
    }

    @Test
    public void weChatScanPageIsSavedAndWeChatOffered() {
        // Opens the pay page directly with the URL extra, and registers Gallery first so the
        // pictures the page inserts reach it.
        Intent intent = new Intent(activity, UCRechargePayWebViewActivity.class).putExtra(AppState.rechargeUrlKey, StandInServer.BASE + "mockpay");
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        UCRechargePayWebViewActivity page = open(UCRechargePayWebViewActivity.class, intent);
        WebView web = page.findViewById(R.id.webView);
        PageShadow shadow = Shadow.extract(web);
        // Progress 100 makes the page search for the scan prompt. The test then reports one match
        // (ordinal 0, one match, counting done) and idles the main looper for a second so the
        // posted work runs.
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals("请使用微信扫一扫", shadow.sought);
        shadow.finder.onFindResultReceived(0, 1, true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Expects exactly the inserted capture's name, bytes written through openFile, and a
        // two-button dialog whose first button starts the expected app's package.
        assertEquals("webview_capture.jpg", gallery.pictures.get(0).getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertTrue(gallery.file.length() > 0);
        DialogFragment offer = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("2BtnDialogWithTitleMsg");
        click(offer.getView().findViewById(R.id.button1));
        Intent weChat = shadowOf(page).getNextStartedActivity();
        assertEquals("com.tencent.mm", weChat.getComponent().getPackageName());
    }

    @Test
    public void amountOutsideThePlatformLimitsIsRefused() {
        RecyclerView platforms = list(R.id.recharge_thirdpay_platform_rv);
        click(platforms.getChildAt(3).findViewById(R.id.itemLay)); // 聚宝云: straight to the amount, 50 to 20000
        ThirdPayChargeDialog charge = dialog(ThirdPayChargeDialog.class);
        int payments = StandIn.state().payments.size();
        type(charge, "20001");
        assertEquals(string(R.string.my_centre_recharge_max_money_notice), toast());
        type(charge, "99999999999");
        assertEquals(string(R.string.my_centre_recharge_max_money_notice), toast());
        type(charge, "49");
        assertEquals(string(R.string.my_centre_recharge_min_money_notice), toast());
        assertTrue(charge.isShowing());
        assertEquals(payments, StandIn.state().payments.size());
    }
}
