package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UpdateInfo;

class VersionInfoTypeToken extends com.google.a.c.a<UpdateInfo> {
    final HttpApi httpApi;

    VersionInfoTypeToken(HttpApi httpApi) {
        this.httpApi = httpApi;
    }
}
