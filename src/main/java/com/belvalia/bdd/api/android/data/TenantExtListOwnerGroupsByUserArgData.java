package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Query arguments for listing owner groups; both filters are optional, with exceptTid left empty
 * meaning no exclusion.
 */
public class TenantExtListOwnerGroupsByUserArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtListOwnerGroupsByUserArgData.class);

    /** api doc - The specified Group ID which needs to be filtered out form the result list, or leave it as empty if no such limitation. */
    public String exceptTid = null;

    /** api doc - Whether or not checks the invite policy A，OWNER If it is true, the groups that the user is not allowed to accept in by the invite policy won't be included in the list, and also the invite policy of each Group record will be returned */
    public Boolean checkWhoCanInvite = null;

    /**
    *batch processing support (optional)
    * the array of redundant key data to identify batch items
    * batchKeyItems[0] is ignored for identify batch items 
    */
    public String[] batchKeyItems;
    /**
     * Prints exceptTid and checkWhoCanInvite; batchKeyItems is left out. A null Boolean prints as
     * "null", separate from false. Failures are logged, not thrown.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buffer.append("exceptTid=").append(exceptTid);
            buffer.append(",");
            buffer.append("checkWhoCanInvite=").append(checkWhoCanInvite);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
