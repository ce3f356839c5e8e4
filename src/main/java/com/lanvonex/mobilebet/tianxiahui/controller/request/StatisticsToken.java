/*
 * Gson TypeToken capturing DayStatistics so a reply can be parsed into it; stores the given
 * HttpApi.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.DayStatistics;

class StatisticsToken extends com.google.gson.reflect.TypeToken<DayStatistics> {
    final HttpApi httpApi;

    StatisticsToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
