/*
 * Serializable argument bean that carries one BuddyViewInfoData to store, plus batch key items.
 * toString embeds the data's own toString and logs any failure instead of throwing.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyInformationSetBuddyInfoArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(BuddyInformationSetBuddyInfoArgData.class);

    public BuddyViewInfoData     data = null;

    public String        toString() {
        StringBuilder  sb = new StringBuilder();

        try {
        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        // The nested object's text is placed inside the brackets. Null data prints "data=null".
        sb.append("data=").append(data).append("]");
        }
        catch(Exception ex) {
            logger.warn("toString() failed", ex);
        }

        return sb.toString();
    }

    /* batch key items */
    public Integer[] batchKeyItems = null;
}
