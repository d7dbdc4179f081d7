/*
 * Passes a list of app codes as one serializable argument object, with batch keys typed as
 * ToolL10NPk, each an app code paired with a locale.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToolL10NGetMapByAppCodesFromCacheArgData implements Serializable {

    private final static long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(ToolL10NGetMapByAppCodesFromCacheArgData.class);

    public ToolL10NPk[] batchKeyItems;

    public List<String> appCodes = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("["); 
            buffer.append("appCodes=");
            // append(Object) uses the list's own toString, so a standard JDK list of a and b
            // prints as [a, b], and a null list prints as null.
            buffer.append(this.appCodes);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
