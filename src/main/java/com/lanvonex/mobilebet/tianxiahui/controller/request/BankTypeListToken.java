/*
 * Gson TypeToken capturing ItemListResponse so a reply can be parsed into it; stores the given
 * HttpApi.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ItemListResponse;

class BankTypeListToken extends com.google.gson.reflect.TypeToken<ItemListResponse> {
    final HttpApi httpApi;

    BankTypeListToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
