/*
 * Wraps an appCode and batch key strings as a serializable argument object; toString shows only
 * the appCode.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToolRequestEnableToolArgData implements Serializable {

    private final static long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(ToolRequestEnableToolArgData.class);

    public String[] batchKeyItems;

    public String appCode = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            // getClass() gives the runtime class, so a subclass prints its own fully qualified
            // name here.
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("["); 
            buffer.append("appCode=");
            buffer.append(this.appCode);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
