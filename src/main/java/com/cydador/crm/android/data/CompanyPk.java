/*
 * Holds a single nullable companyOid as a key, with equals, hashCode and toString built from it;
 * the value is set only by the constructor.
 */
package com.cydador.crm.android.data;

/**
 * Key of a Company, made of its companyOid.
 */
public class CompanyPk {
    private Integer companyOid = null;

    public CompanyPk() {
    }

    public CompanyPk(Integer companyOid) {
        this.companyOid = companyOid;
    }

    public Integer getCompanyOid() {
        return companyOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // A same-class test, so subclass instances never match even with an equal companyOid.
        if (getClass() != obj.getClass())
            return false;
        CompanyPk other = (CompanyPk) obj;
        if (companyOid == null) {
            if (other.companyOid != null)
                return false;
        } else if (!companyOid.equals(other.companyOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Equal keys hash alike: a companyOid of 100 gives 31 + 100 = 131, and null gives 31.
        result = prime * result + ((companyOid == null) ? 0 : companyOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        // The hex identity hash of this object, so equal keys print with different hex parts.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("companyOid=").append(companyOid == null ? "<null>" : companyOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // Drops the comma left after companyOid before the closing bracket.
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
