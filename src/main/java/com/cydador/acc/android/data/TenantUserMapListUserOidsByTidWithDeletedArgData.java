/*
 * Carries the tid argument for the list-user-oids-by-tid-with-deleted call, with a debug toString.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapListUserOidsByTidWithDeletedArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapListUserOidsByTidWithDeletedArgData.class);


    /**
     * Left out of toString, which prints only tid.
     */
    public Integer[] batchKeyItems;

    public String tid = null;



    /**
     * Internal debug string 
     */
    @Override
    public String toString() {
        // With tid null the bracketed part is [tid=null]. If building throws, the warning is
        // logged and the partial text is returned.
        StringBuilder sb = new StringBuilder();

            try {
                sb.append(getClass().getName());
                sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append("[");

                sb.append("tid=");
                sb.append(tid);

                sb.append("]");
            } catch (Exception e) {
                logger.warn("toString() failed", e);
            }
        
        return sb.toString();
    }

}
