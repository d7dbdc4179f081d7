package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tri-state setting: a null autoAccept keeps the current value, so use Boolean rather than boolean
 * or the false default would overwrite it.
 */
public class TenantExtSetAutoAcceptArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtSetAutoAcceptArgData.class);

    /** api doc - The ID of the group which the setting acts on. */
    public String tid = null;

    /** api doc - true: Members are auto accepted. false: Members require approval.  null: Keep the original setting. */
    public Boolean autoAccept = null;

    /**
    *batch processing support (optional)
    * the array of redundant key data to identify batch items
    * batchKeyItems[0] is ignored for identify batch items 
    */
    public String[] batchKeyItems;
    /**
     * Prints tid and autoAccept; batchKeyItems is left out. null, true and false print
     * differently, keeping the keep-setting case visible in logs. Failures are logged.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buffer.append("tid=").append(tid);
            buffer.append(",");
            buffer.append("autoAccept=").append(autoAccept);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
