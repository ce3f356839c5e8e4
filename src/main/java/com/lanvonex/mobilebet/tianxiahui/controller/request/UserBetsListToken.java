/*
 * Gson TypeToken capturing MapListResult so a reply can be parsed into it; stores the given
 * HttpApi.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapListResult;

class UserBetsListToken extends com.google.gson.reflect.TypeToken<MapListResult> {
    final HttpApi httpApi;

    UserBetsListToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
