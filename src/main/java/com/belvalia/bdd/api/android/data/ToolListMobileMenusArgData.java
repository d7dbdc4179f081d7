/*
 * Pairs an appCode with a roleCode, plus batch key strings, in one serializable argument object
 * with public fields.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToolListMobileMenusArgData implements Serializable {

    private final static long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(ToolListMobileMenusArgData.class);

    public String[] batchKeyItems;

    public String appCode = null;

    public String roleCode = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("["); 
            buffer.append("appCode=");
            buffer.append(this.appCode);
            // The comma is written unconditionally, so both labels always appear even when the
            // values are null, e.g. "[appCode=null,roleCode=null]".
            buffer.append(",");
            buffer.append("roleCode=");
            buffer.append(this.roleCode);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
