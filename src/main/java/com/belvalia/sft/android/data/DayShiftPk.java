/*
 * Key that wraps one nullable Integer oid. Two keys are equal exactly when their oids are equal or
 * both null, and equal keys get equal hash codes, so it can serve as a map or set key.
 */
package com.belvalia.sft.android.data;

/**
 * Key of a DayShift, made of its dayShiftOid.
 */
public class DayShiftPk {
    /**
     * Stays null when the no-argument constructor is used.
     */
    private Integer dayShiftOid = null;

    public DayShiftPk() {
    }

    public DayShiftPk(Integer dayShiftOid) {
        this.dayShiftOid = dayShiftOid;
    }

    public Integer getDayShiftOid() {
        return dayShiftOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so a subclass instance never equals a DayShiftPk.
        if (getClass() != obj.getClass())
            return false;
        DayShiftPk other = (DayShiftPk) obj;
        if (dayShiftOid == null) {
            if (other.dayShiftOid != null)
                return false;
        } else if (!dayShiftOid.equals(other.dayShiftOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // An oid of 7 gives 31 * 1 + 7 = 38, and a null oid gives 31.
        result = prime * result + ((dayShiftOid == null) ? 0 : dayShiftOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("dayShiftOid=").append(dayShiftOid == null ? "<null>" : dayShiftOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
