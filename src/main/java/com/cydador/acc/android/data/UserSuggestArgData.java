/*
 * Bundles a tid and a pattern with batch key items as a serializable argument object with public
 * fields; toString reports both strings unmasked after the class name and identity hash.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P>User Suggest Argument Data.
 */
public class UserSuggestArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(UserSuggestArgData.class);

    /**
     * <p>Property Key Items of this Batch.</p>
     */
    public Integer[] batchKeyItems;
    
    /**
     * <p>tid</p>
     */
    public String tid = null;

    /**
     * <p>pattern</p>
     */
    public String pattern = null;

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
            strbuff.append("tid=");
            strbuff.append(this.tid);
            strbuff.append(",");
            strbuff.append("pattern=");
            // Values are copied as is, so tid t1 and pattern ab give [tid=t1,pattern=ab], and a
            // null pattern prints as null rather than as an empty string.
            strbuff.append(this.pattern);
            strbuff.append("]");
        } catch (Exception ex) {
            // Errors are logged, not thrown.
            logger.warn("toString() failed", ex);
        }
        
        return strbuff.toString();
    }
    
}
