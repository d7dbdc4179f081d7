package com.belvalia.bdd.wxapi;

import java.io.Serializable;

/**
 * Reply of WeChat's userinfo call for the signed-in WeChat user. The field names are the JSON keys
 * WeChat sends; errcode is set instead of the profile when the call fails.
 */
public class WXUserData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String openid = null;
    public String unionid = null;
    public String nickname = null;
    public String headimgurl = null;
    public Integer errcode = null;

    @Override
    public String toString() {
        return getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this))
                + "[openid=" + openid + ",unionid=" + unionid + ",nickname=" + nickname
                + ",headimgurl=" + headimgurl + ",errcode=" + errcode + "]";
    }
}
