/*
 * Gson type token whose getType yields QuotaVO. It keeps the HttpApi passed in.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.QuotaVO;

class QuotaVOTypeToken extends com.google.gson.reflect.TypeToken<QuotaVO> {
    final HttpApi httpApi;

    QuotaVOTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
