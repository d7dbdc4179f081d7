/*
 * Holds a userOid and a bizTenantOid, both Integer, with batch key items as public fields of a
 * serializable argument object; toString prints the two keys by value.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P>User Switch biz group Argument Data.
 */
public class UserSwitchBizGroupArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(UserSwitchBizGroupArgData.class);

    /**
     * <p>Property Key Items of this Batch.</p>
     */
    public Integer[] batchKeyItems;
    
    /**
     * <p>userOid</p>
     */
    public Integer userOid = null;

    /**
     * <p>bizTenantOid</p>
     */
    public Integer bizTenantOid = null;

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
            strbuff.append("userOid=");
            // Each Integer goes through String.valueOf, so userOid 4 and bizTenantOid 9 give
            // [userOid=4,bizTenantOid=9], and an unset key prints as null.
            strbuff.append(this.userOid);
            strbuff.append(",");
            strbuff.append("bizTenantOid=");
            strbuff.append(this.bizTenantOid);
            strbuff.append("]");
        } catch (Exception ex) {
            // A failure while building the text is logged as a warning and the partial string is
            // returned.
            logger.warn("toString() failed", ex);
        }
        
        return strbuff.toString();
    }
    
}
