/*
 * Gson TypeToken capturing BankCardListResponse so a reply can be parsed into it; stores the given
 * HttpApi.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankCardListResponse;

class UserBankListToken extends com.google.gson.reflect.TypeToken<BankCardListResponse> {
    final HttpApi httpApi;

    UserBankListToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
