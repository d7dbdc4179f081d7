/*
 * Carries the tid, uid and remark arguments for blocking a user by tid and uid, as a serializable
 * value with public fields and a debug toString.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapBlockUserByTidUidArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapBlockUserByTidUidArgData.class);


    /**
     * Has no initializer and is left out of toString, unlike the other three fields.
     */
    public Integer[] batchKeyItems;

    public String tid = null;

    public String uid = null;

    public String remark = null;



    /**
     * Internal debug string 
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

            // A null field prints as "null", so tid null and uid "u1" give
            // "[tid=null,uid=u1,remark=null]". If anything throws, the warning is logged and the
            // partial text is returned.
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

                sb.append("remark=");
                sb.append(remark);

                sb.append("]");
            } catch (Exception e) {
                logger.warn("toString() failed", e);
            }
        
        return sb.toString();
    }

}
