/*
 * Gson TypeToken capturing DateSubtextResponse so a reply can be parsed into it; stores the given
 * HttpApi.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.DateSubtextResponse;

class EchartsToken extends com.google.gson.reflect.TypeToken<DateSubtextResponse> {
    final HttpApi httpApi;

    EchartsToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
