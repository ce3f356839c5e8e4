/*
 * Opens SSCPlayTypeActivity with the shortName extra copied from this activity's own intent; the
 * selection comes back to the activity's result callback under request code 0.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.content.Intent;
import android.view.View;

// open the play type screen and wait for the user's selection
class PlayTypeClickListener implements View.OnClickListener {
  final BuyLotteryActivity activity;
  PlayTypeClickListener(BuyLotteryActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    Intent intent = new Intent(activity, SSCPlayTypeActivity.class);
    intent.putExtra("shortName",
        activity.getIntent().getStringExtra("shortName"));
    activity.startActivityForResult(intent, 0);
  }
}
