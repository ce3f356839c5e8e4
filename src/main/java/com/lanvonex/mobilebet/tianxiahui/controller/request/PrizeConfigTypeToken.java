package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PrizeConfig;

class PrizeConfigTypeToken extends com.google.gson.reflect.TypeToken<PrizeConfig> {
    final HttpApi httpApi;

    PrizeConfigTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
