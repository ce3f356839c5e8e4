/*
 * Gson TypeToken capturing BaseResponse so a reply can be parsed into it; stores given HttpApi.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;

class BuyBetsToken extends com.google.gson.reflect.TypeToken<BaseResponse> {
    final HttpApi httpApi;

    BuyBetsToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
