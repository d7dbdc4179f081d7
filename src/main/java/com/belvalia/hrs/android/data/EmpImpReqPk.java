/*
 * Key holder for the EmpImpReq table wrapping one Integer, reqOid, set only through the
 * constructor. equals and hashCode both use that value alone, so equal keys hash alike and find
 * each other in hash-based maps and sets.
 */
package com.belvalia.hrs.android.data;

public class EmpImpReqPk
{
    private Integer reqOid = null;

    public EmpImpReqPk() {
    }

    public EmpImpReqPk(Integer reqOid) {
        this.reqOid = reqOid;
    }

    public Integer getReqOid() {
        return reqOid;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Compares exact runtime classes, so a subclass instance never equals an EmpImpReqPk.
        if (getClass() != obj.getClass()) {
            return false;
        }

        EmpImpReqPk anotherObj = (EmpImpReqPk) obj;
        // A null reqOid equals only another null reqOid.
        if (reqOid == null) {
            if (anotherObj.reqOid != null) {
                return false;
            }
        } else if (!reqOid.equals(anotherObj.reqOid)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int result = 31;
        int hashCode = result;

        // 31 plus the value's hash: reqOid 42 gives 73 and null gives 31.
        hashCode += reqOid == null ? 0 : reqOid.hashCode();

        return hashCode;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");

        sb.append("reqOid=");
        sb.append((reqOid == null ? "<null>" : reqOid) + ",");


        // Drops the comma appended above, so output ends like EmpImpReqPk@hex[reqOid=42].
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length()-1) {
            sb.delete(sb.length()-1,sb.length());
        }

        sb.append("]");

        return sb.toString();
    }
}
