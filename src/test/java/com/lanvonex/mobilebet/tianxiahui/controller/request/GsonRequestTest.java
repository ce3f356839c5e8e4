/*
 * Drives a GsonRequest without any network. A 200 reply with a JSON body and a Set-Cookie header
 * is parsed through the type token into LoginResult and then delivered to the callback. The test
 * expects the session cookie to end up in AppSettings.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LoginResult;

import com.lanvonex.mobilebet.tianxiahui.testing.AppTestBase;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class GsonRequestTest extends AppTestBase {

    @Test
    public void replyBecomesItsModelAndItsCookieIsKept() {
        // A one-element array lets the anonymous callback hand the delivered object back to the
        // test.
        final Object[] delivered = new Object[1];
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onResponse(Object response) {
                delivered[0] = response;
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
        GsonRequest<LoginResult> request = new GsonRequest<>("http://api.example/ct-data-app/acegi/j_acegi_security_check",
                new HashMap<String, String>(), new PollResultToken(new HttpApi()).getType(), callback);
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=UTF-8");
        headers.put("Set-Cookie", "SID=abc; Path=/");
        String body = "{\"code\":\"000000\",\"message\":\"登录成功\",\"cookie\":\"SID=abc\",\"userId\":\"7\",\"auth\":\"t0k\",\"nickname\":\"小明\"}";
        // parseNetworkResponse is called directly, so no queue or thread is involved; its result
        // field holds the parsed model.
        Response<LoginResult> response = request.parseNetworkResponse(
                new NetworkResponse(200, body.getBytes(StandardCharsets.UTF_8), headers, false));

        LoginResult result = response.result;
        // "000000" appears only under the JSON key "code", so getStatusCode must be reading that
        // key.
        assertEquals("000000", result.getStatusCode());
        assertEquals("t0k", result.getAuth());
        assertEquals("小明", result.getNickname());

        request.deliverResponse(result);
        assertSame(result, delivered[0]);
        // Checked only after delivery. The cookie appears both in the header and in the body, so
        // either could be where the stored value comes from.
        assertEquals("SID=abc", AppSettings.getCookie());
    }
}
