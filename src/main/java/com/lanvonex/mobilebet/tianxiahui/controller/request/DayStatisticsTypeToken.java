package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.DayStatistics;

class DayStatisticsTypeToken extends com.google.gson.reflect.TypeToken<DayStatistics> {
    final HttpApi httpApi;

    DayStatisticsTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
