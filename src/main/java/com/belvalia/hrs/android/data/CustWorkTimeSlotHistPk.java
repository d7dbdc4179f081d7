/*
 * Value key over one Integer, timeSlotHistOid: equals() and hashCode() read only that field, so
 * keys built from the same number are equal and hash alike, and toString() prints it for logs.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a CustWorkTimeSlotHist, made of its timeSlotHistOid.
 */
public class CustWorkTimeSlotHistPk {
    /**
     * Left null by the no-arg constructor; two such keys are equal to each other.
     */
    private Integer timeSlotHistOid = null;

    public CustWorkTimeSlotHistPk() {
    }

    public CustWorkTimeSlotHistPk(Integer timeSlotHistOid) {
        this.timeSlotHistOid = timeSlotHistOid;
    }

    public Integer getTimeSlotHistOid() {
        return timeSlotHistOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class check, so an instance of a subclass never equals one of this class.
        if (getClass() != obj.getClass())
            return false;
        CustWorkTimeSlotHistPk other = (CustWorkTimeSlotHistPk) obj;
        if (timeSlotHistOid == null) {
            if (other.timeSlotHistOid != null)
                return false;
        } else if (!timeSlotHistOid.equals(other.timeSlotHistOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // timeSlotHistOid 7 gives 31 + 7 = 38. A null field gives 31, and so does timeSlotHistOid
        // 0, though those two keys are not equal.
        result = prime * result + ((timeSlotHistOid == null) ? 0 : timeSlotHistOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null field prints as <null>, giving text that ends in [timeSlotHistOid=<null>].
        sb.append("timeSlotHistOid=").append(timeSlotHistOid == null ? "<null>" : timeSlotHistOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
