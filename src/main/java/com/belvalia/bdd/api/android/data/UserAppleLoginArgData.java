/*
 * Carries the arguments of an Apple login request as public fields that start at null: two login
 * strings, the push service id and tokens, the Apple user id, and descriptors of the client device
 * and app. It is Serializable with a fixed serialVersionUID of 1. Its only behaviour is toString,
 * which prints every argument except batchKeyItems, for use in logs.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserAppleLoginArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Static logger, used only by toString to report a failure while it builds its text.
     */
    private static final Logger logger = LoggerFactory.getLogger(UserAppleLoginArgData.class);

    /**
     * Used by batch operation. indicate which entity we are operating on currently.
     */
    public java.lang.Integer[] batchKeyItems;

    /**
     * 使用者登入識別字串
     */
    public java.lang.String authorizationCode = null;

    /**
     * 使用者登入識別字串
     */
    public java.lang.String idToken = null;

    /**
     * 推播服務識別碼
     */
    public java.lang.String pushServiceId = null;

    /**
     * FCM token
     */
    public java.lang.String fcmToken = null;

    /**
     * 個推token
     */
    public java.lang.String getuiToken = null;

    /**
     * apple login使用者辨識字串
     */
    public java.lang.String appleUserId = null;

    /**
     * 使用者裝置類型
     */
    public ClientTypeEnum clientType = null;

    /**
     * 使用者裝置機型
     */
    public java.lang.String clientModel = null;

    /**
     * 使用者裝置的OS
     */
    public java.lang.String clientOs = null;

    /**
     * 使用者裝置的OS硬體識別碼
     */
    public java.lang.String clientHwId = null;

    /**
     * 使用者端App版本
     */
    public java.lang.String appVersion = null;

    /**
     * 使用者端App類型
     */
    public ClientAppTypeEnum clientAppType = null;


    /**
     * Builds the class name, '@' and the hex identity hash, then name=value pairs in field order
     * inside square brackets. A new instance prints as
     * UserAppleLoginArgData@hash[authorizationCode=null,idToken=null,...,clientAppType=null],
     * because append writes a null reference as the text null.
     */
    @Override
    public String toString() {
        StringBuilder buff = new StringBuilder();
        // Appending clientType or clientAppType calls that object's toString. If anything in this
        // block throws, the output stops at that point, so the caller receives a shortened string
        // rather than the exception.
        try {
            buff.append(getClass().getName());
            buff.append('@');
            // identityHashCode ignores any hashCode override, so this prefix matches the format of
            // Object.toString.
            buff.append(Integer.toHexString(System.identityHashCode(this)));
            buff.append("[");
            buff.append("authorizationCode=");
            buff.append(this.authorizationCode);
            buff.append(",");
            buff.append("idToken=");
            buff.append(this.idToken);
            buff.append(",");
            buff.append("pushServiceId=");
            buff.append(this.pushServiceId);
            buff.append(",");
            buff.append("fcmToken=");
            buff.append(this.fcmToken);
            buff.append(",");
            buff.append("getuiToken=");
            buff.append(this.getuiToken);
            buff.append(",");
            buff.append("appleUserId=");
            buff.append(this.appleUserId);
            buff.append(",");
            buff.append("clientType=");
            buff.append(this.clientType);
            buff.append(",");
            buff.append("clientModel=");
            buff.append(this.clientModel);
            buff.append(",");
            buff.append("clientOs=");
            buff.append(this.clientOs);
            buff.append(",");
            buff.append("clientHwId=");
            buff.append(this.clientHwId);
            buff.append(",");
            buff.append("appVersion=");
            buff.append(this.appVersion);
            buff.append(",");
            buff.append("clientAppType=");
            buff.append(this.clientAppType);
            buff.append("]");
        } catch (Exception e) {
            // The warning carries the stack trace, and control falls through to return whatever
            // text was built before the failure.
            logger.warn("toString() failed", e);
        }

        return buff.toString();
    }
}
