package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arguments for setting a tenant's invite policy; invitePolicy holds the new policy to apply.
 */
public class TenantExtSetInvitePolicyArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtSetInvitePolicyArgData.class);

    /** api doc - The tenant id for which set the invite policy */
    public String tid = null;

    /** api doc - The new invite policy to take effect. */
    public InvitePolicyEnum invitePolicy = null;

    /**
    *batch processing support (optional)
    * the array of redundant key data to identify batch items
    * batchKeyItems[0] is ignored for identify batch items 
    */
    public String[] batchKeyItems;
    /**
     * Prints tid and invitePolicy through the enum's toString; batchKeyItems is left out. A null
     * policy prints as "null". Failures are logged, not thrown.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buffer.append("tid=").append(tid);
            buffer.append(",");
            buffer.append("invitePolicy=").append(invitePolicy);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
