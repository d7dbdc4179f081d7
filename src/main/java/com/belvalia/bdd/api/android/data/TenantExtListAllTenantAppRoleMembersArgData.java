package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Paged query arguments for tenant app role members; page is zero based and pageSize must be
 * greater than 0.
 */
public class TenantExtListAllTenantAppRoleMembersArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtListAllTenantAppRoleMembersArgData.class);

    /**
     * Carries no api doc; only the name marks it as the tenant to search in.
     */
    public String tid = null;

    /** api doc - The application code to search. payload[1] in the JWT token */
    public String appCode = null;

    /** api doc - The search keyword for nickname or email. */
    public String nickname = null;

    /** api doc - The page number of the result page (between 0 and totalPages-1) */
    public Integer page = null;

    /** api doc - The number of elements per page (>0) */
    public Integer pageSize = null;

    /**
    *batch processing support (optional)
    * the array of redundant key data to identify batch items
    * batchKeyItems[0] is ignored for identify batch items 
    */
    public String[] batchKeyItems;
    /**
     * Prints every field except batchKeyItems, in declaration order and separated by commas. Null
     * fields print as "null". Any exception is logged and the partial text is returned.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buffer.append("tid=").append(tid);
            buffer.append(",");
            buffer.append("appCode=").append(appCode);
            buffer.append(",");
            buffer.append("nickname=").append(nickname);
            buffer.append(",");
            buffer.append("page=").append(page);
            buffer.append(",");
            buffer.append("pageSize=").append(pageSize);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
