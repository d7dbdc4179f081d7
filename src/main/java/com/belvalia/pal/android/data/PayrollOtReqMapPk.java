/*
 * Identity key for a mapping record that wraps one Integer mapOid. equals and hashCode depend only
 * on that value, so keys behave consistently in hash-based collections. toString gives a compact
 * readable form.
 */
package com.belvalia.pal.android.data;

public class PayrollOtReqMapPk {
    private Integer mapOid = null;

    /**
     * Leaves mapOid null; two keys built this way are equal to each other.
     */
    public PayrollOtReqMapPk() {
    }

    /**
     *
     * All the primary keys must be specified for the creation of the data object
     * identifier instance.
     *
     */
    public PayrollOtReqMapPk(Integer mapOid) {
        this.mapOid = mapOid;
    }

    /**
     * There is no setter, so the id cannot change after construction and a key's hash stays
     * stable.
     */
    public Integer getMapOid() {
        return mapOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a PayrollOtReqMapPk.
        if (getClass() != obj.getClass())
            return false;
        PayrollOtReqMapPk other = (PayrollOtReqMapPk) obj;
        // Two null ids count as equal; a null id against a non-null id does not.
        if (mapOid == null) {
            if (other.mapOid != null)
                return false;
        } else if (!mapOid.equals(other.mapOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: mapOid 7 gives 31*1+7 = 38, while a null id gives 31.
        result = prime * result + ((mapOid == null) ? 0 : mapOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");

        sb.append("mapOid=");
        // Null prints as "<null>". The comma added here is the last character, so the trim below
        // removes it and the text becomes, for example, "PayrollOtReqMapPk@1a2b[mapOid=7]".
        sb.append(mapOid == null?"<null>":mapOid).append(",");

        // trim "," if presented
        if(sb.length() > 0
            && sb.lastIndexOf (",") == sb.length()-1) {
            sb.delete(sb.length()-1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }
}
