/*
 * Names four bet-record categories: all, won, waiting and failed.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

public enum RecordType {
    ALL_RECORD,
    WIN_RECORD,
    WAITING_RECORD,
    FAILED
}
