/*
 * Serializable argument holder for a tenant id and a list of user ids, with a toString that prints
 * the list inline.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapAddAdminsArgData implements Serializable {
    private static final long           serialVersionUID = 1L;
    private static final Logger         logger           = LoggerFactory.getLogger(TenantUserMapAddAdminsArgData.class);

    public String               tid         = null;
    /**
     * The list may be null or empty. toString prints it through the list's own toString, which for
     * ArrayList looks like [u1, u2].
     */
    public List<String>         uids        = null;

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode((this)))).append("[");
            buffer.append("tid=").append(this.tid).append(",");
            // With tid "t1" and uids ["a","b"] in an ArrayList, the output ends in
            // [tid=t1,uids=[a, b]]. The nested brackets come from the list.
            buffer.append("uids=").append(this.uids).append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
