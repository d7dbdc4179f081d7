/*
 * Carries an appCode, a fileName and a b64Content string, plus batch key strings, as public fields
 * of one serializable argument object.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToolUpdateIconArgData implements Serializable {

    private final static long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(ToolUpdateIconArgData.class);

    public String[] batchKeyItems;

    public String appCode = null;

    public String fileName = null;

    public String b64Content = null;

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
            buffer.append(",");
            buffer.append("fileName=");
            buffer.append(this.fileName);
            buffer.append(",");
            buffer.append("b64Content=");
            // b64Content is appended in full, so the length of the returned text grows with the
            // length of that string.
            buffer.append(this.b64Content);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
