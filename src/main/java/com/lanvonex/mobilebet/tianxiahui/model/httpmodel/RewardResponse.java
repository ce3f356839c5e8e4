/*
 * Gson response carrying one totalReward value as a long, which is zero when the key is missing.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class RewardResponse extends BaseResponse {
	@SerializedName("totalReward")
	private long totalReward;

    public long getTotalReward() {
        return totalReward;
    }
}
