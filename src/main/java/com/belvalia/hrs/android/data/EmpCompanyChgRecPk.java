/*
 * Keys an EmpCompanyChgRec by one nullable Integer recOid; the class compares, hashes and prints
 * only that value.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a EmpCompanyChgRec, made of its recOid.
 */
public class EmpCompanyChgRecPk {
    private Integer recOid = null;

    public EmpCompanyChgRecPk() {
    }

    public EmpCompanyChgRecPk(Integer recOid) {
        this.recOid = recOid;
    }

    public Integer getRecOid() {
        return recOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses getClass rather than instanceof, so only exact EmpCompanyChgRecPk instances can be
        // equal.
        if (getClass() != obj.getClass())
            return false;
        EmpCompanyChgRecPk other = (EmpCompanyChgRecPk) obj;
        if (recOid == null) {
            if (other.recOid != null)
                return false;
        } else if (!recOid.equals(other.recOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Equal keys get equal hashes because both depend only on recOid: recOid 8 yields 31 + 8 =
        // 39, and null yields 31.
        result = prime * result + ((recOid == null) ? 0 : recOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("recOid=").append(recOid == null ? "<null>" : recOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // Deletes the final character, which is the comma the field append always leaves, so
            // recOid 8 prints as [recOid=8].
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
