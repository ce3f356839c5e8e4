/*
 * Click listener that dismisses the TeamReportDetailDialog it was built with; that dialog attaches
 * it to its cancel button.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final TeamReportDetailDialog dialog;

    DialogDismissListener(TeamReportDetailDialog d) {
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
