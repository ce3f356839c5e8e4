/*
 * Interface for an object that can show and dismiss a loading dialog.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

public interface LoadingDialogController {
    void show();

    void dismiss();
}
