/*
 * Closes the add-my-game screen through the fragment's callback, leaving the saved game list as it
 * was.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final HomeAddMyGameFragment fragment;

    CancelClickListener(HomeAddMyGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callback.close();
    }
}
