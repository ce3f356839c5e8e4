/*
 * Login kinds, with the unknown kind first at ordinal zero.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

/**
 * 登录类型
 */
public enum LoginType {
    UnknownLoginType,
    CheckCodeLogin,  //验证码登录
    NormalLogin,	//普通登录
    TokenLogin
}
