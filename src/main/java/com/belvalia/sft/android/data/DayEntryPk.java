/*
 * Key that wraps one nullable Integer oid. Two keys are equal exactly when their oids are equal or
 * both null, and equal keys get equal hash codes, so it can serve as a map or set key.
 */
package com.belvalia.sft.android.data;

/**
 * Key of a DayEntry, made of its dayEntryOid.
 */
public class DayEntryPk {
    /**
     * Stays null when the no-argument constructor is used.
     */
    private Integer dayEntryOid = null;

    public DayEntryPk() {
    }

    public DayEntryPk(Integer dayEntryOid) {
        this.dayEntryOid = dayEntryOid;
    }

    public Integer getDayEntryOid() {
        return dayEntryOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so a subclass instance never equals a DayEntryPk.
        if (getClass() != obj.getClass())
            return false;
        DayEntryPk other = (DayEntryPk) obj;
        if (dayEntryOid == null) {
            if (other.dayEntryOid != null)
                return false;
        } else if (!dayEntryOid.equals(other.dayEntryOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // An oid of 5 gives 31 * 1 + 5 = 36, and a null oid gives 31.
        result = prime * result + ((dayEntryOid == null) ? 0 : dayEntryOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("dayEntryOid=").append(dayEntryOid == null ? "<null>" : dayEntryOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
