/*
 * Groups an appCode, a localeVal, a description and two path strings, plus ToolL10NPk batch keys,
 * into one serializable argument object. All fields are public, start null and are assigned
 * directly by callers.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToolL10NUpdateToolL10NArgData implements Serializable {

    private final static long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(ToolL10NUpdateToolL10NArgData.class);

    public ToolL10NPk[] batchKeyItems;

    public String appCode = null;

    /**
     * Unlike the ToolL10NPk default of en, localeVal here starts null and stays null until set.
     */
    public LocaleEnum localeVal = null;

    public String description = null;

    public String bdUserGuidePath = null;

    public String wdUserGuidePath = null;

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
            buffer.append("localeVal=");
            // Every field except batchKeyItems prints in declaration order, each null as the text
            // null, e.g.
            // "...[appCode=a,localeVal=null,description=null,bdUserGuidePath=null,wdUserGuidePath=null]".
            buffer.append(this.localeVal);
            buffer.append(",");
            buffer.append("description=");
            buffer.append(this.description);
            buffer.append(",");
            buffer.append("bdUserGuidePath=");
            buffer.append(this.bdUserGuidePath);
            buffer.append(",");
            buffer.append("wdUserGuidePath=");
            buffer.append(this.wdUserGuidePath);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
