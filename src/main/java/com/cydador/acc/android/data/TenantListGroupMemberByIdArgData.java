/*
 * Holds the same arguments as TenantListGroupMemberArgData plus a leading tid, as a separate
 * Serializable bean.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantListGroupMemberByIdArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(TenantListGroupMemberByIdArgData.class);

    public Integer[] batchKeyItems;

    /**
     * tid comes first here and in toString. It is the only field TenantListGroupMemberArgData
     * lacks.
     */
    public String tid = null;
    public GroupMemberStateEnum state = null;
    public String keyword = null;
    public Integer page = null;
    public Integer pageSize = null;

    public TenantListGroupMemberByIdArgData() {
        super();
    }

    @Override
    public String toString() {
        // Prints tid, state, keyword, page and pageSize in that order, each as null when unset,
        // and omits batchKeyItems.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); 
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("tid=").append(tid).append(",");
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
