package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;

class ResponseTypeTokenI extends com.google.gson.reflect.TypeToken<BaseResponse> {
    final HttpApi httpApi;

    ResponseTypeTokenI(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
