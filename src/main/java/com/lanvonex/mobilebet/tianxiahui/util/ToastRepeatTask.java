/*
 * Timer task that shows the toast on each run until the shared CustomToast.toastCount reaches
 * maxRepeats; it then resets the count, cancels the toast and tears down CustomToast.timer. With
 * maxRepeats 3, runs one to three show the toast and run four stops it.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.widget.Toast;

import java.util.TimerTask;

final class ToastRepeatTask extends TimerTask {
  final Toast toast;
  final int maxRepeats;

  ToastRepeatTask(Toast toast, int maxRepeats) {
    this.toast = toast;
    this.maxRepeats = maxRepeats;
  }

  @Override
  public void run() {
    if (toast != null && CustomToast.timer != null) {
      if (CustomToast.toastCount < maxRepeats) {
        CustomToast.toastCount++;
        toast.show();
      } else {
        CustomToast.toastCount = 0;
        toast.cancel();
        CustomToast.timer.cancel();
        CustomToast.timer.purge();
        CustomToast.timer = null;
      }
    }
  }
}
