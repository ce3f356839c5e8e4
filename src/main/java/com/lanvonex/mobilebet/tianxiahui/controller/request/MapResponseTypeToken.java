package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapResponse;

class MapResponseTypeToken extends com.google.gson.reflect.TypeToken<MapResponse> {
    final HttpApi httpApi;

    MapResponseTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
