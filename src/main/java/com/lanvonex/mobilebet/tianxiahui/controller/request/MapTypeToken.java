/*
 * Captures the generic type Map<String, String> as a Gson type token.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class MapTypeToken extends TypeToken<Map<String, String>>
{
}
