/*
 * Starts a scanner activity with an implicit intent that carries a custom action string. With no
 * activity declaring that action, startActivity throws.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.content.Intent;
import android.view.View;

class ScanClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    ScanClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("com.txh.zxing.client.android.SCAN");
        fragment.startActivity(intent);
    }

}
