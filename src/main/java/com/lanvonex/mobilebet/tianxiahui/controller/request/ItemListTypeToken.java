package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ItemListResponse;

class ItemListTypeToken extends com.google.a.c.a<ItemListResponse> {
    final HttpApi httpApi;

    ItemListTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
