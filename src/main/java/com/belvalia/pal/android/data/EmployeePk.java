/*
 * Value object for an employee's primary key, which is a single empOid. equals and hashCode look
 * only at empOid, so keys made from the same number are interchangeable in hash-based collections.
 * Only a constructor assigns the private field, so a key is fixed once built.
 */
package com.belvalia.pal.android.data;

/**
 * 員工, pk
 */
public class EmployeePk {

  	public EmployeePk(Integer empOid) {
	    this.empOid = empOid;
	}
	  
	public EmployeePk() {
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
        // Same instance is equal at once, before any field is compared.
        if (this == obj)
            return true;

        if (obj == null) {
            return false;
        }

        // Exact class comparison means an object of a subclass of EmployeePk is never equal to a
        // plain EmployeePk.
        if (getClass() != obj.getClass()) {
            return false;
        }

        final EmployeePk other = (EmployeePk) obj;

        // A null empOid equals only another null empOid.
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

        // The result is 31 for a null key and 31 plus the value otherwise; for example, empOid 100
        // gives 131. This matches equals, since equal keys share the same empOid.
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
  
        // The comma just appended is always the last character here, so it is removed, leaving
        // text like [empOid=100].
        if (buf.length() > 0 && buf.lastIndexOf(",") == buf.length() - 1) {
            buf.delete(buf.length() - 1, buf.length());
        }
            buf.append("]");
  
        return buf.toString();
    }
}
