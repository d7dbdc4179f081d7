/*
 * Key for a rate-limit setting, wrapping one Integer cfgOid that is set only through the
 * constructor and has no setter. equals and hashCode depend on cfgOid alone and treat null as a
 * value, so keys work as map entries. toString prints the simple class name, the identity hash and
 * the id.
 */
package com.belvalia.bdc.android.data;

/**
 * Description: [BDC-ApiInvokeLimitCfg][ApiInvokeLimitCfg]API流量限制設定檔
 */
public class ApiInvokeLimitCfgPk {
    private Integer cfgOid = null;

    public ApiInvokeLimitCfgPk() {
        super();
    }
    
    public ApiInvokeLimitCfgPk(Integer cfgOid) {
    	this();
        this.cfgOid = cfgOid;
    }
   
    // Begin: getter
    public Integer getCfgOid() {
		return cfgOid;
	}
    // End: getter

    // Begin: hashCode & equals
    @Override
    public boolean equals(Object obj) {
        // Requires the exact same class, so a subclass instance never equals a base instance. Two
        // keys with null cfgOid are equal.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ApiInvokeLimitCfgPk other = (ApiInvokeLimitCfgPk) obj;
        if (cfgOid == null) {
            if (other.cfgOid != null)
                return false;
        } else if (!cfgOid.equals(other.cfgOid))
            return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        // Gives 31 * 1 + cfgOid.hashCode(): for cfgOid 5 the result is 36, and for null it is 31.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((cfgOid == null) ? 0 : cfgOid.hashCode());
        
        return result;
    }
    // End: hashCode & equals
    
    // Begin: toString
    @Override
    public String toString() {
        // Prints "<null>" for a missing id, for example "ApiInvokeLimitCfgPk@<hex>[cfgOid=5]".
        StringBuffer buffer = new StringBuffer();
        
        buffer.append(getClass().getSimpleName());
        buffer.append('@');
        buffer.append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
            buffer.append("cfgOid=");
        buffer.append(new StringBuilder().append(cfgOid == null ? "<null>" : cfgOid).append(",").toString());
        
        // drop the trailing separator
        if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1) {
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        
        
        buffer.append("]");
        
        return buffer.toString();
    }
    // End: toString
}
