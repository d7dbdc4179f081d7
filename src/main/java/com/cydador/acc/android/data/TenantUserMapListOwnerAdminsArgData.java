/*
 * Carries the tid and paging arguments for listing owner admins. Its fields and toString match
 * TenantUserMapListAdminsArgData, but it is a separate class.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapListOwnerAdminsArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapListOwnerAdminsArgData.class);


    /**
     * Has no initializer and is not printed by toString.
     */
    public Integer[] batchKeyItems;

    public String tid = null;

    public Integer pageNum = null;

    public Integer pageSize = null;



    /**
     * Internal debug string 
     */
    @Override
    public String toString() {
        // The output starts with this class's name and its identity hash in hex, followed by
        // [tid=...,pageNum=...,pageSize=...]. A null page field prints as "null".
        StringBuilder sb = new StringBuilder();

            // A thrown exception is logged and the partial text is returned.
            try {
                sb.append(getClass().getName());
                sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append("[");

                sb.append("tid=");
                sb.append(tid);
                sb.append(",");

                sb.append("pageNum=");
                sb.append(pageNum);
                sb.append(",");

                sb.append("pageSize=");
                sb.append(pageSize);

                sb.append("]");
            } catch (Exception e) {
                logger.warn("toString() failed", e);
            }
        
        return sb.toString();
    }

}
