package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

/**
 * Single-method contract for anything that can reload its content on request.
 */
public interface Reloadable {

    void reload();
}
