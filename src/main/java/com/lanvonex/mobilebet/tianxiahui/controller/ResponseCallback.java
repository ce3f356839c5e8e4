package com.lanvonex.mobilebet.tianxiahui.controller;

/**
 * 服务器地址请求结束后的回调，网络错误时 response 为 null。
 */
public interface ResponseCallback {
    void onResponse(Object response);
}
