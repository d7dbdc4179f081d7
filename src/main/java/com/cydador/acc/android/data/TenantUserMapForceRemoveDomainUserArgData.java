/*
 * Carries the single uid argument for the force-remove-domain-user call, with a debug toString.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapForceRemoveDomainUserArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapForceRemoveDomainUserArgData.class);


    /**
     * Not printed by toString, where only uid appears.
     */
    public Integer[] batchKeyItems;

    public String uid = null;



    /**
     * Internal debug string 
     */
    @Override
    public String toString() {
        // With uid "u1" the output is ClassName@hexHash[uid=u1], where hexHash is the identity
        // hash in hexadecimal. A failure is logged at warn level and the partial text is returned.
        StringBuilder sb = new StringBuilder();

            try {
                sb.append(getClass().getName());
                sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append("[");

                sb.append("uid=");
                sb.append(uid);

                sb.append("]");
            } catch (Exception e) {
                logger.warn("toString() failed", e);
            }
        
        return sb.toString();
    }

}
