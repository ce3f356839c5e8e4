package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

/**
 * 添加银行卡按钮的点击监听
 */
class AddBankClickListener implements View.OnClickListener {

    final UCBankCardManagerFragment fragment;
    AddBankClickListener(UCBankCardManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // listener is assigned from the host activity in onAttach(Context) and nulled in onDestroy(). A click
        // after onDestroy() would throw NullPointerException.
        fragment.listener.show();
    }
}
