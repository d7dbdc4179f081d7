/*
 * Serializable argument holder whose only data is the public batchKeyItems array; its toString
 * prints just the full class name, the identity hash and empty brackets.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmpTypeActivateArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(EmpTypeActivateArgData.class);

    public Integer[] batchKeyItems;
    
    public String toString() {
        
        StringBuilder strb = new StringBuilder();
        
        try {
            strb.append(getClass().getName());
            strb.append('@');
            strb.append(Integer.toHexString(System.identityHashCode(this)));
            strb.append("[");
            strb.append("]");
        }
        catch (Exception ex) {
            // Any exception is logged as a warning, and the partial text is returned rather than
            // thrown.
            logger.warn("toString() failed", ex);
        }
        
        return strb.toString();
        
    }
    
}
