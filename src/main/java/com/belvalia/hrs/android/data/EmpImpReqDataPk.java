/*
 * Identifies an EmpImpReqData by its Integer empDataOid, giving value-based equals, hashCode and
 * toString over that single nullable field.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a EmpImpReqData, made of its empDataOid.
 */
public class EmpImpReqDataPk {
    /**
     * Null unless the one-argument constructor supplied a value; nothing here changes it later.
     */
    private Integer empDataOid = null;

    public EmpImpReqDataPk() {
    }

    public EmpImpReqDataPk(Integer empDataOid) {
        this.empDataOid = empDataOid;
    }

    public Integer getEmpDataOid() {
        return empDataOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EmpImpReqDataPk other = (EmpImpReqDataPk) obj;
        // Two null oids count as equal, while a null and a non-null oid never do.
        if (empDataOid == null) {
            if (other.empDataOid != null)
                return false;
        } else if (!empDataOid.equals(other.empDataOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // empDataOid 42 yields 31 * 1 + 42 = 73 and null yields 31, so equal keys always share a
        // hash.
        result = prime * result + ((empDataOid == null) ? 0 : empDataOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // For oid 42 this prints EmpImpReqDataPk@<identity hash>[empDataOid=42] once the trailing
        // comma is dropped.
        sb.append("empDataOid=").append(empDataOid == null ? "<null>" : empDataOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
