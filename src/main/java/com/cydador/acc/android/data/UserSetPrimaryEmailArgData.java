/*
 * Serializable argument object carrying a uid and an email address with batch key items in public
 * fields; toString shows both values in plain text.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P>User Set primary email Argument Data.
 */
public class UserSetPrimaryEmailArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(UserSetPrimaryEmailArgData.class);

    /**
     * <p>Property Key Items of this Batch.</p>
     */
    public Integer[] batchKeyItems;
    
    /**
     * <p>uid</p>
     */
    public String uid = null;

    /**
     * <p>email</p>
     */
    public String email = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder strbuff = new StringBuilder();
        
        try {
            strbuff.append(this.getClass().getName());
            // The hex identity hash separates instances whose printed fields may be identical.
            strbuff.append('@');
            strbuff.append(Integer.toHexString(System.identityHashCode(this)));
            
            strbuff.append("[");
            strbuff.append("uid=");
            strbuff.append(this.uid);
            strbuff.append(",");
            strbuff.append("email=");
            // Neither uid nor email is masked, so the email appears in full wherever this object
            // is printed; an unset value prints as null.
            strbuff.append(this.email);
            strbuff.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        
        return strbuff.toString();
    }
    
}
