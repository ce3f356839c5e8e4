/*
 * Gson TypeToken capturing SubUserListResponse so a reply can be parsed into it; stores the given
 * HttpApi.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.SubUserListResponse;

class MemberListToken extends com.google.gson.reflect.TypeToken<SubUserListResponse> {
    final HttpApi httpApi;

    MemberListToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
