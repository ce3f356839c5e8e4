/*
 * Gson TypeToken capturing MapListResponse so a reply can be parsed into it; stores the given
 * HttpApi.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapListResponse;

class AccountReportToken extends com.google.gson.reflect.TypeToken<MapListResponse> {
    final HttpApi httpApi;

    AccountReportToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
