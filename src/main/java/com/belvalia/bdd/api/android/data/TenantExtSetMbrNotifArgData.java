package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tri-state admin notification on member posts: true enables it, false disables it, and null keeps
 * the current value.
 */
public class TenantExtSetMbrNotifArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtSetMbrNotifArgData.class);

    /** api doc - The ID of the group which the setting acts on. */
    public String tid = null;

    /** api doc - Once a member posts to a group, the group admin is notified.  true: Notification enabled， false: Notification disabled. null: Keep the original settings. */
    public Boolean mbrNotif = null;

    /**
    *batch processing support (optional)
    * the array of redundant key data to identify batch items
    * batchKeyItems[0] is ignored for identify batch items 
    */
    public String[] batchKeyItems;
    /**
     * Prints tid and mbrNotif; batchKeyItems is left out. A null value prints as "null", separate
     * from false. Any exception is logged and the partial text is returned.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buffer.append("tid=").append(tid);
            buffer.append(",");
            buffer.append("mbrNotif=").append(mbrNotif);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
