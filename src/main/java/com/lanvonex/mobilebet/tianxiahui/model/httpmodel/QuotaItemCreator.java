/*
 * Parcelable.Creator for QuotaVO.QuotaItem. createFromParcel hands the Parcel to the QuotaItem
 * Parcel constructor, and newArray returns an array of the requested size with null slots.
 * QuotaItem exposes an instance of this class as its CREATOR.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import android.os.Parcel;
import android.os.Parcelable;

final class QuotaItemCreator implements Parcelable.Creator {
    
    @Override
    public Object createFromParcel(Parcel parcel) { return createItem(parcel); }
    @Override
    public Object[] newArray(int size) { return createArray(size); }

    public QuotaVO.QuotaItem createItem(Parcel parcel) {
        return new QuotaVO.QuotaItem(parcel);
    }

    public QuotaVO.QuotaItem[] createArray(int size) {
    	return new QuotaVO.QuotaItem[size];
    }
    
}
