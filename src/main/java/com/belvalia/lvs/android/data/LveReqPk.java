/*
 * Value key wrapping one dataId string, with equality, hash and debug text all derived from that
 * single field.
 */
package com.belvalia.lvs.android.data;

public class LveReqPk {

    /**
     * to hold the LveReqCoreEbo.dataId
     */
    private String dataId = null;

    /**
     * Default Constructor
     */
    public LveReqPk() {
    }

    public LveReqPk(String dataId) {
        this.dataId = dataId;
    }

    public String getDataId() {
        return this.dataId;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // LveReqPk.
        if (getClass() != obj.getClass())
            return false;
        LveReqPk other = (LveReqPk) obj;
        // Two keys whose dataId is null count as equal.
        if (dataId == null) {
            if (other.dataId != null)
                return false;
        } else if (!dataId.equals(other.dataId))
            return false;
        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null dataId hashes to 31, matching the null-equals-null rule; otherwise the result is
        // 31 plus the string's hash.
        result = prime * result + ((dataId == null) ? 0 : dataId.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getSimpleName());
        buffer.append('@');
        buffer.append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
        buffer.append("dataId=").append((dataId == null) ? "<null>" : dataId).append(",");

        // Strips the trailing comma, giving for example LveReqPk@1b6d3586[dataId=A1] or
        // LveReqPk@1b6d3586[dataId=<null>].
        if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1) {
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        buffer.append("]");
        return buffer.toString();
    }

}
