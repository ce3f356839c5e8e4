/*
 * Gson model of a quota response with a top-level login name, pRebate, rebate and totalFree
 * strings, plus a list of QuotaItem entries. Each item pairs a float rebate range with two groups
 * of quota counts, the sub fields and the sup fields. QuotaItem is Parcelable, and its
 * writeToParcel method and Parcel constructor must move the same ten fields in the same order. If
 * they do not, every later read shifts and values land in the wrong fields.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuotaVO extends BaseResponse {
	/**
	 * Each entry holds a min and max rebate and, for both the sub group and the sup group, an id
	 * plus quota, used and surplus counts. Only the rebates, ids and surplus counts have getters.
	 */
	public static class QuotaItem implements Parcelable {
		@SerializedName("minRebate")
		private float minRebate;
		@SerializedName("maxRebate")
		private float maxRebate;
		@SerializedName("subId")
		private String subId;
		@SerializedName("subQuota")
		private int subQuota;
		@SerializedName("subUsedQuota")
		private int subUsedQuota;
		@SerializedName("subSurplusQuota")
		private int subSurplusQuota;
		@SerializedName("supId")
		private String supId;
		@SerializedName("supQuota")
		private int supQuota;
		@SerializedName("supUsedQuota")
		private int supUsedQuota;
		@SerializedName("supSurplusQuota")
		private int supSurplusQuota;

		public float getMinRebate() {
            return minRebate;
        }
		public float getMaxRebate() {
            return maxRebate;
        }
		public String getSubId() {
            return subId;
        }
		public int getSubSurplusQuota() {
            return subSurplusQuota;
        }
		public String getSupId() {
            return supId;
        }
		public int getSupSurplusQuota() {
            return supSurplusQuota;
        }

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// This order is the Parcel layout: two floats, subId, three sub ints, supId, then
			// three sup ints. The Parcel constructor reads the fields back in exactly this
			// sequence.
			dest.writeFloat(this.minRebate);
			dest.writeFloat(this.maxRebate);
			// Parcel.writeString accepts null and readString returns null for it, so a missing id
			// round-trips as null.
			dest.writeString(this.subId);
			dest.writeInt(this.subQuota);
			dest.writeInt(this.subUsedQuota);
			dest.writeInt(this.subSurplusQuota);
			dest.writeString(this.supId);
			dest.writeInt(this.supQuota);
			dest.writeInt(this.supUsedQuota);
			dest.writeInt(this.supSurplusQuota);
		}

		/**
		 * The empty constructor leaves every number at zero and both ids null until Gson or a
		 * caller fills them.
		 */
		public QuotaItem() {
		}

		/**
		 * Reads the values back in the order writeToParcel stored them. A new field must be added
		 * at the same position in both methods.
		 */
		protected QuotaItem(Parcel in) {
			this.minRebate = in.readFloat();
			this.maxRebate = in.readFloat();
			this.subId = in.readString();
			this.subQuota = in.readInt();
			this.subUsedQuota = in.readInt();
			this.subSurplusQuota = in.readInt();
			this.supId = in.readString();
			this.supQuota = in.readInt();
			this.supUsedQuota = in.readInt();
			this.supSurplusQuota = in.readInt();
		}

		/**
		 * Android looks up this static CREATOR field to rebuild items from a Parcel, for example
		 * when a list of items is read back from an Intent extra.
		 */
		public static final Creator<QuotaItem> CREATOR = new QuotaItemCreator();
	}

	public String getLoginName() {
		return loginName;
	}
	public String getPRebate() {
        return pRebate;
    }
	public String getRebate() {
        return rebate;
    }
	public String getTotalFree() {
        return totalFree;
    }
	public ArrayList<QuotaItem> getQuotaList() {
        return quotaList;
    }

	@SerializedName("loginname")
	private String loginName;
	@SerializedName("pRebate")
	private String pRebate;
	@SerializedName("rebate")
	private String rebate;
	@SerializedName("totalFree")
	private String totalFree;
	/**
	 * quotaList stays null when the key is missing, so callers check it before iterating.
	 */
	@SerializedName("quotaList")
	private ArrayList<QuotaItem> quotaList;
}
