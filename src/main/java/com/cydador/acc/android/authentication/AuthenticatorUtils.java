/*
 * Turns a failed login's RestException into a small map of extra values chosen by error code. A
 * null exception, null params, any other code, or too few params yields null.
 */
package com.cydador.acc.android.authentication;

import com.google.common.collect.Maps;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;

public class AuthenticatorUtils {
    public static HashMap<String, String> parseLoginResult(RestException exception) {
        if (exception == null) return null;
        String[] params = exception.getParams();
        if (params == null) return null;
        int errorCode = exception.getErrorCode();
        // For 2976, params[0] is skipped: params {a, b, c} give {remainTime=b, reqCode=c}.
        if (errorCode == 2976 && params.length > 2) {
            HashMap<String, String> map = Maps.newHashMap();
            map.put("remainTime", params[1]);
            map.put("reqCode", params[2]);
            return map;

        } else if (errorCode == 2979 && params.length > 1 ) {
            HashMap<String, String> map = Maps.newHashMap();
            // For 2979, two params are enough: {a, b} gives {reqCode=b}.
            map.put("reqCode", params[1]);
            return map;
        }
        return null;
    }
}
