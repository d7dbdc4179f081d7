package com.belvalia.bdd.wxapi;

import java.io.Serializable;

/**
 * What a WeChat authorization code was exchanged for: the access token and the user's profile.
 * Both are set when WeChatClient.getWechatLoginData returns it.
 */
public class WXArgsData implements Serializable {

    private static final long serialVersionUID = 1L;

    public WXAccessTokenData accessTokenData = null;
    public WXUserData wxUserData = null;

    @Override
    public String toString() {
        return getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this))
                + "[accessTokenData=" + accessTokenData + ",wxUserData=" + wxUserData + "]";
    }
}
