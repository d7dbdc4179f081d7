package com.belvalia.ccn.android.data;

/**
 * Key of a BusinessKey, made of its businessKeyOid.
 */
public class BusinessKeyPk {
    private Integer businessKeyOid = null;

    public BusinessKeyPk() {
    }

    public BusinessKeyPk(Integer businessKeyOid) {
        this.businessKeyOid = businessKeyOid;
    }

    public Integer getBusinessKeyOid() {
        return businessKeyOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BusinessKeyPk other = (BusinessKeyPk) obj;
        if (businessKeyOid == null) {
            if (other.businessKeyOid != null)
                return false;
        } else if (!businessKeyOid.equals(other.businessKeyOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((businessKeyOid == null) ? 0 : businessKeyOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("businessKeyOid=").append(businessKeyOid == null ? "<null>" : businessKeyOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
