package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapListResponse;

class MapListResponseTypeToken extends com.google.a.c.a<MapListResponse> {
    final HttpApi httpApi;

    MapListResponseTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
