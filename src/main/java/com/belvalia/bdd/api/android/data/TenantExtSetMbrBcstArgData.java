package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tri-state setting: true limits members to posting to an admin, false allows group posts and
 * broadcasts, and null keeps the current value.
 */
public class TenantExtSetMbrBcstArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtSetMbrBcstArgData.class);

    /** api doc - The ID of the group which the setting acts on. */
    public String tid = null;

    /** api doc - True: Members can only post information to a group admin.  False: Members can post information to a group or broadcast to all the members who have accepted the membership.  null: Keep the original settings. */
    public Boolean mbrBcst = null;

    /**
    *batch processing support (optional)
    * the array of redundant key data to identify batch items
    * batchKeyItems[0] is ignored for identify batch items 
    */
    public String[] batchKeyItems;
    /**
     * Prints tid and mbrBcst; batchKeyItems is left out. A null value prints as "null", so the
     * keep-setting case stays distinct from false. Failures are logged.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buffer.append("tid=").append(tid);
            buffer.append(",");
            buffer.append("mbrBcst=").append(mbrBcst);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
