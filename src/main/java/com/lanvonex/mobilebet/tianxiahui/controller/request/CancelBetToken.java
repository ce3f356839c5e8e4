/*
 * Gson TypeToken capturing EmptyResponse so a reply can be parsed into it; stores the given
 * HttpApi.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.EmptyResponse;

class CancelBetToken extends com.google.gson.reflect.TypeToken<EmptyResponse> {
    final HttpApi httpApi;

    CancelBetToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
