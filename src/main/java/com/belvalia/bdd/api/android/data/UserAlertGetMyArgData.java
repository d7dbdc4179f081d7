/*
 * Combines a did string and a KeyData object, plus Integer batch keys, into one serializable
 * argument object with public fields.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserAlertGetMyArgData implements Serializable {

    private final static long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UserAlertGetMyArgData.class);

    public Integer[] batchKeyItems;

    public String did = null;

    public KeyData keyData = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("["); 
            buffer.append("did=");
            buffer.append(this.did);
            buffer.append(",");
            buffer.append("keyData=");
            // keyData renders through its own toString; if that throws, the exception is logged
            // below and the result ends after "keyData=".
            buffer.append(this.keyData);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
