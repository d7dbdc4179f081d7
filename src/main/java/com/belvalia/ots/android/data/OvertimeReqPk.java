/*
 * Wraps one nullable String otReqId as a value key. Keys with equal otReqId text compare equal and
 * hash alike, so they can be used in hash-based maps and sets.
 */
package com.belvalia.ots.android.data;

/**
 * Key of a OvertimeReq, made of its otReqId.
 */
public class OvertimeReqPk {
    private String otReqId = null;

    public OvertimeReqPk() {
    }

    public OvertimeReqPk(String otReqId) {
        this.otReqId = otReqId;
    }

    public String getOtReqId() {
        return otReqId;
    }

    /**
     * Compares otReqId with String.equals, so case and content must match exactly; two null ids
     * count as equal. A subclass instance never equals an OvertimeReqPk.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        OvertimeReqPk other = (OvertimeReqPk) obj;
        if (otReqId == null) {
            if (other.otReqId != null)
                return false;
        } else if (!otReqId.equals(other.otReqId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals: otReqId "A" has String hash 65, giving 31 * 1 + 65 = 96,
        // and null gives 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((otReqId == null) ? 0 : otReqId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("otReqId=").append(otReqId == null ? "<null>" : otReqId).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
