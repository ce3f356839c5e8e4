package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapListResponse;

class MapListResponseTypeToken extends com.google.gson.reflect.TypeToken<MapListResponse> {
    final HttpApi httpApi;

    MapListResponseTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
