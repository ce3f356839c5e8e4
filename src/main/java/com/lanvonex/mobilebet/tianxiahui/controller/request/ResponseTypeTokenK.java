package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;

class ResponseTypeTokenK extends com.google.a.c.a<BaseResponse> {
    final HttpApi httpApi;

    ResponseTypeTokenK(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
