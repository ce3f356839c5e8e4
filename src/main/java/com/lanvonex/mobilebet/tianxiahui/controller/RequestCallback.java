package com.lanvonex.mobilebet.tianxiahui.controller;

import com.android.volley.Response;

/**
 * HttpApi 请求回调：GsonRequest 把它交给 Volley 作为错误监听器，成功时调用 onResponse。
 */
public interface RequestCallback extends Response.ErrorListener {
    void onResponse(Object response);
}
