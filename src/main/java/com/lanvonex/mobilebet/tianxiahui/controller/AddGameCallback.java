/*
 * Six argument-free callbacks a host implements: four tab choices, a close action, and a return
 * from a sub-page.
 */
package com.lanvonex.mobilebet.tianxiahui.controller;

/**
 * 主界面导航：底部栏切换页面，子页面关闭后回到原页面。
 */
public interface AddGameCallback {
    void onHomeSelected();

    void onGameSelected();

    void onNoticeSelected();

    void onMyCentreSelected();

    void close();

    void onSubFragmentClosed();
}
