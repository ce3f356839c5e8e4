package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.EmptyResponse;

class EmptyResponseTypeToken extends com.google.a.c.a<EmptyResponse> {
    final HttpApi httpApi;

    EmptyResponseTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
