/*
 * Sends a POST request through Volley, parses the JSON reply into an object of the given Gson type
 * and carries a session cookie between requests. When the request joins a queue, the cookie stored
 * in AppSettings is added as a Cookie header. A Set-Cookie value in the reply headers is copied
 * into the JSON as a "Cookie" field, and deliverResponse saves a BaseResponse's cookie back to
 * AppSettings for the next request. Errors reach the same callback and are also reported to
 * analytics.
 */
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

public class GsonRequest<T> extends com.android.volley.Request<T> {
    public String cookie;
    private Map<String, String> headers;
    private HashMap<String, String> params;
    private RequestCallback listener;
    private Type responseType;
    private String url;


    //post 有参数
    public GsonRequest(String url, String orderList, Map<String, String> headers, Type responseType, RequestCallback listener) {
        super(com.android.volley.Request.Method.POST, url, listener);
        this.listener = listener;
        this.headers = headers;
        this.url = url;
        this.responseType = responseType;
        params = new HashMap<>();
        params.put("orderlist", orderList);
        this.setShouldCache(false);
    }
    //post无参数

    public GsonRequest(String url, Map<String, String> headers, Type responseType, RequestCallback listener) {
        super(com.android.volley.Request.Method.POST, url, listener);
        this.listener = listener;
        this.headers = headers;
        this.url = url;
        this.responseType = responseType;
        this.setShouldCache(false);
    }







    @Override
    public com.android.volley.Request<?> setRequestQueue(com.android.volley.RequestQueue requestQueue) {
        // Runs when the request is added to a queue, so the stored cookie is read at that moment
        // rather than when the request is built.
        addCookieHeader(AppSettings.getCookie());
        return super.setRequestQueue(requestQueue);
    }

    private void addCookieHeader(String cookie) {
        headers.put("Cookie", AppUtils.defaultSpeedCdnTag(cookie));
    }

    @Override
    protected com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        com.android.volley.Response<T> result;
        try {
            String jsonString = new String(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers));
            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
            JSONObject jsonObject = new JSONObject(jsonString);
            Log.v("dev","====jsonString==="+jsonString);
            String header = response.headers.toString();
            T resultObject;
            // The header map is searched as text. Its toString form contains "Set-Cookie=value;",
            // and the first match up to the nearest semicolon is taken.
            Pattern pattern = Pattern.compile("Set-Cookie.*?;");
            Matcher matcher = pattern.matcher(header);
            if (matcher.find()) {
                cookie = matcher.group();
                // Drops the 11-character "Set-Cookie=" prefix and the trailing semicolon, so
                // "Set-Cookie=JSESSIONID=ab12;" becomes "JSESSIONID=ab12".
                cookie = cookie.substring(11, cookie.length() - 1);
                jsonObject.put("Cookie", cookie);
                resultObject = gson.fromJson(jsonObject.toString(), responseType);
            } else {
                resultObject = gson.fromJson(jsonString, responseType);
            }
            result = com.android.volley.Response.success(resultObject, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = com.android.volley.Response.error(new com.android.volley.ParseError(e));
        } catch (JSONException e) {
            // A reply body that is not a JSON object fails here and reaches the error callback as
            // a ParseError.
            result = com.android.volley.Response.error(new com.android.volley.ParseError(e));
        }
        return result;
    }

    @Override
    protected void deliverResponse(T t) {
        // Only BaseResponse replies carry a cookie to save, and the stored cookie is replaced by
        // whatever value the reply holds.
        if (t instanceof BaseResponse) {
            AppSettings.setCookie(((BaseResponse) t).getCookie());
        }
        listener.onResponse(t);
    }

    @Override
    public void deliverError(com.android.volley.VolleyError volleyError) {
        // The base call passes the error to the listener given to the constructor before the
        // analytics hit is sent.
        super.deliverError(volleyError);
        com.google.android.gms.analytics.Tracker tracker = MobileBetApplication.getInstance().getTracker();
        if (AppState.userInfo != null) {//跟踪用户行为
            tracker.set("&uid", AppState.userInfo.getUserId());
        }
        // The event action is the URL with the server address removed. The label is the HTTP
        // status code when a response exists, otherwise the error message plus the server address.
        tracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory("onErrorResponse").setAction(url.replace(AppConstants.serverUrl, ""))
                .setLabel(String.valueOf(volleyError.networkResponse != null ? volleyError.networkResponse.statusCode : (volleyError.getMessage() + "链接请求=" + AppConstants.serverUrl)))
                .setValue(1L).build()
        );//错误
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        return params != null ? params : super.getParams();
    }
}
