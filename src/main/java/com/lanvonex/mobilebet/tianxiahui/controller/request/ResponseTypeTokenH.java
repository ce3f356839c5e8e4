package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;

class ResponseTypeTokenH extends com.google.a.c.a<BaseResponse> {
    final HttpApi httpApi;

    ResponseTypeTokenH(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
