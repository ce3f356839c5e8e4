/*
 * Reply with no fields beyond the shared code, message and cookie.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

public class EmptyResponse extends BaseResponse {
	// 只含基础响应字段
}
