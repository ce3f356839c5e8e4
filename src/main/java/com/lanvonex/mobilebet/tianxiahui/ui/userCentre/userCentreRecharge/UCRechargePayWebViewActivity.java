/*
 * Opens a recharge page in the app's web view, taking the URL from the intent extras and building
 * a URL-encoded post body from them. A non-empty rechargeParamKey value becomes the whole body on
 * its own. Otherwise enp, key and param pairs are joined with '&' in that order, each added only
 * when non-empty. The title comes from a static override shared by every instance, falling back to
 * the recharge string when empty.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.text.TextUtils;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.ui.MobileBetWebViewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UCRechargePayWebViewActivity extends MobileBetWebViewActivity {
    @SuppressWarnings("unused")
    private static final String TAG = UCRechargePayWebViewActivity.class.getSimpleName();

    private static String titleOverride = "";

    @Override
    protected String getUrl() {
        return this.getIntent().getExtras().getString(AppState.rechargeUrlKey);
    }

    @Override
    protected String getPostData() {
        String postData;
        String param = this.getIntent().getExtras().getString(AppState.rechargeParamKey);
        String enp = this.getIntent().getExtras().getString(AppState.rechargePostEncKey);
        String key = this.getIntent().getExtras().getString(AppState.rechargePostKey);
        String postParam = this.getIntent().getExtras().getString(AppState.rechargePostParamKey);

        // For example, enp "a b" with key "k" and no param gives "enp=a+b&key=k"; param "x" alone
        // gives "param=x". Once enp is present the body is at least four characters long, so the
        // length checks decide whether an '&' is needed.
        if (!TextUtils.isEmpty(param)) {
            postData = this.urlEncode(param);
        } else {
            postData = "";
            if (!TextUtils.isEmpty(enp)) {
                postData = "enp=" + this.urlEncode(enp);
            }
            if (!TextUtils.isEmpty(key)) {
                if (postData.length() > 3) {
                    postData += "&key=" + this.urlEncode(key);
                } else {
                    postData += "key=" + this.urlEncode(key);
                }
            }
            if (!TextUtils.isEmpty(postParam)) {
                if (postData.length() > 1) {
                    postData += "&param=" + this.urlEncode(postParam);
                } else {
                    postData += "param=" + this.urlEncode(postParam);
                }
            }
        }

        return postData;
    }

    private String urlEncode(String arg) {
        String encode = "";
        try {
            encode = URLEncoder.encode(arg, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encode;
    }

    @Override
    protected String getPostParamName() {
        return null;
    }


    public static void setTitleOverride(String titleOverride) {
        UCRechargePayWebViewActivity.titleOverride = titleOverride;
    }

    @Override
    protected String getTitleText() {
        // Any non-empty override wins, including one left over from an earlier launch.
        return TextUtils.isEmpty(titleOverride) ? this.getString(R.string.recharge) : titleOverride;
    }
}
