package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.DayStatistics;

class DayStatisticsTypeToken extends com.google.a.c.a<DayStatistics> {
    final HttpApi httpApi;

    DayStatisticsTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
