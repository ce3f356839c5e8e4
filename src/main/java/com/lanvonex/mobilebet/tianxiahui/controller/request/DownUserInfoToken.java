/*
 * Gson TypeToken capturing AgentStats so a reply can be parsed into it; stores the given HttpApi.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.AgentStats;

class DownUserInfoToken extends com.google.gson.reflect.TypeToken<AgentStats> {
    final HttpApi httpApi;

    DownUserInfoToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
