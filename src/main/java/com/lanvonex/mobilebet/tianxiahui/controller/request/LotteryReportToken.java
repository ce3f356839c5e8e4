/*
 * Gson TypeToken capturing MapListPayload so a reply can be parsed into it; stores the given
 * HttpApi.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapListPayload;

class LotteryReportToken extends com.google.gson.reflect.TypeToken<MapListPayload> {
    final HttpApi httpApi;

    LotteryReportToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
