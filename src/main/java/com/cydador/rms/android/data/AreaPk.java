/*
 * Wraps one nullable Integer as a value key. Two keys are equal only if they are the same class
 * and their areaOid values are equal, with null equal to null. The hash is 31 plus the Integer's
 * hash, so areaOid 5 gives 36 and null gives 31.
 */
package com.cydador.rms.android.data;

/**
 * Key of a Area, made of its areaOid.
 */
public class AreaPk {
    /**
     * Set only by the constructor; the no-arg constructor leaves it null, and no setter exists.
     */
    private Integer areaOid = null;

    public AreaPk() {
    }

    public AreaPk(Integer areaOid) {
        this.areaOid = areaOid;
    }

    public Integer getAreaOid() {
        return areaOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Because of the exact class check, a subclass instance never equals an AreaPk.
        if (getClass() != obj.getClass())
            return false;
        AreaPk other = (AreaPk) obj;
        if (areaOid == null) {
            if (other.areaOid != null)
                return false;
        } else if (!areaOid.equals(other.areaOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((areaOid == null) ? 0 : areaOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // For areaOid 7 this yields AreaPk@<identity hex>[areaOid=7]; null prints as <null>.
        sb.append("areaOid=").append(areaOid == null ? "<null>" : areaOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
