package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument holder for a user role lookup; a null uid queries the current login user.
 */
public class TenantExtListToolsUserRoleArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtListToolsUserRoleArgData.class);

    /** api doc - The uid to query user's role. Leave this field to null if need to query current login user. */
    public String uid = null;

    /**
    *batch processing support (optional)
    * the array of redundant key data to identify batch items
    * batchKeyItems[0] is ignored for identify batch items 
    */
    public String[] batchKeyItems;
    /**
     * Prints identity hash and uid only; batchKeyItems is left out. A null uid prints as "null".
     * Any exception is logged and the partial text is returned.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buffer.append("uid=").append(uid);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
