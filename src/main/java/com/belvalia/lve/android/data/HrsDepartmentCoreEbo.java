package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Department of an employee, as read from the HR service.
 */
public abstract class HrsDepartmentCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(HrsDepartmentCoreEbo.class);

    /**
     * Encoded department oid, used as the key in resource paths.
     */
    public String depOidEnc = null;

    public String name = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("depOidEnc=").append(depOidEnc).append(",");
            sb.append("name=").append(name);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
