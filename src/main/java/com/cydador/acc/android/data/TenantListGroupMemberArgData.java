/*
 * Holds the state, keyword, page and pageSize arguments for listing group members, as a
 * Serializable bean.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantListGroupMemberArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(TenantListGroupMemberArgData.class);

    public Integer[] batchKeyItems;

    /**
     * state is a GroupMemberStateEnum that may stay null, like the other fields.
     */
    public GroupMemberStateEnum state = null;
    public String keyword = null;
    public Integer page = null;
    public Integer pageSize = null;

    public TenantListGroupMemberArgData() {
        super();
    }

    @Override
    public String toString() {
        // With only page set to 1, the bracketed part reads
        // state=null,keyword=null,page=1,pageSize=null.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); 
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("state=").append(state).append(",");
            sb.append("keyword=").append(keyword).append(",");
            sb.append("page=").append(page).append(",");
            sb.append("pageSize=").append(pageSize).append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
