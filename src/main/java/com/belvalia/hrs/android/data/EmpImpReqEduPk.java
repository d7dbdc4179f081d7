/*
 * Wraps a nullable eduOid as a value key for education records; the key is set only through the
 * constructor and compared by value.
 */
package com.belvalia.hrs.android.data;

public class EmpImpReqEduPk {

    public EmpImpReqEduPk() {
    }

    public EmpImpReqEduPk(Integer eduOid) {
        this.eduOid = eduOid;
    }

    private Integer eduOid = null;
    public Integer getEduOid() {
        return eduOid;
    }

    /**
     * Requires exactly the same class, so an instance of a subclass never equals this key. Two
     * keys whose eduOid is null are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EmpImpReqEduPk other = (EmpImpReqEduPk) obj;
        if (eduOid == null) {
            if (other.eduOid != null)
                return false;
        }
        else if (!eduOid.equals(other.eduOid))
            return false;
        return true;
    }

    /**
     * Returns 31 plus the Integer's hash, which is its value: eduOid 5 gives 36, and null gives
     * 31.
     */
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((eduOid == null) ? 0 : eduOid.hashCode());
        return result;
    }

    public String toString() {
        StringBuffer buff = new StringBuffer();

        buff.append(getClass().getSimpleName());
        buff.append('@');
        buff.append(Integer.toHexString(System.identityHashCode(this)));
        buff.append("[");
        buff.append("eduOid="); buff.append(eduOid == null ? "<null>" : eduOid); buff.append(",");

        // Drops the trailing comma, so eduOid 5 prints as EmpImpReqEduPk@ followed by the identity
        // hash and then [eduOid=5].
        if (buff.length() > 0 && buff.lastIndexOf(",") == buff.length() - 1) {
            buff.delete(buff.length() - 1, buff.length());
        }

        buff.append("]");
        return buff.toString();
    }
}
