/*
 * Holds the phone number, verification code and new password for a service call. Its toString
 * renders the first two and a masked password, leaving batchKeyItems out.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Phone;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulates argument for calling service operation
 **/
public class UserPhoneSetupPwd2ArgData  implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserPhoneSetupPwd2ArgData.class);

    public Phone phoneNumber = null;

    public String verifyCode = null;

    public String password = null;

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
                // The Phone object is rendered through its own toString, and a null prints as
                // null.
                sb.append("phoneNumber="); sb.append(phoneNumber); sb.append(",");
                sb.append("verifyCode="); sb.append(verifyCode); sb.append(",");
                // the password itself is never written out
                sb.append("password="); sb.append(password == null ? null : "***");
            sb.append("]");
        } catch (Exception e) {
            // A failure is logged at warn level, and the partial text is returned.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
