package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ItemListResponse;

class ItemListTypeToken extends com.google.gson.reflect.TypeToken<ItemListResponse> {
    final HttpApi httpApi;

    ItemListTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
