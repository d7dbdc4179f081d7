/*
 * Carries the tid, uid and isNew arguments for setting the isNew flag, with a debug toString.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapSetIsNewArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapSetIsNewArgData.class);


    public Integer[] batchKeyItems;

    public String tid = null;

    public String uid = null;

    /**
     * A Boolean, so besides true and false it can be null, which toString prints as "isNew=null".
     */
    public Boolean isNew = null;



    /**
     * Internal debug string 
     */
    @Override
    public String toString() {
        // For example, tid "t1", uid "u1" and isNew true give ...[tid=t1,uid=u1,isNew=true].
        // batchKeyItems is not printed.
        StringBuilder sb = new StringBuilder();

            // Any Exception raised while building is logged at warn level, and the text so far is
            // returned.
            try {
                sb.append(getClass().getName());
                sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append("[");

                sb.append("tid=");
                sb.append(tid);
                sb.append(",");

                sb.append("uid=");
                sb.append(uid);
                sb.append(",");

                sb.append("isNew=");
                sb.append(isNew);

                sb.append("]");
            } catch (Exception e) {
                logger.warn("toString() failed", e);
            }
        
        return sb.toString();
    }

}
