/*
 * Carries the arguments of an email verification request as public fields set directly by callers:
 * the address and code, push service tokens, and client device and app details. Its only behavior
 * is toString, which renders every field except batchKeyItems as name=value pairs for logging.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Email;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserEmailVerify2ArgData implements Serializable {

    /**
     * Fixed at 1. Java serialization rejects a stream whose recorded id differs, so changing it
     * breaks reading instances written earlier.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UserEmailVerify2ArgData.class);

    /**
     * Has no initializer, so it starts null. Unlike the keys in the sibling argument classes it is
     * typed Integer[], and toString leaves it out.
     */
    public Integer[] batchKeyItems;

    public Email email = null;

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
     * Builds ClassName@hexIdentity[email=...,verifyCode=...,...] with a comma between fields and
     * none after the last. A null field appears as the word null, because
     * StringBuilder.append(Object) writes that for null.
     */
    public String toString() {
        StringBuilder s = new StringBuilder();

        try {
            s.append(getClass().getName());
            // The identity hash keeps instances with equal field values apart in logs and does not
            // depend on any hashCode override.
            s.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            s.append("[");
            final String separator = ",";

            s.append("email");
            s.append("=");
            s.append(this.email);
            s.append(separator);

            s.append("verifyCode");
            s.append("=");
            s.append(this.verifyCode);
            s.append(separator);

            s.append("pushServiceId");
            s.append("=");
            s.append(this.pushServiceId);
            s.append(separator);

            s.append("fcmToken");
            s.append("=");
            s.append(this.fcmToken);
            s.append(separator);

            s.append("getuiToken");
            s.append("=");
            s.append(this.getuiToken);
            s.append(separator);

            s.append("clientModel");
            s.append("=");
            s.append(this.clientModel);
            s.append(separator);

            s.append("clientOs");
            s.append("=");
            s.append(this.clientOs);
            s.append(separator);

            s.append("clientHwId");
            s.append("=");
            s.append(this.clientHwId);
            s.append(separator);

            s.append("clientAppType");
            s.append("=");
            s.append(this.clientAppType);
            s.append(separator);

            s.append("appVersion");
            s.append("=");
            s.append(this.appVersion);
            s.append(separator);

            s.append("clientType");
            s.append("=");
            s.append(this.clientType);
            s.append(separator);

            s.append("clientDetailType");
            s.append("=");
            s.append(this.clientDetailType);

            s.append("]");
        } catch (Exception e) {
            // If a field's toString throws, the warning is logged and the text built so far is
            // returned without its closing bracket, so such an exception does not escape toString.
            logger.warn("toString() failed", e);
        }
        return s.toString();
    }
}
