/*
 * Abstract AmaEbo subtype that holds a department id and name as public nullable fields, with a
 * toString listing both.
 */
package com.belvalia.rfa.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Department a request belongs to.
 */
public abstract class DepartmentCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(DepartmentCoreEbo.class);

    public Integer depOid = null;

    public String name = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // Null fields print as the word null, e.g. "...[depOid=3,name=null]".
            sb.append("depOid=").append(depOid).append(",");
            sb.append("name=").append(name);
            sb.append("]");
        } catch (Exception e) {
            // Failures are logged and the partial text is returned.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
