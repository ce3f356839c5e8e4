/*
 * Gson TypeToken capturing PrizeConfig so a reply can be parsed into it; stores the given HttpApi.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PrizeConfig;

class LotteryInfoToken extends com.google.gson.reflect.TypeToken<PrizeConfig> {
    final HttpApi httpApi;

    LotteryInfoToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
