package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;

class ResponseTypeTokenE extends com.google.gson.reflect.TypeToken<BaseResponse> {
    final HttpApi httpApi;

    ResponseTypeTokenE(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
