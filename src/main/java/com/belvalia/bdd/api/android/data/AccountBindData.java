package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
 * Body of the accountLink call: the login to bind to the signed-in account, either a login id with
 * its type and password, or the token of a federated login (Facebook access token, Google id token,
 * WeChat access token with openId and unionId).
 */
public class AccountBindData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String loginId = null;
    public LoginTypeEnum loginType = null;
    public String password = null;
    public String accessToken = null;
    public String openId = null;
    public String unionId = null;
    public String idToken = null;

    public AccountBindData() {
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("loginId=");
            sb.append(loginId);
            sb.append(",");
            sb.append("loginType=");
            sb.append(loginType);
            sb.append(",");
            sb.append("password=");
            sb.append(password == null ? null : "***");
            sb.append(",");
            sb.append("accessToken=");
            sb.append(accessToken == null ? null : "***");
            sb.append(",");
            sb.append("openId=");
            sb.append(openId);
            sb.append(",");
            sb.append("unionId=");
            sb.append(unionId);
            sb.append(",");
            sb.append("idToken=");
            sb.append(idToken == null ? null : "***");
            sb.append("]");
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
