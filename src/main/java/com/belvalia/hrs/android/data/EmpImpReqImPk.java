/*
 * Key holder for EmpImpReqIm wrapping one Integer, imOid, which only the constructor can set.
 * Equality and hash depend on that value alone, so two keys with the same imOid act as one key in
 * hash-based collections.
 */
package com.belvalia.hrs.android.data;

public class EmpImpReqImPk
{
    private Integer imOid = null;

    public EmpImpReqImPk() {
    }

    public EmpImpReqImPk(Integer imOid) {
        this.imOid = imOid;
    }

    public Integer getImOid() {
        return imOid;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Exact class match, so an instance of a subclass never equals a plain EmpImpReqImPk.
        if (getClass() != obj.getClass()) {
            return false;
        }

        EmpImpReqImPk anotherObj = (EmpImpReqImPk) obj;
        // Two null imOid values count as equal.
        if (imOid == null) {
            if (anotherObj.imOid != null) {
                return false;
            }
        } else if (!imOid.equals(anotherObj.imOid)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int result = 31;
        int hashCode = result;

        // Starts from 31 and adds the value's hash: imOid 5 gives 36 and null gives 31, which
        // keeps hashCode consistent with equals.
        hashCode += imOid == null ? 0 : imOid.hashCode();

        return hashCode;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");

        sb.append("imOid=");
        // Appends the value or <null> with a trailing comma, which the check below strips, giving
        // output such as EmpImpReqImPk@hex[imOid=5].
        sb.append((imOid == null ? "<null>" : imOid) + ",");


        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length()-1) {
            sb.delete(sb.length()-1,sb.length());
        }

        sb.append("]");

        return sb.toString();
    }
}
