/*
 * Fills the fragment's shared cityList with every province key of provinceCities and opens the
 * province picker on it. It shares that list and the cityDialog field with the city picker, so it
 * clears any cities left there first.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.ArrayList;

class ProvincePickerClickListener implements View.OnClickListener{

    final UCAddBankCardFragment fragment;

    ProvincePickerClickListener(UCAddBankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(fragment.cityList == null) {
            fragment.cityList = new ArrayList<>();
        } else {
            fragment.cityList.clear();
        }

        // Provinces appear in the map's key iteration order; each key is turned to text with
        // toString.
        for(Object city : UCAddBankCardFragment.provinceCities.keySet()) {
            fragment.cityList.add(city.toString());
        }
        fragment.cityDialog = fragment.showProvinceDialog(fragment.getActivity(), fragment.getString(R.string.my_centre_setting_bankmanager_province),
                fragment.cityList,
                AppUtils.getStringSafe(fragment.getContext(), R.string.dialog_cancel), null);
    }
}
