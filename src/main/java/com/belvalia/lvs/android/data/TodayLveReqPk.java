/*
 * Key that wraps one String dataId, which no method here changes after construction. equals and
 * hashCode both depend only on dataId, and toString prints it, showing <null> when it is unset.
 */
package com.belvalia.lvs.android.data;

/**
 * Key of a TodayLveReq, made of its dataId.
 */
public class TodayLveReqPk {
    private String dataId = null;

    /**
     * Leaves dataId null; such a key equals only another TodayLveReqPk with a null id.
     */
    public TodayLveReqPk() {
    }

    public TodayLveReqPk(String dataId) {
        this.dataId = dataId;
    }

    public String getDataId() {
        return dataId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires identical runtime classes, so a subclass never equals this type.
        if (getClass() != obj.getClass())
            return false;
        TodayLveReqPk other = (TodayLveReqPk) obj;
        // Null matches only null; otherwise the comparison is a case-sensitive String.equals.
        if (dataId == null) {
            if (other.dataId != null)
                return false;
        } else if (!dataId.equals(other.dataId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For id "C" (hash 67) the result is 98; a null id gives 31. Int arithmetic wraps on
        // overflow.
        result = prime * result + ((dataId == null) ? 0 : dataId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("dataId=").append(dataId == null ? "<null>" : dataId).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // A single field always leaves a trailing comma, so the comma is always deleted here.
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
