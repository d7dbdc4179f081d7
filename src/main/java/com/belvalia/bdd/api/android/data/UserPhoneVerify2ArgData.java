/*
 * Holds the arguments of a phone verification call: phone number and code, push-service tokens,
 * client model, OS and hardware id, app type and version, and client type details. Its toString
 * renders every field except batchKeyItems in declaration order and logs a failure through slf4j
 * instead of throwing it.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Phone;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulates argument for calling service operation
 **/
public class UserPhoneVerify2ArgData  implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Static, so it is not serialized with the arguments.
     */
    private static final Logger logger = LoggerFactory.getLogger(UserPhoneVerify2ArgData.class);

    public Phone phoneNumber = null;

    public String verifyCode = null;

    public String pushServiceId = null;

    public String fcmToken = null;

    public String getuiToken = null;

    public String clientModel = null;

    public String clientOs = null;

    public String clientHwId = null;

    public ClientAppTypeEnum clientAppType = null;

    public String appVersion = null;

    public ClientTypeEnum clientType = null;

    public ClientDetailTypeEnum clientDetailType = null;

    /**
     * Not rendered by toString. Unlike the other fields it has no explicit initializer, though it
     * still starts null.
     */
    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
                // The Phone value is rendered through its own toString and nulls print as null, so
                // a fresh instance shows every field as null.
                sb.append("phoneNumber="); sb.append(phoneNumber); sb.append(",");
                sb.append("verifyCode="); sb.append(verifyCode); sb.append(",");
                sb.append("pushServiceId="); sb.append(pushServiceId); sb.append(",");
                sb.append("fcmToken="); sb.append(fcmToken); sb.append(",");
                sb.append("getuiToken="); sb.append(getuiToken); sb.append(",");
                sb.append("clientModel="); sb.append(clientModel); sb.append(",");
                sb.append("clientOs="); sb.append(clientOs); sb.append(",");
                sb.append("clientHwId="); sb.append(clientHwId); sb.append(",");
                sb.append("clientAppType="); sb.append(clientAppType); sb.append(",");
                sb.append("appVersion="); sb.append(appVersion); sb.append(",");
                sb.append("clientType="); sb.append(clientType); sb.append(",");
                sb.append("clientDetailType="); sb.append(clientDetailType);
            sb.append("]");
        } catch (Exception e) {
            // Logs at warn level and returns the text built so far.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
