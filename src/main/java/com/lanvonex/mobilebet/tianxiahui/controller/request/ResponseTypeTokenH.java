package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;

class ResponseTypeTokenH extends com.google.gson.reflect.TypeToken<BaseResponse> {
    final HttpApi httpApi;

    ResponseTypeTokenH(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
