/*
 * Holds the arguments of the Weixin login call as public fields that the caller sets after
 * construction: an access token, the push registration values, the account ids and a description
 * of the client device. The class is Serializable with a fixed serialVersionUID, and toString
 * writes the fields into one log line in declaration order.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserWeixinLoginArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserWeixinLoginArgData.class);
    /**
     * A sensitive value. Logs can show whether a token was sent without showing the token itself,
     * because toString writes a mask when it is set and the word null when it is not.
     */
    public String accessToken;

    /**
     * The three push fields are independent, and nothing in this class requires any of them, so
     * any combination may be null.
     */
    public String pushServiceId;

    public String fcmToken;

    public String getuiToken;

    public String openId;

    public String unionId;

    public String nickname;

    /**
     * Client type and app type are enums. clientModel, clientOs, clientHwId and appVersion are
     * free text that this class passes through unchecked.
     */
    public ClientTypeEnum clientType;

    public String clientModel;

    public String clientOs;

    public String clientHwId;

    public String appVersion;

    public ClientAppTypeEnum clientAppType;


    /**
     * The constructor does not clear this field and toString leaves it out; being a reference
     * field, it starts as null.
     */
    public Integer[] batchKeyItems;

    public UserWeixinLoginArgData() {
        accessToken = null;
        pushServiceId = null;
        fcmToken = null;
        getuiToken = null;
        openId = null;
        unionId = null;
        nickname = null;
        clientType = null;
        clientModel = null;
        clientOs = null;
        clientHwId = null;
        appVersion = null;
        clientAppType = null;
    }
    
    /**
     * Prints every field, with accessToken masked and the push tokens in plain text, into any log
     * that records this string. A failure is logged, and the partial text is returned.
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();

        try {
            s.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            // The conditional has type String, so for a null token append(String) writes the four
            // letters null, just as the other fields do.
            s.append("accessToken").append("=").append(accessToken == null ? null : "****").append(",");
            s.append("pushServiceId").append("=").append(pushServiceId).append(",");
            s.append("fcmToken").append("=").append(fcmToken).append(",");
            s.append("getuiToken").append("=").append(getuiToken).append(",");
            s.append("openId").append("=").append(openId).append(",");
            s.append("unionId").append("=").append(unionId).append(",");
            s.append("nickname").append("=").append(nickname).append(",");
            s.append("clientType").append("=").append(clientType).append(",");
            s.append("clientModel").append("=").append(clientModel).append(",");
            s.append("clientOs").append("=").append(clientOs).append(",");
            s.append("clientHwId").append("=").append(clientHwId).append(",");
            s.append("appVersion").append("=").append(appVersion).append(",");
            s.append("clientAppType").append("=").append(clientAppType);
            s.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }

        return s.toString();
    }
}
