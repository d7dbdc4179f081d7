/*
 * Serializable argument object for an email sign-up: credentials, device and push identifiers,
 * locale, invite URL, country and client type. Its key array holds Integers rather than
 * UserBrandPk. toString prints every field except batchKeyItems and masks the password.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Url;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserEmailSignUp2ArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserEmailSignUp2ArgData.class);

    /**
     * Typed Integer[] here, unlike the UserBrandPk arrays of the brand argument objects, and
     * toString leaves it out.
     */
    public java.lang.Integer[] batchKeyItems;

    public Email email = null;

    public String password = null;

    public String deviceId = null;

    public String pushServiceId = null;

    public String fcmToken = null;

    public String getuiToken = null;

    public LocaleEnum locale = null;

    public Url inviteUrl = null;

    public CountryEnum fromCountry = null;

    public ClientTypeEnum clientType = null;

    public ClientDetailTypeEnum clientDetailType = null;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("email=").append(this.email);;
            sb.append(",");
            // the password itself is never written out
            sb.append("password=").append(this.password == null ? null : "***");;
            sb.append(",");
            sb.append("deviceId=").append(this.deviceId);;
            sb.append(",");
            sb.append("pushServiceId=").append(this.pushServiceId);;
            sb.append(",");
            // The push tokens and device id are printed in full, so the resulting text carries
            // them wherever it is logged.
            sb.append("fcmToken=").append(this.fcmToken);;
            sb.append(",");
            sb.append("getuiToken=").append(this.getuiToken);;
            sb.append(",");
            sb.append("locale=").append(this.locale);;
            sb.append(",");
            sb.append("inviteUrl=").append(this.inviteUrl);;
            sb.append(",");
            sb.append("fromCountry=").append(this.fromCountry);;
            sb.append(",");
            sb.append("clientType=").append(this.clientType);;
            sb.append(",");
            sb.append("clientDetailType=").append(this.clientDetailType);;
            sb.append("]");
        } catch (Exception e) {
            // If a value's toString throws partway, the exception is logged and the caller still
            // gets the text built up to that field.
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
