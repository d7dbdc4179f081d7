/*
 * Carries a remark and batch key items as a serializable argument object with public fields;
 * toString prints the remark after the class name and identity hash.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P>User Suspend Argument Data.
 */
public class UserSuspendArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(UserSuspendArgData.class);

    /**
     * <p>Property Key Items of this Batch.</p>
     */
    public Integer[] batchKeyItems;
    
    /**
     * <p>remark</p>
     */
    public String remark = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder strbuff = new StringBuilder();
        
        try {
            strbuff.append(this.getClass().getName());
            strbuff.append('@');
            strbuff.append(Integer.toHexString(System.identityHashCode(this)));
            
            strbuff.append("[");
            strbuff.append("remark=");
            // The remark is unmasked and a null one prints as null, e.g. [remark=null];
            // batchKeyItems never appears in the output.
            strbuff.append(this.remark);
            strbuff.append("]");
        } catch (Exception ex) {
            // Any exception is logged as a warning and the text built so far is returned.
            logger.warn("toString() failed", ex);
        }
        
        return strbuff.toString();
    }
    
}
