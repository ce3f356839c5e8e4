package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.EmptyResponse;

class EmptyResponseTypeToken extends com.google.gson.reflect.TypeToken<EmptyResponse> {
    final HttpApi httpApi;

    EmptyResponseTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
