/*
 * Serializable carrier whose public fields promoDate, promoRemark and batchKeyItems start null;
 * toString lists only promoDate and promoRemark, comma-separated in brackets after the full class
 * name and identity hash.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmpOfferUpdPromoInfoArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Static, so the logger is not part of the serialized state.
     */
    private static final Logger logger = LoggerFactory.getLogger(EmpOfferUpdPromoInfoArgData.class);

    public CalDate promoDate = null;

    public String promoRemark = null;

    public Integer[] batchKeyItems;
    
    public String toString() {
        
        StringBuilder strb = new StringBuilder();
        
        try {
            strb.append(getClass().getName());
            strb.append('@');
            strb.append(Integer.toHexString(System.identityHashCode(this)));
            strb.append("[");
            strb.append("promoDate=");
            strb.append(promoDate);
            strb.append(",");
            strb.append("promoRemark=");
            strb.append(promoRemark);
            strb.append("]");
        }
        catch (Exception ex) {
            // The exception is logged at warn level, and the partly built text is still returned.
            logger.warn("toString() failed", ex);
        }
        
        return strb.toString();
        
    }
    
}
