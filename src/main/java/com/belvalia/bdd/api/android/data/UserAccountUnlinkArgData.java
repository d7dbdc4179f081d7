/*
 * Holds a LoginTypeEnum, an email string and Integer batch keys in one serializable argument
 * object with public fields.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserAccountUnlinkArgData implements Serializable {

    private final static long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UserAccountUnlinkArgData.class);

    /**
     * Batch keys here are Integer rather than String, and they do not appear in toString.
     */
    public Integer[] batchKeyItems;

    public LoginTypeEnum loginType = null;

    public String email = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("["); 
            buffer.append("loginType=");
            // The enum prints through its toString, by default the constant name; a fresh instance
            // gives "[loginType=null,email=null]".
            buffer.append(this.loginType);
            buffer.append(",");
            buffer.append("email=");
            buffer.append(this.email);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
