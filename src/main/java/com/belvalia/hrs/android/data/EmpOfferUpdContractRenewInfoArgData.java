/*
 * Serializable argument holder with public fields for a CalDate, a string and a batchKeyItems
 * array; toString prints the full class name, the identity hash and the first two fields, but not
 * the array.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmpOfferUpdContractRenewInfoArgData implements Serializable {

    /**
     * Fixed at 1, so a serialized form is matched against this value rather than one computed from
     * the class shape.
     */
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(EmpOfferUpdContractRenewInfoArgData.class);

    public CalDate renewDate = null;

    public String contractTime2008 = null;

    public Integer[] batchKeyItems;
    
    public String toString() {
        
        StringBuilder strb = new StringBuilder();
        
        try {
            strb.append(getClass().getName());
            strb.append('@');
            strb.append(Integer.toHexString(System.identityHashCode(this)));
            strb.append("[");
            strb.append("renewDate=");
            // Appending a null field writes the text null.
            strb.append(renewDate);
            strb.append(",");
            strb.append("contractTime2008=");
            strb.append(contractTime2008);
            strb.append("]");
        }
        catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        
        return strb.toString();
        
    }
    
}
