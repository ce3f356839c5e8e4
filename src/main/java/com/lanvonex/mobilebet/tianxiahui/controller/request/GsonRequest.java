package com.lanvonex.mobilebet.tianxiahui.controller.request;

import android.util.Log;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.AppConstants;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonRequest<T> extends com.android.volley.q<T> {
    public String cookie;
    private Map<String, String> headers;
    private HashMap<String, String> params;
    private RequestCallback listener;
    private Type responseType;
    private String url;


    //post 有参数
    public GsonRequest(String url, String orderList, Map<String, String> headers, Type responseType, RequestCallback listener) {
        super(1, url, listener);
        this.listener = listener;
        this.headers = headers;
        this.url = url;
        this.responseType = responseType;
        params = new HashMap<>();
        params.put("orderlist", orderList);
        this.a(false);
    }
    //post无参数

    public GsonRequest(String url, Map<String, String> headers, Type responseType, RequestCallback listener) {
        super(1, url, listener);
        this.listener = listener;
        this.headers = headers;
        this.url = url;
        this.responseType = responseType;
        this.a(false);
    }







    @Override
    public com.android.volley.q<?> a(com.android.volley.t requestQueue) {
        addCookieHeader(AppSettings.getCookie());
        return super.a(requestQueue);
    }

    private void addCookieHeader(String cookie) {
        headers.put("Cookie", AppUtils.defaultSpeedCdnTag(cookie));
    }

    @Override
    protected com.android.volley.x<T> a(com.android.volley.n response) {
        com.android.volley.x<T> result;
        try {
            String jsonString = new String(response.b, com.android.volley.toolbox.j.a(response.c));
            com.google.a.k gson = new com.google.a.t().a();
            JSONObject jsonObject = new JSONObject(jsonString);
            Log.v("dev","====jsonString==="+jsonString);
            String header = response.c.toString();
            T resultObject;
            Pattern pattern = Pattern.compile("Set-Cookie.*?;");
            Matcher matcher = pattern.matcher(header);
            if (matcher.find()) {
                cookie = matcher.group();
                cookie = cookie.substring(11, cookie.length() - 1);
                jsonObject.put("Cookie", cookie);
                resultObject = gson.a(jsonObject.toString(), responseType);
            } else {
                resultObject = gson.a(jsonString, responseType);
            }
            result = com.android.volley.x.a(resultObject, com.android.volley.toolbox.j.a(response));
        } catch (UnsupportedEncodingException e) {
            result = com.android.volley.x.a(new com.android.volley.p(e));
        } catch (JSONException e) {
            result = com.android.volley.x.a(new com.android.volley.p(e));
        }
        return result;
    }

    @Override
    protected void a(T t) {
        if (t instanceof BaseResponse) {
            AppSettings.setCookie(((BaseResponse) t).getCookie());
        }
        listener.onResponse(t);
    }

    @Override
    public void b(com.android.volley.ae volleyError) {
        super.b(volleyError);
        com.google.android.gms.analytics.p tracker = MobileBetApplication.getInstance().getTracker();
        if (AppState.userInfo != null) {//跟踪用户行为
            tracker.a("&uid", AppState.userInfo.getUid());
        }
        tracker.a(new com.google.android.gms.analytics.j().a("onErrorResponse").b(url.replace(AppConstants.serverUrl, ""))
                .c(String.valueOf(volleyError.a != null ? volleyError.a.a : (volleyError.getMessage() + "链接请求=" + AppConstants.serverUrl)))
                .a(1L).a()
        );//错误
    }

    @Override
    public Map<String, String> i() {
        return headers != null ? headers : super.i();
    }

    @Override
    protected Map<String, String> n() {
        return params != null ? params : super.n();
    }
}
