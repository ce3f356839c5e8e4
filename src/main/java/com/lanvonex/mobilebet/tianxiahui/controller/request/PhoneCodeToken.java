/*
 * Gson TypeToken capturing PhoneCodeListResponse so a reply can be parsed into it; stores the
 * given HttpApi.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PhoneCodeListResponse;

class PhoneCodeToken extends com.google.gson.reflect.TypeToken<PhoneCodeListResponse> {
    final HttpApi httpApi;

    PhoneCodeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
