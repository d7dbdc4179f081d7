/*
 * Holds one Integer so two keys compare by value: equality and hashing depend only on calOid, and
 * toString() gives a form for logs.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a Calendar, made of its calOid.
 */
public class CalendarPk {
    /**
     * Left null by the no-arg constructor; a null calOid equals only another null calOid.
     */
    private Integer calOid = null;

    public CalendarPk() {
    }

    public CalendarPk(Integer calOid) {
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
        if (getClass() != obj.getClass())
            return false;
        CalendarPk other = (CalendarPk) obj;
        if (calOid == null) {
            // Reached only when this key's calOid is null, so the other key's calOid must also be
            // null for a match.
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
        // Int arithmetic wraps: calOid Integer.MAX_VALUE gives 31 + 2147483647, which overflows to
        // -2147483618.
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
