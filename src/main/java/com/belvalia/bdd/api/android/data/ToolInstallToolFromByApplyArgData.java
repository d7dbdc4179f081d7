/*
 * Bundles a tid and an appCode, plus batch key strings, into one serializable argument object
 * whose public fields callers assign directly.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToolInstallToolFromByApplyArgData implements Serializable {

    private final static long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(ToolInstallToolFromByApplyArgData.class);

    public String[] batchKeyItems;

    public String tid = null;

    public String appCode = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("["); 
            // Fields print in declaration order separated by a comma, and a null value prints as
            // the text null, e.g. tid unset and appCode x gives "...[tid=null,appCode=x]".
            buffer.append("tid=");
            buffer.append(this.tid);
            buffer.append(",");
            buffer.append("appCode=");
            buffer.append(this.appCode);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
