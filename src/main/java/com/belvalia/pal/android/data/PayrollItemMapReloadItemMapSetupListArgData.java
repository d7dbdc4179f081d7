/*
 * Carries the arguments for reloading item-map setup: a public list of itemOids and an array of
 * batchKeyItems, both set directly by callers.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollItemMapReloadItemMapSetupListArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(PayrollItemMapReloadItemMapSetupListArgData.class);

    public Integer[] batchKeyItems;

    public List<Integer> itemOids = null;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            // Only itemOids is printed, through the list's own toString, and a null list appears
            // as null; batchKeyItems is left out, and any exception is logged with the partial
            // text returned.
            builder.append("itemOids=");
            builder.append(itemOids);
            builder.append("]");
        } catch(Exception e) {
            logger.warn("toString() failed", e);
        }
        return builder.toString();
    }
}
