/*
 * Fills the fragment's shared cityList with the cities of the currently shown province and opens
 * the city picker dialog on it. The same list and the same cityDialog field are reused by the
 * province picker, so each picker rebuilds the list before showing.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.ArrayList;

class CityPickerClickListener implements View.OnClickListener{

    final UCAddBankCardFragment fragment;

    CityPickerClickListener(UCAddBankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Reusing the list keeps one instance shared between pickers; clearing drops the previous
        // picker's entries.
        if(fragment.cityList == null) {
            fragment.cityList = new ArrayList<>();
        } else {
            fragment.cityList.clear();
        }

        // The lookup key is the province label's current text, so a province must already be in
        // provinceText before this click.
        for(String city : UCAddBankCardFragment.provinceCities.get(fragment.provinceText.getText().toString())) {
            fragment.cityList.add(city);
        }

        // The shown dialog is stored in cityDialog, the same field the province picker writes.
        fragment.cityDialog = fragment.showCityDialog(fragment.getActivity(), fragment.getString(R.string.my_centre_setting_bankmanager_city),
                fragment.cityList,
                AppUtils.getStringSafe(fragment.getContext(), R.string.dialog_cancel), null);
    }
}
