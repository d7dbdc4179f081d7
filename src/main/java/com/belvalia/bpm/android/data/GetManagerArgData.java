/*
 * Serializable argument holder with a system code, a user oid string and an escalation flag. Its
 * toString prints the class name, identity hash and all three fields for logging.
 */
package com.belvalia.bpm.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetManagerArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(GetManagerArgData.class);

    public String systemCode;

    public String userOid;

    /**
     * Boxed Boolean, so it can be null, which toString prints as the text null.
     */
    public Boolean isEscalated;
    
    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder();

        try {
            result.append(this.getClass().getName());
            result.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            result.append("systemCode=").append(systemCode).append(",");
            result.append("userOid=").append(userOid).append(",");
            result.append("isEscalated=").append(isEscalated);
            result.append("]");
        } catch (Exception ex) {
            // On failure the exception is logged and the partially built text is returned instead
            // of being thrown.
            logger.warn("toString() failed", ex);
        }

        return result.toString();
    }
}
