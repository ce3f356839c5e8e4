package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankCardListResponse;

class BankCardListTypeToken extends com.google.gson.reflect.TypeToken<BankCardListResponse> {
    final HttpApi httpApi;

    BankCardListTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
