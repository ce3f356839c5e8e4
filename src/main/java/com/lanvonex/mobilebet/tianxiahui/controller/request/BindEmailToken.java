/*
 * Gson TypeToken capturing BaseResponse so a reply can be parsed into it; stores given HttpApi.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;

class BindEmailToken extends com.google.gson.reflect.TypeToken<BaseResponse> {
    final HttpApi httpApi;

    BindEmailToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
