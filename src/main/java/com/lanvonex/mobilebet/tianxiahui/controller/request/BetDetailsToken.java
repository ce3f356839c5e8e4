/*
 * Gson TypeToken capturing MapResponse so a reply can be parsed into it; stores given HttpApi.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapResponse;

class BetDetailsToken extends com.google.gson.reflect.TypeToken<MapResponse> {
    final HttpApi httpApi;

    BetDetailsToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
