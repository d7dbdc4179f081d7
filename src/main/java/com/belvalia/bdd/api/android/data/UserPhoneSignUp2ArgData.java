/*
 * Holds the arguments of a phone sign-up call: the phone number, device id, push-service tokens,
 * locale, invite URL, country and client type details, plus batchKeyItems. Its toString renders
 * every field but batchKeyItems in declaration order and logs any failure through slf4j instead of
 * throwing it.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.Url;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulates argument for calling service operation
 **/
public class UserPhoneSignUp2ArgData  implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Static, so it is not serialized with the arguments.
     */
    private static final Logger logger = LoggerFactory.getLogger(UserPhoneSignUp2ArgData.class);

    public Phone phoneNumber = null;

    public String deviceId = null;

    public String pushServiceId = null;

    public String fcmToken = null;

    public String getuiToken = null;

    public LocaleEnum locale = null;

    public Url inviteUrl = null;

    public CountryEnum fromCountry = null;

    public ClientTypeEnum clientType = null;

    public ClientDetailTypeEnum clientDetailType = null;

    /**
     * Not rendered by toString.
     */
    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
                // Phone, Url and the enums are rendered through their own toString, and nulls
                // print as null.
                sb.append("phoneNumber="); sb.append(phoneNumber); sb.append(",");
                sb.append("deviceId="); sb.append(deviceId); sb.append(",");
                sb.append("pushServiceId="); sb.append(pushServiceId); sb.append(",");
                sb.append("fcmToken="); sb.append(fcmToken); sb.append(",");
                sb.append("getuiToken="); sb.append(getuiToken); sb.append(",");
                sb.append("locale="); sb.append(locale); sb.append(",");
                sb.append("inviteUrl="); sb.append(inviteUrl); sb.append(",");
                sb.append("fromCountry="); sb.append(fromCountry); sb.append(",");
                sb.append("clientType="); sb.append(clientType); sb.append(",");
                sb.append("clientDetailType="); sb.append(clientDetailType);
            sb.append("]");
        } catch (Exception e) {
            // Logs at warn level and returns the text built before the failure.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
