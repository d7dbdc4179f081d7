/*
 * Carries the userOid and did arguments for the has-owner-groups call, with a debug toString.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapHasOwnerGroupsArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapHasOwnerGroupsArgData.class);


    public Integer[] batchKeyItems;

    /**
     * An Integer, so it can be null, and toString then prints "userOid=null".
     */
    public Integer userOid = null;

    public String did = null;



    /**
     * Internal debug string 
     */
    @Override
    public String toString() {
        // Fields appear in declaration order with commas between them, for example
        // [userOid=7,did=null]. batchKeyItems is left out.
        StringBuilder sb = new StringBuilder();

            // If an append throws, the exception is logged at warn level and the text built so far
            // is returned.
            try {
                sb.append(getClass().getName());
                sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append("[");

                sb.append("userOid=");
                sb.append(userOid);
                sb.append(",");

                sb.append("did=");
                sb.append(did);

                sb.append("]");
            } catch (Exception e) {
                logger.warn("toString() failed", e);
            }
        
        return sb.toString();
    }

}
