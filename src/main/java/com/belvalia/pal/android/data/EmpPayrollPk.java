/*
 * Key object that wraps a single Integer id, with value-based equals and hashCode so it can serve
 * as a map or set key. The no-argument constructor leaves the id null. No setter exists, so the id
 * is fixed once constructed.
 */
package com.belvalia.pal.android.data;

public class EmpPayrollPk {
	private Integer empPayrollOid = null;

	public EmpPayrollPk() {
	}

	public EmpPayrollPk(Integer empPayrollOid) {
	    this.empPayrollOid = empPayrollOid;
	}

	public Integer getEmpPayrollOid() {
	    return this.empPayrollOid;
	}

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing classes rather than using instanceof means a subclass instance never equals an
        // EmpPayrollPk, even with the same id.
        if (getClass() != obj.getClass())
            return false;
        
        EmpPayrollPk other = (EmpPayrollPk) obj;
        
        // Two keys with null ids are equal; a null id never equals a non-null id.
        if (this.empPayrollOid == null) {
            if (other.empPayrollOid != null)
                return false;
        }
        
        else if (!this.empPayrollOid.equals(other.empPayrollOid))
            return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        
        // Integer.hashCode is the int value itself, so id 5 gives 31 * 1 + 5 = 36 and a null id
        // gives 31.
        result = prime * result + ((this.empPayrollOid == null) ? 0 : this.empPayrollOid.hashCode());
        
        return result;
    }

    @Override
    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append(this.getClass().getSimpleName());
        result.append('@');
        result.append(Integer.toHexString(System.identityHashCode(this)));
        result.append("[");
        
        // A null id prints as <null>, and the field is followed by a trailing comma that the next
        // step trims.
        result.append("empPayrollOid").append('=').append(this.empPayrollOid == null ? "<null>" : this.empPayrollOid.toString()).append(",");
        
        // Removes the trailing comma, so the result reads EmpPayrollPk@<hex>[empPayrollOid=7]
        // rather than ending in ,].
        if (result.length() > 0 && result.lastIndexOf(",") == result.length() - 1) {
            result.delete(result.length() - 1, result.length());
        }
        
        result.append("]");
        return result.toString();
    }
}
