/*
 * Identity key for a payroll that wraps one Integer payrollOid. Equality and hashing use only that
 * value, and toString renders the short class name, identity hash and id.
 */
package com.belvalia.pal.android.data;

public class PayrollPk {
    private Integer payrollOid = null;

    /**
     * Builds a key with a null id; all such keys compare equal.
     */
    public PayrollPk() {
    }

    /**
     *
     * All the primary keys must be specified for the creation of the data object
     * identifier instance.
     *
     */
    public PayrollPk(Integer payrollOid) {
        this.payrollOid = payrollOid;
    }

    /**
     * Read-only access; with no setter the key's hash cannot shift while it sits in a map.
     */
    public Integer getPayrollOid() {
        return payrollOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The exact-class check makes instances of subclasses unequal to plain PayrollPk keys even
        // with the same id.
        if (getClass() != obj.getClass())
            return false;
        PayrollPk other = (PayrollPk) obj;
        // A null id equals only another null id.
        if (payrollOid == null) {
            if (other.payrollOid != null)
                return false;
        } else if (!payrollOid.equals(other.payrollOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For payrollOid 3 the result is 31+3 = 34, and a null id gives 31.
        result = prime * result + ((payrollOid == null) ? 0 : payrollOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");

        sb.append("payrollOid=");
        // "<null>" replaces a missing id. The trailing comma is always present at this point, so
        // the block below strips it, giving for example "PayrollPk@5e3[payrollOid=3]".
        sb.append(payrollOid == null?"<null>":payrollOid).append(",");

        // trim "," if presented
        if(sb.length() > 0
            && sb.lastIndexOf (",") == sb.length()-1) {
            sb.delete(sb.length()-1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }
}
