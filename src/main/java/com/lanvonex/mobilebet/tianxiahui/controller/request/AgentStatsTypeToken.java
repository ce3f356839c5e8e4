package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.AgentStats;

class AgentStatsTypeToken extends com.google.gson.reflect.TypeToken<AgentStats> {
    final HttpApi httpApi;

    AgentStatsTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
