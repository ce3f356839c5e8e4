/*
 * Maps the open-type spinner to fragment.selectedType: position 0 stores "1" and every other
 * position stores "0". OpenAccountSubmitListener reads this value when the form is sent.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;
import android.widget.AdapterView;

class OpenTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final OpenAccountCenterFragment fragment;

    OpenTypeSpinnerListener(OpenAccountCenterFragment f) {
        fragment = f;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            fragment.selectedType = "1";
        } else {
            fragment.selectedType = "0";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
