/*
 * Immutable-style key that wraps one nullable Integer mapOid. Value equality and hashing depend
 * only on that id, so two keys with the same mapOid act as one entry in hash-based collections.
 */
package com.belvalia.pal.android.data;

public class PayrollLeaveReqMapPk {

    private Integer mapOid = null;

    /**
     * Leaves mapOid null, and no setter exists, so a key built this way stays null-keyed.
     */
    public PayrollLeaveReqMapPk() {}

    public PayrollLeaveReqMapPk(Integer mapOid) {
        this.mapOid = mapOid;
    }

    public Integer getMapOid() {
        return this.mapOid;
    }

    /**
     * Keys match when both mapOid values are null or both are equal Integers. The getClass check
     * makes an instance of a subclass unequal to a plain key even when the ids match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        PayrollLeaveReqMapPk that = (PayrollLeaveReqMapPk)obj;

        if (mapOid == null) {
            if (that.mapOid != null) return false;
        }
        else if (!mapOid.equals(that.mapOid)) return false;

        return true;
    }

    /**
     * Consistent with equals: mapOid 5 gives 31 * 1 + 5 = 36, and a null mapOid gives 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        result = prime * result + ((mapOid == null) ? 0 : mapOid.hashCode());

        return result;
    }

    /**
     * Builds SimpleName@hex[mapOid=5], or mapOid=<null> when the id is null.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(getClass().getSimpleName());
        buffer.append('@');
        buffer.append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
        buffer.append("mapOid=");
        buffer.append(new StringBuilder()
            .append(mapOid == null ? "<null>" : mapOid)
            .append(",")
            .toString()
        );

        //This is for removing the last comma
        if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1) {
            // The segment appended just above always ends with a comma, so this trim always runs
            // before the closing bracket is added.
            buffer.delete(buffer.length() - 1, buffer.length());
        }

        buffer.append("]");

        return buffer.toString();
    }
}
