/*
 * Composite key made of payrollItemOid and tblParamOid, both fixed by the two-argument constructor
 * and read through getters. equals and hashCode use both fields in the same order, so equal keys
 * hash alike, and toString prints both.
 */
package com.belvalia.pal.android.data;

public class PayrollItemTblParamPk {
    public PayrollItemTblParamPk() {
    }

    public PayrollItemTblParamPk(
            Integer payrollItemOid,
            Integer tblParamOid
    )
    {
        this.payrollItemOid = payrollItemOid;
        this.tblParamOid = tblParamOid;
    }

    private Integer payrollItemOid = null;
    public Integer getPayrollItemOid() { return payrollItemOid; }

    private Integer tblParamOid = null;
    public Integer getTblParamOid() { return tblParamOid; }

    @Override
    public boolean equals(
            Object obj
    )
    {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // This is a same-class check, so subclass instances are never equal to this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PayrollItemTblParamPk other = (PayrollItemTblParamPk) obj;
        // Each field is compared with null allowed, and a null matches only another null; both
        // fields must match for the keys to be equal.
        if (this.payrollItemOid == null) {
            if (other.payrollItemOid != null) {
                return false;
            }
        } else if (!this.payrollItemOid.equals(other.payrollItemOid)) {
            return false;
        }

        if (this.tblParamOid == null) {
            if (other.tblParamOid != null) {
                return false;
            }
        } else if (!this.tblParamOid.equals(other.tblParamOid)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime           = 31;
        int       result          = 1;
        // Field order matters: (2, 3) gives 31*(31+2)+3 = 1026, while (3, 2) gives 31*34+2 = 1056,
        // and two nulls give 961.
        result = prime * result + ((this.payrollItemOid == null) ? 0 : this.payrollItemOid.hashCode());
        result = prime * result + ((this.tblParamOid == null) ? 0 : this.tblParamOid.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // Each field is followed by a comma, and the last comma is trimmed below, for example
        // PayrollItemTblParamPk@<hex>[payrollItemOid=2,tblParamOid=3].
        sb.append("payrollItemOid=").append(new StringBuilder().append(null != payrollItemOid ? payrollItemOid : "<null>").append(",").toString());
        sb.append("tblParamOid=").append(new StringBuilder().append(null != tblParamOid ? tblParamOid : "<null>").append(",").toString());
        // Only a comma in the final position is removed; commas between fields stay.
        if (sb.length() > 0 && sb.lastIndexOf(",") == (sb.length() - 1)) {
            sb.delete(sb.length()-1, sb.length());
        }
        sb.append("]");

        return sb.toString();
    }

}
