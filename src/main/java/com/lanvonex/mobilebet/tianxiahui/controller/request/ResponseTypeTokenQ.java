package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;

class ResponseTypeTokenQ extends com.google.a.c.a<BaseResponse> {
    final HttpApi httpApi;

    ResponseTypeTokenQ(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
