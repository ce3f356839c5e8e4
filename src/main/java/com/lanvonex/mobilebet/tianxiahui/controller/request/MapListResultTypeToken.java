package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapListResult;

class MapListResultTypeToken extends com.google.gson.reflect.TypeToken<MapListResult> {
    final HttpApi httpApi;

    MapListResultTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
