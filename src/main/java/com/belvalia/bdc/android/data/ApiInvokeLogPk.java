/*
 * Key for a logged API call, wrapping one Integer logOid that is set only through the constructor
 * and has no setter. equals and hashCode use only logOid, with null treated as a normal value, so
 * keys can be compared and used in hash maps. toString prints the simple class name, the identity
 * hash and the id.
 */
package com.belvalia.bdc.android.data;

/**
 * Description: [BDC-ApiInvokeLog][ApiInvokeLog]API請求紀錄檔
 */
public class ApiInvokeLogPk {
    private Integer logOid = null;

    public ApiInvokeLogPk() {
        super();
    }
    
    public ApiInvokeLogPk(Integer logOid) {
    	this();
        this.logOid = logOid;
    }
   
    // Begin: getter
    public Integer getLogOid() {
		return logOid;
	}
    // End: getter

    // Begin: hashCode & equals
    @Override
    public boolean equals(Object obj) {
        // Exact class equality is required, so a subclass key is never equal to a base key. Two
        // null logOid values count as equal.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ApiInvokeLogPk other = (ApiInvokeLogPk) obj;
        if (logOid == null) {
            if (other.logOid != null)
                return false;
        } else if (!logOid.equals(other.logOid))
            return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 * 1 + logOid.hashCode(): logOid 7 gives 38, and null gives 31.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((logOid == null) ? 0 : logOid.hashCode());
        
        return result;
    }
    // End: hashCode & equals
    
    // Begin: toString
    @Override
    public String toString() {
        // Shows "<null>" for a missing id, for example "ApiInvokeLogPk@<hex>[logOid=7]".
        StringBuffer buffer = new StringBuffer();
        
        buffer.append(getClass().getSimpleName());
        buffer.append('@');
        buffer.append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
            buffer.append("logOid=");
        buffer.append(new StringBuilder().append(logOid == null ? "<null>" : logOid).append(",").toString());
        
        // drop the trailing separator
        if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1) {
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        
        
        buffer.append("]");
        
        return buffer.toString();
    }
    // End: toString
}
