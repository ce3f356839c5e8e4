/*
 * Reply with only the inherited code, message and cookie fields.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

public class PlainResponse extends BaseResponse {
	// 只含基础响应字段
}
