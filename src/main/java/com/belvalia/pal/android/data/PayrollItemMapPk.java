/*
 * Wraps one Integer, mapOid, as a key with value equality. Two instances holding the same mapOid,
 * or both holding null, are equal and hash alike. The value is set only through the constructor
 * and is read back by getMapOid.
 */
package com.belvalia.pal.android.data;

public class PayrollItemMapPk {
    public PayrollItemMapPk() {
    }

    public PayrollItemMapPk(
            Integer mapOid
    )
    {
        this.mapOid = mapOid;
    }

    private Integer mapOid = null;
    public Integer getMapOid() { return mapOid; }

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
        // Requires an exact class match, so a subclass instance is never equal to a
        // PayrollItemMapPk.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PayrollItemMapPk other = (PayrollItemMapPk) obj;
        if (this.mapOid == null) {
            if (other.mapOid != null) {
                return false;
            }
        } else if (!this.mapOid.equals(other.mapOid)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime           = 31;
        int       result          = 1;
        // For example, mapOid 5 gives 31*1+5 = 36, and a null mapOid gives 31.
        result = prime * result + ((this.mapOid == null) ? 0 : this.mapOid.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // Appends the value, or <null>, followed by a comma that the next check strips; mapOid=7
        // yields PayrollItemMapPk@<hex>[mapOid=7].
        sb.append("mapOid=").append(new StringBuilder().append(null != mapOid ? mapOid : "<null>").append(",").toString());
        if (sb.length() > 0 && sb.lastIndexOf(",") == (sb.length() - 1)) {
            sb.delete(sb.length()-1, sb.length());
        }
        sb.append("]");

        return sb.toString();
    }

}
