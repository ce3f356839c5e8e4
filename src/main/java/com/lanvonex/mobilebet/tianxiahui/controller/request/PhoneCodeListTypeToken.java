package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PhoneCodeListResponse;

class PhoneCodeListTypeToken extends com.google.gson.reflect.TypeToken<PhoneCodeListResponse> {
    final HttpApi httpApi;

    PhoneCodeListTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
