package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

/**
 * 登录页面通知
 */
public enum LoginEvent {
    /**
     * Reordering these constants changes each constant's ordinal().
     */
    LoginFinish,  //登录成功
    LoginFail,  //登录失败
    LogoutInfo,
    UpdateVersion,  //升级版本
    InitDataFinish  //初始数据加载成功
}
