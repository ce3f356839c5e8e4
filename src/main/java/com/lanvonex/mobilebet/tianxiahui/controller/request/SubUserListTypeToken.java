package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.SubUserListResponse;

class SubUserListTypeToken extends com.google.gson.reflect.TypeToken<SubUserListResponse> {
    final HttpApi httpApi;

    SubUserListTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
