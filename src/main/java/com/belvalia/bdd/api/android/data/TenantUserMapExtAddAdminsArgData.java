/*
 * Holds a tenant id, a list of user ids and an array of TenantUserMapExtPk keys in public
 * serializable fields; toString prints the id and the list.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtAddAdminsArgData implements Serializable {
private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapExtAddAdminsArgData.class);

    public String tid = null;

    /** 
     * user id list who will be assigned to admin role.
     */
    public List<String> uids = null;

    public TenantUserMapExtPk[] batchKeyItems;

@Override
public String toString() {
    StringBuilder builder = new StringBuilder();
    try {
        builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("[");
        builder.append("tid=").append(tid);
        builder.append(",");
        // Uses the List's own toString, such as "[u1, u2]" for an ArrayList, so output reads
        // "[tid=t1,uids=[u1, u2]]"; a null list prints "null".
        builder.append("uids=").append(uids);
        builder.append("]");
    } catch (Exception ex) {
        logger.warn("toString() failed", ex);
    }
    return builder.toString();
}
};
