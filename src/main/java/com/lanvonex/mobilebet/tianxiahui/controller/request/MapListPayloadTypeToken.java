package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapListPayload;

class MapListPayloadTypeToken extends com.google.gson.reflect.TypeToken<MapListPayload> {
    final HttpApi httpApi;

    MapListPayloadTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
