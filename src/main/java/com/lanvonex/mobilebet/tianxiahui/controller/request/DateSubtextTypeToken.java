package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.DateSubtextResponse;

class DateSubtextTypeToken extends com.google.gson.reflect.TypeToken<DateSubtextResponse> {
    final HttpApi httpApi;

    DateSubtextTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
