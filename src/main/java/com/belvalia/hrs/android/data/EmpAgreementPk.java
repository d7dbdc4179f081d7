/*
 * Wraps the Integer agreementOid of an EmpAgreement as a comparable key; equals, hashCode and
 * toString all read only that field, which may be null.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a EmpAgreement, made of its agreementOid.
 */
public class EmpAgreementPk {
    private Integer agreementOid = null;

    public EmpAgreementPk() {
    }

    public EmpAgreementPk(Integer agreementOid) {
        this.agreementOid = agreementOid;
    }

    public Integer getAgreementOid() {
        return agreementOid;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks run from cheapest to strictest: same reference, then null, then exact class, so a
        // subclass instance is never equal; two keys whose oids are both null are equal.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EmpAgreementPk other = (EmpAgreementPk) obj;
        if (agreementOid == null) {
            if (other.agreementOid != null)
                return false;
        } else if (!agreementOid.equals(other.agreementOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Oid 12 hashes to 31 * 1 + 12 = 43, while a null oid contributes 0 and gives 31.
        result = prime * result + ((agreementOid == null) ? 0 : agreementOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("agreementOid=").append(agreementOid == null ? "<null>" : agreementOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // The single field always ends with a comma, so this always removes it, leaving
            // [agreementOid=12] once the bracket is closed.
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
