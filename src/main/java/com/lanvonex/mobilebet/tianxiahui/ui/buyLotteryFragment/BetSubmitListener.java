package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

/**
 * 发送投注信息回调
 */
public interface BetSubmitListener {
    /**
     * 提交操作
     * @param betCount 注数
     * @param unit 单位
     * @param mode 模式
     * @param baseRate 基准值
     */
    void onSubmit(int betCount, double unit, int mode, double baseRate);
}
