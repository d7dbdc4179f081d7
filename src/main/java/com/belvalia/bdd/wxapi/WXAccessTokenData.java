package com.belvalia.bdd.wxapi;

import java.io.Serializable;

/**
 * Reply of WeChat's OAuth access_token exchange. The field names are the JSON keys WeChat sends;
 * errcode is set instead of the token when the exchange fails.
 */
public class WXAccessTokenData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String access_token = null;
    public String openid = null;
    public Integer errcode = null;

    @Override
    public String toString() {
        // The token itself is left out so that it never reaches the log.
        return getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this))
                + "[openid=" + openid + ",errcode=" + errcode + "]";
    }
}
