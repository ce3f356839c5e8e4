package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapListPayload;

class MapListPayloadTypeToken extends com.google.a.c.a<MapListPayload> {
    final HttpApi httpApi;

    MapListPayloadTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
