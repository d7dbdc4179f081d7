/*
 * Serializable argument object holding a tenantOid and batch key items in public fields, with no
 * constructor logic; toString shows only the tenantOid alongside the class name and identity hash.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P>User Set default tenant Argument Data.
 */
public class UserSetDefaultTenantArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(UserSetDefaultTenantArgData.class);

    /**
     * <p>Property Key Items of this Batch.</p>
     */
    public Integer[] batchKeyItems;
    
    /**
     * <p>tenantOid</p>
     */
    public Integer tenantOid = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder strbuff = new StringBuilder();
        
        try {
            strbuff.append(this.getClass().getName());
            strbuff.append('@');
            // The hex identity hash tells apart instances whose fields print the same.
            strbuff.append(Integer.toHexString(System.identityHashCode(this)));
            
            strbuff.append("[");
            strbuff.append("tenantOid=");
            // The Integer prints by value via String.valueOf, so tenantOid 3 gives [tenantOid=3]
            // and an unset one gives [tenantOid=null].
            strbuff.append(this.tenantOid);
            strbuff.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        
        return strbuff.toString();
    }
    
}
