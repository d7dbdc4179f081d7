/*
 * Holds one BrandTypeEnum as the serializable argument of a request, with a text form for logs.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetAwsRekoKeysNativeArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final static Logger logger = LoggerFactory.getLogger(GetAwsRekoKeysNativeArgData.class);
    public BrandTypeEnum brandType = null;

    public GetAwsRekoKeysNativeArgData() {
        super();
    }

    /**
     * Returns the class name, '@', the hex identity hash and brandType, for example
     * ...[brandType=null] when unset. An exception is logged as a warning and the partial text is
     * returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("brandType=");
            sb.append(brandType);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
