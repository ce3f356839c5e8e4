/*
 * Gson type token whose getType yields ServerConfig for parsing replies. It keeps the HttpApi
 * passed in.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ServerConfig;

class MessageTypeToken extends com.google.gson.reflect.TypeToken<ServerConfig> {
    final HttpApi httpApi;

    MessageTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
