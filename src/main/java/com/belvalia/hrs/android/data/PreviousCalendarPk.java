/*
 * Primary-key value object holding one nullable Integer. Equality and hash depend only on calOid,
 * so two keys with equal ids, or both null, match in hash-based collections, while toString adds
 * the instance's identity hash.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a PreviousCalendar, made of its calOid.
 */
public class PreviousCalendarPk {
    private Integer calOid = null;

    public PreviousCalendarPk() {
    }

    public PreviousCalendarPk(Integer calOid) {
        this.calOid = calOid;
    }

    public Integer getCalOid() {
        return calOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes, so a subclass instance never equals a PreviousCalendarPk and
        // equals stays symmetric.
        if (getClass() != obj.getClass())
            return false;
        PreviousCalendarPk other = (PreviousCalendarPk) obj;
        if (calOid == null) {
            if (other.calOid != null)
                return false;
        } else if (!calOid.equals(other.calOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null id hashes as 31*1+0 = 31; id 5 gives 31+5 = 36.
        result = prime * result + ((calOid == null) ? 0 : calOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("calOid=").append(calOid == null ? "<null>" : calOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
