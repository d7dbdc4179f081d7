/*
 * Carries the arguments for adding tenant-app member roles between a remote client and the
 * service: a tenant id, an application code, a role code and a list of user oids. It is
 * Serializable so it can be sent as an object, and toString gives a one-line view for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The data bean class for passing arguments between remote client and the service.
 */
public class TenantAppMapAddTenantAppMemberRoleArgData implements Serializable {
    /**
     * The fixed serialVersionUID lets both ends read the stream while the class stays compatible;
     * a mismatch makes deserialization fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L; 
    /**
     * Being static, the logger is not part of the serialized form.
     */
    @SuppressWarnings("hiding") private static final Logger logger = LoggerFactory.getLogger(TenantAppMapAddTenantAppMemberRoleArgData.class);

    /** tenant identifier */
    public String tid = null;
    /** application code */
    public String appCode = null;
    /** role code */
    public String roleCode = null;
    /**
     * Printed through List.toString, so oids 3 and 5 appear as userOids=[3, 5].
     */
    public List<Integer> userOids = null;

    /**
     * Not included in toString output.
     */
    public Integer[] batchKeyItems;

    public String toString() {
        StringBuilder dbgstr = new StringBuilder();
        try {
            dbgstr.append(getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + "[");
            dbgstr.append("tid=");
            dbgstr.append(tid);
            dbgstr.append(",");
            dbgstr.append("appCode=");
            dbgstr.append(appCode);
            dbgstr.append(",");
            dbgstr.append("roleCode=");
            dbgstr.append(roleCode);
            dbgstr.append(",");
            dbgstr.append("userOids=");
            dbgstr.append(userOids);
            dbgstr.append("]");
        } catch (Exception e) {
            // Any exception during formatting is logged, and the text built so far is still
            // returned.
            logger.warn("toString() failed", e);
        }
        return dbgstr.toString();
    }
}
