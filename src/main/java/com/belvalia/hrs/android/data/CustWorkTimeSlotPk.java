/*
 * Value key over one Integer, timeSlotOid. Equality and hashing depend on that field only, and
 * toString() prints it with the simple class name and identity hash.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a CustWorkTimeSlot, made of its timeSlotOid.
 */
public class CustWorkTimeSlotPk {
    /**
     * Null after the no-arg constructor.
     */
    private Integer timeSlotOid = null;

    public CustWorkTimeSlotPk() {
    }

    public CustWorkTimeSlotPk(Integer timeSlotOid) {
        this.timeSlotOid = timeSlotOid;
    }

    public Integer getTimeSlotOid() {
        return timeSlotOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CustWorkTimeSlotPk other = (CustWorkTimeSlotPk) obj;
        // A null timeSlotOid matches only another null one; otherwise Integer.equals() compares
        // values, so two distinct Integer objects holding 1000 still match.
        if (timeSlotOid == null) {
            if (other.timeSlotOid != null)
                return false;
        } else if (!timeSlotOid.equals(other.timeSlotOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Int arithmetic wraps: timeSlotOid Integer.MAX_VALUE gives 31 + 2147483647, which
        // overflows to -2147483618.
        result = prime * result + ((timeSlotOid == null) ? 0 : timeSlotOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("timeSlotOid=").append(timeSlotOid == null ? "<null>" : timeSlotOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
