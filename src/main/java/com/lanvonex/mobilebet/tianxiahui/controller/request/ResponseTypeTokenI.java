package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;

class ResponseTypeTokenI extends com.google.a.c.a<BaseResponse> {
    final HttpApi httpApi;

    ResponseTypeTokenI(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
