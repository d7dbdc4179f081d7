/*
 * Holds the arguments of a member login call: credentials, push-service tokens, client device and
 * app details, and batchKeyItems. It is a plain Serializable object, not an AmaData. Its toString
 * lists every field except batchKeyItems, masks the password, and logs a failure through slf4j
 * rather than throwing it.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulates argument for calling service operation
 **/
public class UserMemberLoginArgData  implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Static, so it is not part of the serialized state.
     */
    private static final Logger logger = LoggerFactory.getLogger(UserMemberLoginArgData.class);

    public String loginId = null;

    public String password = null;

    public String pushServiceId = null;

    public String fcmToken = null;

    public String getuiToken = null;

    public ClientTypeEnum clientType = null;

    public String clientModel = null;

    public String clientOs = null;

    public String clientHwId = null;

    public String appVersion = null;

    public ClientAppTypeEnum clientAppType = null;

    /**
     * Not rendered by toString, so logs never show the batch keys.
     */
    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
                // Fields appear in declaration order, separated by commas, with null values
                // printed as null.
                sb.append("loginId="); sb.append(loginId); sb.append(",");
                // the password itself is never written out
                sb.append("password="); sb.append(password == null ? null : "***"); sb.append(",");
                sb.append("pushServiceId="); sb.append(pushServiceId); sb.append(",");
                sb.append("fcmToken="); sb.append(fcmToken); sb.append(",");
                sb.append("getuiToken="); sb.append(getuiToken); sb.append(",");
                sb.append("clientType="); sb.append(clientType); sb.append(",");
                sb.append("clientModel="); sb.append(clientModel); sb.append(",");
                sb.append("clientOs="); sb.append(clientOs); sb.append(",");
                sb.append("clientHwId="); sb.append(clientHwId); sb.append(",");
                sb.append("appVersion="); sb.append(appVersion); sb.append(",");
                sb.append("clientAppType="); sb.append(clientAppType);
            sb.append("]");
        } catch (Exception e) {
            // Logs at warn level and returns whatever text was built before the failure.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
