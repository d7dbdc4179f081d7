/*
 * Serializable argument holder with public, freely assignable fields; its toString prints the
 * class name, identity hash and includeCancelled, but leaves batchKeyItems out.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmpImpReqGetLatestArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(EmpImpReqGetLatestArgData.class);

    /**
     * Nullable, so it has three states; append writes the text null when it is unset.
     */
    public Boolean includeCancelled = null;

    public Integer[] batchKeyItems;
    
    public String toString() {
        
        StringBuilder strb = new StringBuilder();
        
        try {
            strb.append(getClass().getName());
            strb.append('@');
            strb.append(Integer.toHexString(System.identityHashCode(this)));
            strb.append("[");
            strb.append("includeCancelled=");
            strb.append(includeCancelled);
            strb.append("]");
        }
        catch (Exception ex) {
            // On failure the warning is logged, and whatever text was built so far is returned
            // instead of throwing.
            logger.warn("toString() failed", ex);
        }
        
        return strb.toString();
        
    }
    
}
