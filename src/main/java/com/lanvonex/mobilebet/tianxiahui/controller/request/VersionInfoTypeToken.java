/*
 * Gson type token whose getType yields UpdateInfo, the version check reply type. It keeps the
 * HttpApi passed in.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UpdateInfo;

class VersionInfoTypeToken extends com.google.gson.reflect.TypeToken<UpdateInfo> {
    final HttpApi httpApi;

    VersionInfoTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
