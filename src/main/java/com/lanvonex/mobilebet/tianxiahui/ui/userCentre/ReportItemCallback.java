package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import com.lanvonex.mobilebet.tianxiahui.model.entity.RankedRecord;

/**
 * 报表条目选择回调
 */
public interface ReportItemCallback {

    /**
     * 报表条目选择后回调
     *
     * @param record 要查看的条目
     */
    public void onReportChosen(RankedRecord record);

}
