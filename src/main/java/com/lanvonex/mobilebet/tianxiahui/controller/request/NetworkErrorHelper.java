/*
 * Turns a Volley error into a user-facing message from string resources. Timeouts, network or
 * missing-connection errors and all other failures each get a fixed message. Server and auth
 * failures with status 401, 404 or 422 use the "error" field of the JSON body, falling back to the
 * exception's message.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import android.content.Context;

import com.lanvonex.mobilebet.tianxiahui.R;

import java.util.HashMap;

public class NetworkErrorHelper {
    public static String getErrorMessage(Object error, Context ctx) {
        // Timeouts are checked first, so they get the server message, not the timeout one.
        if(error instanceof com.android.volley.TimeoutError) {
            return ctx.getResources().getString(R.string.network_error_content_server);
        } else if (isServerError(error)) {
            return getServerErrorMessage(error,ctx);
        } else if(isNetworkError(error)){
            return ctx.getResources().getString(R.string.network_error_operate_no);
        } else {
            // Any other error, such as a plain VolleyError or a ParseError, gets the timeout
            // message.
            return ctx.getResources().getString(R.string.network_error_content_timeout);
        }
    }

    public static boolean isNetworkError(Object error) {
      // In Volley, NoConnectionError is a subclass of NetworkError, so the first test already
      // covers it.
      return error instanceof com.android.volley.NetworkError||   error instanceof com.android.volley.NoConnectionError ;
    }

    private static boolean isServerError(Object error) {
        return error instanceof com.android.volley.ServerError  || error instanceof com.android.volley.AuthFailureError;
    }

    private static String getServerErrorMessage(Object error,Context ctx){
        String errMsg;
        com.android.volley.VolleyError e = (com.android.volley.VolleyError) error;
        com.android.volley.NetworkResponse response = e.networkResponse;
        if(response!=null){
            switch(response.statusCode){
                case 404:
                case 422:
                case 401:
                    try {
                        com.google.gson.Gson gson    = new com.google.gson.Gson();
                        // The body is decoded with the platform default charset. A body that is
                        // not a JSON object, or an "error" value that is not a string, throws and
                        // falls back to the exception message.
                        java.util.Map<String,Object> result = gson.fromJson(new String(response.data),
                                new MapTypeToken().getType());
                        if (result != null) {
                            if(result.containsKey("error")){
                                errMsg = (String)result.get("error");
                            }else{
                                errMsg = e.getMessage();
                            }
                        } else {
                            errMsg = e.getMessage();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        errMsg = e.getMessage();
                    }
                    break;
                default:
                    // Other status codes, such as 500, get the generic server message without the
                    // body being read.
                    errMsg = ctx.getResources().getString(R.string.network_error_content_server);
                    break;
            }
        } else {
            // A server or auth error with no response attached gets the timeout message.
            errMsg = ctx.getResources().getString(R.string.network_error_content_timeout);
        }
        return errMsg;
    }
}
