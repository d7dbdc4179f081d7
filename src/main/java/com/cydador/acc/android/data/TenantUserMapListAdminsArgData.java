/*
 * Carries the tid and paging arguments for listing admins, with a debug toString.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapListAdminsArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapListAdminsArgData.class);


    public Integer[] batchKeyItems;

    public String tid = null;

    /**
     * pageNum and pageSize are Integers with no default, so a caller that leaves them unset sends
     * null. This class applies no range check.
     */
    public Integer pageNum = null;

    public Integer pageSize = null;



    /**
     * Internal debug string 
     */
    @Override
    public String toString() {
        // For tid "t1", pageNum 2 and pageSize 20, the bracketed part reads
        // [tid=t1,pageNum=2,pageSize=20].
        StringBuilder sb = new StringBuilder();

            // Only Exception subclasses are caught, and each is logged before the partial text is
            // returned.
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
