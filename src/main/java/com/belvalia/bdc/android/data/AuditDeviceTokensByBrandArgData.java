/*
 * A serializable argument holder for a brand type and two flags, with a toString for logs. Every
 * field starts null, so an unset flag stays distinct from false.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuditDeviceTokensByBrandArgData implements Serializable {
    private final static Logger logger = LoggerFactory.getLogger(AuditDeviceTokensByBrandArgData.class);
    private static final long serialVersionUID = 1L;

    public BrandTypeEnum brandType = null;

    public Boolean doAppException = null;

    public Boolean doLog = null;

    @Override
    public String toString() {
        // Builds the class name, the identity hash in hex and name=value pairs, where a null
        // brandType or flag prints as "null". On an exception it logs a warning and returns the
        // partial text.
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("brandType=");
            sb.append(brandType);
            sb.append(",");

            sb.append("doAppException=");
            sb.append(doAppException);
            sb.append(",");

            sb.append("doLog=");
            sb.append(doLog);

            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
