/*
 * Carries the tid, uid and starred arguments for setting the starred flag, with a debug toString.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapSetStarredArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapSetStarredArgData.class);


    /**
     * Has no initializer and is not part of toString.
     */
    public Integer[] batchKeyItems;

    public String tid = null;

    public String uid = null;

    /**
     * A Boolean, so null is possible as well as true and false, and toString prints it as it is.
     */
    public Boolean starred = null;



    /**
     * Internal debug string 
     */
    @Override
    public String toString() {
        // For example, tid "t1", uid "u1" and starred false give ...[tid=t1,uid=u1,starred=false].
        // A thrown exception is logged and the partial text is returned.
        StringBuilder sb = new StringBuilder();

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

                sb.append("starred=");
                sb.append(starred);

                sb.append("]");
            } catch (Exception e) {
                logger.warn("toString() failed", e);
            }
        
        return sb.toString();
    }

}
