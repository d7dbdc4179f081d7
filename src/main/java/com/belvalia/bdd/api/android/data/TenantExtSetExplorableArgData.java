package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tri-state setting: a null explorable keeps the current value, which a primitive boolean could
 * not express.
 */
public class TenantExtSetExplorableArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtSetExplorableArgData.class);

    /** api doc - The ID of the group which the setting acts on. */
    public String tid = null;

    /** api doc - True: Anyone can search the group.  False: Cannot be searched by others. null: Keep the original setting. */
    public Boolean explorable = null;

    /**
    *batch processing support (optional)
    * the array of redundant key data to identify batch items
    * batchKeyItems[0] is ignored for identify batch items 
    */
    public String[] batchKeyItems;
    /**
     * Prints tid and explorable; batchKeyItems is left out. A null value, meaning keep the
     * setting, prints as "null". Failures are logged, not thrown.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buffer.append("tid=").append(tid);
            buffer.append(",");
            buffer.append("explorable=").append(explorable);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
