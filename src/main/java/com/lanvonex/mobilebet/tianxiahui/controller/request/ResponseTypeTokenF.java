package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;

class ResponseTypeTokenF extends com.google.gson.reflect.TypeToken<BaseResponse> {
    final HttpApi httpApi;

    ResponseTypeTokenF(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
