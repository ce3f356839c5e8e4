package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;

class ResponseTypeTokenC extends com.google.gson.reflect.TypeToken<BaseResponse> {
    final HttpApi httpApi;

    ResponseTypeTokenC(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
