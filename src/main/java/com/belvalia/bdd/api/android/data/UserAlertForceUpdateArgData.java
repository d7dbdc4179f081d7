/*
 * Wraps one UserAlertEbo, plus Integer batch keys, as a serializable argument object with public
 * fields.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserAlertForceUpdateArgData implements Serializable {

    private final static long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UserAlertForceUpdateArgData.class);

    public Integer[] batchKeyItems;

    public UserAlertEbo ebo = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("["); 
            buffer.append("ebo=");
            // The ebo's own toString supplies this text; a null ebo prints as null, and an
            // exception from it is caught below.
            buffer.append(this.ebo);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
