package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;

class ResponseTypeTokenC extends com.google.a.c.a<BaseResponse> {
    final HttpApi httpApi;

    ResponseTypeTokenC(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
