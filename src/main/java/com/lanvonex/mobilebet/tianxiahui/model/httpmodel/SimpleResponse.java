/*
 * Adds nothing to the shared code, message and cookie fields.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

public class SimpleResponse extends BaseResponse {
}
