/*
 * Wraps the single empOid key of an extended-employee record as a value object. Equality and
 * hashing depend only on empOid, so two keys built from the same number match as map keys and set
 * members. The field is private and only a constructor assigns it, so a key does not change after
 * it is built.
 */
package com.belvalia.pal.android.data;

/**
 * 擴充員工, pk
 */
public class EmployeeExtPk {

  	public EmployeeExtPk(Integer empOid) {
	    this.empOid = empOid;
	}
	  
	public EmployeeExtPk() {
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

        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // an EmployeeExtPk.
        if (getClass() != obj.getClass()) {
            return false;
        }

        final EmployeeExtPk other = (EmployeeExtPk) obj;

        // Two null keys count as equal; a null key and a non-null key do not.
        if (empOid == null) {
            if (other.empOid != null)
                return false;
            } else if (!empOid.equals(other.empOid))
                return false;
  
        return true;
    }
  
    @Override
    public int hashCode(){
        // Yields 31 for a null key and otherwise 31 plus the Integer hash, which is the value
        // itself; for example, empOid 5 gives 36. Equal keys always get equal hashes.
        int hash = 31;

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
  
        // Drops the comma appended after the last field, so the text ends in [empOid=5] or
        // [empOid=<null>].
        if (buf.length() > 0 && buf.lastIndexOf(",") == buf.length() - 1) {
            buf.delete(buf.length() - 1, buf.length());
        }
            buf.append("]");
  
        return buf.toString();
    }
}
