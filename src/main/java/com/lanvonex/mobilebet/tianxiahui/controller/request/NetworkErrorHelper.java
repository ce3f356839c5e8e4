package com.lanvonex.mobilebet.tianxiahui.controller.request;

import android.content.Context;

import com.lanvonex.mobilebet.tianxiahui.R;

import java.util.HashMap;

public class NetworkErrorHelper {
    public static String getErrorMessage(Object error, Context ctx) {
        if(error instanceof com.android.volley.ad) {
            return ctx.getResources().getString(R.string.network_error_content_server);
        } else if (isServerError(error)) {
            return getServerErrorMessage(error,ctx);
        } else if(isNetworkError(error)){
            return ctx.getResources().getString(R.string.network_error_operate_no);
        } else {
            return ctx.getResources().getString(R.string.network_error_content_timeout);
        }
    }

    public static boolean isNetworkError(Object error) {
      return error instanceof com.android.volley.m||   error instanceof com.android.volley.o ;
    }

    private static boolean isServerError(Object error) {
        return error instanceof com.android.volley.ac  || error instanceof com.android.volley.a;
    }

    private static String getServerErrorMessage(Object error,Context ctx){
        String errMsg;
        com.android.volley.ae e = (com.android.volley.ae) error;
        com.android.volley.n response = e.a;
        if(response!=null){
            switch(response.a){
                case 404:
                case 422:
                case 401:
                    try {
                        com.google.a.k gson    = new com.google.a.k();
                        HashMap<String,Object> result = gson.a(new String(response.b),
                                new MapTypeToken().b());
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
                    errMsg = ctx.getResources().getString(R.string.network_error_content_server);
                    break;
            }
        } else {
            errMsg = ctx.getResources().getString(R.string.network_error_content_timeout);
        }
        return errMsg;
    }
}
