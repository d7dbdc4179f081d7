/*
 * Carries the arguments for changing one tenant-app member's role, passed between a remote client
 * and the service. It holds a tenant id, application code, role code, one user oid and optional
 * paging values. It is Serializable for the remote call, and toString prints every field except
 * batchKeyItems.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The data bean class for passing arguments between remote client and the service.
 */
public class TenantAppMapChangeTenantAppMemberRoleArgData implements Serializable {
    /**
     * The constant serialVersionUID keeps serialized forms compatible while the fields stay
     * compatible; the static logger is not serialized.
     */
    private static final long serialVersionUID = 1L; 
    @SuppressWarnings("hiding") private static final Logger logger = LoggerFactory.getLogger(TenantAppMapChangeTenantAppMemberRoleArgData.class);

    public String tid = null;
    public String appCode = null;
    public String roleCode = null;
    /**
     * Unlike the add variant, which holds a list of oids, this bean holds a single user oid.
     */
    public Integer userOid = null;
    /** For pagination. The page number(start from 1) */
    public Integer pageNum = null;
    /** For pagination. The page size. */
    public Integer pageSize = null;

    /**
     * Left out of toString, so it never shows in log lines.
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
            dbgstr.append("userOid=");
            dbgstr.append(userOid);
            dbgstr.append(",");
            dbgstr.append("pageNum=");
            dbgstr.append(pageNum);
            dbgstr.append(",");
            // pageNum counts from 1, as its comment states; both paging values print as null when
            // unset.
            dbgstr.append("pageSize=");
            dbgstr.append(pageSize);
            dbgstr.append("]");
        } catch (Exception e) {
            // A formatting failure is only logged, and the partial text is returned.
            logger.warn("toString() failed", e);
        }
        return dbgstr.toString();
    }
}
