/*
 * A callback that receives the payment platform a user tapped in the platform list.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ServiceItem;

public interface OnPlatformSelectedListener {
	void onPlatformSelected(ServiceItem serviceItem);
}
