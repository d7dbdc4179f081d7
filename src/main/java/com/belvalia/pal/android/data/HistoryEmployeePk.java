/*
 * Value object for the key of a history record, holding one empOid. Equality and hashing use only
 * that field, so two keys built from the same number are the same key in maps and sets. The field
 * is private and only a constructor sets it, so a key does not change after construction.
 */
package com.belvalia.pal.android.data;

/**
 * 歷史資料, pk
 */
public class HistoryEmployeePk {

  	public HistoryEmployeePk(Integer empOid) {
	    this.empOid = empOid;
	}
	  
	public HistoryEmployeePk() {
	    // Empty initializer here, 'cause the default for all fields is null
	}
  	
  	/** 員工系統內鍵 */
    private Integer empOid = null;

  	
	/**
	 * get the PK attribute 'empOid'
	 */
    public Integer getEmpOid() { return empOid; } 
  		  

  
    @Override
    public boolean equals(Object obj){
        if (this == obj)
            return true;

        if (obj == null) {
            return false;
        }

        // getClass comparison excludes subclasses, keeping equals symmetric between this class and
        // any subclass.
        if (getClass() != obj.getClass()) {
            return false;
        }

        final HistoryEmployeePk other = (HistoryEmployeePk) obj;

        // Null matches only null; otherwise the Integer values are compared with equals.
        if (empOid == null) {
            if (other.empOid != null)
                return false;
            } else if (!empOid.equals(other.empOid))
                return false;
  
        return true;
    }
  
    @Override
    public int hashCode(){
        int hash = 31;

        // A null key hashes to 31; empOid 7 hashes to 38. Equal keys give equal hashes, as
        // hash-based collections require.
        hash += (this.empOid == null ? 0 : this.empOid.hashCode());

        return hash;
    }
  
    @Override
    public String toString(){
        StringBuffer buf = new StringBuffer();
        buf.append(this.getClass().getSimpleName());
        buf.append('@');
        buf.append(Integer.toHexString(System.identityHashCode(this)));
        buf.append("[");

        buf.append("empOid");
        buf.append("=");
        buf.append(this.empOid == null ? "<null>" : this.empOid);
        buf.append(",");
  
        // Removes the comma added after the only field, so the output ends in [empOid=7] or
        // [empOid=<null>].
        if (buf.length() > 0 && buf.lastIndexOf(",") == buf.length() - 1) {
            buf.delete(buf.length() - 1, buf.length());
        }
            buf.append("]");
  
        return buf.toString();
    }
}
