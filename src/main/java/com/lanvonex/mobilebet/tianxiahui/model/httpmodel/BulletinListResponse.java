/*
 * Gson response whose bulletinList key parses into Bulletin objects, which the getter returns as
 * the stored ArrayList.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BulletinListResponse extends BaseResponse {

	@SerializedName("bulletinList")
	private ArrayList<Bulletin> bulletinList;

    public ArrayList<Bulletin> getBulletinList() {
        return bulletinList;
    }
}
