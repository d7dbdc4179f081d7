/*
 * Holds the tid, page and pageSize arguments for a tenant block list request as a Serializable
 * bean.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantGetTenantBlockListArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(TenantGetTenantBlockListArgData.class);

    public Integer[] batchKeyItems;

    public String tid = null;
    /**
     * page and pageSize start null and are not validated here.
     */
    public Integer page = null;
    public Integer pageSize = null;

    public TenantGetTenantBlockListArgData() {
        super();
    }

    @Override
    public String toString() {
        // Builds ClassName@identityHash[tid=...,page=...,pageSize=...], leaving out batchKeyItems.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); 
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("tid=").append(tid).append(",");
            sb.append("page=").append(page).append(",");
            sb.append("pageSize=").append(pageSize).append("]");
        } catch (Exception e) {
            // Exceptions are logged rather than thrown, so the caller gets whatever text was
            // built.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
